/*
 * Gives typed access to the vehicleNo, alertType, totalAlert and alertDuration text views and the
 * alertIcon image of an alert summary card rooted in a ConstraintLayout. The inflate overloads
 * inflate R.layout.object_alert_summary_item and call bind, which looks up the five views in order
 * and either builds the binding or throws for the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Card of the object alert summary report (AlertSummaryAdapter).
 */
public final class ObjectAlertSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vehicleNo;

  @NonNull
  public final AppCompatTextView alertType;

  @NonNull
  public final AppCompatTextView totalAlert;

  @NonNull
  public final AppCompatTextView alertDuration;

  @NonNull
  public final AppCompatImageView alertIcon;

  private ObjectAlertSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView vehicleNo, @NonNull AppCompatTextView alertType,
      @NonNull AppCompatTextView totalAlert, @NonNull AppCompatTextView alertDuration,
      @NonNull AppCompatImageView alertIcon) {
    this.rootView = rootView;
    this.vehicleNo = vehicleNo;
    this.alertType = alertType;
    this.totalAlert = totalAlert;
    this.alertDuration = alertDuration;
    this.alertIcon = alertIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectAlertSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectAlertSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is hard-coded false; the parent only shapes LayoutParams, and the optional addView
    // below attaches, which requires a non-null parent.
    View root = inflater.inflate(R.layout.object_alert_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectAlertSummaryItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way; a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.vehicleNo;
      AppCompatTextView vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      id = R.id.alertType;
      AppCompatTextView alertType = ViewBindings.findChildViewById(rootView, id);
      if (alertType == null) {
        break missingId;
      }

      id = R.id.totalAlert;
      AppCompatTextView totalAlert = ViewBindings.findChildViewById(rootView, id);
      if (totalAlert == null) {
        break missingId;
      }

      id = R.id.alertDuration;
      AppCompatTextView alertDuration = ViewBindings.findChildViewById(rootView, id);
      if (alertDuration == null) {
        break missingId;
      }

      // The icon is an AppCompatImageView, unlike the four text views before it, and is only
      // reached when all four were found.
      id = R.id.alertIcon;
      AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a different root class throws ClassCastException here even
      // though all five views exist.
      return new ObjectAlertSummaryItemBinding((ConstraintLayout) rootView, vehicleNo, alertType,
          totalAlert, alertDuration, alertIcon);
    }
    // The message takes the package:type/entry form from getResourceName, ending in id/alertIcon
    // when only the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
