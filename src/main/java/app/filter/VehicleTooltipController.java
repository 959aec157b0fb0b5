/*
 * Fills a vehicle tooltip screen from a TooltipBean. setData sorts the sensors, moves the widget
 * groups whose categories appear in categoryOrder ahead of the rest, and hands each group to a
 * per-category bind method. Each such category gets one card, inflated into panelTooltip on first
 * use and kept in viewsByCategory, so later setData calls rebind the same view instead of adding
 * another. Several categories are instead gathered into categoryWidgets and shown in one shared
 * list. Taps either start activities directly or call the Function1 listeners that the host sets.
 */
package app.filter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.extensions.ViewExtensions;
import app.map.AppUtils;
import app.map.MapSettings;
import app.map2.BaseObserver;
import app.map2.ParkingRequestFactory;
import app.ui.binding.CameraInfoTooltipBinding;
import app.ui.binding.CustomizeTooltipBinding;
import app.ui.binding.DoorTooltipBinding;
import app.ui.binding.ElockDetailBinding;
import app.ui.binding.TemperatureTooltipBinding;
import app.ui.binding.TooltipAddressInfoBinding;
import app.ui.binding.TooltipEfficiencyInfoBinding;
import app.ui.binding.TooltipExpenseInfoBinding;
import app.ui.binding.TooltipFuelInfoBinding;
import app.ui.binding.TooltipHumidityInfoBinding;
import app.ui.binding.TooltipMultipleInfoBinding;
import app.ui.binding.TooltipSpeedInfoBinding;
import app.ui.binding.TooltipStatusInfoBinding;
import app.ui.binding.TooltipTankerDoorInfoBinding;
import app.ui.binding.TooltipTodayWorkhourBinding;
import app.ui.binding.VehicleInfoBinding;
import app.widgets.OptionsAdapter;
import app.widgets.SensorAdapter;
import app.widgets.StatusAdapter;
import app.widgets.TemperatureAdapter;
import app.widgets.WidgetTooltipAdapter;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import singlevehicle.TooltipViewModel;

import welratec.trakzee.main.SingleVehicleActivity;
import welratec.trakzee.main.TooltipWidgetDetailActivity;
import welratec.trakzee.main.expense.ExpenseDetailActivity;
import welratec.trakzee.main.livecamera.twog_fourg.Live2g4gImagesActivity;
import welratec.trakzee.models.Image;
import welratec.trakzee.models.Live2g4gImageItem;
import welratec.trakzee.models.ObdParameterData;
import welratec.trakzee.models.OptionMenuItem;
import welratec.trakzee.models.SensorData;
import welratec.trakzee.models.TooltipBean;
import welratec.trakzee.models.VehicleInfo;
import welratec.trakzee.models.VideoData;
import welratec.trakzee.models.WidgetTooltipData;
import welratec.trakzee.models.Widgets;
import welratec.trakzee.network.ApiResponse;
import welratec.trakzee.network.MobileServiceApi;
import welratec.trakzee.network.ProgressHelper;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class VehicleTooltipController {
    /**
     * Has no members; it is created once, when the class is loaded.
     */
    public final static Companion Companion = new Companion(null);

    // Categories laid out before all other tooltip widgets.
    private static final ArrayList<Integer> categoryOrder =
            CollectionsKt.arrayListOf(
                    new Integer[]{60, 62, 63, 68, 64, 78, 76, 75, 70, 83, 84, 80, 93, 102}
            );

    private final Context context;
    private final CustomizeTooltipBinding mainViewBinding;
    /**
     * Attached to sensorRecycler in the constructor; each setData call replaces its data with the
     * bean's sorted sensor list.
     */
    private SensorAdapter sensorAdapter;
    private OptionsAdapter optionsAdapter;
    /**
     * Holds the grouped list categories plus entries built from OBD and TPMS data, keyed by
     * category ID. An entry is replaced when its key comes again but is never removed, so a
     * category seen in one setData call stays in the shared list after later calls.
     */
    private Hashtable<Integer, WidgetTooltipData> categoryWidgets;
    /**
     * The bean from the latest setData call; notifyTooltipClicked passes it to tooltipListener.
     */
    private TooltipBean tooltipBean;
    /**
     * Starts empty and is set from the driver_mobile_number widget. An empty value or "--" makes
     * the call and SMS buttons show a toast instead of opening an app.
     */
    private String driverMobileNumber = "";
    private final VehicleInfoBinding vehicleInfoBinding;
    private final LinearLayout panelTooltip;
    /**
     * One adapter shared by every bind of the temperature card. It is attached to that card's
     * recycler each time the card is bound with at least one widget.
     */
    private TemperatureAdapter widgetAdapter;
    /**
     * Backs the single shared list card used by the grouped categories and by the OBD and TPMS
     * entries.
     */
    private WidgetTooltipAdapter eventAdapter;
    /**
     * Attached to the status card's recycler only when that card is first inflated.
     */
    private StatusAdapter statusAdapter;
    private final SingleVehicleActivity activity;
    /**
     * Maps a category ID to the root view of its card. The key 100000 marks the shared list card,
     * which is only checked for presence and never rebound through bind.
     */
    private Hashtable<Integer, View> viewsByCategory;
    /**
     * True until a camera image request succeeds. While it is false, loadCameraImage sends no
     * request.
     */
    private boolean cameraLoading;
    /**
     * Static, so each new controller replaces it with the view model of its own activity, and
     * bindCameraWidget reads whichever was set last.
     */
    private static TooltipViewModel tooltipViewModel;
    /**
     * Static; written by setData and read when the add-expense screen is opened, so it holds the
     * vehicle from the latest setData call in any instance.
     */
    private static int vehicleId;
    /**
     * Receives the feature ID of the tapped camera panel. There is no getter, so only this class's
     * click handlers read it.
     */
    private Function1<? super Integer, Unit> cameraListener;
    /**
     * Only called for vehicles whose status is not inactive.
     */
    private Function1<? super TooltipBean, Unit> tooltipListener;
    /**
     * Called while a door card is being bound, not when the user taps.
     */
    private Function1<? super Widgets, Unit> immobilizeListener;
    /**
     * The three port listeners are chosen by widget key, not by card: the immobilize widget uses
     * the first, door the second and boot the third, whichever card shows them.
     */
    private Function1<? super Widgets, Unit> firstPortListener;
    private Function1<? super Widgets, Unit> secondPortListener;
    private Function1<? super Widgets, Unit> thirdPortListener;

    /**
     * Builds all adapters up front and attaches the sensor and options adapters at once; the other
     * adapters are attached only when their cards are created in setData.
     */
    public VehicleTooltipController(Context context, CustomizeTooltipBinding mainViewBinding) {
        this.context = context;
        this.mainViewBinding = mainViewBinding;
        // The cast throws ClassCastException if the context is not a SingleVehicleActivity. The
        // activity is then used for feature logging, location checks and as the view model owner.
        this.activity = (SingleVehicleActivity) context;
        this.sensorAdapter = new SensorAdapter(context);
        this.optionsAdapter = new OptionsAdapter(context, activity);
        this.widgetAdapter = new TemperatureAdapter(context);
        this.eventAdapter = new WidgetTooltipAdapter(context, activity);
        this.statusAdapter = new StatusAdapter(context);
        this.viewsByCategory = new Hashtable<>();
        // Camera images are requested on each bind until the first successful response clears this
        // flag.
        this.cameraLoading = true;
        this.vehicleInfoBinding = mainViewBinding.panelVehicleInfo;
        this.panelTooltip = mainViewBinding.panelTooltip;
        this.categoryWidgets = new Hashtable<>();

        VehicleTooltipController controller = this;
        // post runs the snapshot later on the UI thread, once the root is attached, rather than
        // inside the constructor.
        mainViewBinding.getRoot().post(() -> loadBanner(controller));
        // Scoped to the activity, so every controller in that activity gets the same
        // TooltipViewModel instance.
        tooltipViewModel = new ViewModelProvider(this.activity).get(TooltipViewModel.class);
        this.vehicleInfoBinding.sensorRecycler.setAdapter(this.sensorAdapter);
        this.vehicleInfoBinding.optionsRecycler.setAdapter(this.optionsAdapter);
    }

    /**
     * Shows the group label and, from the expense_info widget, the amount and its period label; if
     * several expense_info widgets exist the last one wins. A null widget list returns before
     * anything is changed, including the button's click handler.
     */
    private final void bindExpenseWidget(WidgetTooltipData data, TooltipExpenseInfoBinding expenseBinding) {
        ArrayList<Widgets> widgets = data.getWidgets();
        if (widgets == null) {
            return;
        }
        expenseBinding.expenseLabel.setText(data.getLabel());
        for (Widgets it : widgets) {
            if (Intrinsics.areEqual(it.getKeyItem(), "expense_info")) {
                expenseBinding.expenseValue.setText(it.getValue());
                expenseBinding.lastSevenDaysLabel.setText(it.getLabel());
            }
        }
        // setOnClickListener replaces any earlier handler, so rebinding the same card never stacks
        // listeners.
        expenseBinding.addExpenseButton.setOnClickListener(v -> {
            onAddExpenseClick(VehicleTooltipController.this, v);
        });
    }

    /**
     * Logs the feature, then opens the expense screen marked as coming from the single vehicle
     * screen, for the static vehicleId rather than for this controller's bean.
     */
    private static void onAddExpenseClick(VehicleTooltipController controller, View view) {
        controller.activity.setFeature("tooltip", "tooltip_add_expense");
        Intent addExpenseIntent = new Intent(controller.context, ExpenseDetailActivity.class);
        addExpenseIntent.putExtra("isFromSingleVehicle", true);
        addExpenseIntent.putExtra("vehicleId", vehicleId);
        controller.context.startActivity(addExpenseIntent);
    }

    /**
     * Logs the feature in every case, then opens a messaging app through ACTION_VIEW with an sms:
     * URI. An empty number or "--" shows a toast instead.
     */
    private static void onDriverSmsClick(VehicleTooltipController controller, View view) {
        controller.activity.setFeature("tooltip_driver_info", "tooltip_driver_message");
        if (controller.driverMobileNumber.length() != 0 && !Intrinsics.areEqual(controller.driverMobileNumber, "--")) {
            // For a stored number 12345 the URI is sms:12345.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("sms:", controller.driverMobileNumber)));
            controller.context.startActivity(intent);
        } else {
            Context context = controller.context;
            Toast.makeText(context, context.getString(R.string.mobile_number_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses ACTION_DIAL, which fills the dialer with the tel: number without placing the call, so
     * no call permission is needed. An empty number or "--" shows the same toast as the SMS
     * button.
     */
    private static void onDriverCallClick(VehicleTooltipController controller, View view) {
        controller.activity.setFeature("tooltip_driver_info", "tooltip_driver_call");
        if (controller.driverMobileNumber.length() != 0 && !Intrinsics.areEqual(controller.driverMobileNumber, "--")) {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse(Intrinsics.stringPlus("tel:", controller.driverMobileNumber)));
            controller.context.startActivity(intent);
        } else {
            Context context = controller.context;
            Toast.makeText(context, context.getString(R.string.mobile_number_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Captures the whole tooltip root as a bitmap, passes it through AppUtils.processBitmap and
     * shows the result in snapshotImage.
     */
    private static void loadBanner(VehicleTooltipController controller) {
        CustomizeTooltipBinding customizeTooltipBinding = controller.mainViewBinding;
        AppCompatImageView appCompatImageView = customizeTooltipBinding.snapshotImage;
        AppUtils.Companion companion = AppUtils.Companion;
        Context context = controller.context;
        View constraintLayout = customizeTooltipBinding.getRoot();
        appCompatImageView.setImageBitmap(companion.processBitmap(context, companion.captureView(constraintLayout, controller.context)));
    }

    /**
     * Asks the server for the vehicle's camera images and loads the first one into cameraImage
     * with Glide, showing the spinner while the request runs.
     */
    private final void loadCameraImage(VehicleInfo vehicleInfo, CameraInfoTooltipBinding binding) {
        MobileServiceApi mobileServiceApi;
        MapSettings appConfig = MapSettings.getInstance(this.context);
        ProgressHelper manager = ProgressHelper.INSTANCE;
        String userId = String.valueOf(appConfig.getUserId());
        String projectId = String.valueOf(appConfig.getSelectedProjectId());
        String baseUrl = appConfig.getBaseUrl();
        // A new service is built on every call from the user, project and base URL currently
        // stored in MapSettings.
        mobileServiceApi = manager.createService(baseUrl, userId, projectId).create(MobileServiceApi.class);
        // Skipped entirely once a request has succeeded or while location is off; in both cases
        // the spinner and the image keep their current visibility.
        if (this.cameraLoading && this.activity.isLocationEnabled()) {
            binding.cameraMoreImagesProgress.setVisibility(View.VISIBLE);
            // Sends user, project, vehicle and IMEI as form fields. The call runs on the io
            // scheduler and the result arrives on the main thread, where the views are changed.
            io.reactivex.Observable<ApiResponse<Live2g4gImageItem>> request = mobileServiceApi.fetchCameraImages(ParkingRequestFactory.toFormBody(
                    new Pair("user_id", appConfig.getUserId()),
                    new Pair("project_id", appConfig.getSelectedProjectId()),
                    new Pair("vehicle_id", vehicleInfo.getVehicleId()),
                    new Pair("imei_no", vehicleInfo.getImeiNo())))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            request.subscribe(new BaseObserver<ApiResponse<Live2g4gImageItem>>(this.activity) {
                @Override
                public void handleSuccess(ApiResponse<Live2g4gImageItem> response) {
                    // Cleared before the data is checked, so even a null or empty result stops any
                    // further request from this controller.
                    VehicleTooltipController.this.setCameraLoading(false);
                    Live2g4gImageItem data = response.getData();
                    if (data != null) {
                        // Only the first image is shown; its URL is appended to the base URL read
                        // from MapSettings.
                        if (data.getImages().size() > 0) {
                            // The image view is shown before the load starts. CameraImageListener
                            // hides the spinner when the load ends and hides this view again if
                            // the load fails.
                            binding.cameraImage.setVisibility(View.VISIBLE);
                            ((RequestBuilder) Glide.with(VehicleTooltipController.this.context)
                                    .load(appConfig.getBaseUrl() + ((Image) data.getImages().get(0)).getImageUrl())
                                    .centerCrop())
                                    .listener(new CameraImageListener(binding))
                                    .into(binding.cameraImage);
                        } else {
                            // No images: both the image and the spinner are hidden.
                            binding.cameraImage.setVisibility(View.GONE);
                            binding.cameraMoreImagesProgress.setVisibility(View.GONE);
                        }
                    } else {
                        // A null payload only hides the spinner; the image view keeps whatever
                        // visibility it had.
                        binding.cameraMoreImagesProgress.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Sets up three parts of the camera card: the image panel, shown only when the selected
     * vehicle has the option with ID 18, and the live, snapshot and history panels, shown
     * according to the camera features in the view model's video data.
     */
    private final void bindCameraWidget(TooltipBean tooltipBean, CameraInfoTooltipBinding cameraBinding) {
        // Hidden first, so the panel stays hidden unless the option is found.
        cameraBinding.cameraImageInfoPanel.setVisibility(View.GONE);
        OptionMenuItem option = null;
        // The options come from the static shared view model, not from the tooltipBean argument.
        for (OptionMenuItem item : tooltipViewModel.getSelectedVehicleOption().getOptions()) {
            if (item.getId() == 18) {
                option = item;
                break;
            }
        }
        if (option != null) {
            cameraBinding.cameraImageInfoPanel.setVisibility(View.VISIBLE);
            final VehicleInfo vehicleInfo = tooltipBean.getVehicleInfo();
            // Without vehicle info the panel is visible, but no image is requested and its click
            // handler is not set.
            if (vehicleInfo != null) {
                this.loadCameraImage(vehicleInfo, cameraBinding);
                cameraBinding.cameraMoreImagesPanel.setOnClickListener(v -> {
                    VehicleTooltipController.onVehicleCameraClick(VehicleTooltipController.this, vehicleInfo, v);
                });
            }
        }
        // All three feature panels start hidden; each one is shown only if a matching camera
        // feature is present.
        cameraBinding.livePanel.setVisibility(View.GONE);
        cameraBinding.snapshotPanel.setVisibility(View.GONE);
        cameraBinding.historyPlaybackPanel.setVisibility(View.GONE);
        // IntRef boxes let the click lambdas read the feature ID chosen in the loop. They stay 0
        // when no matching feature exists, and if two matching features appear the later one wins.
        final IntRef liveCameraId = new IntRef();
        final IntRef snapshotCameraId = new IntRef();
        VideoData data = tooltipViewModel.getSelectedVehicleOption().getVideoData();
        if (data != null) {
            for (VideoData.CameraFeature it : data.getCameraFeature()) {
                // Two feature IDs map to the live panel and two to the snapshot panel; for those
                // the ID itself is stored and later passed to cameraListener. The history panel
                // stores nothing, and other IDs are ignored.
                switch (it.getFeatureId()) {
                    case 4109:
                    case 4112: {
                        cameraBinding.livePanel.setVisibility(View.VISIBLE);
                        cameraBinding.labelOne.setText(it.getFeatureName());
                        liveCameraId.element = it.getFeatureId();
                        break;
                    }
                    case 4110:
                    case 4113: {
                        cameraBinding.snapshotPanel.setVisibility(View.VISIBLE);
                        cameraBinding.labelTwo.setText(it.getFeatureName());
                        snapshotCameraId.element = it.getFeatureId();
                        break;
                    }
                    case 4111: {
                        cameraBinding.historyPlaybackPanel.setVisibility(View.VISIBLE);
                        cameraBinding.labelThree.setText(it.getFeatureName());
                        break;
                    }
                }
            }
        }

        // Handlers are set even on hidden panels; they only take effect once a panel is visible.
        cameraBinding.livePanel.setOnClickListener(view -> {
            VehicleTooltipController.onLiveCameraClick(VehicleTooltipController.this, liveCameraId, view);
        });
        cameraBinding.snapshotPanel.setOnClickListener(view -> {
            VehicleTooltipController.onSnapshotClick(VehicleTooltipController.this, snapshotCameraId, view);
        });
        cameraBinding.historyPlaybackPanel.setOnClickListener(view -> {
            VehicleTooltipController.onCameraWidgetClick(VehicleTooltipController.this, view);
        });
    }

    /**
     * Passes a fixed feature ID rather than one chosen in bindCameraWidget; nothing happens if no
     * cameraListener is set.
     */
    private static void onCameraWidgetClick(VehicleTooltipController controller, View view) {
        controller.activity.setFeature("tooltip_camera_widget", "tooltip_history_playback_widget");
        Function1<? super Integer, Unit> function1 = controller.cameraListener;
        if (function1 != null) {
            function1.invoke(4111);
        }
    }

    /**
     * With location off, nothing is opened and no feature is logged; the activity's enableLocation
     * is called instead, and the user has to tap again afterwards.
     */
    private static void onVehicleCameraClick(VehicleTooltipController controller, VehicleInfo vehicleInfo, View view) {
        if (controller.activity.isLocationEnabled()) {
            controller.activity.setFeature("tooltip_camera_widget", "tooltip_2g_4g_camera_image_widget");
            Intent intent = new Intent(controller.context, Live2g4gImagesActivity.class);
            intent.putExtra("vehicleId", vehicleInfo.getVehicleId());
            intent.putExtra("imeiNo", String.valueOf(vehicleInfo.getImeiNo()));
            controller.context.startActivity(intent);
        }
        else {
            controller.activity.enableLocation();
        }
    }

    /**
     * Sends the live feature ID captured when the card was bound, or 0 if none was found.
     */
    private static void onLiveCameraClick(VehicleTooltipController controller, IntRef liveCameraId, View view) {
        controller.activity.setFeature("tooltip_camera_widget", "tooltip_streaming_widget");
        Function1<? super Integer, Unit> function1 = controller.cameraListener;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(liveCameraId.element));
        }
    }

    /**
     * Same as the live handler but with the snapshot feature ID captured at bind time.
     */
    private static void onSnapshotClick(VehicleTooltipController controller, IntRef snapshotCameraId, View view) {
        controller.activity.setFeature("tooltip_camera_widget", "tooltip_snapshot_widget");
        Function1<? super Integer, Unit> function1 = controller.cameraListener;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(snapshotCameraId.element));
        }
    }

    /**
     * Shows the lock state, battery, violation count and last update time from keyed widgets, and
     * wires the unlock text and the whole card to their handlers. A null widget list stops right
     * after the label is set.
     */
    private final void bindElockWidget(WidgetTooltipData widgetBean, ElockDetailBinding binding) {
        String label = widgetBean.getLabel();
        binding.tvElockLabel.setText(label);
        final ArrayList<Widgets> widgets = widgetBean.getWidgets();
        if (widgets != null) {
            Group group = binding.groupElock;
            ArrayList<Widgets> widgets2 = widgetBean.getWidgets();
            // Exactly one of the data group and the no-data text is visible: the group for a
            // non-empty list, the text for an empty one.
            ViewExtensions.visibleIf(group, ((widgets2 == null) ? 0 : widgets2.size()) > 0);
            TooltipLabelTextView tooltipLabelTextView = binding.tvElockNoData;
            ArrayList<Widgets> widgets3 = widgetBean.getWidgets();
            ViewExtensions.visibleIf(tooltipLabelTextView, ((widgets3 == null) ? 0 : widgets3.size()) <= 0);
            // Records the lock state from the elock_since widget so the card tap can pass it to
            // the detail screen; it stays false if that widget is absent or its value ID matches
            // neither case.
            final BooleanRef isLocked = new BooleanRef();
            for (Widgets it : widgets) {
                String keyItem = it.getKeyItem();
                // Switching on hashCode narrows the candidates, and the equals check inside each
                // case confirms the exact key, so a different key with the same hash does nothing.
                switch (keyItem.hashCode()) {
                    case -778088482: {
                        if (keyItem.equals("elock_battery")) {
                            binding.tvElockBatteryStatus.setText(Intrinsics.stringPlus(it.getValue(), it.getUnit()));
                        }
                        break;
                    }
                    case -52755331: {
                        if (keyItem.equals("elock_violations")) {
                            // The text is the count, a space, then the widget label passed through
                            // AppUtils.translate with a fixed key.
                            binding.tvElockViolationValue.setText(it.getValue() + " " + AppUtils.Companion.translate("2032", it.getLabel()));
                        }
                        break;
                    }
                    case 131323211: {
                        if (keyItem.equals("elock_since")) {
                            binding.tvLastUpdatedStatus.setText(it.getValue());
                            // The value ID selects the unlocked or locked styling; any other ID
                            // leaves the previous icon, colours and status text in place.
                            switch (it.getValueId()) {
                                case 4994: {
                                    isLocked.element = false;
                                    binding.ivElockStatus.setImageResource(R.drawable.ic_tooltip_elock_unlock);
                                    binding.panelElock.setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorTooltipElockUnLockBackground));
                                    binding.tvElockStatus.setText(it.getLabel());
                                    binding.tvElockStatus.setTextColor(ContextCompat.getColor(this.context, R.color.colorTooltipElockUnLock));
                                    binding.tvElockUnLock.setVisibility(View.GONE);
                                    break;
                                }
                                case 4993: {
                                    isLocked.element = true;
                                    binding.ivElockStatus.setImageResource(R.drawable.ic_tooltip_elock_lock);
                                    binding.panelElock.setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorTooltipElockLockBackground));
                                    binding.tvElockStatus.setText(it.getLabel());
                                    binding.tvElockStatus.setTextColor(ContextCompat.getColor(this.context, R.color.colorTooltipElockLock));
                                    // The unlock action text is shown only in the locked state.
                                    binding.tvElockUnLock.setVisibility(View.VISIBLE);
                                    binding.tvElockUnLock.setText("fli_elock_unlocked");
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
            // Tapping the unlock text only forwards the tooltip bean to tooltipListener, through
            // the active-vehicle check in notifyTooltipClicked.
            binding.tvElockUnLock.setOnClickListener(v -> {
                VehicleTooltipController.notifyTooltipClicked(VehicleTooltipController.this, v);
            });
            // widgets is the list read at bind time, so later changes to widgetBean's own list do
            // not change what this tap filters.
            binding.panelElockCard.setOnClickListener(v -> {
                VehicleTooltipController.onElockDetailClick(widgetBean, widgets, isLocked, this, v);
            });
        }
    }

    /**
     * Calls tooltipListener with the latest bean only when it has vehicle info whose status is not
     * exactly inactive; otherwise the tap is ignored.
     */
    private static void notifyTooltipClicked(VehicleTooltipController controller, View view) {
        TooltipBean tooltip = controller.tooltipBean;
        if (tooltip != null) {
            VehicleInfo vehicleInfo = tooltip.getVehicleInfo();
            if (vehicleInfo != null && !Intrinsics.areEqual(vehicleInfo.getVehicleStatus(), "inactive")) {
                Function1<TooltipBean, Unit> function1 = controller.getTooltipListener();
                if (function1 != null) {
                    function1.invoke(tooltip);
                }
            }
        }
    }

    /**
     * Keeps only the elock_violations_item widgets, matched ignoring case, writes them and the
     * lock flag into widgetBean, and opens the detail screen only when at least one was found.
     * widgetBean is changed in place, so after a tap it holds only the filtered items.
     */
    private static void onElockDetailClick(WidgetTooltipData widgetBean, ArrayList<Widgets> capturedWidgets, BooleanRef isLocked, VehicleTooltipController controller, View view) {
        ArrayList<Widgets> alAttribute = new ArrayList<>();
        for (Widgets it : capturedWidgets) {
            if (StringsKt.equals(it.getKeyItem(), "elock_violations_item", true)) {
                alAttribute.add(it);
            }
        }
        widgetBean.setWidgets(alAttribute);
        widgetBean.setWidgetStatusValue(isLocked.element);
        ArrayList<Widgets> widgets = widgetBean.getWidgets();
        if ((widgets == null ? 0 : widgets.size()) > 0) {
            Intent intent = new Intent(controller.context, TooltipWidgetDetailActivity.class);
            intent.putExtra("tooltipWidgetData", widgetBean);
            controller.context.startActivity(intent);
        }
    }

    /**
     * An empty list shows the no-data group and leaves the shared adapter holding its previous
     * data; a non-empty list hides the group and hands the list to the adapter. A null list
     * changes nothing.
     */
    private final void bindTemperatureWidget(WidgetTooltipData widgetBean, TemperatureTooltipBinding binding) {
        ArrayList<Widgets> widgets = widgetBean.getWidgets();
        if (widgets != null) {
            if (widgets.size() > 0) {
                binding.groupNoData.setVisibility(View.GONE);
                binding.rvTemperature.setAdapter(this.widgetAdapter);
                this.widgetAdapter.setWidgets(widgets);
            }
            else {
                binding.groupNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * For each of door1, door2 and door3, sets the label and picks open or closed styling. A door
     * with no widget in the list keeps its previous look, and a null list returns before the group
     * label is set.
     */
    private final void bindTankerDoorWidget(WidgetTooltipData data, TooltipTankerDoorInfoBinding binding) {
        ArrayList<Widgets> widgets = data.getWidgets();
        if (widgets == null) {
            return;
        }
        binding.tankerDoorLabel.setText(data.getLabel());
        for (Widgets it : widgets) {
            if (Intrinsics.areEqual(it.getKeyItem(), "door1")) {
                binding.door1Text.setText(it.getLabel());
                // The value is compared, ignoring case, with the localized open string; any other
                // value, including an empty one, gets the closed styling.
                if (StringsKt.equals(it.getValue(), this.activity.getString(R.string.open), true)) {
                    binding.door1Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tanker_door_unlock_status, 0, 0, 0);
                    binding.door1Text.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTooltipElockLock));
                    binding.door1Text.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.activity, R.color.tankerDoorUnlockBg)));
                } else {
                    binding.door1Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tanker_door_lock, 0, 0, 0);
                    binding.door1Text.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTooltipElockUnLock));
                    binding.door1Text.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.activity, R.color.tankerDoorLockBg)));
                }
            }
            if (Intrinsics.areEqual(it.getKeyItem(), "door2")) {
                binding.door2Text.setText(it.getLabel());
                if (StringsKt.equals(it.getValue(), this.activity.getString(R.string.open), true)) {
                    binding.door2Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tanker_door_unlock_status, 0, 0, 0);
                    binding.door2Text.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTooltipElockLock));
                    binding.door2Text.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.activity, R.color.tankerDoorUnlockBg)));
                } else {
                    binding.door2Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tanker_door_lock, 0, 0, 0);
                    binding.door2Text.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTooltipElockUnLock));
                    binding.door2Text.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.activity, R.color.tankerDoorLockBg)));
                }
            }
            // door3 uses continue in place of an else block; the result matches the other two
            // doors.
            if (!Intrinsics.areEqual(it.getKeyItem(), "door3")) continue;
            binding.door3Text.setText(it.getLabel());
            if (StringsKt.equals(it.getValue(), this.activity.getString(R.string.open), true)) {
                binding.door3Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tanker_door_unlock_status, 0, 0, 0);
                binding.door3Text.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTooltipElockLock));
                binding.door3Text.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.activity, R.color.tankerDoorUnlockBg)));
                continue;
            }
            binding.door3Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tanker_door_lock, 0, 0, 0);
            binding.door3Text.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTooltipElockUnLock));
            binding.door3Text.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.activity, R.color.tankerDoorLockBg)));
        }
    }

    /**
     * Finds the immobilize, door and boot widgets, then lays out the three cards by the total
     * number of widgets in the list, not by how many of those three keys were found.
     */
    private final void bindDoorWidget(WidgetTooltipData widgetBean, DoorTooltipBinding binding) {
        ArrayList<Widgets> widgets = widgetBean.getWidgets();
        if (widgets != null) {
            Widgets immobilize = null;
            Widgets door = null;
            Widgets boot = null;
            // If a key appears more than once, the last widget with it is kept.
            for (Widgets it : widgets) {
                String keyItem = it.getKeyItem();
                switch (keyItem.hashCode()) {
                    case 724285301: {
                        if (!keyItem.equals("immobilize")) break;
                        // immobilizeListener fires here, during binding, once for each immobilize
                        // widget.
                        Function1<Widgets, Unit> function1 = this.getImmobilizeListener();
                        if (function1 != null) {
                            function1.invoke(it);
                        }
                        immobilize = it;
                        break;
                    }
                    case 3029746: {
                        if (!keyItem.equals("boot")) break;
                        boot = it;
                        break;
                    }
                    case 3089326: {
                        if (!keyItem.equals("door")) break;
                        door = it;
                        break;
                    }
                }
            }
            // Example: a list holding only door and boot has size 2, so the first card is hidden,
            // door fills the second card and boot the third.
            switch (widgets.size()) {
                case 2: {
                    // Two widgets fill the second port first, then the third.
                    binding.immobilizeCard.setVisibility(View.GONE);
                    binding.secondPortCard.setVisibility(View.VISIBLE);
                    binding.thirdPortCard.setVisibility(View.VISIBLE);
                    boolean secondPortUsed = false;
                    if (immobilize != null) {
                        this.bindSecondPort(R.color.colorImmobilize, R.drawable.ic_tooltip_immobilize, immobilize.getLabel(), immobilize.getValue(), binding);
                        this.bindSecondPortClick(immobilize, this.getFirstPortListener(), binding);
                        secondPortUsed = true;
                    }
                    if (door != null) {
                        if (secondPortUsed) {
                            this.bindThirdPort(R.color.colorDoor, R.drawable.ic_tooltip_door, door.getLabel(), door.getValue(), binding);
                            this.bindThirdPortClick(door, this.getSecondPortListener(), binding);
                        } else {
                            this.bindSecondPort(R.color.colorDoor, R.drawable.ic_tooltip_door, door.getLabel(), door.getValue(), binding);
                            this.bindSecondPortClick(door, this.getSecondPortListener(), binding);
                        }
                        secondPortUsed = true;
                    }
                    // secondPortUsed is true once an earlier widget took the second card, so boot
                    // goes to the third card unless it is the only one of the three keys found.
                    if (boot != null) {
                        if (secondPortUsed) {
                            this.bindThirdPort(R.color.colorBoot, R.drawable.ic_tooltip_boot, boot.getLabel(), boot.getValue(), binding);
                            this.bindThirdPortClick(boot, this.getThirdPortListener(), binding);
                        } else {
                            this.bindSecondPort(R.color.colorBoot, R.drawable.ic_tooltip_boot, boot.getLabel(), boot.getValue(), binding);
                            this.bindSecondPortClick(boot, this.getThirdPortListener(), binding);
                        }
                    }
                    break;
                }
                // With three widgets, each of the three known keys has its own card.
                case 3: {
                    binding.immobilizeCard.setVisibility(View.VISIBLE);
                    binding.secondPortCard.setVisibility(View.VISIBLE);
                    binding.thirdPortCard.setVisibility(View.VISIBLE);
                    if (immobilize != null) {
                        this.bindPortStatus(R.color.colorImmobilize, R.drawable.ic_tooltip_immobilize, immobilize.getLabel(), immobilize.getValue(), binding);
                        this.bindPortClick(immobilize, this.getFirstPortListener(), binding);
                    }
                    if (door != null) {
                        this.bindSecondPort(R.color.colorDoor, R.drawable.ic_tooltip_door, door.getLabel(), door.getValue(), binding);
                        this.bindSecondPortClick(door, this.getSecondPortListener(), binding);
                    }
                    if (boot != null) {
                        this.bindThirdPort(R.color.colorBoot, R.drawable.ic_tooltip_boot, boot.getLabel(), boot.getValue(), binding);
                        this.bindThirdPortClick(boot, this.getThirdPortListener(), binding);
                    }
                    break;
                }
                // Any other size, including 0, 1 or more than 3, shows only the first card. Each
                // widget found rebinds that same card, so boot overrides door, door overrides
                // immobilize, and the card's tap handler belongs to the last one bound.
                default: {
                    binding.immobilizeCard.setVisibility(View.VISIBLE);
                    binding.secondPortCard.setVisibility(View.GONE);
                    binding.thirdPortCard.setVisibility(View.GONE);
                    if (immobilize != null) {
                        this.bindPortStatus(R.color.colorImmobilize, R.drawable.ic_tooltip_immobilize, immobilize.getLabel(), immobilize.getValue(), binding);
                        this.bindPortClick(immobilize, this.getFirstPortListener(), binding);
                    }
                    if (door != null) {
                        this.bindPortStatus(R.color.colorDoor, R.drawable.ic_tooltip_door, door.getLabel(), door.getValue(), binding);
                        this.bindPortClick(door, this.getSecondPortListener(), binding);
                    }
                    if (boot == null) break;
                    this.bindPortStatus(R.color.colorBoot, R.drawable.ic_tooltip_boot, boot.getLabel(), boot.getValue(), binding);
                    this.bindPortClick(boot, this.getThirdPortListener(), binding);
                }
            }
        }
    }

    /**
     * Styles the first card with the given colour and icon resources, label and value, and updates
     * its checkbox from the value.
     */
    private final void bindPortStatus(int bgColor, int icon, String label, String value, DoorTooltipBinding binding) {
        binding.immobilizeCard.setCardBackgroundColor(ContextCompat.getColor(this.context, bgColor));
        binding.immobilizeIcon.setImageDrawable(ContextCompat.getDrawable(this.context, icon));
        binding.immobilizeLabel.setText(label);
        binding.immobilizeValue.setText(value);
        AppCompatCheckBox appCompatCheckBox = binding.cbFirstPortStatus;
        this.applyPortCheckState(appCompatCheckBox, value);
    }

    /**
     * Maps the value to the checkbox: na hides it, on checks it, off unchecks it. Any other value
     * leaves it visible with its previous checked state.
     */
    private final void applyPortCheckState(AppCompatCheckBox statusBox, String value) {
        // Made visible first so that a box hidden by an earlier na value appears again when the
        // value changes.
        statusBox.setVisibility(View.VISIBLE);
        // Lowercasing with Locale.ENGLISH keeps the comparison independent of device locale rules,
        // such as the Turkish dotted and dotless i.
        Locale locale = Locale.ENGLISH;
        String portStatusValue = value.toLowerCase(locale);
        switch (portStatusValue.hashCode()) {
            case 3507: {
                if (portStatusValue.equals("na")) {
                    statusBox.setVisibility(View.GONE);
                }
                break;
            }
            case 3551: {
                if (portStatusValue.equals("on")) {
                    statusBox.setChecked(true);
                }
                break;
            }
            case 109935: {
                if (portStatusValue.equals("off")) {
                    statusBox.setChecked(false);
                }
                break;
            }
        }
    }

    /**
     * The widget and listener are captured in the handler, which replaces any earlier handler on
     * the first card.
     */
    private final void bindPortClick(Widgets portWidget, Function1<? super Widgets, Unit> listener, DoorTooltipBinding binding) {
        binding.immobilizeCard.setOnClickListener(view -> {
            VehicleTooltipController.onPortValueClick(portWidget, listener, view);
        });
    }

    /**
     * Taps on a port whose value is na, in any letter case, are ignored, as are taps when no
     * listener is set.
     */
    private static void onPortValueClick(Widgets portWidget, Function1 listener, View view) {
        String string = portWidget.getValue();
        Locale locale = Locale.ENGLISH;
        String portStatusValue = string.toLowerCase(locale);
        if (!Intrinsics.areEqual(portStatusValue, "na") && listener != null) {
            listener.invoke(portWidget);
        }
    }

    /**
     * Second-card version of bindPortStatus, driving the second card's checkbox.
     */
    private final void bindSecondPort(int bgColor, int icon, String label, String value, DoorTooltipBinding binding) {
        binding.secondPortCard.setCardBackgroundColor(ContextCompat.getColor(this.context, bgColor));
        binding.secondPortIcon.setImageDrawable(ContextCompat.getDrawable(this.context, icon));
        binding.secondPortLabel.setText(label);
        binding.secondPortValue.setText(value);
        AppCompatCheckBox appCompatCheckBox = binding.cbSecondPortStatus;
        this.applyPortCheckState(appCompatCheckBox, value);
    }

    /**
     * Second-card version of bindPortClick; the new handler replaces any earlier one.
     */
    private final void bindSecondPortClick(Widgets portWidget, Function1<? super Widgets, Unit> listener, DoorTooltipBinding binding) {
        binding.secondPortCard.setOnClickListener(view -> {
            VehicleTooltipController.onPortClick(portWidget, listener, view);
        });
    }

    /**
     * Same rule as onPortValueClick: an na value or a null listener means no call.
     */
    private static void onPortClick(Widgets portWidget, Function1 listener, View view) {
        String string = portWidget.getValue();
        Locale locale = Locale.ENGLISH;
        String secondPortStatusValue = string.toLowerCase(locale);
        if (!Intrinsics.areEqual(secondPortStatusValue, "na") && listener != null) {
            listener.invoke(portWidget);
        }
    }

    /**
     * Third-card version of bindPortStatus, driving the third card's checkbox.
     */
    private final void bindThirdPort(int bgColor, int icon, String label, String value, DoorTooltipBinding binding) {
        binding.thirdPortCard.setCardBackgroundColor(ContextCompat.getColor(this.context, bgColor));
        binding.thirdPortIcon.setImageDrawable(ContextCompat.getDrawable(this.context, icon));
        binding.thirdPortLabel.setText(label);
        binding.thirdPortValue.setText(value);
        AppCompatCheckBox appCompatCheckBox = binding.cbThirdPortStatus;
        this.applyPortCheckState(appCompatCheckBox, value);
    }

    /**
     * Third-card version of bindPortClick; the new handler replaces any earlier one.
     */
    private final void bindThirdPortClick(Widgets portWidget, Function1<? super Widgets, Unit> listener, DoorTooltipBinding binding) {
        binding.thirdPortCard.setOnClickListener(view -> {
            VehicleTooltipController.onThirdPortClick(portWidget, listener, view);
        });
    }

    /**
     * Same rule as onPortValueClick: an na value or a null listener means no call.
     */
    private static void onThirdPortClick(Widgets portWidget, Function1 listener, View view) {
        String string = portWidget.getValue();
        Locale locale = Locale.ENGLISH;
        String thirdPortStatusValue = string.toLowerCase(locale);
        if (!Intrinsics.areEqual(thirdPortStatusValue, "na") && listener != null) {
            listener.invoke(portWidget);
        }
    }

    /**
     * Fills the average and max rows from the widgets keyed average and max. Other keys are
     * ignored, and a row with no widget keeps its earlier text.
     */
    private final void bindSpeedWidget(WidgetTooltipData data, TooltipSpeedInfoBinding binding) {
        ArrayList<Widgets> widgets = data.getWidgets();
        if (widgets != null) {
            for (Widgets it : widgets) {
                String keyItem = it.getKeyItem();
                if (Intrinsics.areEqual(keyItem, "average")) {
                    binding.avgSpeedLabel.setText(it.getLabel());
                    binding.avgSpeedValue.setText(it.getValue());
                    binding.avgSpeedUnit.setText(it.getUnit());
                    continue;
                }
                if (Intrinsics.areEqual(keyItem, "max")) {
                    binding.maxSpeedLabel.setText(it.getLabel());
                    binding.maxSpeedValue.setText(it.getValue());
                    binding.maxSpeedUnit.setText(it.getUnit());
                }
            }
        }
    }

    /**
     * Shows fuel readings matched by key, plus two rows matched by widget ID. The optional groups
     * are hidden first, so rebinding without refill, waste, top or the extra widget does not leave
     * old rows visible.
     */
    private final void bindFuelWidget(WidgetTooltipData data, TooltipFuelInfoBinding binding) {
        ArrayList<Widgets> widgets = data.getWidgets();
        if (widgets != null) {
            binding.refillWasteGroup.setVisibility(View.GONE);
            binding.refillGroup.setVisibility(View.GONE);
            binding.wasteGroup.setVisibility(View.GONE);
            binding.topGroup.setVisibility(View.GONE);
            binding.extraGroup.setVisibility(View.GONE);
            for (Widgets it : widgets) {
                String keyItem = it.getKeyItem();
                switch (keyItem.hashCode()) {
                    case -1383228885: {
                        if (!keyItem.equals("bottom")) break;
                        binding.bottomLabel.setText(it.getLabel());
                        binding.bottomValue.setText(it.getValue());
                        binding.bottomUnit.setText(it.getUnit());
                        break;
                    }
                    case -934825418: {
                        if (!keyItem.equals("refill")) break;
                        // refill and waste share refillWasteGroup, which becomes visible if either
                        // of them is present.
                        binding.refillWasteGroup.setVisibility(View.VISIBLE);
                        binding.refillGroup.setVisibility(View.VISIBLE);
                        binding.refillLabel.setText(it.getLabel());
                        binding.refillValue.setText(it.getValue());
                        binding.refillUnit.setText(it.getUnit());
                        break;
                    }
                    case 1431600000: {
                        if (!keyItem.equals("fuel_available")) break;
                        // The icon comes from the widget's percentage, while the text shows its
                        // value and unit.
                        binding.fuelIcon.setImageResource(this.fuelIconFor(it.getPercentage()));
                        binding.fuelAvailableValue.setText(it.getValue());
                        binding.fuelAvailableUnit.setText(it.getUnit());
                        break;
                    }
                    case 95844856: {
                        if (!keyItem.equals("drain")) break;
                        binding.drainLabel.setText(it.getLabel());
                        binding.drainValue.setText(it.getValue());
                        binding.drainUnit.setText(it.getUnit());
                        break;
                    }
                    case 112902938: {
                        if (!keyItem.equals("waste")) break;
                        binding.refillWasteGroup.setVisibility(View.VISIBLE);
                        binding.wasteGroup.setVisibility(View.VISIBLE);
                        binding.wasteLabel.setText(it.getLabel());
                        binding.wasteValue.setText(it.getValue());
                        binding.wasteUnit.setText(it.getUnit());
                        break;
                    }
                    case 115029: {
                        if (!keyItem.equals("top")) break;
                        binding.topGroup.setVisibility(View.VISIBLE);
                        binding.topLabel.setText(it.getLabel());
                        binding.topValue.setText(it.getValue());
                        binding.topUnit.setText(it.getUnit());
                        break;
                    }
                    case 3387378: {
                        if (!keyItem.equals("note")) break;
                        // A value of 3.5 gives the text " (3.5)", with a leading space.
                        String note = " (" + it.getValue() + ')';
                        binding.noteText.setText(note);
                        break;
                    }
                    case 391259959: {
                        keyItem.equals("blind_area");
                        break;
                    }
                }
                // These ID checks run for every widget whatever its key, so one widget can fill
                // both a keyed row and one of these rows.
                if (it.getWidgetId() == 111) {
                    Double odometer = StringsKt.toDoubleOrNull(it.getValue());
                    // An unparseable value shows 0; otherwise the number is rounded to the nearest
                    // integer with ties going up, so 1234.5 shows 1235.
                    binding.odometerValue.setText(String.valueOf(MathKt.roundToInt(odometer == null ? 0.0 : odometer.doubleValue())));
                }
                if (it.getWidgetId() != 112) continue;
                binding.extraGroup.setVisibility(View.VISIBLE);
                binding.extraValue.setText(it.getValue());
                binding.extraUnit.setText(it.getUnit());
            }
        }
    }

    /**
     * Maps a percentage to one of nine icons: 0 gives indicator 0, 1 to 12 gives 1, 13 to 25 gives
     * 2, and so on up to 76 to 87 giving 7; 88 and above, and any negative value, give 8. For
     * example 50 falls in 38 to 50 and gives indicator 4.
     */
    private final int fuelIconFor(int percentage) {
        return percentage == 0 ? R.drawable.ic_tooltip_fuel_indicator_0  :  (1 <= percentage && percentage < 13 ? 1 : 0) != 0 ? R.drawable.ic_tooltip_fuel_indicator_1 :  (13 <= percentage && percentage < 26 ? 1 : 0) != 0 ? R.drawable.ic_tooltip_fuel_indicator_2 :  (26 <= percentage && percentage < 38 ? 1 : 0) != 0 ? R.drawable.ic_tooltip_fuel_indicator_3 :  (38 <= percentage && percentage < 51 ? 1 : 0) != 0 ? R.drawable.ic_tooltip_fuel_indicator_4 :  (51 <= percentage && percentage < 63 ? 1 : 0) != 0 ? R.drawable.ic_tooltip_fuel_indicator_5 :  (63 <= percentage && percentage < 76 ? 1 : 0) != 0 ? R.drawable.ic_tooltip_fuel_indicator_6 :  (76 <= percentage && percentage < 88 ? 1 : 0) != 0 ? R.drawable.ic_tooltip_fuel_indicator_7 : R.drawable.ic_tooltip_fuel_indicator_8;
    }

    /**
     * Hides every optional group and the chart, then shows only those whose widgets are present.
     * The inactive, running, stop and idle widgets are collected in list order and, if there are
     * any, drawn in a new TodayWorkhourChart.
     */
    private final void bindTodayWorkhour(WidgetTooltipData data, TooltipTodayWorkhourBinding workhourBinding) {
        ArrayList<Widgets> widgets = data.getWidgets();
        if (widgets != null) {
            workhourBinding.odometerGroup.setVisibility(View.GONE);
            workhourBinding.firstIgnGroup.setVisibility(View.GONE);
            workhourBinding.lastIgnOffGroup.setVisibility(View.GONE);
            workhourBinding.workhourGroup.setVisibility(View.GONE);
            workhourBinding.barChartTodayActivity.setVisibility(View.GONE);
            ArrayList<Widgets> chartValues = new ArrayList<>();
            for (Widgets it : widgets) {
                String keyItem = it.getKeyItem();
                switch (keyItem.hashCode()) {
                    case -1969901801: {
                        if (keyItem.equals("last_ign_off")) {
                            workhourBinding.lastIgnOffGroup.setVisibility(View.VISIBLE);
                            workhourBinding.lastIgnOffLabel.setText(it.getLabel());
                            workhourBinding.lastIgnOffValue.setText(it.getValue());
                            workhourBinding.lastIgnOffDescription.setText(it.getDescription());
                        }
                        break;
                    }
                    // today_workhour and total_workhour each fill their own row but both reveal
                    // the same workhourGroup.
                    case -1382811725: {
                        if (keyItem.equals("today_workhour")) {
                            workhourBinding.workhourGroup.setVisibility(View.VISIBLE);
                            workhourBinding.todayWorkhourLabel.setText(it.getLabel());
                            workhourBinding.todayWorkhourValue.setText(it.getValue());
                            workhourBinding.todayWorkhourUnit.setText(it.getUnit());
                        }
                        break;
                    }
                    case -1057779952: {
                        if (keyItem.equals("total_workhour")) {
                            workhourBinding.workhourGroup.setVisibility(View.VISIBLE);
                            workhourBinding.totalWorkhourLabel.setText(it.getLabel());
                            workhourBinding.totalWorkhourValue.setText(it.getValue());
                            workhourBinding.totalWorkhourUnit.setText(it.getUnit());
                        }
                        break;
                    }
                    case 24665195: {
                        if (keyItem.equals("inactive")) {
                            chartValues.add(it);
                        }
                        break;
                    }
                    case 133349633: {
                        if (keyItem.equals("first_ign")) {
                            workhourBinding.firstIgnGroup.setVisibility(View.VISIBLE);
                            workhourBinding.firstIgnLabel.setText(it.getLabel());
                            workhourBinding.firstIgnValue.setText(it.getValue());
                            workhourBinding.firstIgnDescription.setText(it.getDescription());
                        }
                        break;
                    }
                    case 288459765: {
                        if (keyItem.equals("distance")) {
                            workhourBinding.distanceValue.setText(it.getValue());
                            workhourBinding.distanceUnit.setText(it.getUnit());
                        }
                        break;
                    }
                    case 1237893802: {
                        if (keyItem.equals("workhour_label")) {
                            workhourBinding.workhourLabel.setText(it.getLabel());
                        }
                        break;
                    }
                    case 1550783935: {
                        if (keyItem.equals("running")) {
                            chartValues.add(it);
                        }
                        break;
                    }
                    case 2016096911: {
                        if (!keyItem.equals("odometer")) break;
                        workhourBinding.odometerGroup.setVisibility(View.VISIBLE);
                        // A non-numeric value throws NumberFormatException, which is caught and
                        // logged, so the group is shown with whatever digits were set before.
                        try {
                            this.bindOdometerDigits(Long.parseLong(it.getValue()), workhourBinding);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        break;
                    }
                    case 3540994: {
                        if (keyItem.equals("stop")) {
                            chartValues.add(it);
                        }
                        break;
                    }
                    case 3227604: {
                        if (keyItem.equals("idle")) {
                            chartValues.add(it);
                        }
                        break;
                    }
                }
            }
            // A new chart object is created on every bind, drawing into the existing chart view.
            if (chartValues.size() > 0) {
                workhourBinding.barChartTodayActivity.setVisibility(View.VISIBLE);
                TodayWorkhourChart chart = new TodayWorkhourChart(this.context, workhourBinding.barChartTodayActivity);
                chart.render(chartValues);
            }
        }
    }

    // Digits are collected from the least significant one.
    private final void bindOdometerDigits(long odometerValue, TooltipTodayWorkhourBinding workhourBinding) {
        // Example: 4071 gives the digits 1, 7, 0, 4, written to odometerDigit0 through
        // odometerDigit3, while digits 4 to 6 keep their earlier text. A value of 0 or below adds
        // no digits, and digits beyond the seventh are dropped.
        ArrayList<String> digits = new ArrayList<>();
        long l = odometerValue;
        while (l > 0L) {
            digits.add(String.valueOf(l % (long)10));
            l /= (long)10;
        }
        int index = 0;
        for (String digit : digits) {
            int n = index++;
            switch (n) {
                case 0: {
                    workhourBinding.odometerDigit0.setText(digit);
                    break;
                }
                case 1: {
                    workhourBinding.odometerDigit1.setText(digit);
                    break;
                }
                case 2: {
                    workhourBinding.odometerDigit2.setText(digit);
                    break;
                }
                case 3: {
                    workhourBinding.odometerDigit3.setText(digit);
                    break;
                }
                case 4: {
                    workhourBinding.odometerDigit4.setText(digit);
                    break;
                }
                case 5: {
                    workhourBinding.odometerDigit5.setText(digit);
                    break;
                }
                case 6: {
                    workhourBinding.odometerDigit6.setText(digit);
                    break;
                }
            }
        }
    }

    /**
     * The last humidity_level widget wins; value and unit are joined with a space, so 45 and %
     * give "45 %".
     */
    private final void bindHumidityWidget(WidgetTooltipData data, TooltipHumidityInfoBinding binding) {
        ArrayList<Widgets> widgets = data.getWidgets();
        if (widgets != null) {
            for (Widgets it : widgets) {
                String keyItem = it.getKeyItem();
                if (!Intrinsics.areEqual(keyItem, "humidity_level")) continue;
                binding.humidityLabel.setText(it.getLabel());
                String humidityValue = it.getValue() + ' ' + it.getUnit();
                binding.humidityValue.setText(humidityValue);
            }
        }
    }

    /**
     * Toggles between the list and the empty view and passes the list to the shared StatusAdapter
     * in both cases.
     */
    private final void bindStatusWidget(WidgetTooltipData data, TooltipStatusInfoBinding binding) {
        ArrayList<Widgets> widgets = data.getWidgets();
        if (widgets != null) {
            if (widgets.size() > 0) {
                binding.statusRecycler.setVisibility(View.VISIBLE);
                binding.emptyStatusView.setVisibility(View.GONE);
            }
            else {
                binding.statusRecycler.setVisibility(View.GONE);
                binding.emptyStatusView.setVisibility(View.VISIBLE);
            }
            this.statusAdapter.setWidgets(widgets);
        }
    }

    /**
     * The label comes from the group and the value from the last address widget; a null list
     * returns before either is set.
     */
    private final void bindAddressWidget(WidgetTooltipData data, TooltipAddressInfoBinding binding) {
        ArrayList<Widgets> widgets = data.getWidgets();
        if (widgets == null) {
            return;
        }
        binding.addressLabel.setText(data.getLabel());
        for (Widgets it : widgets) {
            if (!Intrinsics.areEqual(it.getKeyItem(), "address")) continue;
            binding.addressValue.setText(it.getValue());
        }
    }

    /**
     * The bar's progress is parsed from the unit text with % removed, so a unit of 75% gives 75;
     * the value text is shown but not used for the bar.
     */
    private final void bindEfficiency(WidgetTooltipData data, TooltipEfficiencyInfoBinding binding) {
        ArrayList<Widgets> widgets = data.getWidgets();
        if (widgets != null) {
            for (Widgets it : widgets) {
                String keyItem = it.getKeyItem();
                if (!Intrinsics.areEqual(keyItem, "work_efficiency")) continue;
                binding.efficiencyValue.setText(it.getValue());
                binding.efficiencyUnit.setText(it.getUnit());
                // A unit that is not an integer once % is removed throws NumberFormatException out
                // of setData.
                binding.efficiencyBar.setProgress(Integer.parseInt(it.getUnit().replace("%", "")));
            }
        }
    }

    /**
     * Entry point for each refresh: stores the bean and the static vehicleId, updates the sensor
     * and option lists, then orders and binds the widget groups. Calling it again reuses cards
     * already in panelTooltip instead of adding new ones.
     */
    public final void setData(TooltipBean tooltipBean) {
        this.tooltipBean = tooltipBean;
        VehicleInfo vehicleInfo = tooltipBean.getVehicleInfo();
        if (vehicleInfo != null) {
            vehicleId = vehicleInfo.getVehicleId();
        }
        ArrayList<SensorData> sensorData = tooltipBean.getSensorData();
        if (sensorData != null) {
            if (sensorData.size() > 1) {
                // Sorts the bean's own list in place; a single sensor needs no sorting.
                CollectionsKt.sortWith(sensorData, new SensorDataComparator());
            }
            this.sensorAdapter.setSensorData(sensorData);
        }
        this.optionsAdapter.setOptions(tooltipBean.getOptions());
        Iterable<WidgetTooltipData> widgetTooltipDataList = tooltipBean.getWidgetTooltipData();
        if (widgetTooltipDataList != null) {
            // LinkedHashSet keeps first-seen order and drops any entry equal, by
            // WidgetTooltipData.equals, to one already added.
            LinkedHashSet<WidgetTooltipData> orderedList = new LinkedHashSet<WidgetTooltipData>();
            LinkedHashSet<WidgetTooltipData> remainingList = new LinkedHashSet<WidgetTooltipData>();
            for (WidgetTooltipData it : widgetTooltipDataList) {
                boolean ordered = false;
                // categoryOrder is only a membership test, so matching groups keep their input
                // order, not the order of the array. Example: input categories 70, 999, 60 come
                // out as 70, 60, then 999.
                for (Integer categoryId : categoryOrder) {
                    if (it.getCategoryId() == categoryId.intValue()) {
                        orderedList.add(it);
                        ordered = true;
                    }
                }
                if (!ordered) {
                    remainingList.add(it);
                }
            }
            ArrayList<WidgetTooltipData> alTooltipWidgetData = new ArrayList<WidgetTooltipData>();
            alTooltipWidgetData.addAll(orderedList);
            alTooltipWidgetData.addAll(remainingList);
            int n = alTooltipWidgetData.size();
            for (int index = 0; index < n; index++) {
                WidgetTooltipData it = alTooltipWidgetData.get(index);
                // Categories with no case here are skipped without any view.
                switch (it.getCategoryId()) {
                    case 75: {
                        // bind wraps the card already in the panel; inflate creates a new card
                        // that is not attached until the addView call just below.
                        TooltipExpenseInfoBinding expenseInfoBinding = this.viewsByCategory.containsKey(75) ? TooltipExpenseInfoBinding.bind(this.viewsByCategory.get(75)) : TooltipExpenseInfoBinding.inflate(LayoutInflater.from(this.context));
                        // A category that already has a view in panelTooltip binds to that view;
                        // otherwise a new card is inflated and added.
                        if (!this.viewsByCategory.containsKey(75)) {
                            this.panelTooltip.addView(expenseInfoBinding.getRoot());
                            this.viewsByCategory.put(75, expenseInfoBinding.getRoot());
                        }
                        this.bindExpenseWidget(it, expenseInfoBinding);
                        break;
                    }
                    case 76: {
                        DoorTooltipBinding doorBinding = this.viewsByCategory.containsKey(76) ? DoorTooltipBinding.bind(this.viewsByCategory.get(76)) : DoorTooltipBinding.inflate(LayoutInflater.from(this.context));
                        if (!this.viewsByCategory.containsKey(76)) {
                            this.panelTooltip.addView(doorBinding.getRoot());
                            this.viewsByCategory.put(76, doorBinding.getRoot());
                        }
                        this.bindDoorWidget(it, doorBinding);
                        break;
                    }
                    // The camera card is bound from the whole tooltipBean and the shared view
                    // model, not from this group's widgets.
                    case 78: {
                        CameraInfoTooltipBinding cameraBinding = this.viewsByCategory.containsKey(78) ? CameraInfoTooltipBinding.bind(this.viewsByCategory.get(78)) : CameraInfoTooltipBinding.inflate(LayoutInflater.from(this.context));
                        if (!this.viewsByCategory.containsKey(78)) {
                            this.panelTooltip.addView(cameraBinding.getRoot());
                            this.viewsByCategory.put(78, cameraBinding.getRoot());
                        }
                        this.bindCameraWidget(tooltipBean, cameraBinding);
                        break;
                    }
                    case 80: {
                        ElockDetailBinding elockBinding = this.viewsByCategory.containsKey(80) ? ElockDetailBinding.bind(this.viewsByCategory.get(80)) : ElockDetailBinding.inflate(LayoutInflater.from(this.context));
                        if (!this.viewsByCategory.containsKey(80)) {
                            this.panelTooltip.addView(elockBinding.getRoot());
                            this.viewsByCategory.put(80, elockBinding.getRoot());
                        }
                        this.bindElockWidget(it, elockBinding);
                        break;
                    }
                    case 102: {
                        TooltipTankerDoorInfoBinding tankerDoorInfoBinding = this.viewsByCategory.containsKey(102) ? TooltipTankerDoorInfoBinding.bind(this.viewsByCategory.get(102)) : TooltipTankerDoorInfoBinding.inflate(LayoutInflater.from(this.context));
                        if (!this.viewsByCategory.containsKey(102)) {
                            this.panelTooltip.addView(tankerDoorInfoBinding.getRoot());
                            this.viewsByCategory.put(102, tankerDoorInfoBinding.getRoot());
                        }
                        this.bindTankerDoorWidget(it, tankerDoorInfoBinding);
                        break;
                    }
                    case 68: {
                        TemperatureTooltipBinding temperatureBinding = this.viewsByCategory.containsKey(68) ? TemperatureTooltipBinding.bind(this.viewsByCategory.get(68)) : TemperatureTooltipBinding.inflate(LayoutInflater.from(this.context));
                        if (!this.viewsByCategory.containsKey(68)) {
                            this.panelTooltip.addView(temperatureBinding.getRoot());
                            this.viewsByCategory.put(68, temperatureBinding.getRoot());
                        }
                        this.bindTemperatureWidget(it, temperatureBinding);
                        break;
                    }
                    case 83: {
                        TooltipHumidityInfoBinding humidityBinding = this.viewsByCategory.containsKey(83) ? TooltipHumidityInfoBinding.bind(this.viewsByCategory.get(83)) : TooltipHumidityInfoBinding.inflate(LayoutInflater.from(this.context));
                        if (!this.viewsByCategory.containsKey(83)) {
                            this.panelTooltip.addView(humidityBinding.getRoot());
                            this.viewsByCategory.put(83, humidityBinding.getRoot());
                        }
                        this.bindHumidityWidget(it, humidityBinding);
                        break;
                    }
                    case 84: {
                        TooltipStatusInfoBinding statusBinding = this.viewsByCategory.containsKey(84) ? TooltipStatusInfoBinding.bind(this.viewsByCategory.get(84)) : TooltipStatusInfoBinding.inflate(LayoutInflater.from(this.context));
                        if (!this.viewsByCategory.containsKey(84)) {
                            this.panelTooltip.addView(statusBinding.getRoot());
                            this.viewsByCategory.put(84, statusBinding.getRoot());
                            // The status adapter is attached only when the card is first created;
                            // a rebound card already has it.
                            statusBinding.statusRecycler.setAdapter(this.statusAdapter);
                        }
                        this.bindStatusWidget(it, statusBinding);
                        break;
                    }
                    // Both categories fill the fixed vehicle info panel of the main binding rather
                    // than a card in panelTooltip.
                    case 60:
                    case 61: {
                        ArrayList<Widgets> vehicleWidgets = it.getWidgets();
                        if (vehicleWidgets == null) break;
                        // The geofence row is hidden first and shown again only if a geofence_name
                        // widget is present.
                        this.vehicleInfoBinding.groupGeofence.setVisibility(View.GONE);
                        for (Widgets widget : vehicleWidgets) {
                            String string = widget.getKeyItem();
                            switch (string.hashCode()) {
                                case -1262243409: {
                                    if (!string.equals("driver_mobile_number")) break;
                                    // Overwrites the number used by the call and SMS buttons;
                                    // without this widget the number from an earlier call stays.
                                    this.driverMobileNumber = widget.getValue();
                                    break;
                                }
                                case 751572970: {
                                    if (!string.equals("geofence_name")) break;
                                    View view = this.vehicleInfoBinding.groupGeofence;
                                    view.setVisibility(View.VISIBLE);
                                    this.vehicleInfoBinding.geofenceLabel.setText(widget.getLabel());
                                    this.vehicleInfoBinding.geofenceValue.setText(Intrinsics.stringPlus(" - ", widget.getValue()));
                                    break;
                                }
                                case 1253209154: {
                                    if (!string.equals("driver_name")) break;
                                    this.vehicleInfoBinding.driverNameGroup.setVisibility(View.VISIBLE);
                                    this.vehicleInfoBinding.driverNameText.setText(widget.getValue());
                                    // A name of "--" is shown as it is in the initials view.
                                    if (Intrinsics.areEqual(widget.getValue(), "--")) {
                                        this.vehicleInfoBinding.driverInitials.setText(widget.getValue());
                                        break;
                                    }
                                    try {
                                        String initials = "";
                                        // Initials are the first character of each space-separated
                                        // word, so "ab cd" gives "ac". Two spaces in a row make an
                                        // empty word; charAt then throws, the catch logs it and
                                        // the initials keep their previous text.
                                        List<String> nameWords = java.util.Arrays.asList(widget.getValue().split(" "));
                                        Iterator<String> iterator = nameWords.iterator();
                                        while (iterator.hasNext()) {
                                            String nameWord = iterator.next();
                                            initials = Intrinsics.stringPlus(initials, Character.valueOf(nameWord.charAt(0)));
                                        }
                                        this.vehicleInfoBinding.driverInitials.setText(initials);
                                    }
                                    catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                    break;
                                }
                                case 1901043637: {
                                    if (!string.equals("location")) break;
                                    this.vehicleInfoBinding.locationText.setText(widget.getValue());
                                    break;
                                }
                            }
                        }
                        // The call and SMS handlers are set even when no number was found; the
                        // number is checked only at tap time.
                        this.vehicleInfoBinding.smsButton.setOnClickListener(v -> {
                            VehicleTooltipController.onDriverSmsClick(VehicleTooltipController.this, v);
                        });
                        this.vehicleInfoBinding.callButton.setOnClickListener(v -> {
                            VehicleTooltipController.onDriverCallClick(VehicleTooltipController.this, v);
                        });
                        break;
                    }
                    // These categories share a single list view.
                    case 65:
                    case 66:
                    case 67:
                    case 69:
                    case 71:
                    case 72:
                    case 89:
                    case 96:
                    case 97:
                    case 100:
                    case 103: {
                        // 100000 is not one of the category IDs handled in this switch, so it can
                        // mark the shared list card. The card is created once, with its adapter
                        // attached at that point.
                        if (!this.viewsByCategory.containsKey(100000)) {
                            TooltipMultipleInfoBinding multipleInfoBinding = TooltipMultipleInfoBinding.inflate(LayoutInflater.from(this.context));
                            this.panelTooltip.addView(multipleInfoBinding.getRoot());
                            this.viewsByCategory.put(100000, multipleInfoBinding.getRoot());
                            multipleInfoBinding.widgetData.setAdapter(this.eventAdapter);
                        }
                        // The group is only stored here; the list reaches eventAdapter after the
                        // loop, together with the OBD and TPMS entries. A later group with the
                        // same category ID replaces the stored one.
                        this.categoryWidgets.put(it.getCategoryId(), it);
                        break;
                    }
                    case 70: {
                        TooltipAddressInfoBinding addressBinding = this.viewsByCategory.containsKey(70) ? TooltipAddressInfoBinding.bind(this.viewsByCategory.get(70)) : TooltipAddressInfoBinding.inflate(LayoutInflater.from(this.context));
                        if (!this.viewsByCategory.containsKey(70)) {
                            this.panelTooltip.addView(addressBinding.getRoot());
                            this.viewsByCategory.put(70, addressBinding.getRoot());
                        }
                        this.bindAddressWidget(it, addressBinding);
                        break;
                    }
                    case 93: {
                        TooltipEfficiencyInfoBinding efficiencyBinding = this.viewsByCategory.containsKey(93) ? TooltipEfficiencyInfoBinding.bind(this.viewsByCategory.get(93)) : TooltipEfficiencyInfoBinding.inflate(LayoutInflater.from(this.context));
                        if (!this.viewsByCategory.containsKey(93)) {
                            this.panelTooltip.addView(efficiencyBinding.getRoot());
                            this.viewsByCategory.put(93, efficiencyBinding.getRoot());
                        }
                        this.bindEfficiency(it, efficiencyBinding);
                        break;
                    }
                    case 63: {
                        TooltipFuelInfoBinding fuelBinding = this.viewsByCategory.containsKey(63) ? TooltipFuelInfoBinding.bind(this.viewsByCategory.get(63)) : TooltipFuelInfoBinding.inflate(LayoutInflater.from(this.context));
                        if (!this.viewsByCategory.containsKey(63)) {
                            this.panelTooltip.addView(fuelBinding.getRoot());
                            this.viewsByCategory.put(63, fuelBinding.getRoot());
                        }
                        this.bindFuelWidget(it, fuelBinding);
                        break;
                    }
                    case 64: {
                        TooltipSpeedInfoBinding speedBinding = this.viewsByCategory.containsKey(64) ? TooltipSpeedInfoBinding.bind(this.viewsByCategory.get(64)) : TooltipSpeedInfoBinding.inflate(LayoutInflater.from(this.context));
                        if (!this.viewsByCategory.containsKey(64)) {
                            this.panelTooltip.addView(speedBinding.getRoot());
                            this.viewsByCategory.put(64, speedBinding.getRoot());
                        }
                        this.bindSpeedWidget(it, speedBinding);
                        break;
                    }
                    case 62: {
                        TooltipTodayWorkhourBinding workhourBinding = this.viewsByCategory.containsKey(62) ? TooltipTodayWorkhourBinding.bind(this.viewsByCategory.get(62)) : TooltipTodayWorkhourBinding.inflate(LayoutInflater.from(this.context));
                        if (!this.viewsByCategory.containsKey(62)) {
                            this.panelTooltip.addView(workhourBinding.getRoot());
                            this.viewsByCategory.put(62, workhourBinding.getRoot());
                        }
                        this.bindTodayWorkhour(it, workhourBinding);
                        break;
                    }
                }
            }
            // OBD and TPMS data become list entries holding only a category ID and a label, with
            // an empty label when it is null. They are added only when the bean has a widget list
            // at all.
            ObdParameterData obdData = tooltipBean.getObdData();
            if (obdData != null) {
                WidgetTooltipData widgetTooltipData = new WidgetTooltipData();
                widgetTooltipData.setCategoryId(obdData.getId());
                String label = obdData.getLabel();
                widgetTooltipData.setLabel(label == null ? "" : label);
                this.categoryWidgets.put(widgetTooltipData.getCategoryId(), widgetTooltipData);
            }
            ObdParameterData tpmsData = tooltipBean.getTpmsData();
            if (tpmsData != null) {
                Log.e("TAG", Intrinsics.stringPlus("setData: ", tpmsData.getLabel()));
                WidgetTooltipData tooltipWidgetData = new WidgetTooltipData();
                tooltipWidgetData.setCategoryId(tpmsData.getId());
                String it2 = tpmsData.getLabel();
                tooltipWidgetData.setLabel(it2 != null ? it2 : "");
                this.categoryWidgets.put(tooltipWidgetData.getCategoryId(), tooltipWidgetData);
            }
            // Hashtable does not keep insertion order, so the order of this list is not the order
            // in which the groups arrived.
            this.eventAdapter.setWidgets(new ArrayList<WidgetTooltipData>(this.categoryWidgets.values()));
        }
    }

    /**
     * Used for the door widget's tap, whichever card shows it.
     */
    public final void setSecondPortListener(Function1<? super Widgets, Unit> secondPortListener) {
        this.secondPortListener = secondPortListener;
    }

    /**
     * The cast only changes the declared type; generics are erased, so no check happens at run
     * time.
     */
    public final Function1<Widgets, Unit> getSecondPortListener() {
        return (Function1<Widgets, Unit>) this.secondPortListener;
    }

    /**
     * Called for each immobilize widget whenever a door card is bound.
     */
    public final void setImmobilizeListener(Function1<? super Widgets, Unit> immobilizeListener) {
        this.immobilizeListener = immobilizeListener;
    }

    public final Function1<Widgets, Unit> getImmobilizeListener() {
        return (Function1<Widgets, Unit>) this.immobilizeListener;
    }

    /**
     * Called from the e-lock unlock text, only for vehicles that are not inactive.
     */
    public final void setTooltipListener(Function1<? super TooltipBean, Unit> tooltipListener) {
        this.tooltipListener = tooltipListener;
    }

    public final Function1<TooltipBean, Unit> getTooltipListener() {
        return (Function1<TooltipBean, Unit>) this.tooltipListener;
    }

    /**
     * Receives the feature ID of a tapped camera panel: the ID captured at bind time for live and
     * snapshot, a fixed ID for history.
     */
    public final void setCameraListener(Function1<? super Integer, Unit> function) {
        this.cameraListener = function;
    }

    /**
     * Used for the boot widget's tap, whichever card shows it.
     */
    public final void setThirdPortListener(Function1<? super Widgets, Unit> thirdPortListener) {
        this.thirdPortListener = thirdPortListener;
    }

    public final Function1<Widgets, Unit> getThirdPortListener() {
        return (Function1<Widgets, Unit>) this.thirdPortListener;
    }

    /**
     * Used for the immobilize widget's tap, whichever card shows it.
     */
    public final void setFirstPortListener(Function1<? super Widgets, Unit> firstPortListener) {
        this.firstPortListener = firstPortListener;
    }

    public final Function1<Widgets, Unit> getFirstPortListener() {
        return (Function1<Widgets, Unit>) this.firstPortListener;
    }

    /**
     * Setting it back to true lets the next camera card bind request images again.
     */
    public final void setCameraLoading(boolean cameraLoading) {
        this.cameraLoading = cameraLoading;
    }

    /**
     * Has no members; its public constructor takes a marker argument, passed null for the static
     * field, and delegates to the private one.
     */
    public final static class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
