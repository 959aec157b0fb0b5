/*
 * Binds the address layout: a ConstraintLayout root and two text views, poiType and visited.
 * inflate inflates the layout and hands its root to bind. bind checks the root for null, casts it
 * and looks up both views by id in one step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rmadeindia.rvms.bike.R;

/**
 * Address panel included by the report detail screen; no caller reaches into it.
 */
public final class AddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The visited place's type and visit count (address visit detail header). */
  @NonNull
  public final AppCompatTextView poiType;

  @NonNull
  public final AppCompatTextView visited;

  /**
   * Private; instances come only from bind.
   */
  private AddressBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView poiType,
      @NonNull AppCompatTextView visited) {
    this.rootView = rootView;
    this.poiType = poiType;
    this.visited = visited;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only sets the root's LayoutParams; it is attached only
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBinding bind(@NonNull View rootView) {
    // This check is what raises the NullPointerException labelled rootView before any cast or
    // lookup runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; both
    // lookups search the views below rootView.
    return new AddressBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.poiType),
        ViewBindings.findChildViewById(rootView, R.id.visited));
  }
}
