/*
 * Final subclass of ic.c_2 that declares no members of its own.
 */
package app.base;

public final class StoreImpl extends ic.c_2 {
}
