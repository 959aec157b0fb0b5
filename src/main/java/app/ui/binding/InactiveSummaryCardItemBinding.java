/*
 * Inflates or wraps the inactive summary card layout and hands callers its LinearLayout root and
 * four text views as final fields. Both inflate overloads finish in bind. bind looks each view up
 * once, in alphabetical order of the field names, and either builds the binding or throws for the
 * first id it cannot find. A caller therefore gets every view or none.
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
 * Hand-written binding (the generated one is missing) for R.layout.inactive_summary_card_item,
 * with the views its callers use: InactiveSummaryAdapter, InactiveSummaryInflater.
 */
public final class InactiveSummaryCardItemBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to LinearLayout, so a layout whose root is
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMaxInactiveTime;

  @NonNull
  public final AppCompatTextView tvTotalInactive;

  @NonNull
  public final AppCompatTextView tvTotalInactiveTime;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  /**
   * Only bind reaches this, and only after all four lookups came back non-null. That is what keeps
   * the NonNull fields true.
   */
  private InactiveSummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvMaxInactiveTime,
      @NonNull AppCompatTextView tvTotalInactive,
      @NonNull AppCompatTextView tvTotalInactiveTime,
      @NonNull AppCompatTextView tvVehicleNo) {
    this.rootView = rootView;
    this.tvMaxInactiveTime = tvMaxInactiveTime;
    this.tvTotalInactive = tvTotalInactive;
    this.tvTotalInactiveTime = tvTotalInactiveTime;
    this.tvVehicleNo = tvVehicleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InactiveSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InactiveSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root rather than the
    // parent, which bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.inactive_summary_card_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InactiveSummaryCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.tvMaxInactiveTime;
      // findChildViewById searches the views below rootView and skips rootView itself, so the
      // root's own id never satisfies a lookup.
      AppCompatTextView tvMaxInactiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxInactiveTime == null) {
        break missingId;
      }

      id = R.id.tvTotalInactive;
      AppCompatTextView tvTotalInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInactive == null) {
        break missingId;
      }

      id = R.id.tvTotalInactiveTime;
      AppCompatTextView tvTotalInactiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInactiveTime == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      return new InactiveSummaryCardItemBinding((LinearLayout) rootView,
          tvMaxInactiveTime,
          tvTotalInactive,
          tvTotalInactiveTime,
          tvVehicleNo);
    }
    // Example: if only tvTotalInactive is absent, id still holds R.id.tvTotalInactive and the
    // message ends with a name of the form package:id/tvTotalInactive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
