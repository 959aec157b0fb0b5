/*
 * Holds one shared zero-length Continuation array that can be reused wherever an empty one is
 * needed.
 */
package app.support;

import kotlin.coroutines.Continuation;

public final class EmptyArrays {
    /**
     * A zero-length array has no slots to write, so one instance can be shared by all callers.
     */
    public static final Continuation[] EMPTY = new Continuation[0];

}
