/*
 * Shows a chart widget's data as a list of labelled values, with a loading and retry panel and a
 * filter button. The constructors inflate the layout, show the progress panel and wire the retry
 * and filter clicks. bindData then hides that panel and fills the title, icon tint, axis labels
 * and list from the bean's chart data. It also decides whether the view more button shows and
 * whether a container click opens the full table. setFilterValue stores filterIndex, and the
 * filter button passes that index back through the callback.
 */
package app.dashboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.adapters.MoreObjectAlertAdapter;
import callback.FilterSelectionCallback;
import app.map.AppUtils;
import app.map2.BaseRetryView;
import app.ui.binding.WidgetTableBinding;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import welratec.trakzee.models.ChartDataObjectMode;
import welratec.trakzee.models.MoreObjectAlertItem;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.Table;

public final class ChartWidgetView3 extends BaseRetryView {
    private final WidgetTableBinding binding;
    /**
     * Holds the last bean given to bindData or setWidgetData, read back through getWidgetData.
     */
    private ObjectModeBean widgetData;
    private FilterSelectionCallback filterCallback;
    /**
     * Holds the index handed to the filter callback on each click; it is zero until setFilterValue
     * is called.
     */
    private int filterIndex;

    public ChartWidgetView3(Context context) {
        this(context, (AttributeSet) null);
    }


    public ChartWidgetView3(Context mContext, FilterSelectionCallback openFilterSelectionCallback) {
        // The full setup runs first and the callback is stored afterwards. This still works
        // because the filter listener reads the field at click time, not when it is created.
        this(mContext);
        filterCallback = openFilterSelectionCallback;
    }

    public ChartWidgetView3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without a parent and then added as a child, and resetWidget makes
        // the widget start with the progress panel shown.
        WidgetTableBinding binding = WidgetTableBinding.inflate(LayoutInflater.from(context));
        this.binding = binding;
        addView(binding.getRoot());
        this.resetWidget();
        // Retry swaps the error view for the loading view before calling the retry hook, which
        // takes no argument here. When no hook is set, only the swap happens.
        binding.progressPanel.retryButton.setOnClickListener(v -> {
            binding.progressPanel.errorView.setVisibility(View.GONE);
            binding.progressPanel.loadingView.setVisibility(View.VISIBLE);
            if (getOnRetryClick() != null) {
                getOnRetryClick().invoke();
            }
        });
        binding.filterButton.setOnClickListener(v -> {
            if (filterCallback != null) {
                filterCallback.openFilterSelection(filterIndex);
            }
        });
    }

    public void hideLoadingPanel() {
        binding.progressPanel.getRoot().setVisibility(View.GONE);
    }

    public void resetWidget() {
        binding.progressPanel.getRoot().setVisibility(View.VISIBLE);
    }

    public void setFilterValue(int filterIndex, @NotNull String filterValue, boolean visible) {
        // The index is stored whether or not the button is shown. The button is hidden first and
        // shown with the new text only when visible is true, so a hidden call leaves the old text
        // in place.
        this.filterIndex = filterIndex;
        binding.filterButton.setVisibility(View.GONE);
        if (visible) {
            binding.filterButton.setVisibility(View.VISIBLE);
            binding.filterButton.setText(filterValue);
        }
    }

    public final void bindData(@NotNull ObjectModeBean objectModeBean, int chartType) {
        // The progress panel is hidden before any field is read, so it stays hidden even when
        // chart data is missing or binding fails below.
        hideLoadingPanel();
        widgetData = objectModeBean;
        binding.titleView.setText(objectModeBean.getWidgetHeader());
        binding.iconView.setColorFilter(AppUtils.Companion.getWidgetColor(getContext(), chartType));
        //chartData check not null
        ChartDataObjectMode chartData = objectModeBean.getChartData();
        if (chartData != null) {
            try {
                binding.xLabelView.setText(chartData.getXLabel());
                binding.y1LabelView.setText(chartData.getY1Label());

                MoreObjectAlertAdapter adapter = new MoreObjectAlertAdapter();
                adapter.setChartType(chartType);
                binding.chartList.setAdapter(adapter);
                // The no data label shows only for an empty value list, and the adapter is
                // attached either way.
                binding.noDataLabel.setVisibility(chartData.getChartValue().size() == 0 ? VISIBLE : GONE);
                ArrayList<MoreObjectAlertItem> data = new ArrayList<>();
                // Sums every Y1 value, and the total is passed to the adapter as its max value.
                // For example, values 2, 3 and 5 give 10.0.
                double totalValue = 0;
                int len2 = chartData.getChartValue().size();
                for (int j = 0; j < len2; j++) {
                    totalValue += chartData.getChartValue().get(j).getY1();

                    MoreObjectAlertItem item = new MoreObjectAlertItem();
                    // Each X label is translated for the item name, and each Y1 is narrowed to
                    // float for the item value.
                    item.setVehicleName(AppUtils.Companion.translate("3015", chartData.getChartValue().get(j).getX()));
                    item.setValue((float) chartData.getChartValue().get(j).getY1());
                    data.add(item);
                }
                adapter.setMaxValue(totalValue);
                adapter.setItems(data);
                // More than six entries show the view more button and six or fewer hide it, so the
                // state is set fresh on each bind.
                if (chartData.getChartValue().size() > 6) {
                    binding.viewMoreButton.setVisibility(VISIBLE);
                } else {
                    binding.viewMoreButton.setVisibility(GONE);
                }
                // the full table opens only when there are more than six entries
                binding.chartContainer.setOnClickListener(v -> {
                    if (chartData.getChartValue().size() > 6) {
                        Table table = objectModeBean.getTable();
                        if (table != null) {
                            // The table's row count is passed as text, so a table with 12 rows
                            // gives "12".
                            AppUtils.Companion.openTableDetail(getContext(), table, String.valueOf(table.getTableData().size()));
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    public final ObjectModeBean getWidgetData() {
        return widgetData;
    }

    public final void setWidgetData(ObjectModeBean widgetData) {
        this.widgetData = widgetData;
    }

}
