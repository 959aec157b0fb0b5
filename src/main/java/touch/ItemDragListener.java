package touch;

import androidx.recyclerview.widget.RecyclerView;

/** Told when a list row's drag handle is pressed, so the host starts the drag on its ItemTouchHelper. */
public interface ItemDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
