/*
 * Shows up to four labelled values, with progress bars for the second to fourth, plus a loading
 * and retry panel and a filter button. The constructors inflate the layout, show the progress
 * panel and wire the retry and filter clicks. setData stores the bean, hides the panel, sets the
 * title and walks the bean's entries by position. Entry 0 sets the maximum of the three bars and
 * entries 1 to 3 set their progress, each from the entry's value parsed as an integer. Each
 * entry's clickable flag decides whether its view opens a detail table.
 */
package app.dashboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import callback.FilterSelectionCallback;
import app.map.AppUtils;
import app.map2.BaseWidgetView;
import app.ui.binding.ProgressWidgetBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;

public final class ProgressWidgetView extends BaseWidgetView {
    private final ProgressWidgetBinding binding;
    private FilterSelectionCallback filterCallback;
    /**
     * Holds the index passed to the filter callback; it is zero until setFilterValue runs.
     */
    private int filterIndex;

    public ProgressWidgetView(Context context) {
        this(context, (AttributeSet) null);
    }

    public ProgressWidgetView(
            Context mContext,
            FilterSelectionCallback openFilterSelectionCallback
    ) {
        // Setup runs first and then the callback is stored. The filter listener reads the field at
        // click time, so the later assignment is seen.
        this(mContext);
        filterCallback = openFilterSelectionCallback;
    }

    public ProgressWidgetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without a parent and added as a child, and resetWidget shows the
        // progress panel until setData hides it.
        ProgressWidgetBinding binding = ProgressWidgetBinding.inflate(LayoutInflater.from(context));
        this.binding = binding;
        addView(binding.getRoot());
        this.resetWidget();
        // Retry swaps the error view for the loading view and then calls the retry hook with 4, if
        // one is set.
        binding.progressPanel.retryButton.setOnClickListener(v -> {
            binding.progressPanel.errorView.setVisibility(View.GONE);
            binding.progressPanel.loadingView.setVisibility(View.VISIBLE);
            if (getOnRetryClick() != null) {
                getOnRetryClick().invoke(4);
            }
        });
        binding.filterButton.setOnClickListener(v -> {
            if (filterCallback != null) {
                filterCallback.openFilterSelection(filterIndex);
            }
        });

    }

    /**
     * Gives callers direct access to the inflated views.
     */
    public final ProgressWidgetBinding getBinding() {
        return binding;
    }

    public void hideLoadingPanel() {
        binding.progressPanel.getRoot().setVisibility(View.GONE);
    }

    public void resetWidget() {
        binding.progressPanel.getRoot().setVisibility(View.VISIBLE);
    }

    public void setFilterValue(int filterIndex, @NotNull String filterValue, boolean visible) {
        // The index is stored either way, but the button's text changes only when visible is true.
        this.filterIndex = filterIndex;
        binding.filterButton.setVisibility(View.GONE);
        if (visible) {
            binding.filterButton.setVisibility(View.VISIBLE);
            binding.filterButton.setText(filterValue);
        }
    }

    @Override
    public void setData(@NotNull WidgetBean widgetBean) {
        // The bean is stored and the panel hidden before the loop, so both take effect even if
        // parsing an entry throws.
        setWidgetData(widgetBean);
        hideLoadingPanel();
        binding.titleView.setText(widgetBean.getWidgetHeader());
        // Entries are matched to rows by position and those past index 3 are ignored. A row with
        // no matching entry keeps its earlier text, progress and listener.
        for (int index = 0, len = widgetBean.getWidgetData().size(); index < len; index++) {
            WidgetData currentWidgetData = widgetBean.getWidgetData().get(index);
            switch (index) {
                case 0:
                    // An entry with no labels leaves its label and value text unchanged. Otherwise
                    // only the first label is shown, untranslated.
                    if (!currentWidgetData.getLabels().isEmpty()) {
                        binding.itemOneLabel.setText(currentWidgetData.getLabels().get(0));
                        binding.itemOneValue.setText(currentWidgetData.getValue());
                    }
                    // Listeners are added only for clickable entries. A non-clickable entry has
                    // any listener from an earlier setData call removed. Entry 0 listens on its value
                    // text; the other entries listen on their whole container.
                    if (currentWidgetData.isClickable()) {
                        binding.itemOneValue.setOnClickListener(v -> {
                            AppUtils.Companion.openTableDetail(getContext(), currentWidgetData.getTable(), currentWidgetData.getValue());
                        });
                    } else {
                        binding.itemOneValue.setOnClickListener(null);
                    }
                    // the first entry's value is the maximum of the other bars
                    binding.itemTwoBar.setMax(Integer.parseInt(currentWidgetData.getValue()));
                    binding.itemFourBar.setMax(Integer.parseInt(currentWidgetData.getValue()));
                    binding.itemThreeBar.setMax(Integer.parseInt(currentWidgetData.getValue()));
                    break;

                case 1:
                    if (!currentWidgetData.getLabels().isEmpty()) {
                        binding.itemTwoLabel.setText(currentWidgetData.getLabels().get(0));
                        binding.itemTwoValue.setText(currentWidgetData.getValue());
                        // Progress is set only when the entry has labels, from the same parsed
                        // value shown as text. Because the loop handles entry 0 first, the max is
                        // already set in the same call.
                        binding.itemTwoBar.setProgress(Integer.parseInt(currentWidgetData.getValue()));
                    }
                    if (currentWidgetData.isClickable()) {
                        // The lambda captures this entry, so a click opens the table and value
                        // from the setData call that set the listener.
                        binding.itemTwoContainer.setOnClickListener(v -> {
                            AppUtils.Companion.openTableDetail(getContext(), currentWidgetData.getTable(), currentWidgetData.getValue());
                        });
                    } else {
                        binding.itemTwoContainer.setOnClickListener(null);
                    }

                    break;
                case 2:
                    if (!currentWidgetData.getLabels().isEmpty()) {
                        binding.itemThreeLabel.setText(currentWidgetData.getLabels().get(0));
                        binding.itemThreeValue.setText(currentWidgetData.getValue());
                        // Uses the same rule as entry 1, applied to the third bar, whose max also
                        // comes from entry 0.
                        binding.itemThreeBar.setProgress(Integer.parseInt(currentWidgetData.getValue()));
                    }

                    if (currentWidgetData.isClickable()) {
                        binding.itemThreeContainer.setOnClickListener(v -> {
                            AppUtils.Companion.openTableDetail(getContext(), currentWidgetData.getTable(), currentWidgetData.getValue());
                        });
                    } else {
                        binding.itemThreeContainer.setOnClickListener(null);
                    }
                    break;
                case 3:
                    if (!currentWidgetData.getLabels().isEmpty()) {
                        binding.itemFourLabel.setText(currentWidgetData.getLabels().get(0));
                        binding.itemFourValue.setText(currentWidgetData.getValue());
                        // Uses the same rule again for the fourth bar, and a value above the max
                        // comes from a larger parsed number than entry 0's.
                        binding.itemFourBar.setProgress(Integer.parseInt(currentWidgetData.getValue()));
                    }
                    if (currentWidgetData.isClickable()) {
                        binding.itemFourContainer.setOnClickListener(v -> {
                            AppUtils.Companion.openTableDetail(getContext(), currentWidgetData.getTable(), currentWidgetData.getValue());
                        });
                    } else {
                        binding.itemFourContainer.setOnClickListener(null);
                    }
                    break;
            }
        }

    }
}
