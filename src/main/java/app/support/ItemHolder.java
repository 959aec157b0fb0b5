/*
 * Base holder for an array of items and a count, which can be read statically or from subclasses.
 */
package app.support;

public abstract class ItemHolder<S extends ItemBase<?>> {
    private S[] items;
    /**
     * Starts at 0, and this class never assigns items, so the array stays null unless a subclass
     * sets it.
     */
    private int size = 0;

    /**
     * Static access lets code outside the hierarchy read the count of any holder.
     */
    public static final int sizeOf(ItemHolder holder) {
        return holder.size;
    }

    public static final ItemBase[] itemsOf(ItemHolder holder) {
        return holder.items;
    }

    protected final int getSize() { return size; }

    protected final S[] getItems() { return items; }
}
