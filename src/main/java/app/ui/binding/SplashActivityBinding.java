/*
 * Binds the splash_activity layout, whose root must be a ConstraintLayout. bind checks a single
 * child, appCompatTextView9, then builds the instance. The binding exposes no child views as
 * fields, so callers reach them through getRoot().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SplashActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView appCompatTextView9, @NonNull ConstraintLayout clSplash) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appCompatTextView9;
      CustomTextView appCompatTextView9 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView9 == null) {
        break missingId;
      }

      // clSplash is the root itself, cast rather than looked up. A root of another type throws
      // ClassCastException here.
      ConstraintLayout clSplash = (ConstraintLayout) rootView;

      return new SplashActivityBinding((ConstraintLayout) rootView, appCompatTextView9, clSplash);
    }
    // Reached only when appCompatTextView9 is missing, since that is the only lookup that breaks
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
