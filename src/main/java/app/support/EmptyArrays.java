package app.support;

import uc.d_2;

public final class EmptyArrays {
    /**
     * This array is zero-length, so one shared instance can be handed to every caller.
     */
    public static final d_2[] EMPTY = new d_2[0];

}
