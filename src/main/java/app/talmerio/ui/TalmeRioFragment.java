/*
 * Object expiry report shown in a fixed table. checkAndLoad gives every cell the theme font color
 * and subscribes to the DAO's LiveData. Each emission replaces expiredObjects and hands it to the
 * table adapter. Picking a status in StatusFilterDialog calls onStatusSelected, which rebuilds
 * expiredObjects from the map held by ApplicationPrefs instead of from the database. Because both
 * paths overwrite what the table shows, a later database change replaces an earlier status
 * selection.
 */
package app.talmerio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.filter3.StatusFilterDialog;
import app.talmerio.data.TalmeRioItem;
import app.filter.BaseBindingAdapter;
import app.reports.BaseReportFragment;
import app.ui.base.FilterDialog;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import report.ReportItem;
import table.ReportTableAdapter;

import welratec.trakzee.extra.ApplicationPrefs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Object expiry summary report. Suspended objects are hidden and the rest are sorted by status code.
 */
public final class TalmeRioFragment extends BaseReportFragment
        implements StatusFilterDialog.StatusSelectListener {
    /**
     * Holds the rows last handed to the table. onObjectsLoaded swaps in a new list, while
     * onStatusSelected clears and refills the list in place.
     */
    private ArrayList<TalmeRioItem> expiredObjects = new ArrayList<>();

    @Override
    public String getReportKey() {
        return "object_expiry_summary";
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        TalmeRioItem.Companion companion = TalmeRioItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The headers argument is ignored. The three columns follow the cell order of
        // TalmeRioItem.getTableRowData.
        return companion.buildColumns(requireActivity);
    }

    /**
     * Empty because the data arrives through the LiveData observer set up in checkAndLoad.
     */
    @Override
    public void reloadData() {
    }

    @Override
    public void onItemClick(ReportItem item) {
        // The cast assumes the table only holds TalmeRioItem rows; any other ReportItem throws
        // ClassCastException.
        onItemClick((TalmeRioItem) item);
    }

    @Override
    public String getMasterObjectName() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026g(R.string.master_object)");
        return string;
    }

    @Override
    public ReportTableAdapter createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "0000";
    }

    @Override
    public void onStatusSelected(int status) {
        // Both the list and the table are cleared before refilling, so no earlier rows remain.
        this.expiredObjects.clear();
        ReportTableAdapter<TalmeRioItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clear();
        }
        // -1 selects every status
        if (status == -1) {
            this.expiredObjects.addAll(ApplicationPrefs.getTalmeRioMap().values());
            // Sorting is skipped when there are zero or one items, since the order is already
            // settled.
            ArrayList sortedObjects = this.expiredObjects;
            if (sortedObjects.size() > 1) {
                CollectionsKt.sortWith(sortedObjects, new TalmeRioComparator());
            }
        } else {
            // For a specific status, only items whose getExpiryStatus equals it are kept, for
            // example status 2 keeps only the items with expiry status 2. They keep the map's
            // iteration order and are not sorted.
            Iterable values = ApplicationPrefs.getTalmeRioMap().values();
            Intrinsics.checkNotNullExpressionValue(values, "Constants.objectExpiredHashMap.values");
            ArrayList units = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
            Iterator it = values.iterator();
            while (it.hasNext()) {
                TalmeRioItem talmeRioItem = (TalmeRioItem) it.next();
                if (talmeRioItem.getExpiryStatus() == status) {
                    this.expiredObjects.add(talmeRioItem);
                }
                units.add(Unit.INSTANCE);
            }
        }
        // The same list reference is handed to the adapter on both paths.
        ReportTableAdapter<TalmeRioItem> tableAdapter2 = getTableAdapter();
        if (tableAdapter2 != null) {
            tableAdapter2.setItems(this.expiredObjects);
        }
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public BaseBindingAdapter createTableAdapter() {
        return null;
    }

    public void onItemClick(TalmeRioItem data) {
    }

    @Override
    public void checkAndLoad() {
        ReportTableAdapter<TalmeRioItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Adapts the cell callback to Kotlin's four-argument function type so setCellBinder
            // can accept it.
            final class TextColorProvider extends Lambda implements Function4 {

                TextColorProvider() {
                    super(4);
                }

                public final void applyTextColor(int position, TextView textView, ImageView imageView, View view) {
                    Intrinsics.checkNotNullParameter(textView, "textView");
                    Intrinsics.checkNotNullParameter(imageView, "$noName_2");
                    Intrinsics.checkNotNullParameter(view, "$noName_3");
                    // Every cell gets the same theme font color regardless of position. The image
                    // and view arguments are only null-checked.
                    textView.setTextColor(ContextCompat.getColor(TalmeRioFragment.this.requireActivity(), R.color.colorThemeFont));
                }

                @Override
                public Object invoke(Object position, Object textView, Object imageView, Object view) {
                    // Unboxes the generic arguments and returns Unit, as Function4 requires.
                    applyTextColor(((Number) position).intValue(), (TextView) textView, (ImageView) imageView, (View) view);
                    return Unit.INSTANCE;
                }
            }
            tableAdapter.setCellBinder(new TextColorProvider());
        }
        // The query reads the whole table, so the date filter panel is hidden.
        setDateFilterVisible(false);
        updateDateFilterPanel();
        final TalmeRioFragment fragment = this;
        // Bound to the view lifecycle, so updates stop when the view is destroyed, and each table
        // change re-runs onObjectsLoaded.
        getDatabase().getTalmeRioDao().observeAll().observe(getViewLifecycleOwner(), (s) -> onObjectsLoaded(fragment, s));
    }

    /**
     * Static with the fragment passed in explicitly, so it reads and writes that fragment's state.
     */
    private static void onObjectsLoaded(TalmeRioFragment fragment, List it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Iterable loaded = it;
        Collection activeObjects = new ArrayList();
        for (Object element : loaded) {
            TalmeRioItem item = (TalmeRioItem) element;
            if (!item.isVehicleSuspended()) {
                activeObjects.add(element);
            }
        }
        // The cast holds because activeObjects is created as an ArrayList above.
        ArrayList items = (ArrayList) activeObjects;
        fragment.expiredObjects = items;
        if (items.size() > 1) {
            // Sorts ascending, for example codes 3, 1, 2 become 1, 2, 3. sortWith is stable, so
            // ties keep their loaded order.
            CollectionsKt.sortWith(items, new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    return ComparisonsKt.compareValues(((TalmeRioItem) first).getSortingStatusCode(), ((TalmeRioItem) second).getSortingStatusCode());
                }
            });
        }
        ReportTableAdapter<TalmeRioItem> tableAdapter = fragment.getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.setItems(fragment.expiredObjects);
        }
        // Called on every emission, including an empty one, so the loading indicator never stays
        // visible after data arrives.
        fragment.hideLoading();
    }

    @Override
    public String getReportCode() {
        return "0000";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026ng.OBJECT_EXPIRY_SUMMARY)");
        return string;
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new StatusFilterDialog(requireActivity, this);
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026ng.OBJECT_EXPIRY_SUMMARY)");
        return string;
    }
}
