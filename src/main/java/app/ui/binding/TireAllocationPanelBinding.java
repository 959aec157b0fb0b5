/*
 * Binds one axle panel: four tire icons and an axle connector under a ConstraintLayout root. The
 * inflate overloads end in bind, and the summary card also calls bind directly on each included
 * axle view. bind checks the five children in order, throws naming the first missing id, and
 * otherwise builds an instance holding the root and the five views.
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
 * One axle of the tire allocation card: four tier icons and the connector to the next axle (TireAllocationAdapter).
 */
public final class TireAllocationPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTopTierFirst;

  @NonNull
  public final AppCompatImageView ivTopTierSecond;

  @NonNull
  public final AppCompatImageView ivBottomTierFirst;

  @NonNull
  public final AppCompatImageView ivBottomTierSecond;

  /**
   * Typed as plain View, so no cast beyond View is applied to whatever the layout puts under this
   * id.
   */
  @NonNull
  public final View axleConnector;

  private TireAllocationPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTopTierFirst, @NonNull AppCompatImageView ivTopTierSecond,
      @NonNull AppCompatImageView ivBottomTierFirst, @NonNull AppCompatImageView ivBottomTierSecond,
      @NonNull View axleConnector) {
    this.rootView = rootView;
    this.ivTopTierFirst = ivTopTierFirst;
    this.ivTopTierSecond = ivTopTierSecond;
    this.ivBottomTierFirst = ivBottomTierFirst;
    this.ivBottomTierSecond = ivBottomTierSecond;
    this.axleConnector = axleConnector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TireAllocationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TireAllocationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so root is this panel, not the parent; attachToParent true then
    // requires a non-null parent for the manual add.
    View root = inflater.inflate(R.layout.tire_allocation_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TireAllocationPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup runs from this panel's own root, so when several panels are included in one card
    // with the same child ids, each binding picks up only its own views.
    missingId: {
      id = R.id.ivTopTierFirst;
      AppCompatImageView ivTopTierFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTierFirst == null) {
        break missingId;
      }

      id = R.id.ivTopTierSecond;
      AppCompatImageView ivTopTierSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTierSecond == null) {
        break missingId;
      }

      id = R.id.ivBottomTierFirst;
      AppCompatImageView ivBottomTierFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTierFirst == null) {
        break missingId;
      }

      id = R.id.ivBottomTierSecond;
      AppCompatImageView ivBottomTierSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTierSecond == null) {
        break missingId;
      }

      id = R.id.axleConnector;
      // Any view class is accepted here, since the declared type is View.
      View axleConnector = ViewBindings.findChildViewById(rootView, id);
      if (axleConnector == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; the cast requires a ConstraintLayout root.
      return new TireAllocationPanelBinding((ConstraintLayout) rootView, ivTopTierFirst,
          ivTopTierSecond, ivBottomTierFirst, ivBottomTierSecond, axleConnector);
    }
    // The resource name of the failing id goes into the message, so a broken axle layout is
    // reported by the view it lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
