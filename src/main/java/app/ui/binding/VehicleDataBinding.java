/*
 * Binds a layout rooted at a ConstraintLayout and exposes its controls, text views, groups, an
 * OdometerPanel and a nested toolbar binding as final public fields. Only bind creates instances.
 * It resolves every required id under the root in one fixed sequence, turns the toolbar view into
 * a ToolbarBinding, and then passes everything to the private constructor. If any id is absent, it
 * stops at that id and throws with its resource name, so a returned binding never holds a null
 * view. No inflate method is offered here, so callers inflate the layout themselves and pass the
 * root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.rmadeindia.rvms.bike.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.widget.OdometerPanel;

public final class VehicleDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ConstraintLayout rather than a button class. The layout must use that class, or a
   * subclass, for this id, or bind fails with ClassCastException; btnPlay follows the same rule.
   */
  @NonNull
  public final ConstraintLayout btnDownload;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final ConstraintLayout btnPlay;

  @NonNull
  public final AppCompatImageView btnPrevious;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group groupVideo;

  @NonNull
  public final ConstraintLayout layDataPointDetail;

  @NonNull
  public final LinearLayout layFuel;

  @NonNull
  public final ConstraintLayout layStoppageDetail;

  @NonNull
  public final ConstraintLayout layTollDetail;

  @NonNull
  public final OdometerPanel panelOdometer;

  /**
   * Another Group, so the same visibility rule applies to the views it references.
   */
  @NonNull
  public final Group parkingGroup;

  /**
   * Holds the nested ToolbarBinding built in bind from the view with id toolbar, not the view
   * itself; reach the toolbar's views through that binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDataDuration;

  @NonNull
  public final AppCompatTextView tvDataEndTime;

  @NonNull
  public final AppCompatTextView tvDataLocation;

  @NonNull
  public final AppCompatTextView tvDataPointLocation;

  @NonNull
  public final AppCompatTextView tvDataStartTime;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDistanceUnit;

  @NonNull
  public final AppCompatTextView tvDurationLabel;

  @NonNull
  public final AppCompatTextView tvFuel;

  @NonNull
  public final AppCompatTextView tvLtr;

  @NonNull
  public final AppCompatTextView tvSpeedUnit;

  @NonNull
  public final AppCompatTextView tvSpeedValue;

  @NonNull
  public final AppCompatTextView tvTollAmt;

  @NonNull
  public final AppCompatTextView tvTollCount;

  @NonNull
  public final AppCompatTextView tvTollLocation;

  @NonNull
  public final AppCompatTextView tvVehicleStatus;

  /**
   * Takes one argument per required id, in the same order as the lookups in bind, plus the root.
   * Arguments are positional and many share a type, so a swapped pair in the call at the end of
   * bind would still compile and silently misassign fields.
   */
  private VehicleDataBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnDownload,
      @NonNull AppCompatImageView btnNext, @NonNull ConstraintLayout btnPlay,
      @NonNull AppCompatImageView btnPrevious, @NonNull View divider, @NonNull View divider2,
      @NonNull View dotView, @NonNull Group groupVideo, @NonNull AppCompatImageView ivDistance,
      @NonNull AppCompatImageView ivEndTime, @NonNull AppCompatImageView ivLtr,
      @NonNull AppCompatImageView ivSpeedIcon, @NonNull AppCompatImageView ivStartTime,
      @NonNull AppCompatImageView ivVehicle, @NonNull ConstraintLayout layDataPointDetail,
      @NonNull LinearLayout layDistance, @NonNull LinearLayout layFuel,
      @NonNull LinearLayout laySpeed, @NonNull ConstraintLayout layStoppageDetail,
      @NonNull ConstraintLayout layTollDetail, @NonNull LinearLayout linearLayout,
      @NonNull OdometerPanel panelOdometer, @NonNull Group parkingGroup,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvDataDuration, @NonNull AppCompatTextView tvDataEndTime,
      @NonNull AppCompatTextView tvDataLocation, @NonNull AppCompatTextView tvDataPointLocation,
      @NonNull AppCompatTextView tvDataStartTime, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvDistanceUnit, @NonNull AppCompatTextView tvDurationLabel,
      @NonNull AppCompatTextView tvFuel, @NonNull AppCompatTextView tvLtr,
      @NonNull AppCompatTextView tvMail, @NonNull AppCompatTextView tvPlay,
      @NonNull AppCompatTextView tvSpeedUnit, @NonNull AppCompatTextView tvSpeedValue,
      @NonNull AppCompatTextView tvTollAmt, @NonNull AppCompatTextView tvTollCostLabel,
      @NonNull AppCompatTextView tvTollCount, @NonNull AppCompatTextView tvTollLocation,
      @NonNull AppCompatTextView tvVehicleStatus, @NonNull View view7, @NonNull View view8,
      @NonNull View viewBottomDivider, @NonNull View viewDivider,
      @NonNull CardView viewStoppageController) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.groupVideo = groupVideo;
    this.layDataPointDetail = layDataPointDetail;
    this.layFuel = layFuel;
    this.layStoppageDetail = layStoppageDetail;
    this.layTollDetail = layTollDetail;
    this.panelOdometer = panelOdometer;
    this.parkingGroup = parkingGroup;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvDataDuration = tvDataDuration;
    this.tvDataEndTime = tvDataEndTime;
    this.tvDataLocation = tvDataLocation;
    this.tvDataPointLocation = tvDataPointLocation;
    this.tvDataStartTime = tvDataStartTime;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDurationLabel = tvDurationLabel;
    this.tvFuel = tvFuel;
    this.tvLtr = tvLtr;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvSpeedValue = tvSpeedValue;
    this.tvTollAmt = tvTollAmt;
    this.tvTollCount = tvTollCount;
    this.tvTollLocation = tvTollLocation;
    this.tvVehicleStatus = tvVehicleStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be the root of this layout. Ids are searched only under it, and it is
   * cast to ConstraintLayout at the end, after every lookup has succeeded.
   */
  @NonNull
  public static VehicleDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label lets each failed check skip the final return with break, leaving id set to the id
    // that failed. id is declared outside the block so the code after it can read that value.
    missingId: {
      id = R.id.btnDownload;
      // findChildViewById yields null when no view under the root carries the id. Its generic
      // result is cast to the variable's type on assignment, so a view of the wrong class throws
      // ClassCastException here instead of taking the break.
      ConstraintLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ConstraintLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as plain View, so any view class passes; only presence is checked for this and
      // the other View-typed ids.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dotView;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.groupVideo;
      // The Group must exist under this id even though it is a helper rather than a drawn view; a
      // layout without it fails here.
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.ivDistance;
      AppCompatImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.ivEndTime;
      AppCompatImageView ivEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTime == null) {
        break missingId;
      }

      id = R.id.ivLtr;
      AppCompatImageView ivLtr = ViewBindings.findChildViewById(rootView, id);
      if (ivLtr == null) {
        break missingId;
      }

      id = R.id.ivSpeedIcon;
      AppCompatImageView ivSpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedIcon == null) {
        break missingId;
      }

      id = R.id.ivStartTime;
      AppCompatImageView ivStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTime == null) {
        break missingId;
      }

      id = R.id.ivVehicle;
      AppCompatImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.layDataPointDetail;
      ConstraintLayout layDataPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDataPointDetail == null) {
        break missingId;
      }

      id = R.id.layDistance;
      LinearLayout layDistance = ViewBindings.findChildViewById(rootView, id);
      if (layDistance == null) {
        break missingId;
      }

      id = R.id.layFuel;
      LinearLayout layFuel = ViewBindings.findChildViewById(rootView, id);
      if (layFuel == null) {
        break missingId;
      }

      id = R.id.laySpeed;
      LinearLayout laySpeed = ViewBindings.findChildViewById(rootView, id);
      if (laySpeed == null) {
        break missingId;
      }

      id = R.id.layStoppageDetail;
      ConstraintLayout layStoppageDetail = ViewBindings.findChildViewById(rootView, id);
      if (layStoppageDetail == null) {
        break missingId;
      }

      id = R.id.layTollDetail;
      ConstraintLayout layTollDetail = ViewBindings.findChildViewById(rootView, id);
      if (layTollDetail == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.panelOdometer;
      // The layout must declare this id with the OdometerPanel class or a subclass, or the
      // assignment fails with ClassCastException.
      OdometerPanel panelOdometer = ViewBindings.findChildViewById(rootView, id);
      if (panelOdometer == null) {
        break missingId;
      }

      id = R.id.parkingGroup;
      Group parkingGroup = ViewBindings.findChildViewById(rootView, id);
      if (parkingGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This id names the root of a nested layout, so it is looked up as a plain View and checked
      // for null before being handed on.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind works on this view. Any exception it throws leaves this method at
      // once, before tvCount and the later ids are checked, so a toolbar failure is reported ahead
      // of any later missing id.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDataDuration;
      AppCompatTextView tvDataDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDataDuration == null) {
        break missingId;
      }

      id = R.id.tvDataEndTime;
      AppCompatTextView tvDataEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEndTime == null) {
        break missingId;
      }

      id = R.id.tvDataLocation;
      AppCompatTextView tvDataLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDataLocation == null) {
        break missingId;
      }

      id = R.id.tvDataPointLocation;
      AppCompatTextView tvDataPointLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPointLocation == null) {
        break missingId;
      }

      id = R.id.tvDataStartTime;
      AppCompatTextView tvDataStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataStartTime == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvDurationLabel;
      AppCompatTextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvFuel;
      AppCompatTextView tvFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuel == null) {
        break missingId;
      }

      id = R.id.tvLtr;
      AppCompatTextView tvLtr = ViewBindings.findChildViewById(rootView, id);
      if (tvLtr == null) {
        break missingId;
      }

      id = R.id.tvMail;
      AppCompatTextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      AppCompatTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      AppCompatTextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvSpeedValue;
      AppCompatTextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvTollAmt;
      AppCompatTextView tvTollAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTollAmt == null) {
        break missingId;
      }

      id = R.id.tvTollCostLabel;
      AppCompatTextView tvTollCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTollCostLabel == null) {
        break missingId;
      }

      id = R.id.tvTollCount;
      AppCompatTextView tvTollCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTollCount == null) {
        break missingId;
      }

      id = R.id.tvTollLocation;
      AppCompatTextView tvTollLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTollLocation == null) {
        break missingId;
      }

      id = R.id.tvVehicleStatus;
      AppCompatTextView tvVehicleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleStatus == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewStoppageController;
      // Last lookup in the sequence; control reaches the return only when this one is found too.
      CardView viewStoppageController = ViewBindings.findChildViewById(rootView, id);
      if (viewStoppageController == null) {
        break missingId;
      }

      // Arguments go in constructor order, with binding_toolbar in the toolbar position. rootView
      // is cast only here, so a root that is not a ConstraintLayout passes every lookup and then
      // throws ClassCastException.
      return new VehicleDataBinding((ConstraintLayout) rootView, btnDownload, btnNext, btnPlay,
          btnPrevious, divider, divider2, dotView, groupVideo, ivDistance, ivEndTime, ivLtr,
          ivSpeedIcon, ivStartTime, ivVehicle, layDataPointDetail, layDistance, layFuel, laySpeed,
          layStoppageDetail, layTollDetail, linearLayout, panelOdometer, parkingGroup,
          binding_toolbar, tvCount, tvDataDuration, tvDataEndTime, tvDataLocation,
          tvDataPointLocation, tvDataStartTime, tvDistance, tvDistanceUnit, tvDurationLabel, tvFuel,
          tvLtr, tvMail, tvPlay, tvSpeedUnit, tvSpeedValue, tvTollAmt, tvTollCostLabel, tvTollCount,
          tvTollLocation, tvVehicleStatus, view7, view8, viewBottomDivider, viewDivider,
          viewStoppageController);
    }
    // Reached only through a break, with id holding the first id that failed in lookup order. For
    // example, if both tvFuel and tvLtr were absent, tvFuel is checked first, so its name is
    // reported. getResourceName returns the package-qualified type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException with that name appended, so callers that
    // want to catch a missing layout view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
