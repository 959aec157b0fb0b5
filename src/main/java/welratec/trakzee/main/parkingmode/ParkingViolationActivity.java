/*
 * Lists vehicles reported through parking data, plays an alert while they are shown, and reports
 * the list to the server when the user leaves. The first vehicle comes in the launching intent;
 * more arrive through "parkingData" broadcasts while the screen is started. Both paths add to
 * parkingList and call updateView, which refreshes the adapter and restarts the alert. The exit
 * and view-on-map buttons submit the list, clear it and finish. The map button also opens the main
 * screen with those vehicle ids.
 */
package welratec.trakzee.main.parkingmode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import app.filter.BaseActivity;
import app.filter.BaseBindingAdapter;

import java.util.ArrayList;

import app.adapters.ParkingDetailAdapter;

import kotlin.collections.CollectionsKt;

import app.map2.BaseObserver;
import app.map2.ParkingRequestFactory;

import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.models.ParkingDetailItem;
import welratec.trakzee.network.ApiResponse;
import welratec.trakzee.network.MobileServiceApi;

import kotlin.Pair;

import com.google.gson.JsonObject;

import app.ui.binding.ParkingViolationBinding;

public final class ParkingViolationActivity extends BaseActivity<ParkingViolationBinding> implements CompoundButton.OnCheckedChangeListener {
    /**
     * updateView sets this to true once the list has held a vehicle, and it is never reset, so
     * every later updateView re-enables the sound box and restarts the alert.
     */
    private boolean hasViolations;

    private ParkingDetailAdapter adapter;

    /**
     * Holds vehicles in arrival order with no duplicate ids: the receiver checks ids before
     * adding, and the intent path adds at most one.
     */
    private ArrayList<ParkingDetailItem> parkingList = new ArrayList<ParkingDetailItem>();

    /**
     * Registered in onStart and unregistered in onStop, so broadcasts sent while the screen is
     * stopped are not seen; RECEIVER_NOT_EXPORTED keeps other apps from delivering to it.
     */
    private final BroadcastReceiver parkingReceiver;

    public ParkingViolationActivity() {
        super(BindingInflater.INSTANCE);
        // Adds vehicles from "parkingData" broadcasts received while this screen is shown.
        this.parkingReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent == null ? null : intent.getAction();
                // The hash test is followed by equals, so only the exact "parkingData" action is
                // handled.
                if (action != null && action.hashCode() == -1721205886 && action.equals("parkingData")) {
                    int vehicleId = intent.getIntExtra("parking_vehicle_id", 0);
                    String vehicleNo = intent.getStringExtra("parking_vehicle_number");
                    if (vehicleNo == null) {
                        vehicleNo = "";
                    }

                    // Collects the current ids to reject duplicates. For example, with vehicles 7
                    // and 9 listed, a broadcast for 9 adds nothing and one for 12 appends it. Id
                    // 0, the default for a missing extra, is always skipped.
                    ArrayList<ParkingDetailItem> arrayList = getParkingList(ParkingViolationActivity.this);
                    ArrayList<Integer> vehicleSet = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    for (ParkingDetailItem parkingDetailItem : arrayList) {
                        vehicleSet.add(parkingDetailItem.getVehicleId());
                    }

                    if (!vehicleSet.contains(vehicleId) && vehicleId != 0) {
                        ParkingViolationActivity.getParkingList(ParkingViolationActivity.this).add(new ParkingDetailItem(vehicleId, vehicleNo));
                    }

                    // The adapter is notified and updateView runs even when nothing was added, so
                    // a repeated broadcast still restarts the alert.
                    if (ParkingViolationActivity.getAdapter(ParkingViolationActivity.this) != null) {
                        BaseBindingAdapter detailAdapter = ParkingViolationActivity.getAdapter(ParkingViolationActivity.this);
                        if (detailAdapter != null) {
                            detailAdapter.notifyDataSetChanged();
                        }
                        ParkingViolationActivity.refreshParkingList(ParkingViolationActivity.this);
                    }
                }
            }
        };
    }

    public static final void refreshParkingList(ParkingViolationActivity parkingViolationActivity) {
        parkingViolationActivity.updateView();
    }

    public static final ParkingDetailAdapter getAdapter(ParkingViolationActivity parkingViolationActivity) {
        return parkingViolationActivity.adapter;
    }

    public static final ArrayList getParkingList(ParkingViolationActivity parkingViolationActivity) {
        return parkingViolationActivity.parkingList;
    }

    /**
     * A non-empty list sets hasViolations. The adapter then receives the list itself, and if any
     * vehicle was ever seen, the sound box is enabled and unchecked and the alert is stopped and
     * played again.
     */
    private final void updateView() {
        if (parkingList.size() > 0) {
            hasViolations = true;
        }
        ParkingDetailAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setItems(parkingList);
        }

        if (hasViolations) {
            getBinding().chkSound.setEnabled(true);
            getBinding().chkSound.setChecked(false);
            getAppHelper().stopAlert();
            getAppHelper().playAlert();
        }
    }

    private final void submitViolations() {
        if (isLocationEnabled()) {
            // A copy is taken because handleClick clears parkingList right after this call, before
            // the response arrives; the success handler reads the copy.
            final ArrayList<ParkingDetailItem> submittedList = new ArrayList<ParkingDetailItem>(parkingList);
            MobileServiceApi apiService = getApiService();
            // "vehicle_data" is built from parkingList at call time: one request per vehicle (list
            // mode 0, no filter).
            apiService.setParking(ParkingRequestFactory.toFormBody(new Pair<>("fcm_key", getSessionManager().getFcmToken()), new Pair<>("project_id", "37"), new Pair<>("vehicle_data", ParkingRequestFactory.buildParkingRequests(parkingList, 0, null)))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ApiResponse<JsonObject>>(this) {
                @Override
                public void handleSuccess(ApiResponse<JsonObject> apiResponse) {
                    Intrinsics.checkNotNullParameter(apiResponse, "response");
                    // On failure the server message is shown and the stored ids stay as they were.
                    if (!apiResponse.isSuccess()) {
                        ParkingViolationActivity.this.showErrorToast(apiResponse.getMessage());
                        return;
                    }
                    ArrayList<String> list = new ArrayList<>();
                    ArrayList<ParkingDetailItem> arrayList = submittedList;
                    ArrayList<Integer> vehicleIds = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    for (ParkingDetailItem parkingDetailItem : arrayList) {
                        vehicleIds.add(parkingDetailItem.getVehicleId());
                    }

                    // Keep only the stored vehicle ids that are not in the current list
                    for (String vehicleId : ParkingViolationActivity.this.getSessionManager().getParkingObjectIds()) {
                        // For example, stored ids "12" and "15" with vehicle 12 submitted leave
                        // only "15" stored. A stored id that is not a decimal integer makes
                        // parseInt throw NumberFormatException.
                        if (!vehicleIds.contains(Integer.parseInt(vehicleId))) {
                            list.add(vehicleId);
                        }
                    }
                    ParkingViolationActivity.this.getSessionManager().setParkingObjectIds(list);
                }
            });
            return;
        }
        // With location off nothing is sent; enableLocation is called, and handleClick still
        // clears the list and finishes.
        enableLocation();
    }

    private static final void onExitClick(ParkingViolationActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        activity.handleClick(it);
    }

    private static final void onMapClick(ParkingViolationActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        activity.handleClick(view);
    }


    /**
     * Exit stops the alert, then submits, clears and finishes. View on map copies the vehicle ids
     * into an int array in list order. If location is off, it only calls enableLocation and stays,
     * keeping the list and the alert. Otherwise it stops the alert, opens BottomNavigationActivity
     * with "isFromViolation" and the ids, then does the same submit, clear and finish. Any other
     * view does nothing.
     */
    private final void handleClick(View view) {
        int id = view.getId();
        if (id != R.id.btnExit) {
            if (id == R.id.btnViewOnMap) {
                int size = parkingList.size();
                ArrayList<ParkingDetailItem> arrayList = new ArrayList<ParkingDetailItem>(parkingList);
                int[] violationIds = new int[size];
                for (int i = 0; i < size; i++) {
                    violationIds[i] = ((ParkingDetailItem) arrayList.get(i)).getVehicleId();
                }
                if (!isLocationEnabled()) {
                    enableLocation();
                    return;
                } else {
                    getAppHelper().stopAlert();
                    startActivity(new Intent(this, BottomNavigationActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isFromViolation", true).putExtra("violationObjectId", violationIds));
                }
            } else {
                return;
            }
        } else {
            getAppHelper().stopAlert();
        }
        // Submit must run before clear, because the request body is built from parkingList during
        // the call.
        submitViolations();
        parkingList.clear();
        finish();
    }

    /**
     * Called once from onCreate. Prepares the alert, builds the list and adapter, wires the sound
     * box and both buttons, then seeds the list with the intent's vehicle.
     */
    private final void init() {
        // FLAG_LAYOUT_NO_LIMITS
        getWindow().setFlags(512, 512);
        getAppHelper().prepareAlert();
        parkingList = new ArrayList<ParkingDetailItem>();
        adapter = new ParkingDetailAdapter();
        getBinding().rvViolationObject.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvViolationObject.setAdapter(adapter);
        getBinding().chkSound.setOnCheckedChangeListener(this);
        getBinding().btnExit.setOnClickListener(view -> onExitClick(ParkingViolationActivity.this, view));
        getBinding().btnViewOnMap.setOnClickListener(view -> onMapClick(ParkingViolationActivity.this, view));
        if (getIntent() != null) {
            int intExtra = getIntent().getIntExtra("parking_vehicle_id", 0);
            String stringExtra = getIntent().getStringExtra("parking_vehicle_number");
            if (stringExtra == null) {
                stringExtra = "";
            }

            // An id of 0, the default when the extra is missing, adds nothing, so updateView
            // leaves hasViolations false and no alert plays.
            if (intExtra != 0) {
               parkingList.add(new ParkingDetailItem(intExtra, stringExtra));
            }
        }

        BaseBindingAdapter detailAdapter = adapter;
        if (detailAdapter != null) {
            if (detailAdapter != null) {
                detailAdapter.notifyDataSetChanged();
            }
            updateView();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
        if (isChecked) {
            getBinding().chkSound.setEnabled(false);
            getAppHelper().stopAlert();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Show over the lock screen, dismiss the keyguard, turn the screen on and keep it on
        getWindow().addFlags(6815872);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getAppHelper().stopAlert();
    }


    @Override
    protected void onStart() {
        super.onStart();
        ContextCompat.registerReceiver(this, parkingReceiver, new IntentFilter("parkingData"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(parkingReceiver);
    }

}
