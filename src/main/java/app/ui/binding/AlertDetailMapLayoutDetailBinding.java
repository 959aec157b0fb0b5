/*
 * Wraps an inflated alert detail panel, a LinearLayout root with two row layouts and a location
 * text view, exposed as final fields. inflate creates the view and passes it to bind. bind
 * requires all three child ids, checked in the order durationRow, timeRow, tvLocation, and throws
 * a NullPointerException naming the first missing one.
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
 * Panel included by the layout of ActivityAlertDetailMapBinding, with the views its callers reach
 * through it.
 */
public final class AlertDetailMapLayoutDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout durationRow;

  @NonNull
  public final LinearLayout timeRow;

  @NonNull
  public final AppCompatTextView tvLocation;

  private AlertDetailMapLayoutDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout durationRow,
      @NonNull LinearLayout timeRow,
      @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
    this.durationRow = durationRow;
    this.timeRow = timeRow;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDetailMapLayoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDetailMapLayoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_detail_map_layout_detail, parent, false);
    if (attachToParent) {
      // Adding here rather than through the inflater keeps root pointing at the panel itself,
      // which is the view bind expects; parent must be non-null in this case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDetailMapLayoutDetailBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.durationRow;
      LinearLayout durationRow = ViewBindings.findChildViewById(rootView, id);
      if (durationRow == null) {
        break missingId;
      }

      id = R.id.timeRow;
      LinearLayout timeRow = ViewBindings.findChildViewById(rootView, id);
      if (timeRow == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root gets a ClassCastException
      // here, after all three lookups have already passed.
      return new AlertDetailMapLayoutDetailBinding((LinearLayout) rootView,
          durationRow,
          timeRow,
          tvLocation);
    }
    // If timeRow is the first id absent, id was last set to R.id.timeRow and the message carries
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
