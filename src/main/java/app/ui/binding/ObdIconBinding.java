/*
 * Gives typed access to the single image view of an OBD icon row laid out in a ConstraintLayout,
 * through inflate overloads that delegate to bind, which throws if the image view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Row of the OBD icon list (ObdIconAdapter).
 */
public final class ObdIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivObd;

  /**
   * Private so instances exist only through bind, which has checked that ivObd is non-null.
   */
  private ObdIconBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivObd) {
    this.rootView = rootView;
    this.ivObd = ivObd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObdIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObdIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.obd_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObdIconBinding bind(@NonNull View rootView) {
    // Holds the id being searched, read back by the throw when the lookup fails.
    int id;
    missingId: {
      id = R.id.ivObd;
      AppCompatImageView ivObd = ViewBindings.findChildViewById(rootView, id);
      if (ivObd == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ObdIconBinding((ConstraintLayout) rootView, ivObd);
    }
    // A failed ivObd lookup thus produces the message prefix followed by the resource name ending
    // in id/ivObd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
