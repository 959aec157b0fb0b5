/*
 * Binds the four text views of the geofence_summary_card_item layout to final fields of a
 * LinearLayout-rooted binding: driver name, geofence name, total visits and vehicle number. Both
 * inflate overloads end in bind, which resolves the ids in a fixed order and throws on the first
 * one absent. So a returned binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.geofence_summary_card_item,
 * with the views its callers use: GeofenceSummaryAdapter, GeofenceSummaryInflater.
 */
public final class GeofenceSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView driverNameText;

  @NonNull
  public final AppCompatTextView geofenceNameText;

  @NonNull
  public final AppCompatTextView totalVisitText;

  @NonNull
  public final AppCompatTextView vehicleNumberText;

  /**
   * Private; bind passes it only views it has already checked for null.
   */
  private GeofenceSummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView driverNameText,
      @NonNull AppCompatTextView geofenceNameText,
      @NonNull AppCompatTextView totalVisitText,
      @NonNull AppCompatTextView vehicleNumberText) {
    this.rootView = rootView;
    this.driverNameText = driverNameText;
    this.geofenceNameText = geofenceNameText;
    this.totalVisitText = totalVisitText;
    this.vehicleNumberText = vehicleNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the check below attaches by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.geofence_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceSummaryCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Each break leaves id holding the failed lookup. For example, with driverNameText,
    // geofenceNameText and totalVisitText present but vehicleNumberText absent, the thrown message
    // names vehicleNumberText.
    missingId: {
      id = R.id.driverNameText;
      AppCompatTextView driverNameText = ViewBindings.findChildViewById(rootView, id);
      if (driverNameText == null) {
        break missingId;
      }

      id = R.id.geofenceNameText;
      AppCompatTextView geofenceNameText = ViewBindings.findChildViewById(rootView, id);
      if (geofenceNameText == null) {
        break missingId;
      }

      id = R.id.totalVisitText;
      AppCompatTextView totalVisitText = ViewBindings.findChildViewById(rootView, id);
      if (totalVisitText == null) {
        break missingId;
      }

      id = R.id.vehicleNumberText;
      AppCompatTextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which the layout's root must be.
      return new GeofenceSummaryCardItemBinding((LinearLayout) rootView,
          driverNameText,
          geofenceNameText,
          totalVisitText,
          vehicleNumberText);
    }
    // The resource name of the failing id makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
