/*
 * Defines a shared coroutine Symbol marker named NULL for use in identity checks.
 */
package app.support;

import kotlinx.coroutines.internal.Symbol;

public final class Sentinels {
    /**
     * The marker is compared by identity, so all users must refer to this one instance.
     */
    public static final Symbol NULL_MARKER = new Symbol("NULL");

    static {
        new Symbol("UNINITIALIZED");
        new Symbol("DONE");
    }
}
