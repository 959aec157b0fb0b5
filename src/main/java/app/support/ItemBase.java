/*
 * Generic base type for items with no members of its own. The type parameter ties items to
 * ItemHolder.
 */
package app.support;

public abstract class ItemBase<F> {
}
