/*
 * Holds typed references to the views of an object status card layout, whose top-level view is a
 * ConstraintLayout. inflate creates the tree from R.layout.item_object_status_card and passes it
 * to bind. bind resolves each required id in turn, then either builds the binding or throws an
 * exception naming the first id it could not find. The constructor copies views into public final
 * fields, and most fields take descriptive names that differ from their layout ids; for example,
 * statusMessageText comes from tvExpiredVehicle and statusCard comes from cvObjectDetailCard.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class ItemObjectStatusCardBinding implements ViewBinding {
  /**
   * The card's top-level view, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acIcon;

  /**
   * Bound from layout id bgObjectCircle.
   */
  @NonNull
  public final View statusIndicator;

  /**
   * Bound from layout id groupObjectDetail; as a ConstraintLayout Group, a visibility change set
   * here is applied to every view it references.
   */
  @NonNull
  public final Group primaryInfoGroup;

  /**
   * Bound from layout id groupPort; a visibility change set here likewise reaches every view this
   * group references.
   */
  @NonNull
  public final Group secondaryInfoGroup;

  @NonNull
  public final AppCompatImageView gpsIcon;

  @NonNull
  public final AppCompatImageView ignitionIcon;

  @NonNull
  public final AppCompatImageView powerIcon;

  /**
   * Bound from layout id tvBatteryStatus.
   */
  @NonNull
  public final AppCompatTextView batteryText;

  @NonNull
  public final AppCompatTextView dataReceivedTimeText;

  /**
   * Bound from layout id tvExpiredVehicle.
   */
  @NonNull
  public final AppCompatTextView statusMessageText;

  /**
   * Bound from layout id tvExternalBattery.
   */
  @NonNull
  public final AppCompatTextView externalVoltageText;

  @NonNull
  public final AppCompatTextView gpsDeviceLabel;

  @NonNull
  public final AppCompatTextView gpsDeviceStatusText;

  @NonNull
  public final AppCompatTextView gpsDeviceDurationText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView speedText;

  @NonNull
  public final AppCompatTextView speedUnitText;

  /**
   * Bound from layout id tvStatusDuration and typed as a plain TextView, unlike the neighbouring
   * AppCompatTextView fields.
   */
  @NonNull
  public final TextView durationText;

  /**
   * Bound from layout id tvVehicle, not from tvVehicleNumber, which feeds vehicleNumberText.
   */
  @NonNull
  public final AppCompatTextView statusLetterText;

  @NonNull
  public final AppCompatTextView vehicleNumberText;

  @NonNull
  public final AppCompatImageView vehicleIcon;

  /**
   * Bound from layout id cvObjectDetailCard.
   */
  @NonNull
  public final CardView statusCard;

  /**
   * Called only from bind once every lookup has succeeded. Many parameters share the type
   * AppCompatTextView, so the argument order in bind must match this list exactly; a swap would
   * compile and wire the wrong view to a field.
   */
  private ItemObjectStatusCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgObjectCircle, @NonNull View bottomDivider,
      @NonNull CardView objectDetailCard, @NonNull Group groupObjectDetail,
      @NonNull Group groupPort, @NonNull AppCompatImageView acIcon,
      @NonNull AppCompatImageView gpsIcon, @NonNull AppCompatImageView ignitionIcon,
      @NonNull AppCompatImageView powerIcon, @NonNull AppCompatImageView vehicleIcon,
      @NonNull CardView portCard, @NonNull ConstraintLayout secondConstraint,
      @NonNull AppCompatTextView tvBatteryStatus,
      @NonNull AppCompatTextView tvDataReceiveTime, @NonNull AppCompatTextView tvExpiredVehicle,
      @NonNull AppCompatTextView tvExternalBattery, @NonNull AppCompatTextView tvGpsDeviceLabel,
      @NonNull AppCompatTextView tvGpsDeviceStatus,
      @NonNull AppCompatTextView tvGpsDeviceStatusDuration, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvSpeed, @NonNull AppCompatTextView tvSpeedUnit,
      @NonNull TextView tvStatusDuration, @NonNull AppCompatTextView tvVehicle,
      @NonNull AppCompatTextView tvVehicleNumber, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.acIcon = acIcon;
    this.statusIndicator = bgObjectCircle;
    this.primaryInfoGroup = groupObjectDetail;
    this.secondaryInfoGroup = groupPort;
    this.gpsIcon = gpsIcon;
    this.ignitionIcon = ignitionIcon;
    this.powerIcon = powerIcon;
    this.batteryText = tvBatteryStatus;
    this.dataReceivedTimeText = tvDataReceiveTime;
    this.statusMessageText = tvExpiredVehicle;
    this.externalVoltageText = tvExternalBattery;
    this.gpsDeviceLabel = tvGpsDeviceLabel;
    this.gpsDeviceStatusText = tvGpsDeviceStatus;
    this.gpsDeviceDurationText = tvGpsDeviceStatusDuration;
    this.locationText = tvLocation;
    this.speedText = tvSpeed;
    this.speedUnitText = tvSpeedUnit;
    this.durationText = tvStatusDuration;
    this.statusLetterText = tvVehicle;
    this.vehicleNumberText = tvVehicleNumber;
    this.vehicleIcon = vehicleIcon;
    this.statusCard = objectDetailCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, since the view is added to it directly; with
   * false, the caller gets a detached card to place itself, for example in a list adapter.
   */
  @NonNull
  public static ItemObjectStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters,
    // while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.item_object_status_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout, or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ItemObjectStatusCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return statement and reaching
    // the throw, with id naming the view that was not found.
    missingId: {
      id = R.id.bgObjectCircle;
      View bgObjectCircle = ViewBindings.findChildViewById(rootView, id);
      if (bgObjectCircle == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The id carries a cv prefix that neither the local variable nor the field statusCard keeps.
      id = R.id.cvObjectDetailCard;
      CardView objectDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (objectDetailCard == null) {
        break missingId;
      }

      id = R.id.groupObjectDetail;
      Group groupObjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupObjectDetail == null) {
        break missingId;
      }

      id = R.id.groupPort;
      Group groupPort = ViewBindings.findChildViewById(rootView, id);
      if (groupPort == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first absent id, so later ids are not
      // checked once one fails.
      id = R.id.ivAc;
      AppCompatImageView acIcon = ViewBindings.findChildViewById(rootView, id);
      if (acIcon == null) {
        break missingId;
      }

      id = R.id.ivGps;
      AppCompatImageView gpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (gpsIcon == null) {
        break missingId;
      }

      id = R.id.ivIgnition;
      AppCompatImageView ignitionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ignitionIcon == null) {
        break missingId;
      }

      id = R.id.ivPower;
      AppCompatImageView powerIcon = ViewBindings.findChildViewById(rootView, id);
      if (powerIcon == null) {
        break missingId;
      }

      id = R.id.ivVehicle;
      AppCompatImageView vehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleIcon == null) {
        break missingId;
      }

      id = R.id.portCard;
      CardView portCard = ViewBindings.findChildViewById(rootView, id);
      if (portCard == null) {
        break missingId;
      }

      id = R.id.secondConstraint;
      ConstraintLayout secondConstraint = ViewBindings.findChildViewById(rootView, id);
      if (secondConstraint == null) {
        break missingId;
      }

      id = R.id.tvBatteryStatus;
      AppCompatTextView tvBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tvDataReceiveTime;
      AppCompatTextView tvDataReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataReceiveTime == null) {
        break missingId;
      }

      id = R.id.tvExpiredVehicle;
      AppCompatTextView tvExpiredVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredVehicle == null) {
        break missingId;
      }

      id = R.id.tvExternalBattery;
      AppCompatTextView tvExternalBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalBattery == null) {
        break missingId;
      }

      id = R.id.tvGpsDeviceLabel;
      AppCompatTextView tvGpsDeviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsDeviceLabel == null) {
        break missingId;
      }

      id = R.id.tvGpsDeviceStatus;
      AppCompatTextView tvGpsDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvGpsDeviceStatusDuration;
      AppCompatTextView tvGpsDeviceStatusDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsDeviceStatusDuration == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      AppCompatTextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvStatusDuration;
      // Looked up as a plain TextView to match the durationText field type.
      TextView tvStatusDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDuration == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      AppCompatTextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      AppCompatTextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new ItemObjectStatusCardBinding((ConstraintLayout) rootView, bgObjectCircle,
          bottomDivider, objectDetailCard, groupObjectDetail, groupPort, acIcon, gpsIcon,
          ignitionIcon, powerIcon, vehicleIcon, portCard, secondConstraint,
          tvBatteryStatus, tvDataReceiveTime, tvExpiredVehicle, tvExternalBattery,
          tvGpsDeviceLabel, tvGpsDeviceStatus, tvGpsDeviceStatusDuration, tvLocation, tvSpeed,
          tvSpeedUnit, tvStatusDuration, tvVehicle, tvVehicleNumber, verticalLine);
    }
    // If tvSpeedUnit were missing, id would still equal R.id.tvSpeedUnit, and the message would
    // end with its full resource name in package:id/tvSpeedUnit form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
