/*
 * Shows a vehicle's boot state, lets the user send a command that switches it, and lists the boot
 * command history in a bottom sheet. onCreate runs init, which reads the vehicle extras and wires
 * up the history list, pull to refresh and a TimerViewModel that ticks every 10 seconds; each
 * tick, and each allowed pull, calls fetchCommandStatus. That request stores bootStatus and
 * securityStatus, and updateStatusViews turns bootStatus into texts, colours and layout
 * visibility. A confirmed command disables the button and refetches the status. The progress
 * indicator appears on status requests only before the first success or after a failed request.
 */
package welratec.trakzee.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.map.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rmadeindia.rvms.bike.R;

import app.filter.BaseActivity;

import app.adapters.HistoryAdapter;

import app.apilog.ApiLogUtility;
import app.apilog.TimerViewModel;

import app.map2.ParkingRequestFactory;

import app.ui.binding.ActivityBootBinding;

import dialog.DialogHelper;

import java.util.ArrayList;
import java.util.Objects;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;

import kotlin.Pair;

import kotlin.text.StringsKt;

import welratec.trakzee.models.HistoryBean;
import welratec.trakzee.models.StatusCommandBean;

import welratec.trakzee.network.ApiResponse;

import com.google.gson.JsonObject;

/**
 * Shows the boot status of a vehicle, lets the user change it and view its history.
 * The status is refreshed by a timer and by pull to refresh.
 */
public final class BootActivity extends BaseActivity<ActivityBootBinding>
        implements View.OnClickListener {

    /**
     * Sent as imei_no with each boot command; init requires this extra to be present.
     */
    private String imeiNo;
    /**
     * Falls back to 0 when the intent lacks the extra; it is used by the status, command and
     * history requests.
     */
    private int vehicleId;
    /**
     * Toolbar title, which BootSheetCallback restores when the history sheet collapses.
     */
    private String vehicleNumber;
    /**
     * Latest boot status from the server. It is null before the first successful response or when
     * a response carries no data; updateStatusViews then changes nothing and sendBootCommand only
     * shows a retry toast.
     */
    private StatusCommandBean.Status bootStatus;
    /**
     * Stored from each successful status response alongside bootStatus.
     */
    private StatusCommandBean.Status securityStatus;
    /**
     * Controls the history panel: loadBootHistory expands it, and its state changes swap the
     * toolbar title.
     */
    private BottomSheetBehavior<ViewGroup> bottomSheetBehavior;
    private HistoryAdapter historyAdapter;
    /**
     * Scoped to this activity through ViewModelProvider; its timer LiveData drives the periodic
     * refresh.
     */
    private TimerViewModel timerViewModel;
    // Whether the next status request shows the progress indicator
    private boolean refreshIndicatorEnabled = true;
    /**
     * Epoch milliseconds of the last accepted pull to refresh. Starting at 0 lets the first pull
     * through, because the current time is far past 10000.
     */
    private long lastRefreshTime = 0;

    static {
        new BootActivityCompanion();
    }

    public BootActivity() {
        // Passes the shared inflater for ActivityBootBinding to BaseActivity.
        super(BootBindingInflater.INSTANCE);
    }

    /**
     * Keeps the toolbar title in step with the history sheet: "history" when expanded, the vehicle
     * number when collapsed. Other states, such as dragging or settling, leave the title as it is.
     */
    private final class BootSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            try {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        setActionBarTitleText(getString(R.string.history));
                        break;

                    case BottomSheetBehavior.STATE_COLLAPSED:
                        setActionBarTitleText(vehicleNumber);
                        break;
                }
            } catch (Exception e) {
                // Errors from updating the title are printed and swallowed so they do not
                // propagate out of the sheet callback.
                e.printStackTrace();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    }

    private void init() {
        setupToolbar();
        enableHomeAsUp();
        timerViewModel = new ViewModelProvider(this).get(TimerViewModel.class);

        // Get intent data
        Intent intent = getIntent();
        if (intent != null) {
            // requireNonNull throws if the imeiNo or vehicleNumber extra is missing, so a bad
            // launch fails here and not later inside a request.
            imeiNo = Objects.requireNonNull(getIntent().getStringExtra("imeiNo"));
            vehicleId = getIntent().getIntExtra("vehicleId", 0);
            vehicleNumber = Objects.requireNonNull(getIntent().getStringExtra("vehicleNumber"));

            // The boot controls are hidden only when isBoot equals "FALSE" ignoring case; a
            // missing extra or any other value leaves them visible.
            getBinding().layoutBoot.setVisibility(StringsKt.equals(getIntent().getStringExtra("isBoot"), "FALSE", true) ? View.GONE : View.VISIBLE);

            setActionBarTitle(vehicleNumber);
        }

        // Setup bottom sheet
        bottomSheetBehavior = BottomSheetBehavior.from(getBinding().panelBottomSheet.content);

        // Setup history adapter
        historyAdapter = new HistoryAdapter(this);
        getBinding().panelBottomSheet.history.setLayoutManager(new LinearLayoutManager(this));
        getBinding().panelBottomSheet.history.setAdapter(historyAdapter);

        // Setup pull to refresh
        getBinding().swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pulls within 10 seconds of the last accepted one are ignored. For example, a pull 3
            // s after an accepted one at 0 s fetches nothing, but the spinner is still stopped.
            if (System.currentTimeMillis() - lastRefreshTime > 10000) {
                fetchCommandStatus();
                lastRefreshTime = System.currentTimeMillis();
            }
            // The swipe spinner is cleared at once; progress for the request itself comes from
            // toggleProgress inside fetchCommandStatus.
            getBinding().swipeRefreshLayout.setRefreshing(false);
        });

        // Setup auto-refresh timer (every 10 seconds)
        timerViewModel.getTimer().observe(this, aLong -> {
            // Each non-null tick fetches only while location is enabled. The value is then reset
            // to null so a handled tick is not acted on again if the LiveData replays its latest
            // value. With location off, the tick is left in place.
            if (aLong != null) {
                if (isLocationEnabled()) {
                    ApiLogUtility.Companion.addLogData("getCommandStatus");
                    fetchCommandStatus();
                    timerViewModel.getTimer().setValue(null);
                }

            }
        });
        timerViewModel.start(0L, 10*1000L); // Refresh every 10 seconds

        // Setup bottom sheet callback
        bottomSheetBehavior.addBottomSheetCallback(new BootSheetCallback());

        // Setup click listeners
        getBinding().viewBootButton.setOnClickListener(this);
        getBinding().viewBootHistory.setOnClickListener(this);
    }

    private void fetchCommandStatus() {
        // refreshIndicatorEnabled is true before the first successful response and after any
        // failure, so timer refreshes that follow a success run without the indicator.
        if(refreshIndicatorEnabled && isLocationEnabled()){
            toggleProgress(true);
        }
        // With location disabled, no request is made and the views keep the last status shown.
        if(isLocationEnabled()) {
            getApiService()
                    .getCommandStatus(
                            getSessionManager().getUserId(),
                            vehicleId
                    )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<StatusCommandBean>>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onSuccess(ApiResponse<StatusCommandBean> response) {
                            // A delivered response turns the indicator off for later refreshes
                            // even before the server's isSuccess flag is checked; a false flag
                            // turns it back on in the else branch.
                            refreshIndicatorEnabled = false;
                            toggleProgress(false);
                            if (response.isSuccess()) {
                                // A null data payload clears both statuses, and updateStatusViews
                                // then leaves the views as they were.
                                bootStatus = response.getData() == null ? null : response.getData().getStatusBoot();
                                securityStatus = response.getData() == null ? null : response.getData().getStatusSecurity();
                                updateStatusViews();
                            } else {
                                refreshIndicatorEnabled = true;
                                showDefaultError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any request error turns the indicator back on, so the next attempt
                            // is visible to the user.
                            refreshIndicatorEnabled = true;
                            toggleProgress(false);
                            showDefaultError();
                        }
                    });
        }
    }

    /**
     * Renders bootStatus: the status message, current status, last action, and the label and
     * colour of the next command, then chooses layout visibility from getStatus(). Status strings
     * are compared ignoring case.
     */
    private void updateStatusViews() {
        if (bootStatus != null) {
            getBinding().tvStatus.setText(getString(R.string.status) + " - " + bootStatus.getMessage());
            // Current Status
            getBinding().tvCurrentStatus.setText(AppUtils.Companion.getStatusText(this, bootStatus.getCurrentStatus()));

            // Last Action
            getBinding().tvLastAction.setText(AppUtils.Companion.getStatusText(this, bootStatus.getLastAction()));

            // Update Boot button
            getBinding().tvBoot.setText(getString(R.string.boot) + " " + AppUtils.Companion.getStatusText(this, bootStatus.sendNewCommandStatus()));
            // The label and its clickable container both follow isSwitchEnable, so the confirm
            // dialog can be reached only when the server allows a switch.
            getBinding().tvBoot.setEnabled(bootStatus.isSwitchEnable());

            getBinding().viewBootButton.setEnabled(bootStatus.isSwitchEnable());
            // The label is red when the current status is "on" in any case, and the accent colour
            // otherwise.
            getBinding().tvBoot.setTextColor(ContextCompat.getColor(this, StringsKt.equals(bootStatus.getCurrentStatus(), "on", true) ? R.color.red : R.color.colorAccent));


            // An "inactive" status shows the server message in place of the action layout. No
            // later branch matches "inactive", so the action layout stays hidden.
            if (StringsKt.equals(bootStatus.getStatus(), "inactive", true)) {
                getBinding().tvMessage.setVisibility(View.VISIBLE);
                getBinding().tvMessage.setText(bootStatus.getMessage());
                getBinding().layoutBootAction.setVisibility(View.GONE);
            } else {
                getBinding().tvStatus.setVisibility(View.VISIBLE);
                getBinding().tvMessage.setVisibility(View.GONE);
            }

            // "ok" shows only the action layout. "success", "fail" and "send" show both the action
            // and command status layouts. "--" shows the command status without the action. Any
            // other value leaves both layouts as they were.
            if (StringsKt.equals(bootStatus.getStatus(), "ok", true)) {
                getBinding().layoutBootAction.setVisibility(View.VISIBLE);
                getBinding().layoutCommandStatus.setVisibility(View.GONE);
            } else if (StringsKt.equals(bootStatus.getStatus(), "success", true) ||
                    StringsKt.equals(bootStatus.getStatus(), "fail", true) ||
                    StringsKt.equals(bootStatus.getStatus(), "send", true)) {
                getBinding().layoutBootAction.setVisibility(View.VISIBLE);
                getBinding().layoutCommandStatus.setVisibility(View.VISIBLE);
            } else if (StringsKt.equals(bootStatus.getStatus(), "--", true)) {
                getBinding().layoutBootAction.setVisibility(View.GONE);
                getBinding().layoutCommandStatus.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts a type "B" command as form fields carrying the user, vehicle, project, IMEI and the
     * status from sendNewCommandStatus. Failures only show a retry toast.
     */
    private void sendBootCommand() {
        if (bootStatus!=null) {
            toggleProgress(true);
            String newStatus = String.valueOf(bootStatus == null ? null : bootStatus.sendNewCommandStatus());

            getApiService()
                    .sendCommand(ParkingRequestFactory.Companion
                                    .toFormBody(
                                            new Pair<>("user_id", getSessionManager().getUserId()),
                                            new Pair<>("vehicle_id", vehicleId),
                                            new Pair<>("project_id", getSessionManager().getSelectedProjectId()),
                                            new Pair<>("imei_no", imeiNo),
                                            new Pair<>("type", "B"),
                                            new Pair<>("status", newStatus)
                                    )
                    )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponse<JsonObject>>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onNext(ApiResponse<JsonObject> response) {
                            toggleProgress(false);
                            if (response.isSuccess()) {
                                // The controls stay disabled until the refetched status re-enables
                                // them through isSwitchEnable in updateStatusViews.
                                getBinding().viewBootButton.setEnabled(false);
                                getBinding().tvBoot.setEnabled(false);
                                fetchCommandStatus();
                            } else {
                                showErrorToast(getString(R.string.try_again));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            toggleProgress(false);
                            showErrorToast(getString(R.string.try_again));
                        }
                    });
        }else{
            showErrorToast(getString(R.string.try_again));
        }
    }

    /**
     * Fetches the type "B" history. When data is present it fills the adapter, shows noData if the
     * list is empty, and expands the sheet at the top. A successful response with null data leaves
     * the sheet as it was. Without location, it asks to enable location instead.
     */
    private void loadBootHistory() {
        if (isLocationEnabled()) {
            toggleProgress(true);
            getApiService()
                    .getImmobilizeAndSecurityHistory(
                            getSessionManager().getUserId(),
                            vehicleId,
                            "B"
                    )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<ArrayList<HistoryBean>>>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onSuccess(ApiResponse<ArrayList<HistoryBean>> response) {
                            toggleProgress(false);
                            if (response.isSuccess()) {
                                if (response.getData() != null) {
                                    historyAdapter.setItems(response.getData());

                                    if (historyAdapter.getItemCount() == 0) {
                                        getBinding().panelBottomSheet.noData.setVisibility(View.VISIBLE);
                                    } else {
                                        // INVISIBLE, rather than GONE, keeps the placeholder's
                                        // space in the sheet layout.
                                        getBinding().panelBottomSheet.noData.setVisibility(View.INVISIBLE);
                                    }

                                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                    // Resets to the first row so a reopened sheet does not keep an
                                    // old scroll position.
                                    getBinding().panelBottomSheet.history.scrollToPosition(0);
                                }
                            } else {
                                showDefaultError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showDefaultError();
                            toggleProgress(false);
                        }
                    });
        } else {
            enableLocation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * One listener serves both buttons. The boot toggle goes through a yes/no confirmation, and
     * only the positive answer can send a command.
     */
    @Override
    public void onClick(View v) {

        // Toggle Boot
        if (v.getId() == R.id.viewBootButton) {
            DialogHelper.INSTANCE.showConfirmDialog(this, getString(R.string.change_boot_status),
                    getString(R.string.are_you_sure_change_boot_status),
                    getString(R.string.yes), getString(R.string.no),
                    new DialogHelper.DualButtonListener() {
                        @Override
                        public void onPositive() {
                            // Location is checked when Yes is pressed, not when the button is
                            // clicked.
                            if (isLocationEnabled()) {
                                sendBootCommand();
                            } else {
                                enableLocation();
                            }
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
        }

        // View History
        else if (v.getId() == R.id.viewBootHistory) {
            loadBootHistory();
        }
    }
    /**
     * Holds nothing; its only instance is created in the static initializer.
     */
    public static final class BootActivityCompanion {
        private BootActivityCompanion() {
        }

    }
}
