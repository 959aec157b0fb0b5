/*
 * Shows the schedule reports in a list and opens the add or edit screen for them. onCreate calls
 * init, which reads screenId, isHideReportType and detailScreenId from the launching intent,
 * attaches the adapter and calls loadData. loadData fetches the list on an IO thread and hands it
 * to the adapter on the main thread. Tapping a row and the add menu item both forward the same
 * intent values to AddScheduleActivity through one launcher, and an OK result from it runs
 * loadData again. Each fetch or launch first checks location and asks to enable it when it is off.
 */
package welratec.trakzee.reports.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ScheduleReportAdapter;
import app.filter.BaseActivity;
import app.filter.BaseBindingAdapter;
import app.map2.BaseObserver;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.binding.ScheduleDetailBinding;
import welratec.trakzee.models.ScheduleReportDetailItem;
import welratec.trakzee.network.ApiResponse;

public final class ScheduleReportDetailActivity extends BaseActivity<ScheduleDetailBinding> {
    private ScheduleReportAdapter adapter;
    /**
     * Empty defaults mean absent extras never put null into the intents built later.
     */
    private String detailScreenId = "";
    private String screenId = "";
    private boolean isHideReportType;
    private final ActivityResultLauncher<Intent> launcher;

    public ScheduleReportDetailActivity() {
        super(BindingInflater.INSTANCE);
        // Registered in the constructor because AndroidX requires result callbacks to be
        // registered before the activity is started. Only RESULT_OK reloads, so a cancelled add or
        // edit leaves the list unchanged.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                loadData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        init();
    }

    private void loadData() {
        // With location off nothing is fetched and the list keeps its current rows.
        if (!isLocationEnabled()) {
            enableLocation();
        } else {
            toggleProgress(false);
            // screenId must hold a decimal integer, since Integer.parseInt throws
            // NumberFormatException for anything else, including the empty default.
            getApiService().getScheduleReport(Integer.parseInt(screenId), getSessionManager().getUserId(),
                            getSessionManager().getSelectedProjectId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ApiResponse<ArrayList<ScheduleReportDetailItem>>>(this) {
                        @Override
                        public void handleSuccess(ApiResponse<ArrayList<ScheduleReportDetailItem>> response) {
                            if (adapter != null) {
                                // requireNonNull throws NullPointerException when the response
                                // carries no data, instead of submitting null.
                                adapter.submitReports(Objects.requireNonNull(response.getData()));
                            }
                        }
                    });
        }
    }

    private void init() {
        String title = getString(R.string.schedule_report);
        setActionBarTitle(title);
        if (getIntent() != null) {
            screenId = getIntent().getStringExtra("screenId") != null ? getIntent().getStringExtra("screenId") : "";
            isHideReportType = getIntent().getBooleanExtra("isHideReportType", false);
            // detailScreenId is read only when the report type is shown; with isHideReportType
            // true it stays empty and is forwarded empty.
            if (!isHideReportType) {
                this.detailScreenId = getIntent().getStringExtra("detailScreenId") != null ? getIntent().getStringExtra("detailScreenId") : "";
            }
        }

        // The adapter is attached before loadData so the success callback finds it non-null.
        adapter = new ScheduleReportAdapter();
        getBinding().scheduleRecycler.setLayoutManager(new LinearLayoutManager(this));
        getBinding().scheduleRecycler.setAdapter(adapter);
        loadData();

        if (adapter != null) {
            // Edit path: sends the tapped item with isEditMode true, plus the three values read
            // above.
            adapter.setOnItemClick(new Function2<Integer, ScheduleReportDetailItem, Unit>() {
                @Override
                public Unit invoke(Integer position, ScheduleReportDetailItem data) {
                    if (!isLocationEnabled()) {
                        enableLocation();
                    } else {
                        launcher.launch(new Intent(ScheduleReportDetailActivity.this, AddScheduleActivity.class)
                                .putExtra("isEditMode", true)
                                .putExtra("scheduleReportData", data)
                                .putExtra("screenId", screenId)
                                .putExtra("detailScreenId", detailScreenId)
                                .putExtra("isHideReportType", isHideReportType));
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        if (adapter != null) {
            adapter.setItemKeyExtractor(new ReportNameMapper());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_search_and_fliter_and_plus, menu);
        // Filter and search are hidden, leaving menu_add as the item handled in
        // onOptionsItemSelected.
        menu.findItem(R.id.menu_filter).setVisible(false);
        menu.findItem(R.id.menu_search).setVisible(false);
        return true;
    }

    @Override
    protected void onDestroy() {
        launcher.unregister();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            if (!isLocationEnabled()) {
                enableLocation();
            } else {
                // Add path: same three values as the edit path but without isEditMode or
                // scheduleReportData.
                launcher.launch(new Intent(this, AddScheduleActivity.class)
                        .putExtra("screenId", screenId)
                        .putExtra("detailScreenId", detailScreenId)
                        .putExtra("isHideReportType", isHideReportType));
            }
        }
        // Every item, menu_add included, still goes to the base class, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    // Maps a schedule item to its report name for the adapter.
    public static final class ReportNameMapper implements BaseBindingAdapter.ItemKeyExtractor<ScheduleReportDetailItem> {
        ReportNameMapper() {
        }

        @Override
        public String apply(ScheduleReportDetailItem item) {
            return item.getReportName();
        }
    }
}
