/*
 * Holds the views of the trip_detail_map_panel_bottom_sheet layout so that callers reach them
 * through typed fields instead of repeated id lookups. Both inflate methods build the view tree
 * and then call bind. A caller that already has an inflated view can call bind directly. bind
 * looks up all thirteen child views by id in a fixed order and builds the instance only when every
 * one of them exists. The first absent id stops the search and is named in a NullPointerException.
 * Every field is final, so a binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Panel included by the layout of ActivityTripDetailMapBinding, with the views its callers reach
 * through it.
 */
public final class TripDetailMapPanelBottomSheetBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated layout. It stays private and is handed out only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSheetHeader;

  @NonNull
  public final AppCompatButton btnCall;

  @NonNull
  public final View sheetHeader;

  @NonNull
  public final AppCompatTextView tvAlerts;

  @NonNull
  public final AppCompatTextView tvAverageSpeed;

  @NonNull
  public final AppCompatTextView tvDriverName;

  @NonNull
  public final AppCompatTextView tvEndLocation;

  @NonNull
  public final AppCompatTextView tvIdleTime;

  @NonNull
  public final AppCompatTextView tvMaxSpeed;

  @NonNull
  public final AppCompatTextView tvRunningTime;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  @NonNull
  public final AppCompatTextView tvTravelDistance;

  @NonNull
  public final AppCompatTextView tvTravelDuration;

  /**
   * Private, so instances come only from bind, which passes views it has already found and checked
   * for null.
   */
  private TripDetailMapPanelBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSheetHeader,
      @NonNull AppCompatButton btnCall,
      @NonNull View sheetHeader,
      @NonNull AppCompatTextView tvAlerts,
      @NonNull AppCompatTextView tvAverageSpeed,
      @NonNull AppCompatTextView tvDriverName,
      @NonNull AppCompatTextView tvEndLocation,
      @NonNull AppCompatTextView tvIdleTime,
      @NonNull AppCompatTextView tvMaxSpeed,
      @NonNull AppCompatTextView tvRunningTime,
      @NonNull AppCompatTextView tvStartLocation,
      @NonNull AppCompatTextView tvTravelDistance,
      @NonNull AppCompatTextView tvTravelDuration) {
    this.rootView = rootView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.btnCall = btnCall;
    this.sheetHeader = sheetHeader;
    this.tvAlerts = tvAlerts;
    this.tvAverageSpeed = tvAverageSpeed;
    this.tvDriverName = tvDriverName;
    this.tvEndLocation = tvEndLocation;
    this.tvIdleTime = tvIdleTime;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvRunningTime = tvRunningTime;
    this.tvStartLocation = tvStartLocation;
    this.tvTravelDistance = tvTravelDistance;
    this.tvTravelDuration = tvTravelDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailMapPanelBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailMapPanelBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_detail_map_panel_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailMapPanelBottomSheetBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // If a lookup fails, break leaves the block and skips the return, so control falls through to
    // the error path with id still set. For example, if tvIdleTime is absent, the first seven
    // lookups succeed, id holds R.id.tvIdleTime, and the exception names that id.
    missingId: {
      id = R.id.bottomSheetHeader;
      // The generic result is cast to the local's type when it is assigned. A view that has the
      // right id but a different class therefore fails with ClassCastException instead of being
      // reported as missing.
      View bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.btnCall;
      AppCompatButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.sheetHeader;
      View sheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeader == null) {
        break missingId;
      }

      id = R.id.tvAlerts;
      AppCompatTextView tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = R.id.tvAverageSpeed;
      AppCompatTextView tvAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpeed == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      AppCompatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvIdleTime;
      AppCompatTextView tvIdleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleTime == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      AppCompatTextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvRunningTime;
      AppCompatTextView tvRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTime == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvTravelDistance;
      AppCompatTextView tvTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDistance == null) {
        break missingId;
      }

      id = R.id.tvTravelDuration;
      AppCompatTextView tvTravelDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDuration == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a LinearLayout. Any other class throws
      // ClassCastException here, after all thirteen lookups have succeeded.
      return new TripDetailMapPanelBottomSheetBinding((LinearLayout) rootView,
          bottomSheetHeader,
          btnCall,
          sheetHeader,
          tvAlerts,
          tvAverageSpeed,
          tvDriverName,
          tvEndLocation,
          tvIdleTime,
          tvMaxSpeed,
          tvRunningTime,
          tvStartLocation,
          tvTravelDistance,
          tvTravelDuration);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
