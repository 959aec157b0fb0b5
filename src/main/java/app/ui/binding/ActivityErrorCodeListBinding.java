/*
 * Wraps the error code list layout and keeps its one list view. inflate leads to bind, which finds
 * that list or throws a NullPointerException naming its id. The top view must be a LinearLayout.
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
 * Hand-written binding (the generated one is missing) for R.layout.activity_error_code_list, with
 * the views its callers use: ErrorCodeListActivity.
 */
public final class ActivityErrorCodeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view kept; the rest of the layout is reached through getRoot.
   */
  @NonNull
  public final RecyclerView errorsRecyclerView;

  private ActivityErrorCodeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView errorsRecyclerView) {
    this.rootView = rootView;
    this.errorsRecyclerView = errorsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_error_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorCodeListBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      // With only one lookup, the missing-id path always names errorsRecyclerView.
      id = R.id.errorsRecyclerView;
      RecyclerView errorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (errorsRecyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a LinearLayout.
      return new ActivityErrorCodeListBinding((LinearLayout) rootView,
          errorsRecyclerView);
    }
    // getResourceName gives the full name, of the form package:id/errorsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
