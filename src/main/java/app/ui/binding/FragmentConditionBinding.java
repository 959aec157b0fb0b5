/*
 * Inflates the fragment_condition layout, or wraps a root that is already inflated, and holds the
 * root LinearLayout with the condition and geofence views found beneath it. Both inflate overloads
 * end in bind. bind is the only caller of the private constructor and reaches it only after both
 * lookups succeed, so every instance has all three fields set and tied to one root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Hand-written binding (the generated one is missing) for R.layout.fragment_condition, with the
 * views its callers use: ConditionFragment.
 */
public final class FragmentConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailTextView condition;

  @NonNull
  public final ReportDetailTextView geofence;

  private FragmentConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailTextView condition,
      @NonNull ReportDetailTextView geofence) {
    this.rootView = rootView;
    this.condition = condition;
    this.geofence = geofence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root without layout params from any parent, so the
    // caller decides where and how it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: the parent, when given, only supplies layout params
    // of its own type, and the addView step below does the attaching. If attachToParent is true
    // and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConditionBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // The labeled block is left at the first lookup that returns null, and id still holds that
    // view's id. For example, if both views are absent, condition is reported, because it is
    // looked up first.
    missingId: {
      id = R.id.condition;
      ReportDetailTextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.geofence;
      ReportDetailTextView geofence = ViewBindings.findChildViewById(rootView, id);
      if (geofence == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new FragmentConditionBinding((LinearLayout) rootView,
          condition,
          geofence);
    }
    // getResourceName gives the id in package:type/entry form, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
