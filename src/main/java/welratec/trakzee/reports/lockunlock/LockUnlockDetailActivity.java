/*
 * Shows the lock/unlock detail report for one vehicle, using a summary item passed in the
 * launching intent. checkAndLoad reads that item and the date extras to set the vehicle, its id
 * and the date range, then subscribes to the view model's lock/unlock detail stream. reloadData
 * requests rows for the selected id and range and clears both adapters. onLockUnlockDataResult
 * then fills both the table and the card adapter on success, or shows an error on failure. Tapping
 * a row opens LockUnlockMapActivity for that item.
 */
package welratec.trakzee.reports.lockunlock;

import android.content.Intent;

import adapters.summary.LockUnlockDetailAdapter;
import app.filter.BaseBindingAdapter;
import app.util.ErrorHandlingKt;
import app.reports.BaseReportDetailActivity;
import app.map2.ViewResult;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.LockUnlockDetailItem;
import welratec.trakzee.models.LockUnlockSummaryItem;

import table.ReportTableAdapter;

import table.TitleItem;

public final class LockUnlockDetailActivity extends BaseReportDetailActivity<LockUnlockDetailItem> {
    @Override
    public LockUnlockDetailAdapter createTableAdapter() {
        return new LockUnlockDetailAdapter(this);
    }

    public void observeLockUnlockData() {
        // The observer is tied to this activity's lifecycle, and every emission goes to the static
        // handler with this activity passed in.
        getReportViewModel().getLockUnlockDetails().observe(this, viewResult -> onLockUnlockDataResult(this, viewResult));
    }

    /**
     * Loading is hidden first for every result, so a result that is neither Success nor Failure
     * only ends the spinner and leaves the adapters unchanged.
     */
    private static final void onLockUnlockDataResult(LockUnlockDetailActivity lockUnlockDetailActivity, ViewResult viewResult) {
        lockUnlockDetailActivity.hideLoading();
        if (viewResult instanceof ViewResult.Success) {
            ReportTableAdapter<LockUnlockDetailItem> tableAdapter = lockUnlockDetailActivity.getTableAdapter();
            if (tableAdapter != null) {
                // The same data list feeds both the table and the card adapter; the raw cast means
                // the data must be an ArrayList, or a ClassCastException is thrown.
                tableAdapter.setItems((ArrayList) ((ViewResult.Success) viewResult).getData());
            }
            BaseBindingAdapter<LockUnlockDetailItem, ?> detailAdapter = lockUnlockDetailActivity.getDetailAdapter();
            if (detailAdapter != null) {
                detailAdapter.setItems((ArrayList) ((ViewResult.Success) viewResult).getData());
            }
        } else if (viewResult instanceof ViewResult.Failure) {
            ErrorHandlingKt.showError2((ViewResult.Failure) viewResult, lockUnlockDetailActivity);
        }
    }

    @Override
    public void onItemClick(LockUnlockDetailItem lockUnlockDetailItem) {
        // The extra named "vehicleNo" carries getSelectedIndex(), which checkAndLoad sets from the
        // summary item's vehicle id, not from its vehicle name.
        startActivity(new Intent(this, LockUnlockMapActivity.class).putExtra("vehicleNo", getSelectedIndex()).putExtra("lockUnlockDetailItem", lockUnlockDetailItem));
    }

    @Override
    public String getReportKey() {
        return "lock_unlock_summary";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return LockUnlockDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public void reloadData() {
        // The request goes out before the adapters are cleared; rows only appear if
        // observeLockUnlockData has already attached the observer, which checkAndLoad does.
        getReportViewModel().loadLockUnlockDetail(getSelectedIndex(), getCalendarFrom(), getCalendarTo());
        setLoading(true);
        ReportTableAdapter<LockUnlockDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearItems();
        }
        BaseBindingAdapter<LockUnlockDetailItem, ?> detailAdapter = getDetailAdapter();
        if (detailAdapter != null) {
            detailAdapter.clearItems();
        }
    }

    @Override
    public String getMasterObjectName() {
        return getString(R.string.master_date_time);
    }

    @Override
    public ReportTableAdapter<LockUnlockDetailItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "3233";
    }

    @Override
    public Pair<Integer, Integer> getRowRange() {
        return new Pair<>(Integer.valueOf(R.layout.lay_lock_unlock_detail_card_shimmer_item), 5);
    }

    @Override
    public String getReportTitle() {
        return getVehicleNumber();
    }

    @Override
    public void checkAndLoad() {
        // If the extra is missing, the vehicle, id and calendars keep their defaults, but the
        // observer is still attached below.
        Serializable serializableExtra = getIntent().getSerializableExtra("lockUnlockData");
        if (serializableExtra != null) {
            // The extra must be a LockUnlockSummaryItem, or this cast throws.
            LockUnlockSummaryItem lockUnlockSummaryItem = (LockUnlockSummaryItem) serializableExtra;
            setVehicleNumber(lockUnlockSummaryItem.getVehicle());
            setSelectedIndex(lockUnlockSummaryItem.getVehicleId());
            // Missing "from" or "to" extras default to 0, which is the epoch, and a missing
            // "datePosition" defaults to 1.
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // checkAndLoad only subscribes; it does not start a request itself.
        observeLockUnlockData();
    }

    @Override
    public String getReportCode() {
        return "3232";
    }

    @Override
    public String getCategoryName() {
        return "Detail";
    }

    @Override
    public void onBackPressed() {
        // Back closes this detail screen directly with finish().
        finish();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.lock_unlock_detail);
    }

    @Override
    public String getToolbarTitle() {
        return getVehicleNumber();
    }
}
