/*
 * Binds three views of the tooltip_efficiency_info layout to final fields: a value text, a unit
 * text and a ProgressBar under a ConstraintLayout root. Inflate creates the tree and calls bind,
 * which resolves the three views by id in declaration order. Bind throws on the first one missing,
 * so a returned binding always holds all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Efficiency block of the vehicle tooltip (VehicleTooltipController).
 */
public final class TooltipEfficiencyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView efficiencyValue;

  @NonNull
  public final AppCompatTextView efficiencyUnit;

  @NonNull
  public final ProgressBar efficiencyBar;

  /**
   * Private, so bind is the only way in. It stores each reference as given, after bind has checked
   * it against null.
   */
  private TooltipEfficiencyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView efficiencyValue, @NonNull AppCompatTextView efficiencyUnit,
      @NonNull ProgressBar efficiencyBar) {
    this.rootView = rootView;
    this.efficiencyValue = efficiencyValue;
    this.efficiencyUnit = efficiencyUnit;
    this.efficiencyBar = efficiencyBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipEfficiencyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipEfficiencyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams at this step. The view is attached afterwards, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tooltip_efficiency_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipEfficiencyInfoBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break jumps to the code after this block. The id variable then holds the
    // failing id, used to build the error message.
    missingId: {
      id = R.id.efficiencyValue;
      AppCompatTextView efficiencyValue = ViewBindings.findChildViewById(rootView, id);
      if (efficiencyValue == null) {
        break missingId;
      }

      id = R.id.efficiencyUnit;
      AppCompatTextView efficiencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (efficiencyUnit == null) {
        break missingId;
      }

      id = R.id.efficiencyBar;
      // Only the class is fixed here. The bar's range and progress come from the layout or from
      // the code that sets them.
      ProgressBar efficiencyBar = ViewBindings.findChildViewById(rootView, id);
      if (efficiencyBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The unchecked cast requires a
      // ConstraintLayout root element.
      return new TooltipEfficiencyInfoBinding((ConstraintLayout) rootView, efficiencyValue,
          efficiencyUnit, efficiencyBar);
    }
    // For example, a layout lacking efficiencyUnit fails on the second lookup, and efficiencyBar
    // is never looked for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
