/*
 * Keeps typed references to the two children of the tooltip_status_info layout, a RecyclerView and
 * a text view, plus its ConstraintLayout root. Both inflate overloads create the layout and pass
 * its root to bind. bind looks up each child by id and either builds the instance or throws,
 * naming the missing id. bind also works on a root inflated elsewhere, as long as that root is a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Status block of the vehicle tooltip (VehicleTooltipController).
 */
public final class TooltipStatusInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing here sets the visibility of statusRecycler or emptyStatusView, so the caller decides
   * which of the two is shown.
   */
  @NonNull
  public final RecyclerView statusRecycler;

  @NonNull
  public final AppCompatTextView emptyStatusView;

  private TooltipStatusInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView statusRecycler, @NonNull AppCompatTextView emptyStatusView) {
    this.rootView = rootView;
    this.statusRecycler = statusRecycler;
    this.emptyStatusView = emptyStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses parent to build layout params. The
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tooltip_status_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipStatusInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched. The
    // exception therefore names the first missing child, for example emptyStatusView when only
    // that view is absent.
    missingId: {
      id = R.id.statusRecycler;
      RecyclerView statusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statusRecycler == null) {
        break missingId;
      }

      id = R.id.emptyStatusView;
      AppCompatTextView emptyStatusView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatusView == null) {
        break missingId;
      }

      return new TooltipStatusInfoBinding((ConstraintLayout) rootView, statusRecycler,
          emptyStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
