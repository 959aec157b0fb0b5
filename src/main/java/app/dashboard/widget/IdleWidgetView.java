/*
 * Shows a fleet idle widget: a title, a note, two labelled values and a link to a detail table,
 * with a loading and retry panel and a date filter button. The constructors inflate the layout,
 * show the progress panel and wire the retry and filter clicks. setData stores the bean through
 * setWidgetData, hides the panel and fills the two rows from the bean's first two entries,
 * translating each label. setFilterValue stores filterIndex, and the date filter button passes
 * that index to the callback.
 */
package app.dashboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import callback.FilterSelectionCallback;
import app.map.AnalyticsTracker;
import app.map.AppUtils;
import app.map2.BaseWidgetView;
import app.ui.binding.FleetIdleWidgetBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import welratec.trakzee.models.WidgetBean;

public final class IdleWidgetView extends BaseWidgetView {
    private final FleetIdleWidgetBinding binding;
    private FilterSelectionCallback filterCallback;
    /**
     * Holds the index passed to the filter callback on click; it is zero until setFilterValue
     * runs.
     */
    private int filterIndex;

    public IdleWidgetView(Context context) {
        this(context, (AttributeSet) null);
    }

    public IdleWidgetView(
            Context mContext,
            FilterSelectionCallback openFilterSelectionCallback
    ) {
        // Setup runs in the two-argument constructor first, and then the callback is stored. The
        // filter listener reads the field when clicked, so it sees this value.
        this(mContext);
        filterCallback = openFilterSelectionCallback;
    }

    public IdleWidgetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without a parent and then added as a child, and resetWidget shows
        // the progress panel until data arrives.
        FleetIdleWidgetBinding binding = FleetIdleWidgetBinding.inflate(LayoutInflater.from(context));
        this.binding = binding;
        addView(binding.getRoot());
        this.resetWidget();
        // Retry swaps the error view for the loading view and then calls the retry hook with 3, if
        // one is set.
        binding.fleetIdleProgressPanel.retryButton.setOnClickListener(v -> {
            binding.fleetIdleProgressPanel.errorView.setVisibility(View.GONE);
            binding.fleetIdleProgressPanel.loadingView.setVisibility(View.VISIBLE);
            if (getOnRetryClick() != null) {
                getOnRetryClick().invoke(3);
            }
        });
        binding.btnDateFilter.setOnClickListener(v -> {
            if (filterCallback != null) {
                filterCallback.openFilterSelection(filterIndex);
            }
        });
    }

    public void hideLoadingPanel() {
        binding.fleetIdleProgressPanel.getRoot().setVisibility(View.GONE);
    }

    public void resetWidget() {
        binding.fleetIdleProgressPanel.getRoot().setVisibility(View.VISIBLE);
    }

    public void setFilterValue(int filterIndex, @NotNull String filterValue, boolean visible) {
        // The index is kept even when the button is hidden. The button's text changes only when
        // visible is true, otherwise the previous text stays.
        this.filterIndex = filterIndex;
        binding.btnDateFilter.setVisibility(View.GONE);
        if (visible) {
            binding.btnDateFilter.setVisibility(View.VISIBLE);
            binding.btnDateFilter.setText(filterValue);
        }
    }

    @Override
    public void setData(@NotNull WidgetBean widgetBean) {
        // The bean is stored and the panel hidden before the try block, so both happen even when
        // parsing below fails.
        setWidgetData(widgetBean);
        hideLoadingPanel();
        // A row reads label 0 of its entry and, when the entry has two or more labels, label 1 as
        // well. If reading an entry throws, the exception is printed here. Rows not yet
        // written keep their earlier text.
        try {
            // The direction is read from the card root's configuration and compared with
            // View.LAYOUT_DIRECTION_RTL.
            boolean isRtl = binding.cardModelRoot.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // in right-to-left layouts the colon goes before the label
            binding.tvNotesLabel.setText(isRtl ? " :" + AppUtils.Companion.translate("3015", "note") : AppUtils.Companion.translate("3015", "note") + ": ");

            // With no entries, the title, note and both rows keep whatever they showed before.
            if (!widgetBean.getWidgetData().isEmpty()) {
                binding.tvTitle.setText(widgetBean.getWidgetHeader());
                // An empty note string leaves the note view with its earlier text.
                if (widgetBean.getNotes().length() > 0) {

                    binding.tvFleetIdleNote.setText(widgetBean.getNotes());

                }
                // Only entries 0 and 1 fill rows. Later entries fall through the switch and only
                // replace the detail link listener.
                for (int index = 0, len = widgetBean.getWidgetData().size(); index < len; index++) {

                    switch (index) {
                        case 0:
                            StringBuilder labels = new StringBuilder();
                            // Label 0 is followed by a space and then label 1 is appended, and any
                            // later labels are skipped. For example, labels "idle" and "time" show
                            // both translated and joined by one space, while a single label ends
                            // with a trailing space.
                            for (int indexLabel = 0, len2 = widgetBean.getWidgetData().get(index).getLabels().size(); indexLabel < len2; indexLabel++) {
                                switch (indexLabel) {
                                    case 0:
                                        labels.append(AppUtils.Companion.translate("3015", widgetBean.getWidgetData().get(index).getLabels().get(indexLabel))).append(" ");
                                        break;
                                    case 1:
                                        labels.append(AppUtils.Companion.translate("3015", widgetBean.getWidgetData().get(index).getLabels().get(indexLabel)));
                                        break;
                                }
                            }
                            binding.tvTotalFleetIdleLabel.setText(labels.toString());

                            String value = widgetBean.getWidgetData().get(index).getValue();
                            String unit = widgetBean.getWidgetData().get(index).getUnit();
                            // Value and unit are joined by a space, so "12" and "h" give "12 h".
                            binding.tvTotalFleetIdleValue.setText(value + " " + unit);
                            break;

                        case 1:

                            // Uses the same label rule as entry 0, written to the approximate fuel
                            // row instead.
                            StringBuilder labels1 = new StringBuilder();
                            for (int indexLabel = 0, len2 = widgetBean.getWidgetData().get(index).getLabels().size(); indexLabel < len2; indexLabel++) {
                                switch (indexLabel) {
                                    case 0:
                                        labels1.append(AppUtils.Companion.translate("3015", widgetBean.getWidgetData().get(index).getLabels().get(indexLabel))).append(" ");
                                        break;
                                    case 1:
                                        labels1.append(AppUtils.Companion.translate("3015", widgetBean.getWidgetData().get(index).getLabels().get(indexLabel)));
                                        break;
                                }
                            }
                            binding.tvFleetIdleApproxFuelLabel.setText(labels1.toString());

                            // The value and unit join the same way as in the first row.
                            binding.tvFleetIdleApproxFuelValue.setText(widgetBean.getWidgetData().get(index).getValue()+" "+widgetBean.getWidgetData().get(index).getUnit());

                            break;
                    }
                    // set for every entry, so the last entry's table is the one opened
                    int currentIndex = index;
                    binding.viewNextLevel.setOnClickListener(v -> {
                        // At click time the entry is looked up from the bean's list, and its table
                        // opens with its value. Each click is also logged as a dashboard widget
                        // detail event.
                        AppUtils.Companion.openTableDetail(getContext(), widgetBean.getWidgetData().get(currentIndex).getTable(), widgetBean.getWidgetData().get(currentIndex).getValue());
                        AnalyticsTracker.INSTANCE.logEvent(getContext(), "dashboard_fleet_idle", "dashboard_widget_detail");
                    });

                }
            }
        } catch (Exception e) {
            // The exception is printed and not rethrown, so setData returns normally with the
            // widget partly filled.
            e.printStackTrace();
        }
    }
}
