/*
 * Renders one dashboard widget card per entry in a status list, filling each card from widget data
 * that arrives separately and is looked up by widget id. setStatusList fixes which rows exist and
 * their order, while updateWidgetBeans merges fetched widget data into a map, and both rebind
 * every row. A row without data shows a loading or no-data panel with a refresh button. The
 * refresh click marks the row as in progress and hands its widget id to the onItemSelected
 * callback so the caller can fetch it. The holder writes this progress flag back into the shared
 * status objects.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.map.AnalyticsTracker;
import app.map.AppUtils;
import app.map.MarkerIconHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Hashtable;

import kotlin.text.StringsKt;

import kotlin.Unit;

import welratec.trakzee.models.DashboardSubWidgetStatus;
import welratec.trakzee.models.WidgetBean;

import app.ui.binding.WidgetItemBinding2;

public final class DashboardWidgetAdapter extends RecyclerView.Adapter<DashboardWidgetAdapter.WidgetViewHolder> {

    private final Context context;
    /**
     * Row source: the item count and the position-to-widget-id mapping come from this list, which
     * setStatusList replaces with the caller's own list.
     */
    private ArrayList<DashboardSubWidgetStatus> statusList = new ArrayList<>();
    /**
     * Widget data keyed by widget id; entries are only added or overwritten, never removed, so
     * data from earlier updates stays visible.
     */
    private Hashtable<Integer, WidgetBean> widgetBeans = new Hashtable<>();
    /**
     * Called with a widget id when a row's refresh button is pressed; may be null.
     */
    private Function1<? super Integer, Unit> onItemSelected;

    static {
        new Companion(null);
    }

    public DashboardWidgetAdapter(@NonNull Context context) {
        super();
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * A later bean with the same widget id replaces the earlier one; beans whose id is not in the
     * status list are stored but never shown.
     */
    public final void updateWidgetBeans(@NonNull ArrayList<WidgetBean> alWidgetBean) {
        for (WidgetBean bean : alWidgetBean) {
            widgetBeans.put(bean.getWidgetId(), bean);
        }
        notifyDataSetChanged();
    }

    public final void setStatusList(@NonNull ArrayList<DashboardSubWidgetStatus> alDefaultWidgetId) {
        statusList = alDefaultWidgetId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WidgetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var binding = WidgetItemBinding2.inflate(LayoutInflater.from(context), parent, false);
        return new WidgetViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WidgetViewHolder holder, int position) {
        holder.bind();
    }

    /**
     * Narrows the stored wildcard type with an unchecked cast; returns null until
     * setOnItemSelected has been called.
     */
    public final Function1<Integer, Unit> getOnItemSelected() {
        return (Function1<Integer, Unit>) onItemSelected;
    }

    public final void setOnItemSelected(Function1<? super Integer, Unit> function1) {
        onItemSelected = function1;
    }

    /**
     * Inner class so that bind can read the adapter's status list, bean map and callback directly.
     */
    public final class WidgetViewHolder extends RecyclerView.ViewHolder {

        private final WidgetItemBinding2 binding;

        public WidgetViewHolder(WidgetItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final WidgetItemBinding2 getBinding() {
            return binding;
        }

        /**
         * Reads the holder's adapter position several times, so it must run while the holder is
         * bound to a row.
         */
        public final void bind() {
            if (widgetBeans.containsKey(statusList.get(getBindingAdapterPosition()).getWidgetId())) {
                var widgetBean = widgetBeans.get(statusList.get(getBindingAdapterPosition()).getWidgetId());
                if (widgetBean != null) {
                    getBinding().headerText.setText(widgetBean.getWidgetHeader());
                    getBinding().progress.getRoot().setVisibility(View.GONE);
                    // Records that this widget has had data; the fallback branch and the refresh
                    // button read the same flag.
                    statusList.get(getBindingAdapterPosition()).setProgress(true);
                    if (!widgetBean.getWidgetData().isEmpty()) {
                        // Only the first data entry is shown; any further entries are ignored.
                        var currentWidgetData = widgetBean.getWidgetData().get(0);

                        // Cleared first because holders are recycled and would otherwise keep
                        // another widget's labels.
                        getBinding().label1.setText("");
                        getBinding().label2.setText("");
                        getBinding().label3.setText("");
                        getBinding().label4.setText("");

                        if (!currentWidgetData.getLabels().isEmpty()) {
                            var alRenameLabel = new ArrayList<String>();
                            for (String label: currentWidgetData.getLabels()) {
                                alRenameLabel.add(AppUtils.Companion.translate("3015", label));
                            }

                            // With exactly two labels, labels 1 and 2 are filled and labels 3 and
                            // 4 hidden; a single label fills none and leaves all four blank.
                            if (alRenameLabel.size() > 1) {
                                getBinding().label1.setText(StringsKt.trim((CharSequence) alRenameLabel.get(0)).toString());
                                getBinding().label2.setText(StringsKt.trim((CharSequence) alRenameLabel.get(1)).toString());
                                getBinding().label3.setVisibility(View.GONE);
                                getBinding().label4.setVisibility(View.GONE);
                            }

                            // Example: three labels fill labels 1 to 3 and make label 4 visible
                            // but empty; four or more fill all four and ignore the rest.
                            if (alRenameLabel.size() > 2) {
                                getBinding().label1.setText(StringsKt.trim((CharSequence) alRenameLabel.get(0)).toString());
                                getBinding().label2.setText(StringsKt.trim((CharSequence) alRenameLabel.get(1)).toString());
                                getBinding().label3.setVisibility(View.VISIBLE);
                                getBinding().label4.setVisibility(View.VISIBLE);
                                getBinding().label3.setText(StringsKt.trim((CharSequence) alRenameLabel.get(2)).toString());
                                if (alRenameLabel.size() > 3) {
                                    getBinding().label4.setText(StringsKt.trim((CharSequence) alRenameLabel.get(3)).toString());
                                }
                            }

                        }

                        getBinding().unitText.setText(currentWidgetData.getUnit());
                        getBinding().valueText.setText(currentWidgetData.getValue());

                        // The background and the icon are both chosen from the same image value of
                        // the data entry.
                        getBinding().valueContainer.setBackground(ContextCompat.getDrawable(getContext(), new MarkerIconHelper(getContext()).getBgAlertIconRes(currentWidgetData.getImage())));
                        getBinding().valueIcon.setImageResource(new MarkerIconHelper(getContext()).getAlertIconRes(currentWidgetData.getImage()));

                        if (currentWidgetData.getExtraValue().size() > 0) {
                            getBinding().extraText.setText((CharSequence) currentWidgetData.getExtraValue().get(0));
                        } else {
                            getBinding().extraText.setText("");
                        }

                        // The listener is removed for non-clickable data because a recycled row
                        // could otherwise keep the click action of a previous widget.
                        if (currentWidgetData.isClickable()) {
                            getBinding().getRoot().setOnClickListener(view -> {
                                AppUtils.Companion.openTableDetail(getContext(), currentWidgetData.getTable(), currentWidgetData.getValue());
                                AnalyticsTracker.INSTANCE.logEvent(getContext(), "dashboard_widget_detail", widgetBean.getWidgetHeader());
                            });
                        } else {
                            getBinding().getRoot().setOnClickListener(null);
                        }

                    }
                }
            } else {
                // No data for this widget yet: show the loading / retry state
                binding.progress.getRoot().setVisibility(View.VISIBLE);
                // The flag is true once data was shown or refresh was pressed; then the spinner is
                // hidden and the no-data text shown, otherwise the spinner shows.
                boolean isProgress = statusList.get(getBindingAdapterPosition()).isProgress();
                binding.progress.progressBar.setVisibility(isProgress ? View.GONE : View.VISIBLE);
                binding.progress.noDataText.setVisibility(isProgress ? View.VISIBLE : View.GONE);
            }

            // Attached on every bind, whichever branch ran above.
            binding.progress.refreshButton.setOnClickListener(view -> {
                // The flag is set before the callback and the rebind, so the rebind already sees
                // it.
                statusList.get(getBindingAdapterPosition()).setProgress(true);
                Function1<Integer, Unit> callback = getOnItemSelected();
                if (callback != null) {
                    callback.invoke(statusList.get(getBindingAdapterPosition()).getWidgetId());
                }
                // Rebinds every row, not just this one.
                notifyDataSetChanged();
            });

        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
