/*
 * Lists dashboard widgets in a RecyclerView, each row inflated from ReminderItemBinding.
 * setStatusList supplies the rows and their widget ids, and putWidgetBeans supplies the loaded
 * contents keyed by widget id; both redraw every row. When a row's id has a bean, bind shows its
 * header and the first two data entries, whose clickable panels open a table detail and log an
 * analytics event. Otherwise it shows a progress panel. Its retry button marks the status as
 * loading, passes the widget id to widgetSelectListener and redraws.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.map.AnalyticsTracker;
import app.map.AppUtils;
import app.ui.binding.ReminderItemBinding;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import welratec.trakzee.models.DashboardSubWidgetStatus;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;

public final class DashboardWidgetAdapter2 extends RecyclerView.Adapter<DashboardWidgetAdapter2.WidgetViewHolder> {

    private final Context context;
    /**
     * Called with the widget id of a row whose retry button is tapped; may be null.
     */
    private Function1<? super Integer, Unit> widgetSelectListener;
    /**
     * Loaded widget contents keyed by widget id. A row shows data only once its id has an entry
     * here.
     */
    private Hashtable<Integer, WidgetBean> widgetBeans;
    /**
     * One entry per row, in display order. It sets the row count and each row's widget id and
     * progress flag.
     */
    private ArrayList<DashboardSubWidgetStatus> statusList;

    static {
        new Companion(null);
    }

    public DashboardWidgetAdapter2(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.statusList = new ArrayList<>();
        this.widgetBeans = new Hashtable<>();
    }

    public final Context getContext() {
        return this.context;
    }

    public final Function1<Integer, Unit> getWidgetSelectListener() {
        return (Function1<Integer, Unit>) this.widgetSelectListener;
    }

    public final void setWidgetSelectListener(@Nullable Function1<? super Integer, Unit> function1) {
        this.widgetSelectListener = function1;
    }

    /**
     * Adds or replaces beans by widget id: a bean whose id is already present overwrites the old
     * one, and entries for other ids stay. Then all rows are redrawn.
     */
    public final void putWidgetBeans(@NotNull ArrayList<WidgetBean> alWidgetBean) {
        Intrinsics.checkNotNullParameter(alWidgetBean, "alWidgetBean");
        Iterator<WidgetBean> it = alWidgetBean.iterator();
        while (it.hasNext()) {
            WidgetBean next = it.next();
            this.widgetBeans.put(next.getWidgetId(), next);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object rather than a copy, so the caller's later changes to it show
     * up on the next redraw.
     */
    public final void setStatusList(@NotNull ArrayList<DashboardSubWidgetStatus> alDefaultWidgetId) {
        Intrinsics.checkNotNullParameter(alDefaultWidgetId, "alDefaultWidgetId");
        this.statusList = alDefaultWidgetId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.statusList.size();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final class WidgetViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private final ReminderItemBinding binding;

        public WidgetViewHolder(@NotNull ReminderItemBinding reminderItemBinding) {
            super(reminderItemBinding.getRoot());

            Intrinsics.checkNotNullParameter(reminderItemBinding, "binding");

            this.binding = reminderItemBinding;
        }

        public final void bind() {

            // The row's widget id is looked up in widgetBeans. A hit shows the data; a miss shows
            // the progress panel.
            if (widgetBeans.containsKey(statusList.get(this.getBindingAdapterPosition()).getWidgetId())) {

                WidgetBean widgetBean = widgetBeans.get(statusList.get(getBindingAdapterPosition()).getWidgetId());

                if (widgetBean != null) {

                    // Hides the progress panel and sets the status's progress flag. If the bean
                    // later goes missing for this id, the spinner shows rather than retry.
                    binding.progressPanel.getRoot().setVisibility(View.GONE);
                    statusList.get(getBindingAdapterPosition()).setProgress(true);

                    binding.reminderTitle.setText(widgetBean.getWidgetHeader());


                    // Listeners are cleared before the loop because only clickable entries set new
                    // ones. Without this, a recycled holder would keep the previous widget's
                    // click.
                    binding.dueAlertPanel.setOnClickListener(null);
                    binding.overDuePanel.setOnClickListener(null);
                    int index = 0;
                    // Only entries at index 0 and 1 are used: 0 fills the due panel and 1 the
                    // overdue panel. With three entries, the third is iterated but changes
                    // nothing.
                    for (Object obj : widgetBean.getWidgetData()) {
                        int next = index + 1;
                        WidgetData widgetData = (WidgetData) obj;
                        if (index != 0) {
                            if (index == 1) {
                                // Only the first label is shown; with no labels the title keeps
                                // whatever text it already had.
                                if (!widgetData.getLabels().isEmpty()) {
                                    binding.overDueTitle.setText(widgetData.getLabels().get(0));
                                }
                                binding.overDueValue.setText(widgetData.getValue());
                                if (widgetData.isClickable()) {
                                    binding.overDuePanel.setOnClickListener(view -> onSecondaryClick(DashboardWidgetAdapter2.this, widgetData, widgetBean, view));
                                }
                            }
                        } else {
                            if (!widgetData.getLabels().isEmpty()) {
                                binding.dueTitle.setText(widgetData.getLabels().get(0));
                            }
                            binding.dueValue.setText(widgetData.getValue());
                            if (widgetData.isClickable()) {
                                binding.dueAlertPanel.setOnClickListener(view -> onPrimaryClick(DashboardWidgetAdapter2.this, widgetData, widgetBean, view));
                            }
                        }
                        index = next;
                    }
                }
            } else {
                // Without data, the progress flag picks the view: true shows the spinner, false
                // shows the retry layout.
                binding.progressPanel.getRoot().setVisibility(View.VISIBLE);
                boolean isProgress = statusList.get(this.getBindingAdapterPosition()).isProgress();
                binding.progressPanel.retryLayout.setVisibility(isProgress ? View.GONE : View.VISIBLE);
                binding.progressPanel.progressBar.setVisibility(isProgress ? View.VISIBLE : View.GONE);
            }
            // Set on every bind, whether data is shown or not.
            binding.progressPanel.btnRetry.setOnClickListener(view -> onProgressClick(DashboardWidgetAdapter2.this, this, view));
        }

        public final ReminderItemBinding getBinding() {
            return this.binding;
        }
    }


    @NotNull
    @Override
    public WidgetViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToParent false, since RecyclerView attaches the row view itself.
        ReminderItemBinding bind = ReminderItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(bind, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new WidgetViewHolder(bind);
    }

    @Override
    public void onBindViewHolder(@NotNull WidgetViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // bind reads the holder's own adapter position, so position is not passed on.
        holder.bind();
    }

    /**
     * Primary and secondary clicks do the same work: open the detail for the entry's table and
     * value, then log a "dashboard_widget_detail" event carrying the widget header.
     */
    static final void onPrimaryClick(DashboardWidgetAdapter2 dashboardWidgetAdapter2, WidgetData widgetData, WidgetBean widgetBean, View view) {
        Intrinsics.checkNotNullParameter(dashboardWidgetAdapter2, "this$0");
        Intrinsics.checkNotNullParameter(widgetData, "$currentWidgetData");
        Intrinsics.checkNotNullParameter(widgetBean, "$widgetBean");
        AppUtils.Companion.openTableDetail(dashboardWidgetAdapter2.context, widgetData.getTable(), widgetData.getValue());
        AnalyticsTracker.INSTANCE.logEvent(dashboardWidgetAdapter2.context, "dashboard_widget_detail", widgetBean.getWidgetHeader());
    }

    static final void onSecondaryClick(DashboardWidgetAdapter2 dashboardWidgetAdapter2, WidgetData widgetData, WidgetBean widgetBean, View view) {
        Intrinsics.checkNotNullParameter(dashboardWidgetAdapter2, "this$0");
        Intrinsics.checkNotNullParameter(widgetData, "$currentWidgetData");
        Intrinsics.checkNotNullParameter(widgetBean, "$widgetBean");
        AppUtils.Companion.openTableDetail(dashboardWidgetAdapter2.context, widgetData.getTable(), widgetData.getValue());
        AnalyticsTracker.INSTANCE.logEvent(dashboardWidgetAdapter2.context, "dashboard_widget_detail", widgetBean.getWidgetHeader());
    }

    /**
     * Marks the row as loading, reports its widget id to widgetSelectListener if one is set, then
     * redraws every row so bind shows the spinner in place of retry. For example, a row with
     * progress false shows retry; one tap sets it to true, and the redraw swaps in the progress
     * bar.
     */
    static final void onProgressClick(DashboardWidgetAdapter2 dashboardWidgetAdapter2, WidgetViewHolder widgetViewHolder, View view) {
        Intrinsics.checkNotNullParameter(dashboardWidgetAdapter2, "this$0");
        Intrinsics.checkNotNullParameter(widgetViewHolder, "this$1");
        dashboardWidgetAdapter2.statusList.get(widgetViewHolder.getBindingAdapterPosition()).setProgress(true);
        Function1 function1 = dashboardWidgetAdapter2.widgetSelectListener;
        if (function1 != null) {
            function1.invoke(dashboardWidgetAdapter2.statusList.get(widgetViewHolder.getBindingAdapterPosition()).getWidgetId());
        }
        dashboardWidgetAdapter2.notifyDataSetChanged();
    }

}
