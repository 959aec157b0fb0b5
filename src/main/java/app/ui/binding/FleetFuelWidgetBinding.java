/*
 * Binds the fleet fuel dashboard card, whose root must be a CardView. It exposes a date filter
 * button, a title, drain and refill panels with their counters, titles and values, and a binding
 * over a nested progress panel. Both inflate overloads build the tree from lay_widget_fleet_fuel
 * and hand it to bind. bind resolves each required child in a fixed order, stops at the first one
 * missing and throws with that id's resource name. The arrow and total icons, the two line views
 * and the tile side image must be present for bind to succeed, but no field exposes them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.DashboardLabelTextView;

public final class FleetFuelWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up under the layout id btnDateFilter, so the field name does not match the id.
   */
  @NonNull
  public final AppCompatTextView dateFilterButton;

  /**
   * Holds a binding over the included progress panel rather than the raw view, so callers reach
   * that panel's children through the nested binding's own fields.
   */
  @NonNull
  public final AverageDriveProgressBinding fuelProgressPanel;

  /**
   * Typed as plain View; callers that need layout-specific methods have to cast it.
   */
  @NonNull
  public final View totalFuelDrainPanel;

  @NonNull
  public final View totalFuelRefillPanel;

  /**
   * Comes from the layout id tvTitle.
   */
  @NonNull
  public final DashboardLabelTextView titleText;

  @NonNull
  public final AppCompatTextView totalFuelDrainCounter;

  @NonNull
  public final DashboardLabelTextView totalFuelDrainTitle;

  @NonNull
  public final AppCompatTextView totalFuelDrainValue;

  @NonNull
  public final AppCompatTextView totalFuelRefillCounter;

  @NonNull
  public final DashboardLabelTextView totalFuelRefillTitle;

  @NonNull
  public final AppCompatTextView totalFuelRefillValue;

  /**
   * Parameters follow bind's lookup order, and only the root and the public fields keep
   * references. Several neighbouring parameters share a type, such as the four AppCompatImageView
   * icons and the drain and refill text views. Reordering arguments would still compile but would
   * store the wrong views.
   */
  private FleetFuelWidgetBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnDateFilter, @NonNull AppCompatImageView ivArrowDrain,
      @NonNull AppCompatImageView ivArrowRefill, @NonNull AppCompatImageView ivTotalFuelDrain,
      @NonNull AppCompatImageView ivTotalFuelRefill, @NonNull View v, @NonNull View view2,
      @NonNull AverageDriveProgressBinding fuelProgressPanel, @NonNull CardView cardView,
      @NonNull View totalFuelDrainPanel, @NonNull View totalFuelRefillPanel,
      @NonNull DashboardLabelTextView titleText,
      @NonNull AppCompatTextView totalFuelDrainCounter,
      @NonNull DashboardLabelTextView totalFuelDrainTitle,
      @NonNull AppCompatTextView totalFuelDrainValue,
      @NonNull AppCompatTextView totalFuelRefillCounter,
      @NonNull DashboardLabelTextView totalFuelRefillTitle,
      @NonNull AppCompatTextView totalFuelRefillValue,
      @NonNull AppCompatImageView viewTileSide) {
    this.rootView = rootView;
    // The btnDateFilter view is stored under the dateFilterButton name.
    this.dateFilterButton = btnDateFilter;
    this.fuelProgressPanel = fuelProgressPanel;
    this.totalFuelDrainPanel = totalFuelDrainPanel;
    this.totalFuelRefillPanel = totalFuelRefillPanel;
    this.titleText = titleText;
    this.totalFuelDrainCounter = totalFuelDrainCounter;
    this.totalFuelDrainTitle = totalFuelDrainTitle;
    this.totalFuelDrainValue = totalFuelDrainValue;
    this.totalFuelRefillCounter = totalFuelRefillCounter;
    this.totalFuelRefillTitle = totalFuelRefillTitle;
    this.totalFuelRefillValue = totalFuelRefillValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FleetFuelWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params built from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleetFuelWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params
    // without attaching. addView runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_widget_fleet_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleetFuelWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before its null test, so break missingId exits with id holding the
    // absent view's id. For example, if ivArrowRefill is missing, the exception below names that
    // resource, and no id after it is tried.
    missingId: {
      id = R.id.btnDateFilter;
      AppCompatTextView btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      id = R.id.ivArrowDrain;
      AppCompatImageView ivArrowDrain = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDrain == null) {
        break missingId;
      }

      id = R.id.ivArrowRefill;
      AppCompatImageView ivArrowRefill = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRefill == null) {
        break missingId;
      }

      id = R.id.ivTotalFuelDrain;
      AppCompatImageView ivTotalFuelDrain = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalFuelDrain == null) {
        break missingId;
      }

      id = R.id.ivTotalFuelRefill;
      AppCompatImageView ivTotalFuelRefill = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalFuelRefill == null) {
        break missingId;
      }

      // line1 and line2 are only checked for presence; bind fails if either is removed from the
      // layout.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.panelFleetFuelProgress;
      View panelFleetFuelProgress = ViewBindings.findChildViewById(rootView, id);
      if (panelFleetFuelProgress == null) {
        break missingId;
      }
      // The progress panel view is rebound through AverageDriveProgressBinding, which is what the
      // fuelProgressPanel field exposes.
      AverageDriveProgressBinding fuelProgressPanel = AverageDriveProgressBinding.bind(panelFleetFuelProgress);

      // A root that is not a CardView throws ClassCastException here, before the panel and text
      // lookups that follow.
      CardView cardView = (CardView) rootView;

      id = R.id.panelTotalFuelDrain;
      View totalFuelDrainPanel = ViewBindings.findChildViewById(rootView, id);
      if (totalFuelDrainPanel == null) {
        break missingId;
      }

      id = R.id.panelTotalFuelRefill;
      View totalFuelRefillPanel = ViewBindings.findChildViewById(rootView, id);
      if (totalFuelRefillPanel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The generic lookup is assigned to DashboardLabelTextView, so a view of another class at
      // tvTitle fails with ClassCastException instead of going through the null branch.
      DashboardLabelTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTotalFuelDrainCounter;
      AppCompatTextView tvTotalFuelDrainCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFuelDrainCounter == null) {
        break missingId;
      }

      id = R.id.tvTotalFuelDrainTitle;
      DashboardLabelTextView tvTotalFuelDrainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFuelDrainTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalFuelDrainValue;
      AppCompatTextView tvTotalFuelDrainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFuelDrainValue == null) {
        break missingId;
      }

      id = R.id.tvTotalFuelRefillCounter;
      AppCompatTextView tvTotalFuelRefillCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFuelRefillCounter == null) {
        break missingId;
      }

      id = R.id.tvTotalFuelRefillTitle;
      DashboardLabelTextView tvTotalFuelRefillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFuelRefillTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalFuelRefillValue;
      AppCompatTextView tvTotalFuelRefillValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFuelRefillValue == null) {
        break missingId;
      }

      id = R.id.viewTileSide;
      AppCompatImageView viewTileSide = ViewBindings.findChildViewById(rootView, id);
      if (viewTileSide == null) {
        break missingId;
      }

      // Arguments must match the constructor's positions one for one; swapping two same-typed
      // views such as tvTotalFuelDrainValue and tvTotalFuelRefillValue would compile and expose
      // each under the other's field.
      return new FleetFuelWidgetBinding((CardView) rootView, btnDateFilter, ivArrowDrain,
          ivArrowRefill, ivTotalFuelDrain, ivTotalFuelRefill, line1, line2, fuelProgressPanel,
          cardView, totalFuelDrainPanel, totalFuelRefillPanel, titleText, tvTotalFuelDrainCounter,
          tvTotalFuelDrainTitle, tvTotalFuelDrainValue, tvTotalFuelRefillCounter,
          tvTotalFuelRefillTitle, tvTotalFuelRefillValue, viewTileSide);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
