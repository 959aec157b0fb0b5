/*
 * Binds the views of the add-alert activity layout to typed final fields, so callers reach each
 * input, text view and included panel without calling findViewById themselves. inflate builds the
 * view tree from R.layout.activity_add_alert, optionally adds it to a parent, and then hands the
 * root to bind. bind looks up each required child by ID, wraps each included panel in that panel's
 * own binding class, and passes the results to the private constructor. Every field is final and
 * set once, so a binding stays tied to the single view tree it was built from. A missing required
 * child ends bind with a NullPointerException naming that ID, rather than returning a partly
 * filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Implements ViewBinding, so getRoot exposes the top view. Because the class is final and its
 * constructor private, the static bind method is the only way to obtain an instance, and inflate
 * also goes through bind.
 */
public final class ActivityAddAlertBinding implements ViewBinding {
  /**
   * Holds the view that bind received, exposed only through getRoot. bind casts it to
   * LinearLayout, so the layout's top element must be a LinearLayout or bind throws
   * ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.rdChkAction. Like the other ReportDetail fields, it holds the custom view
   * directly rather than a nested binding, so its own API is used on it as is.
   */
  @NonNull
  public final ReportDetailCheckBox actionCheckBox;

  /**
   * Found under R.id.rdEtAlertName. The field names and the layout IDs differ throughout this
   * class, so renaming an ID in the layout means changing the matching lookup in bind, not the
   * field.
   */
  @NonNull
  public final ReportDetailEditText alertNameEditText;

  @NonNull
  public final ReportDetailTextView alertType;

  @NonNull
  public final ReportDetailTextView branch;

  @NonNull
  public final ReportDetailTextView company;

  @NonNull
  public final ReportDetailTextView email;

  /**
   * Looked up under R.id.nsv, an ID unlike the field name. Keep that ID in the layout, or bind
   * fails on this view before it reaches any panel.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ReportDetailTextView notification;

  @NonNull
  public final ReportDetailTextView notificationSound;

  /**
   * Found under R.id.rdTvObject and kept under the name object as it stands.
   */
  @NonNull
  public final ReportDetailTextView object;

  /**
   * Fields whose type ends in Binding hold a child binding built from an included panel's View,
   * not the View itself. Reach the panel's inner views through that binding, and its root through
   * the binding's own getRoot.
   */
  @NonNull
  public final EditTextBinding panelAbnormalHalt;

  /**
   * The only panel-area field held as a plain view. It is found under R.id.panel_addview and is
   * not wrapped in a binding class.
   */
  @NonNull
  public final ViewFlipper panelAddview;

  /**
   * The binding type comes from the included layout, not from the panel name. Several panels use
   * shared binding classes such as ReportRadioButtonBinding, RadioButtonsBinding, EditTextBinding
   * and ReportDetailTextBinding, so the field's type tells which inner views exist.
   */
  @NonNull
  public final ReportRadioButtonBinding panelAirCondition;

  @NonNull
  public final PanelDeportFromPoiBinding panelDeportFromPoi;

  @NonNull
  public final PanelDoorBinding panelDoor;

  @NonNull
  public final PanelEngineBinding panelEngine;

  @NonNull
  public final ReportDetailTextBinding panelEnterInGeofence;

  @NonNull
  public final PanelExternalLowBatteryBinding panelExternalLowBattery;

  @NonNull
  public final PanelFenceOverStayBinding panelFenceOverStay;

  @NonNull
  public final PanelFreeWheelingBinding panelFreeWheeling;

  @NonNull
  public final PanelFuelBinding panelFuel;

  @NonNull
  public final PanelHarshBrakingBinding panelHarshBraking;

  @NonNull
  public final PanelIdleBinding panelIdle;

  @NonNull
  public final PanelIncorrectIgnitionBinding panelIncorrectIgnition;

  @NonNull
  public final PanelJobRouteDeviationBinding panelJobRouteDeviation;

  @NonNull
  public final PanelLocationBinding panelLocation;

  @NonNull
  public final PanelLowBatteryBinding panelLowBattery;

  @NonNull
  public final PanelNightDrivingBinding panelNightDriving;

  @NonNull
  public final PanelNonStopDriveBinding panelNonStopDrive;

  @NonNull
  public final PanelOverSpeedBinding panelOverSpeed;

  @NonNull
  public final PanelOverStayBinding panelOverStay;

  @NonNull
  public final PanelPoiOverStayBinding panelPoiOverStay;

  @NonNull
  public final RadioButtonsBinding panelPower;

  @NonNull
  public final PanelSecurityBinding panelSecurity;

  /**
   * Typed ReportServiceBinding, so its inner views are those of that shared layout and not of a
   * panel-specific one.
   */
  @NonNull
  public final ReportServiceBinding panelService;

  @NonNull
  public final PanelShipEngineBinding panelShipEngine;

  @NonNull
  public final ReportDetailRadioButtonBinding panelTankLid;

  @NonNull
  public final PanelTemperatureBinding panelTemperature;

  @NonNull
  public final PanelTireBinding panelTire;

  @NonNull
  public final TravelDistanceBinding panelTravelDistance;

  @NonNull
  public final PanelUnAuthorizedMovementBinding panelUnAuthorizedMovement;

  /**
   * Uses ReportDetailEditTextBinding, which is a different class from the EditTextBinding used for
   * panelAbnormalHalt. Check which one a panel uses before reaching into its views.
   */
  @NonNull
  public final ReportDetailEditTextBinding panelUnAuthorizedOverstay;

  @NonNull
  public final HaltDurationBinding panelUnauthorisedHalt;

  @NonNull
  public final ZoneOverSpeedingBinding panelZoneOverSpeeding;

  @NonNull
  public final PanelZoneOvertimeBinding panelZoneOvertime;

  @NonNull
  public final ReportDetailTextView sms;

  @NonNull
  public final ReportDetailEditText textEditText;

  @NonNull
  public final ReportDetailTextView validDays;

  @NonNull
  public final ReportDetailTextView validEndTime;

  @NonNull
  public final ReportDetailTextView validStartTime;

  /**
   * Called only from bind, after each lookup there has returned a non-null view. It performs no
   * checks of its own and only copies references into the final fields.
   */
  private ActivityAddAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull ReportDetailCheckBox actionCheckBox,
      @NonNull ReportDetailEditText alertNameEditText, @NonNull ReportDetailTextView alertType,
      @NonNull ReportDetailTextView branch, @NonNull ReportDetailTextView company,
      @NonNull ReportDetailTextView email, @NonNull NestedScrollView nestedScrollView,
      @NonNull ReportDetailTextView notification,
      @NonNull ReportDetailTextView notificationSound, @NonNull ReportDetailTextView object,
      @NonNull EditTextBinding panelAbnormalHalt, @NonNull ViewFlipper panelAddview,
      @NonNull ReportRadioButtonBinding panelAirCondition,
      @NonNull PanelDeportFromPoiBinding panelDeportFromPoi, @NonNull PanelDoorBinding panelDoor,
      @NonNull PanelEngineBinding panelEngine,
      @NonNull ReportDetailTextBinding panelEnterInGeofence,
      @NonNull PanelExternalLowBatteryBinding panelExternalLowBattery,
      @NonNull PanelFenceOverStayBinding panelFenceOverStay,
      @NonNull PanelFreeWheelingBinding panelFreeWheeling, @NonNull PanelFuelBinding panelFuel,
      @NonNull PanelHarshBrakingBinding panelHarshBraking, @NonNull PanelIdleBinding panelIdle,
      @NonNull PanelIncorrectIgnitionBinding panelIncorrectIgnition,
      @NonNull PanelJobRouteDeviationBinding panelJobRouteDeviation,
      @NonNull PanelLocationBinding panelLocation, @NonNull PanelLowBatteryBinding panelLowBattery,
      @NonNull PanelNightDrivingBinding panelNightDriving,
      @NonNull PanelNonStopDriveBinding panelNonStopDrive,
      @NonNull PanelOverSpeedBinding panelOverSpeed, @NonNull PanelOverStayBinding panelOverStay,
      @NonNull PanelPoiOverStayBinding panelPoiOverStay, @NonNull RadioButtonsBinding panelPower,
      @NonNull PanelSecurityBinding panelSecurity, @NonNull ReportServiceBinding panelService,
      @NonNull PanelShipEngineBinding panelShipEngine,
      @NonNull ReportDetailRadioButtonBinding panelTankLid,
      @NonNull PanelTemperatureBinding panelTemperature, @NonNull PanelTireBinding panelTire,
      @NonNull TravelDistanceBinding panelTravelDistance,
      @NonNull PanelUnAuthorizedMovementBinding panelUnAuthorizedMovement,
      @NonNull ReportDetailEditTextBinding panelUnAuthorizedOverstay,
      @NonNull HaltDurationBinding panelUnauthorisedHalt,
      @NonNull ZoneOverSpeedingBinding panelZoneOverSpeeding,
      @NonNull PanelZoneOvertimeBinding panelZoneOvertime, @NonNull ReportDetailTextView sms,
      @NonNull ReportDetailEditText textEditText, @NonNull ReportDetailTextView validDays,
      @NonNull ReportDetailTextView validEndTime, @NonNull ReportDetailTextView validStartTime) {
    // The order of these assignments has no effect. Each field is written exactly once here and
    // never reassigned, because all of them are final.
    this.rootView = rootView;
    this.actionCheckBox = actionCheckBox;
    this.alertNameEditText = alertNameEditText;
    this.alertType = alertType;
    this.branch = branch;
    this.company = company;
    this.email = email;
    this.nestedScrollView = nestedScrollView;
    this.notification = notification;
    this.notificationSound = notificationSound;
    this.object = object;
    this.panelAbnormalHalt = panelAbnormalHalt;
    this.panelAddview = panelAddview;
    this.panelAirCondition = panelAirCondition;
    this.panelDeportFromPoi = panelDeportFromPoi;
    this.panelDoor = panelDoor;
    this.panelEngine = panelEngine;
    this.panelEnterInGeofence = panelEnterInGeofence;
    this.panelExternalLowBattery = panelExternalLowBattery;
    this.panelFenceOverStay = panelFenceOverStay;
    this.panelFreeWheeling = panelFreeWheeling;
    this.panelFuel = panelFuel;
    this.panelHarshBraking = panelHarshBraking;
    this.panelIdle = panelIdle;
    this.panelIncorrectIgnition = panelIncorrectIgnition;
    this.panelJobRouteDeviation = panelJobRouteDeviation;
    this.panelLocation = panelLocation;
    this.panelLowBattery = panelLowBattery;
    this.panelNightDriving = panelNightDriving;
    this.panelNonStopDrive = panelNonStopDrive;
    this.panelOverSpeed = panelOverSpeed;
    this.panelOverStay = panelOverStay;
    this.panelPoiOverStay = panelPoiOverStay;
    this.panelPower = panelPower;
    this.panelSecurity = panelSecurity;
    this.panelService = panelService;
    this.panelShipEngine = panelShipEngine;
    this.panelTankLid = panelTankLid;
    this.panelTemperature = panelTemperature;
    this.panelTire = panelTire;
    this.panelTravelDistance = panelTravelDistance;
    this.panelUnAuthorizedMovement = panelUnAuthorizedMovement;
    this.panelUnAuthorizedOverstay = panelUnAuthorizedOverstay;
    this.panelUnauthorisedHalt = panelUnauthorisedHalt;
    this.panelZoneOverSpeeding = panelZoneOverSpeeding;
    this.panelZoneOvertime = panelZoneOvertime;
    this.sms = sms;
    this.textEditText = textEditText;
    this.validDays = validDays;
    this.validEndTime = validEndTime;
    this.validStartTime = validStartTime;
  }

  /**
   * Satisfies the ViewBinding contract. It returns the same LinearLayout that bind was given,
   * typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attachment. With a null parent,
   * LayoutInflater cannot resolve the root's layout_ attributes against a container, so whoever
   * adds the returned root to a parent supplies its layout params.
   */
  @NonNull
  public static ActivityAddAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_add_alert and binds it. A non-null parent lets the inflater build
   * layout params for the root. attachToParent decides whether the root is also added to that
   * parent before binding.
   */
  @NonNull
  public static ActivityAddAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching is requested. This makes inflate return
    // the layout's own root rather than the parent, which is the view bind expects to search and
    // cast.
    View root = inflater.inflate(R.layout.activity_add_alert, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. When it is false, parent may be null and is used only for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment. If a required child is missing, bind throws, but the root
    // has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Searches rootView's subtree for each required ID in the fixed order written below. Each found
   * panel is wrapped at once in its binding class, and the collected references then go to the
   * constructor. It returns a new binding on every call and keeps no cache, so binding the same
   * root twice gives two separate objects.
   */
  @NonNull
  public static ActivityAddAlertBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, falling through
    // to the throw after it. The id variable is overwritten before each lookup, so after a break
    // it holds the ID that was just missing. For example, if the panelDoor and rdTvSms views are
    // both absent, the loop stops at R.id.panelDoor because panelDoor is checked earlier, and the
    // message names only that one.
    missingId: {
      // The first lookup made. If this view is absent, the error names it even when many later
      // views are missing too.
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Each included panel follows the same three steps: find the View by ID, stop if it is null,
      // then build that panel's binding from it before the next lookup begins.
      id = R.id.panelAbnormalHalt;
      View panelAbnormalHalt = ViewBindings.findChildViewById(rootView, id);
      if (panelAbnormalHalt == null) {
        break missingId;
      }
      // The binding is created immediately, so the panel's nested binding exists by the time a
      // later lookup can fail. After a failure it is simply discarded along with the other locals.
      EditTextBinding binding_panelAbnormalHalt = EditTextBinding.bind(panelAbnormalHalt);

      // A plain view lookup with no wrapping, unlike the panel lookups around it. The ViewFlipper
      // type is taken on trust from the generic findChildViewById result.
      id = R.id.panel_addview;
      ViewFlipper panelAddview = ViewBindings.findChildViewById(rootView, id);
      if (panelAddview == null) {
        break missingId;
      }

      id = R.id.panelAirCondition;
      View panelAirCondition = ViewBindings.findChildViewById(rootView, id);
      if (panelAirCondition == null) {
        break missingId;
      }
      // The local View is replaced by its binding here. The constructor receives
      // binding_panelAirCondition, not the raw view.
      ReportRadioButtonBinding binding_panelAirCondition = ReportRadioButtonBinding.bind(panelAirCondition);

      id = R.id.panelDeportFromPoi;
      View panelDeportFromPoi = ViewBindings.findChildViewById(rootView, id);
      if (panelDeportFromPoi == null) {
        break missingId;
      }
      PanelDeportFromPoiBinding binding_panelDeportFromPoi = PanelDeportFromPoiBinding.bind(panelDeportFromPoi);

      id = R.id.panelDoor;
      View panelDoor = ViewBindings.findChildViewById(rootView, id);
      if (panelDoor == null) {
        break missingId;
      }
      PanelDoorBinding binding_panelDoor = PanelDoorBinding.bind(panelDoor);

      id = R.id.panelEngine;
      View panelEngine = ViewBindings.findChildViewById(rootView, id);
      if (panelEngine == null) {
        break missingId;
      }
      PanelEngineBinding binding_panelEngine = PanelEngineBinding.bind(panelEngine);

      id = R.id.panelEnterInGeofence;
      View panelEnterInGeofence = ViewBindings.findChildViewById(rootView, id);
      if (panelEnterInGeofence == null) {
        break missingId;
      }
      ReportDetailTextBinding binding_panelEnterInGeofence = ReportDetailTextBinding.bind(panelEnterInGeofence);

      id = R.id.panelExternalLowBattery;
      View panelExternalLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (panelExternalLowBattery == null) {
        break missingId;
      }
      PanelExternalLowBatteryBinding binding_panelExternalLowBattery = PanelExternalLowBatteryBinding.bind(panelExternalLowBattery);

      id = R.id.panelFenceOverStay;
      View panelFenceOverStay = ViewBindings.findChildViewById(rootView, id);
      if (panelFenceOverStay == null) {
        break missingId;
      }
      PanelFenceOverStayBinding binding_panelFenceOverStay = PanelFenceOverStayBinding.bind(panelFenceOverStay);

      id = R.id.panelFreeWheeling;
      View panelFreeWheeling = ViewBindings.findChildViewById(rootView, id);
      if (panelFreeWheeling == null) {
        break missingId;
      }
      PanelFreeWheelingBinding binding_panelFreeWheeling = PanelFreeWheelingBinding.bind(panelFreeWheeling);

      id = R.id.panelFuel;
      View panelFuel = ViewBindings.findChildViewById(rootView, id);
      if (panelFuel == null) {
        break missingId;
      }
      PanelFuelBinding binding_panelFuel = PanelFuelBinding.bind(panelFuel);

      id = R.id.panelHarshBraking;
      View panelHarshBraking = ViewBindings.findChildViewById(rootView, id);
      if (panelHarshBraking == null) {
        break missingId;
      }
      PanelHarshBrakingBinding binding_panelHarshBraking = PanelHarshBrakingBinding.bind(panelHarshBraking);

      id = R.id.panelIdle;
      View panelIdle = ViewBindings.findChildViewById(rootView, id);
      if (panelIdle == null) {
        break missingId;
      }
      PanelIdleBinding binding_panelIdle = PanelIdleBinding.bind(panelIdle);

      id = R.id.panelIncorrectIgnition;
      View panelIncorrectIgnition = ViewBindings.findChildViewById(rootView, id);
      if (panelIncorrectIgnition == null) {
        break missingId;
      }
      PanelIncorrectIgnitionBinding binding_panelIncorrectIgnition = PanelIncorrectIgnitionBinding.bind(panelIncorrectIgnition);

      id = R.id.panelJobRouteDeviation;
      View panelJobRouteDeviation = ViewBindings.findChildViewById(rootView, id);
      if (panelJobRouteDeviation == null) {
        break missingId;
      }
      PanelJobRouteDeviationBinding binding_panelJobRouteDeviation = PanelJobRouteDeviationBinding.bind(panelJobRouteDeviation);

      id = R.id.panelLocation;
      View panelLocation = ViewBindings.findChildViewById(rootView, id);
      if (panelLocation == null) {
        break missingId;
      }
      PanelLocationBinding binding_panelLocation = PanelLocationBinding.bind(panelLocation);

      id = R.id.panelLowBattery;
      View panelLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (panelLowBattery == null) {
        break missingId;
      }
      PanelLowBatteryBinding binding_panelLowBattery = PanelLowBatteryBinding.bind(panelLowBattery);

      id = R.id.panelNightDriving;
      View panelNightDriving = ViewBindings.findChildViewById(rootView, id);
      if (panelNightDriving == null) {
        break missingId;
      }
      PanelNightDrivingBinding binding_panelNightDriving = PanelNightDrivingBinding.bind(panelNightDriving);

      id = R.id.panelNonStopDrive;
      View panelNonStopDrive = ViewBindings.findChildViewById(rootView, id);
      if (panelNonStopDrive == null) {
        break missingId;
      }
      PanelNonStopDriveBinding binding_panelNonStopDrive = PanelNonStopDriveBinding.bind(panelNonStopDrive);

      id = R.id.panelOverSpeed;
      View panelOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (panelOverSpeed == null) {
        break missingId;
      }
      PanelOverSpeedBinding binding_panelOverSpeed = PanelOverSpeedBinding.bind(panelOverSpeed);

      id = R.id.panelOverStay;
      View panelOverStay = ViewBindings.findChildViewById(rootView, id);
      if (panelOverStay == null) {
        break missingId;
      }
      PanelOverStayBinding binding_panelOverStay = PanelOverStayBinding.bind(panelOverStay);

      id = R.id.panelPoiOverStay;
      View panelPoiOverStay = ViewBindings.findChildViewById(rootView, id);
      if (panelPoiOverStay == null) {
        break missingId;
      }
      PanelPoiOverStayBinding binding_panelPoiOverStay = PanelPoiOverStayBinding.bind(panelPoiOverStay);

      // The panel found under R.id.panelPower is wrapped in RadioButtonsBinding. That is a
      // different class from the ReportRadioButtonBinding used for panelAirCondition.
      id = R.id.panelPower;
      View panelPower = ViewBindings.findChildViewById(rootView, id);
      if (panelPower == null) {
        break missingId;
      }
      RadioButtonsBinding binding_panelPower = RadioButtonsBinding.bind(panelPower);

      id = R.id.panelSecurity;
      View panelSecurity = ViewBindings.findChildViewById(rootView, id);
      if (panelSecurity == null) {
        break missingId;
      }
      PanelSecurityBinding binding_panelSecurity = PanelSecurityBinding.bind(panelSecurity);

      id = R.id.panelService;
      View panelService = ViewBindings.findChildViewById(rootView, id);
      if (panelService == null) {
        break missingId;
      }
      ReportServiceBinding binding_panelService = ReportServiceBinding.bind(panelService);

      id = R.id.panelShipEngine;
      View panelShipEngine = ViewBindings.findChildViewById(rootView, id);
      if (panelShipEngine == null) {
        break missingId;
      }
      PanelShipEngineBinding binding_panelShipEngine = PanelShipEngineBinding.bind(panelShipEngine);

      id = R.id.panelTankLid;
      View panelTankLid = ViewBindings.findChildViewById(rootView, id);
      if (panelTankLid == null) {
        break missingId;
      }
      ReportDetailRadioButtonBinding binding_panelTankLid = ReportDetailRadioButtonBinding.bind(panelTankLid);

      id = R.id.panelTemperature;
      View panelTemperature = ViewBindings.findChildViewById(rootView, id);
      if (panelTemperature == null) {
        break missingId;
      }
      PanelTemperatureBinding binding_panelTemperature = PanelTemperatureBinding.bind(panelTemperature);

      id = R.id.panelTire;
      View panelTire = ViewBindings.findChildViewById(rootView, id);
      if (panelTire == null) {
        break missingId;
      }
      PanelTireBinding binding_panelTire = PanelTireBinding.bind(panelTire);

      id = R.id.panelTravelDistance;
      View panelTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (panelTravelDistance == null) {
        break missingId;
      }
      TravelDistanceBinding binding_panelTravelDistance = TravelDistanceBinding.bind(panelTravelDistance);

      id = R.id.panelUnAuthorizedMovement;
      View panelUnAuthorizedMovement = ViewBindings.findChildViewById(rootView, id);
      if (panelUnAuthorizedMovement == null) {
        break missingId;
      }
      PanelUnAuthorizedMovementBinding binding_panelUnAuthorizedMovement = PanelUnAuthorizedMovementBinding.bind(panelUnAuthorizedMovement);

      id = R.id.panelUnAuthorizedOverstay;
      View panelUnAuthorizedOverstay = ViewBindings.findChildViewById(rootView, id);
      if (panelUnAuthorizedOverstay == null) {
        break missingId;
      }
      ReportDetailEditTextBinding binding_panelUnAuthorizedOverstay = ReportDetailEditTextBinding.bind(panelUnAuthorizedOverstay);

      id = R.id.panelUnauthorisedHalt;
      View panelUnauthorisedHalt = ViewBindings.findChildViewById(rootView, id);
      if (panelUnauthorisedHalt == null) {
        break missingId;
      }
      HaltDurationBinding binding_panelUnauthorisedHalt = HaltDurationBinding.bind(panelUnauthorisedHalt);

      id = R.id.panelZoneOverSpeeding;
      View panelZoneOverSpeeding = ViewBindings.findChildViewById(rootView, id);
      if (panelZoneOverSpeeding == null) {
        break missingId;
      }
      ZoneOverSpeedingBinding binding_panelZoneOverSpeeding = ZoneOverSpeedingBinding.bind(panelZoneOverSpeeding);

      id = R.id.panelZoneOvertime;
      View panelZoneOvertime = ViewBindings.findChildViewById(rootView, id);
      if (panelZoneOvertime == null) {
        break missingId;
      }
      // Last of the panel lookups. All included panels are checked before any of the rd-prefixed
      // views, so a missing panel is reported ahead of a missing field view.
      PanelZoneOvertimeBinding binding_panelZoneOvertime = PanelZoneOvertimeBinding.bind(panelZoneOvertime);

      // From here on, the lookups return the custom ReportDetail views themselves. None of them
      // gets a nested binding. A failure is handled exactly as for the panels.
      id = R.id.rdChkAction;
      ReportDetailCheckBox actionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (actionCheckBox == null) {
        break missingId;
      }

      id = R.id.rdEtAlertName;
      ReportDetailEditText alertNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (alertNameEditText == null) {
        break missingId;
      }

      id = R.id.rdEtText;
      ReportDetailEditText textEditText = ViewBindings.findChildViewById(rootView, id);
      if (textEditText == null) {
        break missingId;
      }

      // Found under R.id.rdNotificationSound, the one ID in this run without the rdTv or rdEt
      // prefix. Match it exactly when editing the layout.
      id = R.id.rdNotificationSound;
      ReportDetailTextView notificationSound = ViewBindings.findChildViewById(rootView, id);
      if (notificationSound == null) {
        break missingId;
      }

      id = R.id.rdTvAlertType;
      ReportDetailTextView alertType = ViewBindings.findChildViewById(rootView, id);
      if (alertType == null) {
        break missingId;
      }

      id = R.id.rdTvBranch;
      ReportDetailTextView branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.rdTvCompany;
      ReportDetailTextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.rdTvEmail;
      ReportDetailTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.rdTvNotification;
      ReportDetailTextView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.rdTvObject;
      ReportDetailTextView object = ViewBindings.findChildViewById(rootView, id);
      if (object == null) {
        break missingId;
      }

      id = R.id.rdTvSms;
      ReportDetailTextView sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.rdTvValidDays;
      ReportDetailTextView validDays = ViewBindings.findChildViewById(rootView, id);
      if (validDays == null) {
        break missingId;
      }

      id = R.id.rdTvValidEndTime;
      ReportDetailTextView validEndTime = ViewBindings.findChildViewById(rootView, id);
      if (validEndTime == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means every required ID in the sequence was found.
      id = R.id.rdTvValidStartTime;
      ReportDetailTextView validStartTime = ViewBindings.findChildViewById(rootView, id);
      if (validStartTime == null) {
        break missingId;
      }

      // The only place an instance is built. Arguments are passed in constructor parameter order,
      // which differs from the lookup order above, so a new view must be added in both the
      // parameter list and this call at the same position. The cast here is where a root that is
      // not a LinearLayout fails.
      return new ActivityAddAlertBinding((LinearLayout) rootView, appBarLayout5, actionCheckBox,
          alertNameEditText, alertType, branch, company, email, nestedScrollView, notification,
          notificationSound, object, binding_panelAbnormalHalt, panelAddview,
          binding_panelAirCondition, binding_panelDeportFromPoi, binding_panelDoor,
          binding_panelEngine, binding_panelEnterInGeofence, binding_panelExternalLowBattery,
          binding_panelFenceOverStay, binding_panelFreeWheeling, binding_panelFuel,
          binding_panelHarshBraking, binding_panelIdle, binding_panelIncorrectIgnition,
          binding_panelJobRouteDeviation, binding_panelLocation, binding_panelLowBattery,
          binding_panelNightDriving, binding_panelNonStopDrive, binding_panelOverSpeed,
          binding_panelOverStay, binding_panelPoiOverStay, binding_panelPower, binding_panelSecurity,
          binding_panelService, binding_panelShipEngine, binding_panelTankLid,
          binding_panelTemperature, binding_panelTire, binding_panelTravelDistance,
          binding_panelUnAuthorizedMovement, binding_panelUnAuthorizedOverstay,
          binding_panelUnauthorisedHalt, binding_panelZoneOverSpeeding, binding_panelZoneOvertime,
          sms, textEditText, validDays, validEndTime, validStartTime);
    }
    // Reached only through a break. getResources().getResourceName turns the integer ID into its
    // full resource name in package:type/entry form, so a missing panelDoor is reported by a name
    // ending in id/panelDoor. If the ID itself were not a known resource, this call would throw
    // its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with unset fields. The message is built by joining the fixed prefix and the resource
    // name with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
