/*
 * Binds a reminder tile whose root is a CardView. inflate creates it under a required parent and
 * hands the root to bind, which checks fifteen child ids in order and wraps the progress panel in
 * an AverageDriveProgressBinding. It returns a binding exposing the due and overdue panels, their
 * titles and values, the tile title and the nested progress binding. The first missing id ends the
 * walk with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.DashboardLabelTextView;

public final class ReminderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Bound from the id panelDue. Several field names differ from their layout ids: overDuePanel
   * comes from panelOverDue and reminderTitle from tvTitle.
   */
  @NonNull
  public final View dueAlertPanel;

  @NonNull
  public final View overDuePanel;

  /**
   * A nested binding over the panelProgress subtree, so the progress views are reached through
   * this field.
   */
  @NonNull
  public final AverageDriveProgressBinding progressPanel;

  @NonNull
  public final DashboardLabelTextView dueTitle;

  @NonNull
  public final AppCompatTextView dueValue;

  @NonNull
  public final DashboardLabelTextView overDueTitle;

  @NonNull
  public final AppCompatTextView overDueValue;

  @NonNull
  public final DashboardLabelTextView reminderTitle;

  private ReminderItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivArrowOne,
      @NonNull AppCompatImageView ivArrowTwo, @NonNull AppCompatImageView ivDue,
      @NonNull AppCompatImageView ivOverDue, @NonNull View line1, @NonNull View line2,
      @NonNull View dueAlertPanel, @NonNull View overDuePanel,
      @NonNull AverageDriveProgressBinding progressPanel, @NonNull DashboardLabelTextView dueTitle,
      @NonNull AppCompatTextView dueValue, @NonNull DashboardLabelTextView overDueTitle,
      @NonNull AppCompatTextView overDueValue, @NonNull DashboardLabelTextView reminderTitle,
      @NonNull AppCompatImageView viewTileSide) {
    this.rootView = rootView;
    this.dueAlertPanel = dueAlertPanel;
    this.overDuePanel = overDuePanel;
    this.progressPanel = progressPanel;
    this.dueTitle = dueTitle;
    this.dueValue = dueValue;
    this.overDueTitle = overDueTitle;
    this.overDueValue = overDueValue;
    this.reminderTitle = reminderTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * parent is declared non-null and there is no parent-less overload, so the root's layout params
   * come from the given ViewGroup even when attachToParent is false.
   */
  @NonNull
  public static ReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does so only when attachToParent is
    // true, before bind runs.
    View root = inflater.inflate(R.layout.lay_widget_reminder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.ivArrowOne;
      AppCompatImageView ivArrowOne = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowOne == null) {
        break missingId;
      }

      id = R.id.ivArrowTwo;
      AppCompatImageView ivArrowTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTwo == null) {
        break missingId;
      }

      id = R.id.ivDue;
      AppCompatImageView ivDue = ViewBindings.findChildViewById(rootView, id);
      if (ivDue == null) {
        break missingId;
      }

      id = R.id.ivOverDue;
      AppCompatImageView ivOverDue = ViewBindings.findChildViewById(rootView, id);
      if (ivOverDue == null) {
        break missingId;
      }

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

      id = R.id.panelDue;
      View dueAlertPanel = ViewBindings.findChildViewById(rootView, id);
      if (dueAlertPanel == null) {
        break missingId;
      }

      id = R.id.panelOverDue;
      View overDuePanel = ViewBindings.findChildViewById(rootView, id);
      if (overDuePanel == null) {
        break missingId;
      }

      // The container is confirmed first, and only then does AverageDriveProgressBinding.bind run
      // on it. Any exception from that nested bind propagates before tvDueTitle and the later ids
      // are checked.
      id = R.id.panelProgress;
      View panelProgress = ViewBindings.findChildViewById(rootView, id);
      if (panelProgress == null) {
        break missingId;
      }
      AverageDriveProgressBinding progressPanel = AverageDriveProgressBinding.bind(panelProgress);

      id = R.id.tvDueTitle;
      DashboardLabelTextView dueTitle = ViewBindings.findChildViewById(rootView, id);
      if (dueTitle == null) {
        break missingId;
      }

      id = R.id.tvDueValue;
      AppCompatTextView dueValue = ViewBindings.findChildViewById(rootView, id);
      if (dueValue == null) {
        break missingId;
      }

      id = R.id.tvOverDueTitle;
      DashboardLabelTextView overDueTitle = ViewBindings.findChildViewById(rootView, id);
      if (overDueTitle == null) {
        break missingId;
      }

      id = R.id.tvOverDueValue;
      AppCompatTextView overDueValue = ViewBindings.findChildViewById(rootView, id);
      if (overDueValue == null) {
        break missingId;
      }

      // The layout id tvTitle becomes the field reminderTitle.
      id = R.id.tvTitle;
      DashboardLabelTextView reminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderTitle == null) {
        break missingId;
      }

      // viewTileSide is looked up as an AppCompatImageView, so a view of another class under this
      // id throws ClassCastException at this assignment.
      id = R.id.viewTileSide;
      AppCompatImageView viewTileSide = ViewBindings.findChildViewById(rootView, id);
      if (viewTileSide == null) {
        break missingId;
      }

      // This call is positional. dueAlertPanel must come before overDuePanel, and the title and
      // value pairs must stay in due-then-overdue order, because same-typed arguments could be
      // swapped without a compile error.
      return new ReminderItemBinding((CardView) rootView, ivArrowOne, ivArrowTwo, ivDue, ivOverDue,
          line1, line2, dueAlertPanel, overDuePanel, progressPanel, dueTitle, dueValue, overDueTitle,
          overDueValue, reminderTitle, viewTileSide);
    }
    // For example, if panelOverDue and tvTitle were both missing, only panelOverDue would be
    // named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
