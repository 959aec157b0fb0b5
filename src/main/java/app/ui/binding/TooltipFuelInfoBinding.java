/*
 * Binds the tooltip_fuel_info layout to final fields: one image view, twenty-one text views and
 * five ConstraintLayout Group helpers, 27 children in all under a ConstraintLayout root. Inflate
 * creates the tree and calls bind, which looks up every child by id in declaration order. Bind
 * hands the full set to the private constructor, or throws a NullPointerException naming the first
 * child it cannot find. Because construction is all-or-nothing, code using the binding can read
 * any field without null checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Fuel block of the vehicle tooltip (VehicleTooltipController).
 */
public final class TooltipFuelInfoBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot. It is also the view that every child lookup in
   * bind searches under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fuelIcon;

  @NonNull
  public final AppCompatTextView fuelAvailableValue;

  @NonNull
  public final AppCompatTextView fuelAvailableUnit;

  /**
   * topLabel, topValue and topUnit form a label/value/unit triple. The bottom, refill, drain and
   * waste fields follow the same pattern, while fuelAvailable and extra have only a value and a
   * unit.
   */
  @NonNull
  public final AppCompatTextView topLabel;

  @NonNull
  public final AppCompatTextView topValue;

  @NonNull
  public final AppCompatTextView topUnit;

  @NonNull
  public final AppCompatTextView bottomLabel;

  @NonNull
  public final AppCompatTextView bottomValue;

  @NonNull
  public final AppCompatTextView bottomUnit;

  @NonNull
  public final AppCompatTextView extraValue;

  @NonNull
  public final AppCompatTextView extraUnit;

  @NonNull
  public final AppCompatTextView refillLabel;

  @NonNull
  public final AppCompatTextView refillValue;

  @NonNull
  public final AppCompatTextView refillUnit;

  @NonNull
  public final AppCompatTextView drainLabel;

  @NonNull
  public final AppCompatTextView drainValue;

  @NonNull
  public final AppCompatTextView drainUnit;

  @NonNull
  public final AppCompatTextView wasteLabel;

  @NonNull
  public final AppCompatTextView wasteValue;

  @NonNull
  public final AppCompatTextView wasteUnit;

  /**
   * odometerValue and noteText stand alone, with no label or unit field bound beside them.
   */
  @NonNull
  public final AppCompatTextView odometerValue;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references. Hiding or
   * showing one of those views directly can therefore be overridden by its group when layout runs.
   */
  @NonNull
  public final Group topGroup;

  @NonNull
  public final Group extraGroup;

  @NonNull
  public final Group refillGroup;

  @NonNull
  public final Group wasteGroup;

  @NonNull
  public final Group refillWasteGroup;

  /**
   * Twenty-eight parameters, the root plus 27 children. Adding or removing a view means changing
   * this signature, the fields, and the lookup and call in bind together, keeping the same
   * argument order.
   */
  private TooltipFuelInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fuelIcon, @NonNull AppCompatTextView fuelAvailableValue,
      @NonNull AppCompatTextView fuelAvailableUnit, @NonNull AppCompatTextView topLabel,
      @NonNull AppCompatTextView topValue, @NonNull AppCompatTextView topUnit,
      @NonNull AppCompatTextView bottomLabel, @NonNull AppCompatTextView bottomValue,
      @NonNull AppCompatTextView bottomUnit, @NonNull AppCompatTextView extraValue,
      @NonNull AppCompatTextView extraUnit, @NonNull AppCompatTextView refillLabel,
      @NonNull AppCompatTextView refillValue, @NonNull AppCompatTextView refillUnit,
      @NonNull AppCompatTextView drainLabel, @NonNull AppCompatTextView drainValue,
      @NonNull AppCompatTextView drainUnit, @NonNull AppCompatTextView wasteLabel,
      @NonNull AppCompatTextView wasteValue, @NonNull AppCompatTextView wasteUnit,
      @NonNull AppCompatTextView odometerValue, @NonNull AppCompatTextView noteText,
      @NonNull Group topGroup, @NonNull Group extraGroup, @NonNull Group refillGroup,
      @NonNull Group wasteGroup, @NonNull Group refillWasteGroup) {
    this.rootView = rootView;
    this.fuelIcon = fuelIcon;
    this.fuelAvailableValue = fuelAvailableValue;
    this.fuelAvailableUnit = fuelAvailableUnit;
    this.topLabel = topLabel;
    this.topValue = topValue;
    this.topUnit = topUnit;
    this.bottomLabel = bottomLabel;
    this.bottomValue = bottomValue;
    this.bottomUnit = bottomUnit;
    this.extraValue = extraValue;
    this.extraUnit = extraUnit;
    this.refillLabel = refillLabel;
    this.refillValue = refillValue;
    this.refillUnit = refillUnit;
    this.drainLabel = drainLabel;
    this.drainValue = drainValue;
    this.drainUnit = drainUnit;
    this.wasteLabel = wasteLabel;
    this.wasteValue = wasteValue;
    this.wasteUnit = wasteUnit;
    this.odometerValue = odometerValue;
    this.noteText = noteText;
    this.topGroup = topGroup;
    this.extraGroup = extraGroup;
    this.refillGroup = refillGroup;
    this.wasteGroup = wasteGroup;
    this.refillWasteGroup = refillWasteGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipFuelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipFuelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams during inflation. Attachment happens below,
    // so the value passed to bind stays the inflated root.
    View root = inflater.inflate(R.layout.tooltip_fuel_info, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, in which case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipFuelInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the constructor
    // call. The id variable then still names the view that failed.
    missingId: {
      // Lookups follow the field order: the icon, then the text views, and the five groups last.
      id = R.id.fuelIcon;
      AppCompatImageView fuelIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelIcon == null) {
        break missingId;
      }

      id = R.id.fuelAvailableValue;
      AppCompatTextView fuelAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (fuelAvailableValue == null) {
        break missingId;
      }

      id = R.id.fuelAvailableUnit;
      AppCompatTextView fuelAvailableUnit = ViewBindings.findChildViewById(rootView, id);
      if (fuelAvailableUnit == null) {
        break missingId;
      }

      id = R.id.topLabel;
      AppCompatTextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      id = R.id.topValue;
      AppCompatTextView topValue = ViewBindings.findChildViewById(rootView, id);
      if (topValue == null) {
        break missingId;
      }

      id = R.id.topUnit;
      AppCompatTextView topUnit = ViewBindings.findChildViewById(rootView, id);
      if (topUnit == null) {
        break missingId;
      }

      id = R.id.bottomLabel;
      AppCompatTextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.bottomValue;
      AppCompatTextView bottomValue = ViewBindings.findChildViewById(rootView, id);
      if (bottomValue == null) {
        break missingId;
      }

      id = R.id.bottomUnit;
      AppCompatTextView bottomUnit = ViewBindings.findChildViewById(rootView, id);
      if (bottomUnit == null) {
        break missingId;
      }

      id = R.id.extraValue;
      AppCompatTextView extraValue = ViewBindings.findChildViewById(rootView, id);
      if (extraValue == null) {
        break missingId;
      }

      id = R.id.extraUnit;
      AppCompatTextView extraUnit = ViewBindings.findChildViewById(rootView, id);
      if (extraUnit == null) {
        break missingId;
      }

      id = R.id.refillLabel;
      AppCompatTextView refillLabel = ViewBindings.findChildViewById(rootView, id);
      if (refillLabel == null) {
        break missingId;
      }

      id = R.id.refillValue;
      AppCompatTextView refillValue = ViewBindings.findChildViewById(rootView, id);
      if (refillValue == null) {
        break missingId;
      }

      id = R.id.refillUnit;
      AppCompatTextView refillUnit = ViewBindings.findChildViewById(rootView, id);
      if (refillUnit == null) {
        break missingId;
      }

      id = R.id.drainLabel;
      AppCompatTextView drainLabel = ViewBindings.findChildViewById(rootView, id);
      if (drainLabel == null) {
        break missingId;
      }

      id = R.id.drainValue;
      AppCompatTextView drainValue = ViewBindings.findChildViewById(rootView, id);
      if (drainValue == null) {
        break missingId;
      }

      id = R.id.drainUnit;
      AppCompatTextView drainUnit = ViewBindings.findChildViewById(rootView, id);
      if (drainUnit == null) {
        break missingId;
      }

      id = R.id.wasteLabel;
      AppCompatTextView wasteLabel = ViewBindings.findChildViewById(rootView, id);
      if (wasteLabel == null) {
        break missingId;
      }

      id = R.id.wasteValue;
      AppCompatTextView wasteValue = ViewBindings.findChildViewById(rootView, id);
      if (wasteValue == null) {
        break missingId;
      }

      id = R.id.wasteUnit;
      AppCompatTextView wasteUnit = ViewBindings.findChildViewById(rootView, id);
      if (wasteUnit == null) {
        break missingId;
      }

      id = R.id.odometerValue;
      AppCompatTextView odometerValue = ViewBindings.findChildViewById(rootView, id);
      if (odometerValue == null) {
        break missingId;
      }

      id = R.id.noteText;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The Group helpers are resolved by id like any other child, so a layout without one of them
      // fails here, even though all the text views were found.
      id = R.id.topGroup;
      Group topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.extraGroup;
      Group extraGroup = ViewBindings.findChildViewById(rootView, id);
      if (extraGroup == null) {
        break missingId;
      }

      id = R.id.refillGroup;
      Group refillGroup = ViewBindings.findChildViewById(rootView, id);
      if (refillGroup == null) {
        break missingId;
      }

      id = R.id.wasteGroup;
      Group wasteGroup = ViewBindings.findChildViewById(rootView, id);
      if (wasteGroup == null) {
        break missingId;
      }

      id = R.id.refillWasteGroup;
      Group refillWasteGroup = ViewBindings.findChildViewById(rootView, id);
      if (refillWasteGroup == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root is cast without a check, so the
      // layout's root element must be a ConstraintLayout, or this throws ClassCastException.
      return new TooltipFuelInfoBinding((ConstraintLayout) rootView, fuelIcon, fuelAvailableValue,
          fuelAvailableUnit, topLabel, topValue, topUnit, bottomLabel, bottomValue, bottomUnit,
          extraValue, extraUnit, refillLabel, refillValue, refillUnit, drainLabel, drainValue,
          drainUnit, wasteLabel, wasteValue, wasteUnit, odometerValue, noteText, topGroup,
          extraGroup, refillGroup, wasteGroup, refillWasteGroup);
    }
    // getResourceName turns the failing id into the full package:id/name string. If both
    // drainValue and topGroup were missing, only drainValue would be reported, because the lookups
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
