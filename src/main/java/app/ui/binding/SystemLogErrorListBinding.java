/*
 * Binds one error-list row to its single message text view under a ConstraintLayout root. Both
 * inflate overloads end in bind, which either finds tvErrorMsg or throws with that view's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Row of the system log error list (SystemLogErrorAdapter).
 */
public final class SystemLogErrorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvErrorMsg;

  private SystemLogErrorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvErrorMsg) {
    this.rootView = rootView;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemLogErrorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemLogErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so root is the row itself; with attachToParent true the row is
    // added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.system_log_error_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemLogErrorListBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the throw below can only ever name tvErrorMsg.
    missingId: {
      id = R.id.tvErrorMsg;
      AppCompatTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the row layout's top-level view is a
      // ConstraintLayout.
      return new SystemLogErrorListBinding((ConstraintLayout) rootView, tvErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
