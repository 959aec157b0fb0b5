/*
 * Exposes one integer resource id as a constant assigned in the static block.
 */
package resources;

public final class ResourceIds {

    public static final int resourceId;

    static {
        resourceId = 2131232129;
    }
}
