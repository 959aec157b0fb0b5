/*
 * Binds the lay_stoppage layout, whose ConstraintLayout root is exposed twice: once as the binding
 * root and once as stoppageLayout. bind requires an image with id ivSelectedStoppage and a title
 * text view with id tvStoppageTitle. It throws a NullPointerException naming the first of these
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rmadeindia.rvms.bike.R;

public final class StoppageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView stoppageIcon;

  /**
   * This is the same object as rootView; bind does no separate child lookup for it.
   */
  @NonNull
  public final ConstraintLayout stoppageLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments are matched by position; bind passes the root as both the first and the third
   * argument.
   */
  private StoppageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelectedStoppage, @NonNull ConstraintLayout stoppageRootView,
      @NonNull AppCompatTextView tvStoppageTitle) {
    this.rootView = rootView;
    this.stoppageIcon = ivSelectedStoppage;
    this.stoppageLayout = stoppageRootView;
    this.titleText = tvStoppageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.lay_stoppage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id holding the missing view's id.
    missingId: {
      id = R.id.ivSelectedStoppage;
      AppCompatImageView ivSelectedStoppage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivSelectedStoppage);
      if (ivSelectedStoppage == null) {
        break missingId;
      }

      // The cast comes between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before tvStoppageTitle is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvStoppageTitle;
      AppCompatTextView tvStoppageTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvStoppageTitle);
      if (tvStoppageTitle == null) {
        break missingId;
      }

      // root fills both the rootView and stoppageRootView parameters, which is why stoppageLayout
      // and getRoot return the same view.
      return new StoppageBinding(root, ivSelectedStoppage, root, tvStoppageTitle);
    }
    // For example, a missing title yields a message ending in id/tvStoppageTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
