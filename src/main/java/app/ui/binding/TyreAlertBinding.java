/*
 * Binds an already-inflated tyre alert view. No inflate method exists, so callers must pass an
 * existing ConstraintLayout root containing the alert and tyre images. bind requires both and
 * keeps only the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class TyreAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TyreAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tpmsAlertIcon, @NonNull AppCompatImageView ivTyre) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TyreAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The alert icon is checked first, so when both images are missing the message names
      // ivTpmsAlert.
      id = R.id.ivTpmsAlert;
      AppCompatImageView tpmsAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (tpmsAlertIcon == null) {
        break missingId;
      }

      id = R.id.ivTyre;
      AppCompatImageView ivTyre = ViewBindings.findChildViewById(rootView, id);
      if (ivTyre == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here after both images are
      // found.
      return new TyreAlertBinding((ConstraintLayout) rootView, tpmsAlertIcon, ivTyre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
