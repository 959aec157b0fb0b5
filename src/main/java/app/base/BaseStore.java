/*
 * Subclass of h0_2 whose protected constructor hands null to the superclass constructor.
 */
package app.base;

import ic.h0_2;

public class BaseStore extends h0_2 {
    protected BaseStore() {
        super(null);
    }
}
