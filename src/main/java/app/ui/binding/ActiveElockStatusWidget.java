/*
 * Inflates the lay_widget_active_elock_status layout, or takes a root that is already inflated,
 * and gathers its child views by id into one immutable holder. Both inflate overloads end in bind.
 * bind looks up every required child in a fixed order and wraps the progress panel in its own
 * nested binding. Only then does it call the private constructor. Callers read the pie chart, the
 * lock and unlock label and value views, the title and the panel views through public final
 * fields, and getRoot returns the CardView that bind was given.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.DashboardLabelTextView;

public final class ActiveElockStatusWidget implements ViewBinding {
  /**
   * This is the root handed to bind, stored as a CardView. The cast happens only after every child
   * lookup has succeeded, so a missing child is reported before a wrong root type is.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Nested binding built from the view found under R.id.panelStatusProgress; the field name does
   * not match that id.
   */
  @NonNull
  public final AverageDriveProgressBinding statusProgressPanel;

  @NonNull
  public final View panelTotal;

  @NonNull
  public final PieChart pieChartDashboard;

  @NonNull
  public final DashboardLabelTextView tvElockLockLabel;

  @NonNull
  public final AppCompatTextView tvElockLockValue;

  @NonNull
  public final DashboardLabelTextView tvElockUnlockLabel;

  @NonNull
  public final AppCompatTextView tvElockUnlockValue;

  @NonNull
  public final DashboardLabelTextView tvTitle;

  @NonNull
  public final View viewElockLock;

  @NonNull
  public final View viewElockUnlock;

  /**
   * Private, so instances come only from bind, which has already made sure each argument is
   * non-null; the constructor does no checks of its own.
   */
  private ActiveElockStatusWidget(@NonNull CardView rootView,
      @NonNull Barrier barrier2, @NonNull Guideline guideline7,
      @NonNull AppCompatImageView ivElockLock, @NonNull AppCompatImageView ivElockUnlock,
      @NonNull AverageDriveProgressBinding statusProgressPanel, @NonNull View panelTotal,
      @NonNull PieChart pieChartDashboard, @NonNull DashboardLabelTextView tvElockLockLabel,
      @NonNull AppCompatTextView tvElockLockValue,
      @NonNull DashboardLabelTextView tvElockUnlockLabel,
      @NonNull AppCompatTextView tvElockUnlockValue, @NonNull DashboardLabelTextView tvTitle,
      @NonNull DashboardLabelTextView tvTotalObjectLabel,
      @NonNull AppCompatTextView tvTotalObjectValue, @NonNull View view,
      @NonNull View viewElockLock, @NonNull View viewElockUnlock,
      @NonNull AppCompatImageView viewTileSide) {
    this.rootView = rootView;
    this.statusProgressPanel = statusProgressPanel;
    this.panelTotal = panelTotal;
    this.pieChartDashboard = pieChartDashboard;
    this.tvElockLockLabel = tvElockLockLabel;
    this.tvElockLockValue = tvElockLockValue;
    this.tvElockUnlockLabel = tvElockUnlockLabel;
    this.tvElockUnlockValue = tvElockUnlockValue;
    this.tvTitle = tvTitle;
    this.viewElockLock = viewElockLock;
    this.viewElockUnlock = viewElockUnlock;
  }

  /**
   * Returns the same CardView that bind received, whether it came from inflate or straight from a
   * caller.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Parentless form: the root is inflated without parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ActiveElockStatusWidget inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveElockStatusWidget inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for the root; attachToRoot
    // stays false so inflate returns the layout root itself, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.lay_widget_active_elock_status, parent, false);
    // Attaching is done by hand after inflating, so attachToParent may be true only with a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; it can be used without inflate, for example on a
   * root the caller already holds.
   */
  @NonNull
  public static ActiveElockStatusWidget bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // and its id is reported in the exception below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed. For example, if tvTitle is absent, the eleven lookups before it
    // succeed, id is R.id.tvTitle at the break, and the message names that resource.
    missingId: {
      // The barrier and guideline are checked like any other child, so removing either from the
      // layout makes bind throw.
      id = R.id.barrier2;
      // A child that has this id but belongs to another class throws ClassCastException on the
      // cast instead of the missing-view error.
      Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.ivElockLock;
      AppCompatImageView ivElockLock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivElockLock == null) {
        break missingId;
      }

      id = R.id.ivElockUnlock;
      AppCompatImageView ivElockUnlock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivElockUnlock == null) {
        break missingId;
      }

      id = R.id.panelStatusProgress;
      View panelStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (panelStatusProgress == null) {
        break missingId;
      }
      // The panel view is handed to AverageDriveProgressBinding.bind before any later id is looked
      // up, so the nested binding is built in the middle of this sequence.
      AverageDriveProgressBinding statusProgressPanel =
          AverageDriveProgressBinding.bind(panelStatusProgress);

      id = R.id.panelTotal;
      View panelTotal = ViewBindings.findChildViewById(rootView, id);
      if (panelTotal == null) {
        break missingId;
      }

      id = R.id.pieChartDashboard;
      PieChart pieChartDashboard = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (pieChartDashboard == null) {
        break missingId;
      }

      id = R.id.tvElockLockLabel;
      DashboardLabelTextView tvElockLockLabel = (DashboardLabelTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvElockLockLabel == null) {
        break missingId;
      }

      id = R.id.tvElockLockValue;
      AppCompatTextView tvElockLockValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvElockLockValue == null) {
        break missingId;
      }

      id = R.id.tvElockUnlockLabel;
      DashboardLabelTextView tvElockUnlockLabel = (DashboardLabelTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvElockUnlockLabel == null) {
        break missingId;
      }

      id = R.id.tvElockUnlockValue;
      AppCompatTextView tvElockUnlockValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvElockUnlockValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      DashboardLabelTextView tvTitle = (DashboardLabelTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalObjectLabel;
      DashboardLabelTextView tvTotalObjectLabel = (DashboardLabelTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalObjectLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalObjectValue;
      AppCompatTextView tvTotalObjectValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalObjectValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewElockLock;
      View viewElockLock = ViewBindings.findChildViewById(rootView, id);
      if (viewElockLock == null) {
        break missingId;
      }

      id = R.id.viewElockUnlock;
      View viewElockUnlock = ViewBindings.findChildViewById(rootView, id);
      if (viewElockUnlock == null) {
        break missingId;
      }

      id = R.id.viewTileSide;
      AppCompatImageView viewTileSide = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewTileSide == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the CardView cast here is the final step.
      return new ActiveElockStatusWidget((CardView) rootView, barrier2, guideline7, ivElockLock,
          ivElockUnlock, statusProgressPanel, panelTotal, pieChartDashboard, tvElockLockLabel,
          tvElockLockValue, tvElockUnlockLabel, tvElockUnlockValue, tvTitle, tvTotalObjectLabel,
          tvTotalObjectValue, view, viewElockLock, viewElockUnlock, viewTileSide);
    }
    // id holds the lookup that failed; getResourceName turns it into the full package:type/entry
    // name, so the message shows the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
