/*
 * Shows a dashboard widget for a DashboardSOCBean's chart entries, listing every entry as bars in
 * a RecyclerView with a title, a tinted icon, axis labels, an empty view and a view-more button.
 * The view starts with its error layout showing, and a bind hides it. If reading the chart data
 * throws, the error content and layout appear again. The retry button swaps the error content for
 * a progress bar and then calls the retry callback from BaseRetryView. When there are more than
 * seven entries, the view-more button opens a two-column table of all entries through AppUtils.
 */
package app.dashboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.adapters.MoreObjectAlertAdapter;
import app.map.AppUtils;
import app.map2.BaseRetryView;
import app.ui.binding.WidgetTableBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import welratec.trakzee.models.DashboardSOCBean;
import welratec.trakzee.models.MoreObjectAlertItem;
import welratec.trakzee.models.SOCChartData;
import welratec.trakzee.models.Table;
import welratec.trakzee.models.TableData;

public final class SocChartWidgetView extends BaseRetryView {
    /**
     * Inflated once in the constructor; getBinding exposes it.
     */
    private final WidgetTableBinding binding;
    /**
     * Bean from the last bind or setWidgetData call; null before either.
     */
    private DashboardSOCBean dashboardSOCBean;

    static {
        new Companion(null);
    }

    /**
     * The progress bar replaces the error content so the retry shows as running; the catch in bind
     * switches both back when a later bind fails.
     */
    private static final void onRetryClicked(SocChartWidgetView widgetView, View it) {
        Intrinsics.checkNotNullParameter(widgetView, "this$0");
        widgetView.binding.errorLayout.errorContent.setVisibility(View.GONE);
        widgetView.binding.errorLayout.progressBar.setVisibility(View.VISIBLE);
        Function0<Unit> onRetryClick = widgetView.getOnRetryClick();
        if (onRetryClick != null) {
            onRetryClick.invoke();
        }
    }

    /**
     * When bit 2 of mask is set, the given attribute set is ignored and null is used instead.
     */
    public SocChartWidgetView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public SocChartWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        WidgetTableBinding inflated = WidgetTableBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
        this.binding = inflated;
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        addView(this.binding.getRoot());
        SocChartWidgetView view = this;
        // Only the retry button inside the error layout reacts to taps.
        this.binding.errorLayout.retryButton.setOnClickListener(it -> onRetryClicked(view, it));
        // The error layout stays visible until a bind hides it.
        showErrorView();
    }

    public final WidgetTableBinding getBinding() {
        return this.binding;
    }

    /**
     * Makes one row per entry: the translated X text and the Y1 value as text. The chart's X and
     * Y1 labels are the headers and the bean's header is the title. The row count goes along as a
     * string, so twelve entries give "12".
     */
    private static final void showFullTable(SOCChartData chartData, DashboardSOCBean dashboardSOCBean, SocChartWidgetView widgetView, View it) {
        Intrinsics.checkNotNullParameter(chartData, "$chartData");
        Intrinsics.checkNotNullParameter(dashboardSOCBean, "$dashboardSOCBean");
        Intrinsics.checkNotNullParameter(widgetView, "this$0");
        ArrayList<ArrayList<TableData>> rows = new ArrayList<>();
        int size = chartData.getChartValue().size();
        for (int i = 0; i < size; i++) {
            ArrayList<TableData> row = new ArrayList<>();
            row.add(new TableData(null, "", false, false, false, false, false, null, AppUtils.Companion.translate("3015", chartData.getChartValue().get(i).getX()), 0, 0.0d, 0.0d, 3584, null));
            row.add(new TableData(null, "", false, false, false, false, false, null, String.valueOf(chartData.getChartValue().get(i).getY1()), 0, 0.0d, 0.0d, 3584, null));
            rows.add(row);
        }
        Table tableData = new Table(CollectionsKt.arrayListOf(new String[]{chartData.getXLabel(), chartData.getY1Label()}), dashboardSOCBean.getWidgetHeader(), rows);
        AppUtils.Companion companion = AppUtils.Companion;
        Context context = widgetView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        companion.openTableDetail(context, tableData, String.valueOf(tableData.getTableData().size()));
    }

    public final DashboardSOCBean getWidgetData() {
        return this.dashboardSOCBean;
    }

    /**
     * Stores the bean, sets the title and tints the icon for chartType before any chart data is
     * read, so these stay set even when the rest of the bind fails.
     */
    public final void bind(DashboardSOCBean dashboardSOCBean, int chartType) {
        Intrinsics.checkNotNullParameter(dashboardSOCBean, "dashboardSOCBean");
        this.dashboardSOCBean = dashboardSOCBean;
        this.binding.titleText.setText(dashboardSOCBean.getWidgetHeader());
        ImageView imageView = this.binding.iconImage;
        AppUtils.Companion companion = AppUtils.Companion;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        imageView.setColorFilter(companion.getWidgetColor(context, chartType));
        // Hidden before the chart data is read; a bind that fails afterwards shows it again.
        hideErrorView();
        SOCChartData chartData = dashboardSOCBean.getChartData();
        // A null chart data or any other exception here is printed and the error view with its
        // retry button is shown.
        try {
            getBinding().xLabel.setText(chartData.getXLabel());
            getBinding().yLabel.setText(chartData.getY1Label());
            // A new adapter per bind replaces the whole list from any earlier bind.
            MoreObjectAlertAdapter moreObjectAdapter = new MoreObjectAlertAdapter();
            moreObjectAdapter.setChartType(chartType);
            getBinding().recyclerView.setAdapter(moreObjectAdapter);
            getBinding().emptyView.setVisibility(chartData.getChartValue().size() == 0 ? View.VISIBLE : View.GONE);
            ArrayList<MoreObjectAlertItem> arrayList = new ArrayList<>();
            // Sums the Y1 values of all entries, and the sum becomes the adapter's maximum;
            // entries 4, 4 and 2 give 10.
            double total = 0.0d;
            int size = chartData.getChartValue().size();
            // Every entry is listed, with no cap at seven, so the list and the full table hold the
            // same rows.
            for (int itemValue = 0; itemValue < size; itemValue++) {
                total += (double) chartData.getChartValue().get(itemValue).getY1();
                MoreObjectAlertItem moreObjectAlertItem = new MoreObjectAlertItem(null, 0.0f, 3, null);
                moreObjectAlertItem.setVehicleName(AppUtils.Companion.translate("3015", chartData.getChartValue().get(itemValue).getX()));
                moreObjectAlertItem.setValue(chartData.getChartValue().get(itemValue).getY1());
                arrayList.add(moreObjectAlertItem);
            }
            moreObjectAdapter.setMaxValue(total);
            moreObjectAdapter.setItems(arrayList);
            // More than seven entries show the button, and the return skips the lines below that
            // hide it.
            if (chartData.getChartValue().size() > 7) {
                getBinding().viewMoreLayout.setVisibility(View.VISIBLE);
                SocChartWidgetView view = this;
                getBinding().viewMoreButton.setOnClickListener(it -> showFullTable(chartData, dashboardSOCBean, view, it));
                return;
            }
            getBinding().viewMoreLayout.setVisibility(View.GONE);
            // Removing the listener keeps an earlier bind's table from opening once the button is
            // hidden.
            getBinding().viewMoreButton.setOnClickListener((View.OnClickListener) null);
        } catch (Exception e) {
            e.printStackTrace();
            this.binding.errorLayout.progressBar.setVisibility(View.GONE);
            this.binding.errorLayout.errorContent.setVisibility(View.VISIBLE);
            showErrorView();
        }
    }

    public void hideErrorView() {
        this.binding.errorLayout.getRoot().setVisibility(View.GONE);
    }

    public void showErrorView() {
        this.binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Only stores the bean; nothing is redrawn.
     */
    public final void setWidgetData(DashboardSOCBean dashboardSOCBean) {
        this.dashboardSOCBean = dashboardSOCBean;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
