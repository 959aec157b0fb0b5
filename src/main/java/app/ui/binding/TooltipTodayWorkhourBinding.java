/*
 * Binds the tooltip_today_workhour layout. It holds a BarChart, label/value/unit text views for
 * today's and total work hours, first-ignition and last-ignition-off rows, a distance value and
 * unit, seven odometer cells and four ConstraintLayout Groups. inflate builds the view tree and
 * passes its root to bind. bind resolves all twenty-seven children by id in declaration order and
 * builds an immutable instance, or throws on the first one absent. The binding has no formatting
 * or visibility logic; callers write text and toggle groups through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.rmadeindia.rvms.bike.R;

/**
 * Today work-hour block of the vehicle tooltip (VehicleTooltipController).
 */
public final class TooltipTodayWorkhourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A chart widget from the MPAndroidChart library. The binding only locates it, so axes, data,
   * colours and animation are configured by whoever holds this instance.
   */
  @NonNull
  public final BarChart barChartTodayActivity;

  /**
   * A heading with no paired value or unit view, unlike the today and total rows that follow it in
   * the field list.
   */
  @NonNull
  public final AppCompatTextView workhourLabel;

  /**
   * Today's figure is a label, value and unit triple. Keeping value and unit as separate views
   * lets the number be rewritten without touching the unit text.
   */
  @NonNull
  public final AppCompatTextView todayWorkhourLabel;

  @NonNull
  public final AppCompatTextView todayWorkhourValue;

  @NonNull
  public final AppCompatTextView todayWorkhourUnit;

  /**
   * Same label, value and unit pattern as the today row, used for the total figure.
   */
  @NonNull
  public final AppCompatTextView totalWorkhourLabel;

  @NonNull
  public final AppCompatTextView totalWorkhourValue;

  @NonNull
  public final AppCompatTextView totalWorkhourUnit;

  /**
   * The first-ignition row has a label, a value and a separate description view. The description
   * has no counterpart in the work-hour rows.
   */
  @NonNull
  public final AppCompatTextView firstIgnLabel;

  @NonNull
  public final AppCompatTextView firstIgnValue;

  @NonNull
  public final AppCompatTextView firstIgnDescription;

  /**
   * Mirrors the first-ignition row for the last ignition-off event: label, value and description.
   */
  @NonNull
  public final AppCompatTextView lastIgnOffLabel;

  @NonNull
  public final AppCompatTextView lastIgnOffValue;

  @NonNull
  public final AppCompatTextView lastIgnOffDescription;

  /**
   * Distance has only value and unit views, with no label field in this binding.
   */
  @NonNull
  public final AppCompatTextView distanceValue;

  @NonNull
  public final AppCompatTextView distanceUnit;

  /**
   * Seven odometerDigit cells, indexed 0 to 6, each a separate text view. Nothing here splits a
   * reading into them, so the caller decides which index takes which digit position.
   */
  @NonNull
  public final AppCompatTextView odometerDigit0;

  @NonNull
  public final AppCompatTextView odometerDigit1;

  @NonNull
  public final AppCompatTextView odometerDigit2;

  @NonNull
  public final AppCompatTextView odometerDigit3;

  @NonNull
  public final AppCompatTextView odometerDigit4;

  @NonNull
  public final AppCompatTextView odometerDigit5;

  @NonNull
  public final AppCompatTextView odometerDigit6;

  /**
   * A Group holds no content of its own. Setting its visibility applies to every view it
   * references in the layout, so hiding workhourGroup hides all of them in one call instead of one
   * call per view.
   */
  @NonNull
  public final Group workhourGroup;

  @NonNull
  public final Group firstIgnGroup;

  @NonNull
  public final Group lastIgnOffGroup;

  /**
   * odometerGroup is looked up last in bind, after every content view, like the other three
   * groups.
   */
  @NonNull
  public final Group odometerGroup;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null before calling here.
   */
  private TooltipTodayWorkhourBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChartTodayActivity, @NonNull AppCompatTextView workhourLabel,
      @NonNull AppCompatTextView todayWorkhourLabel, @NonNull AppCompatTextView todayWorkhourValue,
      @NonNull AppCompatTextView todayWorkhourUnit, @NonNull AppCompatTextView totalWorkhourLabel,
      @NonNull AppCompatTextView totalWorkhourValue, @NonNull AppCompatTextView totalWorkhourUnit,
      @NonNull AppCompatTextView firstIgnLabel, @NonNull AppCompatTextView firstIgnValue,
      @NonNull AppCompatTextView firstIgnDescription, @NonNull AppCompatTextView lastIgnOffLabel,
      @NonNull AppCompatTextView lastIgnOffValue, @NonNull AppCompatTextView lastIgnOffDescription,
      @NonNull AppCompatTextView distanceValue, @NonNull AppCompatTextView distanceUnit,
      @NonNull AppCompatTextView odometerDigit0, @NonNull AppCompatTextView odometerDigit1,
      @NonNull AppCompatTextView odometerDigit2, @NonNull AppCompatTextView odometerDigit3,
      @NonNull AppCompatTextView odometerDigit4, @NonNull AppCompatTextView odometerDigit5,
      @NonNull AppCompatTextView odometerDigit6, @NonNull Group workhourGroup,
      @NonNull Group firstIgnGroup, @NonNull Group lastIgnOffGroup, @NonNull Group odometerGroup) {
    this.rootView = rootView;
    this.barChartTodayActivity = barChartTodayActivity;
    this.workhourLabel = workhourLabel;
    this.todayWorkhourLabel = todayWorkhourLabel;
    this.todayWorkhourValue = todayWorkhourValue;
    this.todayWorkhourUnit = todayWorkhourUnit;
    this.totalWorkhourLabel = totalWorkhourLabel;
    this.totalWorkhourValue = totalWorkhourValue;
    this.totalWorkhourUnit = totalWorkhourUnit;
    this.firstIgnLabel = firstIgnLabel;
    this.firstIgnValue = firstIgnValue;
    this.firstIgnDescription = firstIgnDescription;
    this.lastIgnOffLabel = lastIgnOffLabel;
    this.lastIgnOffValue = lastIgnOffValue;
    this.lastIgnOffDescription = lastIgnOffDescription;
    this.distanceValue = distanceValue;
    this.distanceUnit = distanceUnit;
    this.odometerDigit0 = odometerDigit0;
    this.odometerDigit1 = odometerDigit1;
    this.odometerDigit2 = odometerDigit2;
    this.odometerDigit3 = odometerDigit3;
    this.odometerDigit4 = odometerDigit4;
    this.odometerDigit5 = odometerDigit5;
    this.odometerDigit6 = odometerDigit6;
    this.workhourGroup = workhourGroup;
    this.firstIgnGroup = firstIgnGroup;
    this.lastIgnOffGroup = lastIgnOffGroup;
    this.odometerGroup = odometerGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received. Callers add this view, not the binding
    // object, to a hierarchy.
    return rootView;
  }

  @NonNull
  public static TooltipTodayWorkhourBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipTodayWorkhourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself; parent only supplies
    // layout params. The explicit addView then attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tooltip_today_workhour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipTodayWorkhourBinding bind(@NonNull View rootView) {
    int id;
    // All twenty-seven lookups share one labeled block. Each step assigns id before searching, so
    // a break leaves id pointing at the exact child that was not found. For example, if
    // odometerDigit4 is missing, digits 0 to 3 resolve and the break happens with id set to
    // R.id.odometerDigit4. odometerDigit5, odometerDigit6 and all four groups are then never
    // searched.
    missingId: {
      id = R.id.barChartTodayActivity;
      // findChildViewById searches the children of rootView, not rootView itself. If rootView is
      // not a ViewGroup, it returns null and bind fails here on the first id. The generic result
      // is cast to BarChart at this assignment, so a view of another class under this id throws
      // ClassCastException.
      BarChart barChartTodayActivity = ViewBindings.findChildViewById(rootView, id);
      if (barChartTodayActivity == null) {
        break missingId;
      }

      id = R.id.workhourLabel;
      AppCompatTextView workhourLabel = ViewBindings.findChildViewById(rootView, id);
      if (workhourLabel == null) {
        break missingId;
      }

      id = R.id.todayWorkhourLabel;
      AppCompatTextView todayWorkhourLabel = ViewBindings.findChildViewById(rootView, id);
      if (todayWorkhourLabel == null) {
        break missingId;
      }

      id = R.id.todayWorkhourValue;
      AppCompatTextView todayWorkhourValue = ViewBindings.findChildViewById(rootView, id);
      if (todayWorkhourValue == null) {
        break missingId;
      }

      id = R.id.todayWorkhourUnit;
      AppCompatTextView todayWorkhourUnit = ViewBindings.findChildViewById(rootView, id);
      if (todayWorkhourUnit == null) {
        break missingId;
      }

      id = R.id.totalWorkhourLabel;
      AppCompatTextView totalWorkhourLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalWorkhourLabel == null) {
        break missingId;
      }

      id = R.id.totalWorkhourValue;
      AppCompatTextView totalWorkhourValue = ViewBindings.findChildViewById(rootView, id);
      if (totalWorkhourValue == null) {
        break missingId;
      }

      id = R.id.totalWorkhourUnit;
      AppCompatTextView totalWorkhourUnit = ViewBindings.findChildViewById(rootView, id);
      if (totalWorkhourUnit == null) {
        break missingId;
      }

      id = R.id.firstIgnLabel;
      AppCompatTextView firstIgnLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstIgnLabel == null) {
        break missingId;
      }

      id = R.id.firstIgnValue;
      AppCompatTextView firstIgnValue = ViewBindings.findChildViewById(rootView, id);
      if (firstIgnValue == null) {
        break missingId;
      }

      id = R.id.firstIgnDescription;
      AppCompatTextView firstIgnDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstIgnDescription == null) {
        break missingId;
      }

      id = R.id.lastIgnOffLabel;
      AppCompatTextView lastIgnOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastIgnOffLabel == null) {
        break missingId;
      }

      id = R.id.lastIgnOffValue;
      AppCompatTextView lastIgnOffValue = ViewBindings.findChildViewById(rootView, id);
      if (lastIgnOffValue == null) {
        break missingId;
      }

      id = R.id.lastIgnOffDescription;
      AppCompatTextView lastIgnOffDescription = ViewBindings.findChildViewById(rootView, id);
      if (lastIgnOffDescription == null) {
        break missingId;
      }

      id = R.id.distanceValue;
      AppCompatTextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.distanceUnit;
      AppCompatTextView distanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnit == null) {
        break missingId;
      }

      id = R.id.odometerDigit0;
      // The seven odometer cells are looked up one by one in index order. A layout with only six
      // cells fails at the first missing index, not at the end.
      AppCompatTextView odometerDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (odometerDigit0 == null) {
        break missingId;
      }

      id = R.id.odometerDigit1;
      AppCompatTextView odometerDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (odometerDigit1 == null) {
        break missingId;
      }

      id = R.id.odometerDigit2;
      AppCompatTextView odometerDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (odometerDigit2 == null) {
        break missingId;
      }

      id = R.id.odometerDigit3;
      AppCompatTextView odometerDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (odometerDigit3 == null) {
        break missingId;
      }

      id = R.id.odometerDigit4;
      AppCompatTextView odometerDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (odometerDigit4 == null) {
        break missingId;
      }

      id = R.id.odometerDigit5;
      AppCompatTextView odometerDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (odometerDigit5 == null) {
        break missingId;
      }

      id = R.id.odometerDigit6;
      AppCompatTextView odometerDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (odometerDigit6 == null) {
        break missingId;
      }

      id = R.id.workhourGroup;
      // Groups are resolved after all content views. A layout missing both a text view and a group
      // therefore reports the text view.
      Group workhourGroup = ViewBindings.findChildViewById(rootView, id);
      if (workhourGroup == null) {
        break missingId;
      }

      id = R.id.firstIgnGroup;
      Group firstIgnGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstIgnGroup == null) {
        break missingId;
      }

      id = R.id.lastIgnOffGroup;
      Group lastIgnOffGroup = ViewBindings.findChildViewById(rootView, id);
      if (lastIgnOffGroup == null) {
        break missingId;
      }

      id = R.id.odometerGroup;
      Group odometerGroup = ViewBindings.findChildViewById(rootView, id);
      if (odometerGroup == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup succeeds. A root of another type
      // throws ClassCastException instead of the missing-view error.
      return new TooltipTodayWorkhourBinding((ConstraintLayout) rootView, barChartTodayActivity,
          workhourLabel, todayWorkhourLabel, todayWorkhourValue, todayWorkhourUnit,
          totalWorkhourLabel, totalWorkhourValue, totalWorkhourUnit, firstIgnLabel, firstIgnValue,
          firstIgnDescription, lastIgnOffLabel, lastIgnOffValue, lastIgnOffDescription,
          distanceValue, distanceUnit, odometerDigit0, odometerDigit1, odometerDigit2,
          odometerDigit3, odometerDigit4, odometerDigit5, odometerDigit6, workhourGroup,
          firstIgnGroup, lastIgnOffGroup, odometerGroup);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view always surfaces as NullPointerException here. Code that wraps bind
    // to handle a broken layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
