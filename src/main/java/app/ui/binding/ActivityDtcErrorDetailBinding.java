/*
 * Wraps the trouble code error detail layout and keeps its two lists, one for causes and one for
 * symptoms. inflate leads to bind, which finds both by id and returns a binding only when both
 * exist, and otherwise throws a NullPointerException naming the missing id. The top view must be a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_dtc_error_detail, with
 * the views its callers use: DtcErrorDetailActivity.
 */
public final class ActivityDtcErrorDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCauses;

  @NonNull
  public final RecyclerView rvSymptoms;

  /**
   * The two parameters share a type, so passing them in swapped order compiles and silently binds
   * each field to the other list.
   */
  private ActivityDtcErrorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCauses,
      @NonNull RecyclerView rvSymptoms) {
    this.rootView = rootView;
    this.rvCauses = rvCauses;
    this.rvSymptoms = rvSymptoms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDtcErrorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDtcErrorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_dtc_error_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDtcErrorDetailBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      // rvCauses is checked first, so if both lists are missing, only rvCauses is named.
      id = R.id.rvCauses;
      RecyclerView rvCauses = ViewBindings.findChildViewById(rootView, id);
      if (rvCauses == null) {
        break missingId;
      }

      id = R.id.rvSymptoms;
      RecyclerView rvSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (rvSymptoms == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a LinearLayout.
      return new ActivityDtcErrorDetailBinding((LinearLayout) rootView,
          rvCauses,
          rvSymptoms);
    }
    // For example, a layout without rvSymptoms ends here with id = R.id.rvSymptoms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
