/*
 * Shows a dashboard widget that lists chart entries from a WidgetBean as bars in a RecyclerView,
 * with a title, a tinted icon, axis labels, an empty view and a view-more button. bindWidget fills
 * a new adapter with at most seven entries. When there are more than seven, it wires the view-more
 * button to showFullTable, which turns every entry into a two-column Table and opens it through
 * AppUtils. A tap on the error layout runs the retry callback inherited from BaseRetryView. A tap
 * on the filter label hands the position last stored by setFilterValue to the
 * FilterSelectionCallback.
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

import callback.FilterSelectionCallback;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import welratec.trakzee.models.ChartData;
import welratec.trakzee.models.MoreObjectAlertItem;
import welratec.trakzee.models.Table;
import welratec.trakzee.models.TableData;
import welratec.trakzee.models.WidgetBean;

public final class ChartWidgetView extends BaseRetryView {
    /**
     * Last position given to setFilterValue, starting at 0; it is passed back to the callback when
     * the filter label is tapped.
     */
    private int selectedFilterPosition;
    /**
     * Bean from the last bindWidget or setWidgetData call; null until one of them runs.
     */
    private WidgetBean widgetData;
    /**
     * Inflated once in the constructor; every other method reaches the child views through it.
     */
    private final WidgetTableBinding binding;
    /**
     * Set only by the constructor that takes a callback; with the other constructors it stays null
     * and filter-label taps do nothing.
     */
    private FilterSelectionCallback filterCallback;

    static {
        new Companion(null);
    }

    public ChartWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // The binding is inflated without a parent and then added as a child, so its root becomes
        // this view's content.
        WidgetTableBinding inflated = WidgetTableBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
        this.binding = inflated;
        addView(this.binding.getRoot());
        ChartWidgetView view = this;
        // A tap anywhere on the error layout's root starts a retry, not just a tap on a button
        // inside it.
        this.binding.errorLayout.getRoot().setOnClickListener(it -> onRetryClicked(view, it));
        this.binding.filterLabel.setOnClickListener(it -> onFilterClicked(view, it));
    }

    /**
     * Only runs the retry callback, if one is set; it leaves the error layout and its contents as
     * they are.
     */
    private static final void onRetryClicked(ChartWidgetView widgetView, View it) {
        Intrinsics.checkNotNullParameter(widgetView, "this$0");
        Function0<Unit> onRetryClick = widgetView.getOnRetryClick();
        if (onRetryClick != null) {
            onRetryClick.invoke();
        }
    }

    private static final void onFilterClicked(ChartWidgetView widgetView, View it) {
        Intrinsics.checkNotNullParameter(widgetView, "this$0");
        FilterSelectionCallback filterSelectionCallback = widgetView.filterCallback;
        if (filterSelectionCallback != null) {
            filterSelectionCallback.openFilterSelection(widgetView.selectedFilterPosition);
        }
    }

    /**
     * When bit 2 of mask is set, the given attribute set is ignored and null is used instead; the
     * callback constructor passes 2, so it always gets null.
     */
    public ChartWidgetView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    /**
     * Builds the view with no attributes and then stores the callback that filter-label taps will
     * call.
     */
    public ChartWidgetView(Context context, FilterSelectionCallback openFilterSelectionCallback) {
        this(context, (AttributeSet) null, 2, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(openFilterSelectionCallback, "openFilterSelectionCallback");
        this.filterCallback = openFilterSelectionCallback;
    }

    /**
     * The position is stored even when the label stays hidden, so the next filter tap still
     * reports it.
     */
    public void setFilterValue(int selectedFilterPosition, String selectedFilterValue, boolean isMultipleFilter) {
        Intrinsics.checkNotNullParameter(selectedFilterValue, "selectedFilterValue");
        this.selectedFilterPosition = selectedFilterPosition;
        // The label is hidden first and shown only for a multiple filter, so a single filter never
        // leaves an earlier label showing.
        this.binding.filterLabel.setVisibility(View.GONE);
        if (isMultipleFilter) {
            this.binding.filterLabel.setVisibility(View.VISIBLE);
            this.binding.filterLabel.setText(selectedFilterValue);
        }
    }

    // Uses chart type 28 when the second argument was left out
    public static void bindWidget$default(ChartWidgetView chartWidgetView, WidgetBean widgetBean, int chartType, int mask, Object unused) {
        chartWidgetView.bindWidget(widgetBean, (mask & 2) != 0 ? 28 : chartType);
    }

    /**
     * Builds one row per chart entry, including the ones past the first seven: the translated X
     * text and the Y1 value as text. The headers come from the chart's X and Y1 labels and the
     * title from the bean's header. The row count goes along as a string, so ten entries give ten
     * rows and the text "10".
     */
    private static final void showFullTable(ChartData chartData, WidgetBean widgetBean, ChartWidgetView widgetView, View it) {
        Intrinsics.checkNotNullParameter(chartData, "$chartData");
        Intrinsics.checkNotNullParameter(widgetBean, "$widgetBean");
        Intrinsics.checkNotNullParameter(widgetView, "this$0");
        ArrayList<ArrayList<TableData>> rows = new ArrayList<>();
        int size = chartData.getChartValue().size();
        for (int i = 0; i < size; i++) {
            ArrayList<TableData> row = new ArrayList<>();
            row.add(new TableData(null, "", false, false, false, false, false, null, AppUtils.Companion.translate("3015", chartData.getChartValue().get(i).getX()), 0, 0.0d, 0.0d, 3584, null));
            row.add(new TableData(null, "", false, false, false, false, false, null, String.valueOf(chartData.getChartValue().get(i).getY1()), 0, 0.0d, 0.0d, 3584, null));
            rows.add(row);
        }
        Table table = new Table(CollectionsKt.arrayListOf(new String[]{chartData.getXLabel(), chartData.getY1Label()}), widgetBean.getWidgetHeader(), rows);
        AppUtils.Companion companion = AppUtils.Companion;
        Context context = widgetView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        companion.openTableDetail(context, table, String.valueOf(table.getTableData().size()));
    }

    public void hideErrorView() {
        this.binding.errorLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * The error layout is hidden, the bean stored, the title set and the icon tinted for chartType
     * before chart data is read. A null chart data leaves the earlier labels, list and view-more
     * state untouched. Any exception while filling is printed and swallowed, so the error layout
     * stays hidden even then.
     */
    public final void bindWidget(WidgetBean widgetBean, int chartType) {
        Intrinsics.checkNotNullParameter(widgetBean, "widgetBean");
        hideErrorView();
        this.widgetData = widgetBean;
        this.binding.titleText.setText(widgetBean.getWidgetHeader());
        ImageView imageView = this.binding.iconImage;
        AppUtils.Companion companion = AppUtils.Companion;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        imageView.setColorFilter(companion.getWidgetColor(context, chartType));
        try {
            ChartData chartData = widgetBean.getChartData();
            if (chartData != null) {
                this.binding.xLabel.setText(chartData.getXLabel());
                this.binding.yLabel.setText(chartData.getY1Label());
                // A fresh adapter on each bind drops the items and settings of any earlier bind.
                MoreObjectAlertAdapter moreObjectAdapter = new MoreObjectAlertAdapter();
                moreObjectAdapter.setChartType(chartType);
                this.binding.recyclerView.setAdapter(moreObjectAdapter);
                this.binding.emptyView.setVisibility(chartData.getChartValue().isEmpty() ? View.VISIBLE : View.GONE);
                ArrayList<MoreObjectAlertItem> items = new ArrayList<>();
                // Sums the Y1 values of the listed entries only, and the sum becomes the adapter's
                // maximum; entries 5, 3 and 2 give 10.
                double total = 0.0d;
                int size = chartData.getChartValue().size();
                for (int index = 0; index < size; index++) {
                    // Only the first seven entries are listed in the widget itself
                    if (index <= 6) {
                        total += (double) chartData.getChartValue().get(index).getY1();
                        MoreObjectAlertItem moreObjectAlertItem = new MoreObjectAlertItem(null, 0.0f, 3, null);
                        moreObjectAlertItem.setVehicleName(AppUtils.Companion.translate("3015", chartData.getChartValue().get(index).getX()));
                        moreObjectAlertItem.setValue((float) chartData.getChartValue().get(index).getY1());
                        items.add(moreObjectAlertItem);
                    }
                }
                moreObjectAdapter.setMaxValue(total);
                moreObjectAdapter.setItems(items);
                // The button shows only when entries were left out of the list; with exactly seven
                // entries, all are listed and the button is hidden.
                if (chartData.getChartValue().size() > 7) {
                    this.binding.viewMoreLayout.setVisibility(View.VISIBLE);
                    ChartWidgetView view = this;
                    this.binding.viewMoreButton.setOnClickListener(it -> showFullTable(chartData, widgetBean, view, it));
                } else {
                    this.binding.viewMoreLayout.setVisibility(View.GONE);
                    // Clearing the listener keeps an earlier bind's table from opening once the
                    // button is hidden.
                    this.binding.viewMoreButton.setOnClickListener(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final WidgetBean getWidgetData() {
        return this.widgetData;
    }

    public void showErrorView() {
        this.binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Only replaces the stored bean; the views are not redrawn.
     */
    public final void setWidgetData(WidgetBean widgetData) {
        this.widgetData = widgetData;
    }

    /**
     * Has no members; the static block creates one instance and keeps no reference to it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
