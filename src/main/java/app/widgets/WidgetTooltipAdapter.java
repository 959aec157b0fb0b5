/*
 * Renders WidgetTooltipData as tooltip rows whose value, description and colors depend on the
 * item's category id, and passes a tapped row's item to the OnTooltipWidgetClickListener given at
 * construction. setWidgets swaps in the list and rebinds every row, and onBindViewHolder hands the
 * work to the holder's bind, which picks its item by binding position. bind chooses a branch by
 * category and scans the item's Widgets for one key to fill tvValue. It then sets the category
 * icon, the label, the label color from getCategoryColor and the click handler. getCategoryColor
 * returns a color resource id, which bind resolves through ContextCompat.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.map.AppUtils;
import app.ui.binding.TooltipMultipleInfoItemBinding;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;

import welratec.trakzee.models.WidgetTooltipData;
import welratec.trakzee.models.Widgets;

public final class WidgetTooltipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Called with the bound item whenever a row's root is tapped.
     */
    private final OnTooltipWidgetClickListener onTooltipMultiInfoWidgetClickListener;
    /**
     * Holds the caller's list itself, which setWidgets replaces as a whole.
     */
    private ArrayList<WidgetTooltipData> alWidgetData;

    /**
     * Starts with an empty list, so the adapter shows no rows until setWidgets runs.
     */
    public WidgetTooltipAdapter(Context context,
                                OnTooltipWidgetClickListener onTooltipMultiInfoWidgetClickListener) {
        super();
        this.context = context;
        this.onTooltipMultiInfoWidgetClickListener = onTooltipMultiInfoWidgetClickListener;
        this.alWidgetData = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TooltipViewHolder) holder).bind();
    }

    @Override
    public int getItemCount() {
        return alWidgetData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent set to false, because RecyclerView attaches the row view
        // itself.
        TooltipMultipleInfoItemBinding binding =
            TooltipMultipleInfoItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            );
        return new TooltipViewHolder(binding);
    }

    public final void setWidgets(ArrayList<WidgetTooltipData> alWidgetData) {
        this.alWidgetData = alWidgetData;
        notifyDataSetChanged();
    }

    public final class TooltipViewHolder extends RecyclerView.ViewHolder {
        private final TooltipMultipleInfoItemBinding binding;

        public TooltipViewHolder(TooltipMultipleInfoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Exposes the row's views so code holding the holder can reach them outside bind.
         */
        public final TooltipMultipleInfoItemBinding getBinding() {
            return binding;
        }

        /**
         * Rows are recycled, so any visibility, text or color a branch sets stays on the view
         * until a later bind changes it. tvDescription is hidden before the switch, so it shows
         * only for branches that make it visible again.
         */
        public final void bind() {
            // The row index comes from the holder's binding position, not from the position passed
            // to onBindViewHolder.
            WidgetTooltipData data = alWidgetData.get(getBindingAdapterPosition());
            binding.tvDescription.setVisibility(View.GONE);
            switch (data.getCategoryId()) {
                // Shows both the value and the description. The widget keyed
                // device_status_disconnected fills tvValue and is colored running when its value
                // equals the connected string, ignoring case, and faultyTyre otherwise, so a null
                // value also gets faultyTyre. The widget keyed status_since fills tvDescription.
                case 89: {
                    binding.tvValue.setVisibility(View.VISIBLE);
                    binding.tvDescription.setVisibility(View.VISIBLE);
                    Iterable<Widgets> widgets = data.getWidgets();
                    if (widgets != null) {
                        // When several widgets share a key, the last one in the list wins, because
                        // each match overwrites the text.
                        for (Widgets widget : widgets) {
                            if ("device_status_disconnected".equals(widget.getKeyItem())) {
                                binding.tvValue.setText(widget.getValue());
                                if (widget.getValue() != null && widget.getValue().equalsIgnoreCase(context.getString(R.string.connected))) binding.tvValue.setTextColor(
                                    ContextCompat.getColor(context, R.color.running)
                                );
                                else binding.tvValue.setTextColor(
                                    ContextCompat.getColor(context, R.color.faultyTyre)
                                );
                            }
                            if ("status_since".equals(widget.getKeyItem())) {
                                binding.tvDescription.setText(widget.getValue());
                            }
                        }
                    }
                    break;
                }
                // The value text comes from alert_total, but the alert color is set for every
                // widget the loop visits, so it applies whenever the list holds at least one
                // widget, matching or not.
                case 67: {
                    binding.tvValue.setVisibility(View.VISIBLE);
                    Iterable<Widgets> widgets = data.getWidgets();
                    if (widgets != null) {
                        for (Widgets widget : widgets) {
                            if ("alert_total".equals(widget.getKeyItem())) {
                                binding.tvValue.setText(widget.getValue());
                            }
                            binding.tvValue.setTextColor(ContextCompat.getColor(context, R.color.colorTooltipAlert));
                        }
                    }
                    break;
                }
                case 96: {
                    binding.tvValue.setVisibility(View.VISIBLE);
                    Iterable<Widgets> widgets = data.getWidgets();
                    if (widgets != null) {
                        for (Widgets widget : widgets) {
                            // An empty valueColor falls back to colorTooltipText; any other string
                            // goes to Color.parseColor, which throws IllegalArgumentException if
                            // it cannot parse it.
                            if ("adas_total".equals(widget.getKeyItem())) {
                                binding.tvValue.setText(widget.getValue());
                                binding.tvValue.setTextColor(widget.getValueColor().length() > 0 ? Color.parseColor(widget.getValueColor()) : ContextCompat.getColor(context, R.color.colorTooltipText));
                            }
                        }
                    }
                    break;
                }
                case 97: {
                    binding.tvValue.setVisibility(View.VISIBLE);
                    Iterable<Widgets> widgets = data.getWidgets();
                    if (widgets != null) {
                        for (Widgets widget : widgets) {
                            // Follows the same text and color rule as adas_total, keyed on
                            // dms_total.
                            if ("dms_total".equals(widget.getKeyItem())) {
                                binding.tvValue.setText(widget.getValue());
                                binding.tvValue.setTextColor(widget.getValueColor().length() > 0 ? Color.parseColor(widget.getValueColor()) : ContextCompat.getColor(context, R.color.colorTooltipText));
                            }
                        }
                    }
                    break;
                }

                case 100: {
                    binding.tvValue.setVisibility(View.VISIBLE);
                    Iterable<Widgets> widgets = data.getWidgets();
                    if (widgets != null) {
                        for (Widgets widget : widgets) {
                            // Follows the same rule as the ADAS and DMS cases, reading
                            // total_toll_cost.
                            if ("total_toll_cost".equals(widget.getKeyItem())) {
                                binding.tvValue.setText(widget.getValue());
                                binding.tvValue.setTextColor(widget.getValueColor().length() > 0 ? Color.parseColor(widget.getValueColor()) : ContextCompat.getColor(context, R.color.colorTooltipText));
                            }
                        }
                    }
                    break;
                }

                // Both views are hidden here, so the driver_information text and its running or
                // faultyTyre color land on a tvValue that stays gone for this row. A later bind of
                // this holder for another category can show that tvValue again.
                case 103: {
                    binding.tvValue.setVisibility(View.GONE);
                    binding.tvDescription.setVisibility(View.GONE);
                    Iterable<Widgets> widgets = data.getWidgets();
                    if (widgets != null) {
                        for (Widgets widget : widgets) {
                            if ("driver_information".equals(widget.getKeyItem())) {
                                binding.tvValue.setText(widget.getValue());
                                if (widget.getValue() != null && widget.getValue().equalsIgnoreCase(context.getString(R.string.connected))) binding.tvValue.setTextColor(
                                    ContextCompat.getColor(context, R.color.running)
                                );
                                else binding.tvValue.setTextColor(
                                    ContextCompat.getColor(context, R.color.faultyTyre)
                                );
                            }
                        }
                    }
                    break;
                }
                // Category ids not listed above show only the icon and the label.
                default: {
                    binding.tvValue.setVisibility(View.GONE);
                    binding.tvDescription.setVisibility(View.GONE);
                    break;
                }
            }


            // The category icon, not selected
            binding.ivArrow.setImageResource(
                AppUtils.Companion.getWidgetIconWidgetId(
                    data.getCategoryId(),
                    false
                )
            );
            // The label color follows getCategoryColor, so category 67 shows its label in
            // colorTooltipAlert, the same color case 67 gives its value.
            binding.tvLabel.setText(data.getLabel());
            binding.tvLabel.setTextColor(ContextCompat.getColor(context, getCategoryColor(data.getCategoryId())));

            // The lambda captures this bind's data, so a tap reports the item most recently bound
            // to this holder.
            FrameLayout root = binding.getRoot();
            root.setOnClickListener(view ->
                onTooltipMultiInfoWidgetClickListener.onWidgetClick(data)
            );
        }

        @ColorRes
        private int getCategoryColor(int categoryId) {
            // Maps a category id to a color resource. The ids -1 and -2 and any id not listed
            // share colorTooltipDrivingBehaviour, so an id such as 50 also gets that color.
            switch (categoryId) {
                case -2:
                case -1:
                    return R.color.colorTooltipDrivingBehaviour;
                case 103:
                    return R.color.colorDriverInfo;
                case 66:
                    return R.color.colorTooltipObjectInformation;
                case 71:
                    return R.color.colorTooltipGpsDeviceParameter;
                case 67:
                    return R.color.colorTooltipAlert;
                case 72:
                    return R.color.colorTooltipNetworkParameter;
                case 89:
                    return R.color.colorTooltipGpsInformation;
                case 69:
                    return R.color.colorTooltipJobInformation;
                case 96:
                    return R.color.colorAdasEvent;
                case 97:
                    return R.color.colorDmsEvent;
                case 100:
                    return R.color.colorToolTipToll;
                default:
                    return R.color.colorTooltipDrivingBehaviour;
            }
        }

    }

    /**
     * Receives the WidgetTooltipData of the tapped row.
     */
    public interface OnTooltipWidgetClickListener {
        void onWidgetClick(WidgetTooltipData widgetData);
    }
}
