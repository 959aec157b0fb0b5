/*
 * Lists widget arrangement items by name in a RecyclerView and reports a tapped row to the
 * caller's WidgetClickListener. setWidgets replaces the whole list and redraws every row. Each
 * view holder is an inner class, so it reads its item from the adapter's list using its own
 * binding position; bindWidget therefore needs no position argument.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ArrangementWidgetOptionBinding;

import java.util.ArrayList;

import welratec.trakzee.models.WidgetArrangementItem;

public final class WidgetArrangementAdapter2 extends RecyclerView.Adapter<WidgetArrangementAdapter2.WidgetViewHolder> {
    /**
     * Starts empty, so the count is zero until setWidgets supplies the caller's list. That list is
     * kept as is, not copied.
     */
    private ArrayList<WidgetArrangementItem> widgetList;

    private WidgetClickListener clickListener;
    private final Context context;

    public WidgetArrangementAdapter2(@NonNull Context context, @NonNull WidgetClickListener recyclerViewClickListener) {
        this.context = context;
        widgetList = new ArrayList<>();
        clickListener = recyclerViewClickListener;
    }

    public void setWidgets(@NonNull ArrayList<WidgetArrangementItem> widgets) {
        widgetList = widgets;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull WidgetViewHolder holder, int position) {
        holder.bindWidget();
    }

    @NonNull
    @Override
    public WidgetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context stored at construction rather than the parent's context.
        ArrangementWidgetOptionBinding binding = ArrangementWidgetOptionBinding.inflate(LayoutInflater.from(context), parent, false);
        return new WidgetViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return widgetList.size();
    }

    public interface WidgetClickListener {
        void onWidgetClick(@NonNull WidgetArrangementItem widgetArrangementItem);
    }

    /**
     * Non-static, so it can reach the enclosing adapter's widgetList and clickListener.
     */
    public final class WidgetViewHolder extends RecyclerView.ViewHolder {
        private final ArrangementWidgetOptionBinding binding;

        public WidgetViewHolder(@NonNull ArrangementWidgetOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindWidget() {
            // getBindingAdapterPosition gives this holder's position in the adapter when binding
            // runs. The item found there is captured for the click below.
            WidgetArrangementItem widgetArrangementItem = widgetList
                    .get(getBindingAdapterPosition());
            binding.tvArrangeWidgetTitle.setText(widgetArrangementItem.getWidgetName());

            // A tap reports the item captured when the row was last bound.
            binding.getRoot().setOnClickListener(v -> clickListener.onWidgetClick(widgetArrangementItem));
        }
    }
}
