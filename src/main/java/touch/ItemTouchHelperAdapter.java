package touch;

/** An adapter whose rows can be moved by drag and drop. */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
}
