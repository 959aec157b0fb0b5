/*
 * Binds the RecyclerView rvViolations under the LinearLayout root of activity_valmedor_violation.
 * There is only a one-argument inflate, which always inflates without a parent, then passes the
 * root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/** Binds R.layout.activity_valmedor_violation: a driver's violation cards under the toolbar. */
public final class ActivityValmeDorViolationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvViolations;

  private ActivityValmeDorViolationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvViolations) {
    this.rootView = rootView;
    this.rvViolations = rvViolations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValmeDorViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes produce no LayoutParams until it is added
    // to a parent.
    return bind(inflater.inflate(R.layout.activity_valmedor_violation, null, false));
  }

  @NonNull
  public static ActivityValmeDorViolationBinding bind(@NonNull View rootView) {
    // There is only one lookup, so no id variable is tracked; on failure the message uses
    // R.id.rvViolations directly.
    RecyclerView rvViolations = ViewBindings.findChildViewById(rootView, R.id.rvViolations);
    if (rvViolations == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rvViolations)));
    }
    // The cast requires the root to be a LinearLayout.
    return new ActivityValmeDorViolationBinding((LinearLayout) rootView, rvViolations);
  }
}
