/*
 * Binds the lay_widget_edit_item_with_label layout. inflate creates it, and bind looks up the
 * check box, a RelativeLayout panel, the category name label and a plain View by id. The check
 * box, the label and the plain View are kept alongside the LinearLayout root, while the panel must
 * be present but is not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomCheckBox;

import welratec.trakzee.widget.DashboardLabelTextView;

public final class WidgetEditLabelBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final CustomCheckBox checkBox;

  @NonNull public final DashboardLabelTextView categoryNameLabel;

  /**
   * Typed as a plain View, so a view of any class with the id view satisfies the lookup.
   */
  @NonNull public final View divider;

  private WidgetEditLabelBinding(@NonNull LinearLayout rootView, @NonNull CustomCheckBox checkBox,
      @NonNull RelativeLayout fleetActivityPanel,
      @NonNull DashboardLabelTextView categoryNameLabel, @NonNull View divider) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.categoryNameLabel = categoryNameLabel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEditLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item's own root for bind, and attaching is done just below.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_widget_edit_item_with_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEditLabelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.cbWidget;
      CustomCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.panelFleetActivity;
      RelativeLayout fleetActivityPanel = ViewBindings.findChildViewById(rootView, id);
      if (fleetActivityPanel == null) {
        break missingId;
      }

      id = R.id.tvWidgetCategoryName;
      DashboardLabelTextView categoryNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameLabel == null) {
        break missingId;
      }

      id = R.id.view;
      // The generic lookup returns View here, so unlike the typed lookups above it cannot fail
      // with ClassCastException. Only the absence of R.id.view stops the binding.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new WidgetEditLabelBinding((LinearLayout) rootView, checkBox, fleetActivityPanel,
          categoryNameLabel, divider);
    }
    // Resolves whichever id was assigned last, for example cbWidget when the check box is missing,
    // since lookup stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
