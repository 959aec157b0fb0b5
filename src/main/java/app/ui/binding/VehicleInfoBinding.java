/*
 * Binds the vehicle_info layout, a ConstraintLayout root with five text views, two Group helpers,
 * two image views and two RecyclerViews. Both inflate methods create the tree and hand it to bind.
 * bind resolves the eleven ids in field order and builds the binding only if all of them are
 * found. Otherwise it throws a NullPointerException that names the first missing id. A Group
 * applies its visibility to every view it references in the layout, so callers can show or hide
 * the driver-name views or the geofence views as a unit through driverNameGroup and groupGeofence.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Vehicle block of the customizable tooltip (CustomizeTooltipBinding.panelVehicleInfo, VehicleTooltipController).
 */
public final class VehicleInfoBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot. It is the view a container holds when this block is
   * shown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView driverInitials;

  @NonNull
  public final AppCompatTextView driverNameText;

  @NonNull
  public final AppCompatTextView geofenceLabel;

  @NonNull
  public final AppCompatTextView geofenceValue;

  /**
   * A Group draws nothing itself. Setting its visibility changes every view it references, while
   * setting visibility on a single referenced view can be overridden by the Group.
   */
  @NonNull
  public final Group driverNameGroup;

  @NonNull
  public final Group groupGeofence;

  @NonNull
  public final AppCompatImageView smsButton;

  @NonNull
  public final AppCompatImageView callButton;

  /**
   * The binding supplies only the RecyclerView. A caller must attach a layout manager and an
   * adapter before any rows appear.
   */
  @NonNull
  public final RecyclerView sensorRecycler;

  @NonNull
  public final RecyclerView optionsRecycler;

  /**
   * Private, so instances come only from bind. The parameter order must match bind's call, because
   * several parameters share a type.
   */
  private VehicleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView locationText, @NonNull AppCompatTextView driverInitials,
      @NonNull AppCompatTextView driverNameText, @NonNull AppCompatTextView geofenceLabel,
      @NonNull AppCompatTextView geofenceValue, @NonNull Group driverNameGroup,
      @NonNull Group groupGeofence, @NonNull AppCompatImageView smsButton,
      @NonNull AppCompatImageView callButton, @NonNull RecyclerView sensorRecycler,
      @NonNull RecyclerView optionsRecycler) {
    this.rootView = rootView;
    this.locationText = locationText;
    this.driverInitials = driverInitials;
    this.driverNameText = driverNameText;
    this.geofenceLabel = geofenceLabel;
    this.geofenceValue = geofenceValue;
    this.driverNameGroup = driverNameGroup;
    this.groupGeofence = groupGeofence;
    this.smsButton = smsButton;
    this.callButton = callButton;
    this.sensorRecycler = sensorRecycler;
    this.optionsRecycler = optionsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming that view. For example, if smsButton is
    // missing, seven lookups succeed and the message names smsButton.
    missingId: {
      id = R.id.locationText;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.driverInitials;
      AppCompatTextView driverInitials = ViewBindings.findChildViewById(rootView, id);
      if (driverInitials == null) {
        break missingId;
      }

      id = R.id.driverNameText;
      AppCompatTextView driverNameText = ViewBindings.findChildViewById(rootView, id);
      if (driverNameText == null) {
        break missingId;
      }

      id = R.id.geofenceLabel;
      AppCompatTextView geofenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (geofenceLabel == null) {
        break missingId;
      }

      id = R.id.geofenceValue;
      AppCompatTextView geofenceValue = ViewBindings.findChildViewById(rootView, id);
      if (geofenceValue == null) {
        break missingId;
      }

      id = R.id.driverNameGroup;
      // A Group is a View subclass that sits in the hierarchy, so the same child lookup finds it
      // like any other view.
      Group driverNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (driverNameGroup == null) {
        break missingId;
      }

      id = R.id.groupGeofence;
      Group groupGeofence = ViewBindings.findChildViewById(rootView, id);
      if (groupGeofence == null) {
        break missingId;
      }

      id = R.id.smsButton;
      AppCompatImageView smsButton = ViewBindings.findChildViewById(rootView, id);
      if (smsButton == null) {
        break missingId;
      }

      id = R.id.callButton;
      AppCompatImageView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.sensorRecycler;
      RecyclerView sensorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sensorRecycler == null) {
        break missingId;
      }

      id = R.id.optionsRecycler;
      RecyclerView optionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, which the two Group helpers
      // also need in order to work.
      return new VehicleInfoBinding((ConstraintLayout) rootView, locationText, driverInitials,
          driverNameText, geofenceLabel, geofenceValue, driverNameGroup, groupGeofence, smsButton,
          callButton, sensorRecycler, optionsRecycler);
    }
    // Resolves the failing id to its full resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
