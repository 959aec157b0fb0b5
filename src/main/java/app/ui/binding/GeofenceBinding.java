/*
 * Binds the geofence layout's icon, name text and total visit text to final fields of a binding
 * whose root is a LinearLayout. inflate creates the tree and passes it to bind, which fetches the
 * three views by id and throws on the first absent one before the private constructor runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Geofence header of the geofence report detail: the geofence's icon, name and total visits.
 */
public final class GeofenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView totalVisit;

  /**
   * Reached only from bind, after all three views are known to be non-null.
   */
  private GeofenceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView totalVisit) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.totalVisit = totalVisit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Lookups run icon, name, totalVisit, and a break keeps id at the failing one. So if name is
    // absent, the message names name and totalVisit is never looked up.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.totalVisit;
      AppCompatTextView totalVisit = ViewBindings.findChildViewById(rootView, id);
      if (totalVisit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new GeofenceBinding((LinearLayout) rootView,
          icon,
          name,
          totalVisit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
