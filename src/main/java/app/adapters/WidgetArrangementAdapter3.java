/*
 * Lists widget items grouped by category, each with a checkbox. The first item of each run of
 * equal category ids uses the label layout, which also shows the category name. Because the view
 * type compares each item only with the one before it, items of one category must sit next to each
 * other, or that category's label appears more than once. Checkbox changes are forwarded to
 * OnItemCheckedListener with the item, the checkbox and the new state.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.map.AppUtils;

import app.ui.binding.WidgetEditItemBinding;
import app.ui.binding.WidgetEditLabelBinding;

import com.welratec.report.detail.widget.CustomCheckBox;

import java.util.ArrayList;

import welratec.trakzee.models.WidgetArrangementItem;

public final class WidgetArrangementAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference from setItems; changes the caller makes to the list show only after a
     * notify.
     */
    private ArrayList<WidgetArrangementItem> items;
    private OnItemCheckedListener clickListener;

    public WidgetArrangementAdapter3(Context context, OnItemCheckedListener recyclerViewItemClickListener) {
        this.context = context;
        items = new ArrayList<>();
        clickListener = recyclerViewItemClickListener;
    }

    public final void setItems(ArrayList<WidgetArrangementItem> alWidgetArrangementItem) {
        items = alWidgetArrangementItem;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 1 marks the first item of a category, which is shown with its category label
    @Override
    public int getItemViewType(int position) {
        // The first item always starts a category.
        if (position == 0) {
            return 1;
        }
        // For category ids [5, 5, 7] the types are [1, 0, 1].
        return items.get(position).getCategoryId() == items.get(position - 1).getCategoryId() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder picks the holder class from the same view type, so each cast matches.
        if (holder.getItemViewType() == 0) {
            ((CheckItemViewHolder) holder).bind();
        } else {
            ((CategoryViewHolder) holder).bind();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // attachToParent is false because RecyclerView attaches the row view itself.
            WidgetEditItemBinding binding = WidgetEditItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
            );
            return new CheckItemViewHolder(binding);
        } else {
            WidgetEditLabelBinding binding = WidgetEditLabelBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
            );
            return new CategoryViewHolder(binding);
        }
    }

    public final class CheckItemViewHolder extends RecyclerView.ViewHolder {
        private final WidgetEditItemBinding binding;

        public CheckItemViewHolder(WidgetEditItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind() {
            WidgetArrangementItem widgetArrangementItem = items.get(getBindingAdapterPosition());
            // A reused row drops the listener of the item it showed before its tick is set.
            binding.checkBox.setOnCheckedChangeListener(null);
            // When isRights is false, neither text nor tick is set here, so a recycled view keeps
            // whatever the previously bound item left.
            if (widgetArrangementItem.isRights()) {
                binding.checkBox.setText(AppUtils.Companion.translate(
                        "3015",
                        widgetArrangementItem.getWidgetName()
                ));
                binding.checkBox.setChecked(widgetArrangementItem.isCheck());
            }

            // The last item has no next item to compare with, so its divider visibility is not
            // set. For ids [5, 5, 7], item 0 shows its divider and item 1 hides it.
            if ((getBindingAdapterPosition() + 1) != items.size()) {
                binding.divider.setVisibility(
                        widgetArrangementItem.getCategoryId() != items.get(
                                getBindingAdapterPosition() + 1
                        ).getCategoryId() ? View.GONE : View.VISIBLE);
            }
            // The listener is attached only after setChecked, so the tick applied during binding
            // is not reported as a user change.
            binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                    notifyItemChecked(
                            widgetArrangementItem,
                            isChecked
                    ));
        }

        private void notifyItemChecked(
                WidgetArrangementItem widgetArrangementItem,
                boolean isChecked
        ) {
            // clickListener is assigned only in the constructor, so a null listener passed there
            // would throw here on the first change.
            clickListener.onItemChecked(
                    widgetArrangementItem,
                    binding.checkBox,
                    isChecked
            );
        }
    }

    /**
     * Binds like CheckItemViewHolder and also sets the category name label above the checkbox.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final WidgetEditLabelBinding binding;

        public CategoryViewHolder(WidgetEditLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind() {
            WidgetArrangementItem widgetArrangementItem = items.get(getBindingAdapterPosition());
            // Cleared before setChecked, as in CheckItemViewHolder, so rebinding does not report
            // the old item.
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.categoryNameLabel.setText(AppUtils.Companion.translate(
                    "3015",
                    widgetArrangementItem.getCategoryName()
            ));
            if (widgetArrangementItem.isRights()) {
                binding.checkBox.setText(AppUtils.Companion.translate(
                        "3015",
                        widgetArrangementItem.getWidgetName()
                ));
                binding.checkBox.setChecked(widgetArrangementItem.isCheck());
            }

            if ((getBindingAdapterPosition() + 1) != items.size()) {
                binding.divider.setVisibility(
                        widgetArrangementItem.getCategoryId() != items.get(
                                getBindingAdapterPosition() + 1
                        ).getCategoryId() ? View.GONE : View.VISIBLE);
            }
            binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                    notifyItemChecked(
                            widgetArrangementItem,
                            isChecked
                    ));
        }

        private void notifyItemChecked(
                WidgetArrangementItem widgetArrangementItem,
                boolean isChecked
        ) {
            clickListener.onItemChecked(
                    widgetArrangementItem,
                    binding.checkBox,
                    isChecked
            );
        }
    }

    /**
     * Receives the item, the checkbox it belongs to, and the new checked state for every user
     * change on either row type.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(
                WidgetArrangementItem widgetArrangementItem,
                CustomCheckBox checkBox,
                boolean isChecked
        );
    }
}
