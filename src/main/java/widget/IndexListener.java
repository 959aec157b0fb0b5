/*
 * Callback that receives the index of an item being selected or deselected.
 */
package widget;

public interface IndexListener {
    void onSelected(int index);

    void onDeselected(int index);
}
