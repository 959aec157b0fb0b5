/*
 * Shows one dashboard chart widget as a ranked list. bindWidget fills the title, icon tint and
 * axis labels from an ObjectModeBean, builds list rows from the first values, and offers a full
 * table when there are more. A progress layout covers the content: show and hide toggle it,
 * bindWidget hides it, and tapping it runs the retry callback inherited from BaseRetryView. The
 * bean passed to bindWidget is kept as widgetData.
 */
package app.dashboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.adapters.MoreObjectAlertAdapter;

import kotlin.collections.CollectionsKt;

import app.map2.BaseRetryView;

import welratec.trakzee.models.ChartDataObjectMode;
import welratec.trakzee.models.MoreObjectAlertItem;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.Table;
import welratec.trakzee.models.TableData;

import app.ui.binding.WidgetTableBinding;
import app.map.AppUtils;

public final class ChartWidgetView2 extends BaseRetryView {
    private final WidgetTableBinding binding;

    private ObjectModeBean widgetData;

    public ChartWidgetView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetTableBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        // The retry callback is read when the tap happens, not here, so a callback set after
        // construction is still used. Nothing happens while it is null.
        binding.progressLayout.getRoot().setOnClickListener(view -> {
            Function0<Unit> onRetryClick = getOnRetryClick();
            if (onRetryClick != null) {
                onRetryClick.invoke();
            }
        });
    }

    @Override
    public void hide() {
        binding.progressLayout.getRoot().setVisibility(View.GONE);
    }

    public void bindWidget(ObjectModeBean objectModeBean, int chartType) {
        // Hiding first clears the progress overlay even when the chart data is null, in which case
        // only the title and icon are updated.
        hide();
        widgetData = objectModeBean;
        binding.tvTitle.setText(objectModeBean.getWidgetHeader());
        binding.ivIcon.setColorFilter(AppUtils.Companion.getWidgetColor(getContext(), chartType));

        try {
            ChartDataObjectMode chartData = objectModeBean.getChartData();
            if (chartData != null) {
                getBinding().tvXLabel.setText(chartData.getXLabel());
                getBinding().tvY1Label.setText(chartData.getY1Label());

                // A new adapter is created on every bind, so rows from an earlier bind are not
                // mixed into the list.
                MoreObjectAlertAdapter adapter = new MoreObjectAlertAdapter();
                adapter.setChartType(chartType);
                getBinding().rvItems.setAdapter(adapter);

                // The empty-state text depends on the whole value list, so it appears only when
                // there are no values at all.
                getBinding().tvNoData.setVisibility(chartData.getChartValue().size() == 0 ? View.VISIBLE : View.GONE);

                // Holds the running sum of the listed Y1 values, which the adapter then receives
                // through setMaxValue. For example, values of 4, 3 and 3 give 10.
                double maxValue = 0;
                ArrayList<MoreObjectAlertItem> items = new ArrayList<>();
                // only the first seven values are listed in the widget
                for (int i = 0 ; i < chartData.getChartValue().size(); i++) {
                    if (i > 6) continue;
                    maxValue = maxValue + chartData.getChartValue().get(i).getY1();
                    MoreObjectAlertItem item = new MoreObjectAlertItem();
                    item.setVehicleName(AppUtils.Companion.translate("3015", chartData.getChartValue().get(i).getX()));
                    item.setValue((float) chartData.getChartValue().get(i).getY1());
                    items.add(item);
                }

                adapter.setMaxValue(maxValue);
                adapter.setItems(items);

                // Eight or more values show the view-more link. With exactly seven, every value is
                // already listed and the link stays hidden.
                if (chartData.getChartValue().size() > 7) {
                    getBinding().panelViewMore.setVisibility(View.VISIBLE);
                    getBinding().tvViewMore.setOnClickListener(view -> {
                        ArrayList<ArrayList<TableData>> tableData = new ArrayList<>();

                        // The table lists every value, not only the first seven. With ten values
                        // it has ten rows, and the count passed on is "10".
                        for (int i = 0; i < chartData.getChartValue().size(); i++) {
                            ArrayList<TableData> row = new ArrayList<>();
                            row.add(new TableData(null, "", false, false, false, false, false, null,
                                    AppUtils.Companion.translate("3015", chartData.getChartValue().get(i).getX()), 0, 0.0, 0.0));
                            row.add(new TableData(null, "", false, false, false, false, false, null,
                                    String.valueOf(chartData.getChartValue().get(i).getY1()), 0, 0.0, 0.0));
                            tableData.add(row);
                        }

                        // The two column headers come from the chart's axis labels, and the table
                        // title comes from the widget header.
                        Table table = new Table(CollectionsKt.arrayListOf(new String[]{chartData.getXLabel(), chartData.getY1Label()}), objectModeBean.getWidgetHeader(), tableData);
                        AppUtils.Companion.openTableDetail(getContext(), table, String.valueOf(table.getTableData().size()));
                    });
                } else {
                    // Clearing the listener stops a tap from opening a table built from an earlier
                    // bind's data.
                    getBinding().panelViewMore.setVisibility(View.GONE);
                    getBinding().tvViewMore.setOnClickListener(null);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        binding.progressLayout.getRoot().setVisibility(View.VISIBLE);
    }

    public final WidgetTableBinding getBinding() {
        return binding;
    }

    public final ObjectModeBean getWidgetData() {
        return widgetData;
    }

    public final void setWidgetData(ObjectModeBean widgetData) {
        this.widgetData = widgetData;
    }
}
