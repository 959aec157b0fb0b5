/*
 * Binds the progress widget layout into one holder. It holds a title, a filter control, four
 * label/value text pairs, containers and progress bars for items two to four, and a nested
 * progress panel. inflate loads the layout and passes the root to bind, which looks up each view
 * by id in a fixed order and stops at the first one missing. The nested panel is bound through
 * AverageDriveProgressBinding, so views inside it are checked there. Once construction succeeds
 * every field is final and non-null, so callers need no null checks.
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
 * Dashboard widget with one value and three progress rows (ProgressWidgetView).
 */
public final class ProgressWidgetBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Declared as a text view, not a button, so only text view methods are available on it without a
   * cast.
   */
  @NonNull
  public final AppCompatTextView filterButton;

  /**
   * The first label/value pair has no container or bar fields, unlike pairs two to four.
   */
  @NonNull
  public final AppCompatTextView itemOneLabel;

  @NonNull
  public final AppCompatTextView itemOneValue;

  @NonNull
  public final AppCompatTextView itemTwoLabel;

  @NonNull
  public final AppCompatTextView itemTwoValue;

  @NonNull
  public final AppCompatTextView itemThreeLabel;

  @NonNull
  public final AppCompatTextView itemThreeValue;

  @NonNull
  public final AppCompatTextView itemFourLabel;

  @NonNull
  public final AppCompatTextView itemFourValue;

  /**
   * Containers pair by number with the bars and text pairs, e.g. itemThreeContainer with
   * itemThreeBar, itemThreeLabel and itemThreeValue. bind only finds each by id and does not check
   * that a bar sits inside its container.
   */
  @NonNull
  public final ConstraintLayout itemTwoContainer;

  @NonNull
  public final ConstraintLayout itemThreeContainer;

  @NonNull
  public final ConstraintLayout itemFourContainer;

  @NonNull
  public final ProgressBar itemTwoBar;

  @NonNull
  public final ProgressBar itemThreeBar;

  @NonNull
  public final ProgressBar itemFourBar;

  /**
   * A binding object rather than a view: its root and children are held by
   * AverageDriveProgressBinding.
   */
  @NonNull
  public final AverageDriveProgressBinding progressPanel;

  private ProgressWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView filterButton,
      @NonNull AppCompatTextView itemOneLabel, @NonNull AppCompatTextView itemOneValue,
      @NonNull AppCompatTextView itemTwoLabel, @NonNull AppCompatTextView itemTwoValue,
      @NonNull AppCompatTextView itemThreeLabel, @NonNull AppCompatTextView itemThreeValue,
      @NonNull AppCompatTextView itemFourLabel, @NonNull AppCompatTextView itemFourValue,
      @NonNull ConstraintLayout itemTwoContainer, @NonNull ConstraintLayout itemThreeContainer,
      @NonNull ConstraintLayout itemFourContainer, @NonNull ProgressBar itemTwoBar,
      @NonNull ProgressBar itemThreeBar, @NonNull ProgressBar itemFourBar,
      @NonNull AverageDriveProgressBinding progressPanel) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.filterButton = filterButton;
    this.itemOneLabel = itemOneLabel;
    this.itemOneValue = itemOneValue;
    this.itemTwoLabel = itemTwoLabel;
    this.itemTwoValue = itemTwoValue;
    this.itemThreeLabel = itemThreeLabel;
    this.itemThreeValue = itemThreeValue;
    this.itemFourLabel = itemFourLabel;
    this.itemFourValue = itemFourValue;
    this.itemTwoContainer = itemTwoContainer;
    this.itemThreeContainer = itemThreeContainer;
    this.itemFourContainer = itemFourContainer;
    this.itemTwoBar = itemTwoBar;
    this.itemThreeBar = itemThreeBar;
    this.itemFourBar = itemFourBar;
    this.progressPanel = progressPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching happens only in the
    // explicit addView below. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup either succeeds or breaks out with id set to the missing view's id. The order
    // of the lookups decides which missing view gets reported when several are absent.
    missingId: {
      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.filterButton;
      AppCompatTextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.itemOneLabel;
      AppCompatTextView itemOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemOneLabel == null) {
        break missingId;
      }

      id = R.id.itemOneValue;
      AppCompatTextView itemOneValue = ViewBindings.findChildViewById(rootView, id);
      if (itemOneValue == null) {
        break missingId;
      }

      id = R.id.itemTwoLabel;
      AppCompatTextView itemTwoLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLabel == null) {
        break missingId;
      }

      id = R.id.itemTwoValue;
      AppCompatTextView itemTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoValue == null) {
        break missingId;
      }

      id = R.id.itemThreeLabel;
      AppCompatTextView itemThreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeLabel == null) {
        break missingId;
      }

      id = R.id.itemThreeValue;
      AppCompatTextView itemThreeValue = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeValue == null) {
        break missingId;
      }

      id = R.id.itemFourLabel;
      AppCompatTextView itemFourLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemFourLabel == null) {
        break missingId;
      }

      id = R.id.itemFourValue;
      AppCompatTextView itemFourValue = ViewBindings.findChildViewById(rootView, id);
      if (itemFourValue == null) {
        break missingId;
      }

      id = R.id.itemTwoContainer;
      ConstraintLayout itemTwoContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoContainer == null) {
        break missingId;
      }

      id = R.id.itemThreeContainer;
      ConstraintLayout itemThreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeContainer == null) {
        break missingId;
      }

      id = R.id.itemFourContainer;
      ConstraintLayout itemFourContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemFourContainer == null) {
        break missingId;
      }

      id = R.id.itemTwoBar;
      ProgressBar itemTwoBar = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoBar == null) {
        break missingId;
      }

      id = R.id.itemThreeBar;
      ProgressBar itemThreeBar = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeBar == null) {
        break missingId;
      }

      id = R.id.itemFourBar;
      ProgressBar itemFourBar = ViewBindings.findChildViewById(rootView, id);
      if (itemFourBar == null) {
        break missingId;
      }

      // The lookup uses the layout id panelProgress, not the field name progressPanel.
      id = R.id.panelProgress;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View progressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (progressPanelView == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws its own error for a view missing inside the
      // panel. That error names the panel's child id, not panelProgress, and this constructor is
      // never reached.
      AverageDriveProgressBinding progressPanel = AverageDriveProgressBinding.bind(progressPanelView);

      // The cast is unchecked here. A root that is not a ConstraintLayout fails with
      // ClassCastException, even after every child was found.
      return new ProgressWidgetBinding((ConstraintLayout) rootView, titleView, filterButton,
          itemOneLabel, itemOneValue, itemTwoLabel, itemTwoValue, itemThreeLabel, itemThreeValue,
          itemFourLabel, itemFourValue, itemTwoContainer, itemThreeContainer, itemFourContainer,
          itemTwoBar, itemThreeBar, itemFourBar, progressPanel);
    }
    // Reached only via a break, so id holds the first absent view, for example a message ending in
    // id/itemFourBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
