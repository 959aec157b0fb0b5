/*
 * Lists dashboard widgets so the user can reorder them by long-pressing a row and dragging it. A
 * long press passes that holder to the drag listener. Each move then reaches onItemMove, which
 * swaps the two items' index values and their places in the list and marks the edit view model.
 * Holders tint the row while it is selected and reset the tint when it is cleared. The context
 * must be a FragmentActivity, because the view model is fetched from it.
 */
package app.adapters;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import app.ui.binding.DashboardArrangementWidgetItemBinding;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

import touch.ItemDragListener;
import touch.ItemTouchHelperAdapter;
import touch.ItemTouchHelperViewHolder;

import welratec.trakzee.models.WidgetArrangementItem;
import welratec.trakzee.widget.DashboardLabelTextView;

import app.map.AppUtils;

import app.dashboard2.DashboardWidgetEditViewModel;

public final class WidgetArrangementAdapter extends RecyclerView.Adapter<WidgetArrangementAdapter.WidgetArrangementViewHolder>
        implements ItemTouchHelperAdapter {
    /**
     * Told which holder to start dragging when a row is long-pressed.
     */
    private final ItemDragListener dragStartListener;
    @NotNull private final Context context;
    /**
     * Starts empty; setItems replaces the reference without copying the list.
     */
    private ArrayList<WidgetArrangementItem> items;
    private DashboardWidgetEditViewModel viewModel;

    public WidgetArrangementAdapter(
            @NotNull Context context,
            @NotNull ItemDragListener mDragStartListener
    ){
        this.context = context;
        this.dragStartListener = mDragStartListener;
        this.items = new ArrayList<>();
        // Casting the context means any Context that is not a FragmentActivity throws
        // ClassCastException here; the view model is scoped to that activity.
        this.viewModel = new ViewModelProvider((FragmentActivity) context).get(DashboardWidgetEditViewModel.class);
    }
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Marks the view model on every move, before the swap.
        viewModel.setSaveCompleted(true);
        // Swaps the two index values without a temporary by adding and subtracting: with from at 3
        // and to at 5, from becomes 8, then to becomes 8 - 5 = 3, then from becomes 8 - 3 = 5.
        items.get(fromPosition).setIndex(items.get(fromPosition).getIndex() + items.get(toPosition).getIndex());
        items.get(toPosition).setIndex(items.get(fromPosition).getIndex() - items.get(toPosition).getIndex());
        items.get(fromPosition).setIndex(items.get(fromPosition).getIndex() - items.get(toPosition).getIndex());
        // Swapping the list entries after the index values keeps each index value at its position
        // while the two items trade places.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull WidgetArrangementViewHolder holder, int position) {
        WidgetArrangementItem item = items.get(position);
        // Only items that are both permitted and checked get their label set here; this bind
        // leaves the label of other rows as it was.
        if(item.isRights() && item.isCheck())
            holder.getLabelView().setText(AppUtils.Companion.translate("3015",item.getWidgetName()));

        // A new detector is built on every bind; onDown returns true so the detector keeps
        // receiving the gesture and can report a long press.
        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(@NonNull @NotNull MotionEvent motionEvent) {
                return true;
            }

            @Override
            public void onShowPress(@NonNull @NotNull MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(@NonNull @NotNull MotionEvent motionEvent) {
                return true;
            }

            @Override
            public boolean onScroll(@NonNull @NotNull MotionEvent motionEvent, @NonNull @NotNull MotionEvent motionEvent1, float v, float v1) {
                return false;
            }

            @Override
            public void onLongPress(@NonNull @NotNull MotionEvent motionEvent) {
                // A long press is the only gesture that starts a drag; scroll and fling return
                // false.
                dragStartListener.onStartDrag(holder);
            }

            @Override
            public boolean onFling(@NonNull @NotNull MotionEvent motionEvent, @NonNull @NotNull MotionEvent motionEvent1, float v, float v1) {
                return false;
            }
        });

        // The detector's result becomes the touch listener's result, so the root consumes a touch
        // event whenever the detector handles it.
        View.OnTouchListener moveListener = (view, motionEvent) -> gestureDetector.onTouchEvent(motionEvent);
        holder.getBinding().getRoot().setOnTouchListener(moveListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @NotNull
    @Override
    public WidgetArrangementViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        DashboardArrangementWidgetItemBinding binding = DashboardArrangementWidgetItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new WidgetArrangementViewHolder(binding);
    }

    public final void setItems(@NotNull ArrayList<WidgetArrangementItem> alWidgetArrangementItem) {
        items = alWidgetArrangementItem;
        notifyDataSetChanged();
    }


    public final class WidgetArrangementViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        private final DashboardArrangementWidgetItemBinding binding;
        private DashboardLabelTextView labelView;

        public WidgetArrangementViewHolder(@NotNull DashboardArrangementWidgetItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            labelView = binding.tvWidgetName;
        }

        @Override
        public void onItemSelected() {
            // Shown while the row is dragged; onItemClear sets the no-data color afterwards.
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorTheme));
        }

        @Override
        public void onItemClear() {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorDashboardNoData));
        }

        public final DashboardArrangementWidgetItemBinding getBinding() {
            return binding;
        }

        public final DashboardLabelTextView getLabelView() {
            return labelView;
        }
    }

    public final Context getContext() {
        return context;
    }
}
