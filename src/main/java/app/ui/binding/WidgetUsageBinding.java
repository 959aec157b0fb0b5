/*
 * Binds the usage widget card. It exposes a title, a date filter control, two label and value
 * pairs with their marker views and tile images, a no-data message, a Group over the data views
 * and an included progress panel. inflate builds the card and passes its root to bind, which
 * resolves nineteen ids in a fixed order and wraps the progress panel in
 * AverageDriveProgressBinding. At the first id not found it throws a NullPointerException naming
 * it, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * The root is a CardView, so getRoot returns the card itself and bind's cast requires the layout's
 * outermost element to be a CardView.
 */
public final class WidgetUsageBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  /**
   * Typed as AppCompatTextView despite its name, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull public final AppCompatTextView btnDateFilter;

  /**
   * A ConstraintLayout Group holds no children of its own; setting its visibility applies to every
   * view it references.
   */
  @NonNull public final Group panelData;

  /**
   * A nested binding for the included panel found at panelUsageProgress, not a view.
   */
  @NonNull public final AverageDriveProgressBinding usageProgress;

  /**
   * tvLabelOne, tvLabelTwo and tvTitle use a custom label type, so the layout must declare that
   * class at each of these ids.
   */
  @NonNull public final DashboardLabelTextView tvLabelOne;

  @NonNull public final DashboardLabelTextView tvLabelTwo;

  @NonNull public final AppCompatTextView tvNoData;

  @NonNull public final DashboardLabelTextView tvTitle;

  @NonNull public final AppCompatTextView tvValueOne;

  @NonNull public final AppCompatTextView tvValueTwo;

  /**
   * The three label views are typed as plain View, so any view class at these ids passes the
   * lookup.
   */
  @NonNull public final View viewLabelOne;

  @NonNull public final View viewLabelThree;

  @NonNull public final View viewLabelTwo;

  /**
   * The three tile images must be AppCompatImageView or a subclass, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull public final AppCompatImageView viewTileSide;

  @NonNull public final AppCompatImageView viewTileSlideOne;

  @NonNull public final AppCompatImageView viewTileSlideTwo;

  private WidgetUsageBinding(@NonNull CardView rootView, @NonNull AppCompatTextView btnDateFilter,
      @NonNull CardView cvDistanceClassification, @NonNull Guideline guideline9,
      @NonNull Group panelData, @NonNull AverageDriveProgressBinding usageProgress,
      @NonNull LinearLayout progressPanel, @NonNull DashboardLabelTextView tvLabelOne,
      @NonNull DashboardLabelTextView tvLabelTwo, @NonNull AppCompatTextView tvNoData,
      @NonNull DashboardLabelTextView tvTitle, @NonNull AppCompatTextView tvValueOne,
      @NonNull AppCompatTextView tvValueTwo, @NonNull View view, @NonNull View viewLabelOne,
      @NonNull View viewLabelThree, @NonNull View viewLabelTwo,
      @NonNull AppCompatImageView viewTileSide, @NonNull AppCompatImageView viewTileSlideOne,
      @NonNull AppCompatImageView viewTileSlideTwo) {
    this.rootView = rootView;
    this.btnDateFilter = btnDateFilter;
    this.panelData = panelData;
    this.usageProgress = usageProgress;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.tvValueOne = tvValueOne;
    this.tvValueTwo = tvValueTwo;
    this.viewLabelOne = viewLabelOne;
    this.viewLabelThree = viewLabelThree;
    this.viewLabelTwo = viewLabelTwo;
    this.viewTileSide = viewTileSide;
    this.viewTileSlideOne = viewTileSlideOne;
    this.viewTileSlideTwo = viewTileSlideTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card itself; attachToParent true then adds it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lay_widget_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetUsageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // A break skips the return and reaches the throw with id holding the failed lookup. For
    // example, if tvTitle and viewTileSide are both missing, the search stops at tvTitle and the
    // message names tvTitle.
    missingId: {
      id = R.id.btnDateFilter;
      AppCompatTextView btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      id = R.id.cvDistanceClassification;
      CardView cvDistanceClassification = ViewBindings.findChildViewById(rootView, id);
      if (cvDistanceClassification == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.panelData;
      Group panelData = ViewBindings.findChildViewById(rootView, id);
      if (panelData == null) {
        break missingId;
      }

      // The panel's presence is checked before AverageDriveProgressBinding.bind, so its own
      // absence is reported under panelUsageProgress.
      id = R.id.panelUsageProgress;
      View panelUsageProgress = ViewBindings.findChildViewById(rootView, id);
      if (panelUsageProgress == null) {
        break missingId;
      }
      AverageDriveProgressBinding usageProgress = AverageDriveProgressBinding.bind(panelUsageProgress);

      id = R.id.progressPanel;
      LinearLayout progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }

      id = R.id.tvLabelOne;
      DashboardLabelTextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.tvLabelTwo;
      DashboardLabelTextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      DashboardLabelTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValueOne;
      AppCompatTextView tvValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOne == null) {
        break missingId;
      }

      id = R.id.tvValueTwo;
      AppCompatTextView tvValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTwo == null) {
        break missingId;
      }

      // The id here is named view; the layout needs a descendant carrying exactly that id.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewLabelOne;
      View viewLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelOne == null) {
        break missingId;
      }

      id = R.id.viewLabelThree;
      View viewLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelThree == null) {
        break missingId;
      }

      id = R.id.viewLabelTwo;
      View viewLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelTwo == null) {
        break missingId;
      }

      id = R.id.viewTileSide;
      AppCompatImageView viewTileSide = ViewBindings.findChildViewById(rootView, id);
      if (viewTileSide == null) {
        break missingId;
      }

      id = R.id.viewTileSlideOne;
      AppCompatImageView viewTileSlideOne = ViewBindings.findChildViewById(rootView, id);
      if (viewTileSlideOne == null) {
        break missingId;
      }

      id = R.id.viewTileSlideTwo;
      AppCompatImageView viewTileSlideTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTileSlideTwo == null) {
        break missingId;
      }

      // The cast assumes a CardView root; another root type throws ClassCastException.
      return new WidgetUsageBinding((CardView) rootView, btnDateFilter, cvDistanceClassification,
          guideline9, panelData, usageProgress, progressPanel, tvLabelOne, tvLabelTwo, tvNoData,
          tvTitle, tvValueOne, tvValueTwo, view, viewLabelOne, viewLabelThree, viewLabelTwo,
          viewTileSide, viewTileSlideOne, viewTileSlideTwo);
    }
    // getResourceName turns the failed id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
