/*
 * Binds the small empty-state panel of the alert-type filter and exposes its single text view. It
 * can be inflated on its own, but FilterAlertTypeBinding gets it by passing the panel root it
 * found in its own layout straight to bind, so the panel's root and child must be valid in that
 * context too.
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
 * Panel included by the layout of FilterAlertTypeBinding, with the views its callers reach through
 * it.
 */
public final class FilterAlertTypeEmptyStateBinding implements ViewBinding {
  /**
   * Root of the panel. bind casts the view it is given to LinearLayout, so any other root class
   * throws ClassCastException, also when the panel sits inside a larger layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView emptyText;

  private FilterAlertTypeEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAlertTypeEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterAlertTypeEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, parent only shapes the root's layout params; attaching with a null parent
    // is not possible.
    View root = inflater.inflate(R.layout.filter_alert_type_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAlertTypeEmptyStateBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // There is only one lookup, so a throw from this method always names R.id.emptyText.
    missingId: {
      id = R.id.emptyText;
      // The search skips rootView itself, so the text view must be a descendant of the panel root,
      // not the root.
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new FilterAlertTypeEmptyStateBinding((LinearLayout) rootView,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
