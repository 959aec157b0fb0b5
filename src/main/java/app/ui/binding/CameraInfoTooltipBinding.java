/*
 * Binds the camera info tooltip layout. Either inflate overload creates the view tree from
 * R.layout.lay_tooltip_camera_info and passes its root to bind. bind looks up sixteen child views
 * by id, stops at the first absent one and otherwise builds the binding. Ten of those views and
 * the ConstraintLayout root are kept as public fields. The background, placeholder, option-panel
 * and no-image views must exist but are not exposed, and the binding holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class CameraInfoTooltipBinding implements ViewBinding {

  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView cameraImage;

  @NonNull public final CardView cameraMoreImagesPanel;

  @NonNull public final CardView cameraImageInfoPanel;

  @NonNull public final CardView historyPlaybackPanel;

  @NonNull public final CardView livePanel;

  @NonNull public final CardView snapshotPanel;

  @NonNull public final ProgressBar cameraMoreImagesProgress;

  @NonNull public final AppCompatTextView labelOne;

  @NonNull public final AppCompatTextView labelThree;

  @NonNull public final AppCompatTextView labelTwo;

  /**
   * Private, so bind is the only way in, and every argument has already passed its null check
   * there. Only the ten fields below are assigned.
   */
  private CameraInfoTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundOneImage,
      @NonNull AppCompatImageView backgroundThreeImage,
      @NonNull AppCompatImageView backgroundTwoImage, @NonNull AppCompatImageView cameraImage,
      @NonNull CardView cameraMoreImagesPanel, @NonNull AppCompatImageView placeholderImage,
      @NonNull CardView cameraImageInfoPanel, @NonNull ConstraintLayout optionInfoPanel,
      @NonNull CardView historyPlaybackPanel, @NonNull CardView livePanel,
      @NonNull CardView snapshotPanel, @NonNull ProgressBar cameraMoreImagesProgress,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView noImageFoundLabel) {
    this.rootView = rootView;
    this.cameraImage = cameraImage;
    this.cameraMoreImagesPanel = cameraMoreImagesPanel;
    this.cameraImageInfoPanel = cameraImageInfoPanel;
    this.historyPlaybackPanel = historyPlaybackPanel;
    this.livePanel = livePanel;
    this.snapshotPanel = snapshotPanel;
    this.cameraMoreImagesProgress = cameraMoreImagesProgress;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraInfoTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraInfoTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the tooltip's root and not parent.
    // Attaching is done separately just below, and a true attachToParent with a null parent fails
    // there with NullPointerException.
    View root = inflater.inflate(R.layout.lay_tooltip_camera_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraInfoTooltipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // Lookups run in alphabetical order of the id names, so when several views are missing the
    // message names the earliest one. For example, with ivBackgroundTwo and tvLabelOne both
    // absent, it reports ivBackgroundTwo.
    missingId: {
      id = R.id.ivBackgroundOne;
      AppCompatImageView backgroundOneImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOneImage == null) {
        break missingId;
      }

      id = R.id.ivBackgroundThree;
      AppCompatImageView backgroundThreeImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundThreeImage == null) {
        break missingId;
      }

      id = R.id.ivBackgroundTwo;
      AppCompatImageView backgroundTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTwoImage == null) {
        break missingId;
      }

      id = R.id.ivCameraImage;
      AppCompatImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.ivCameraMoreImages;
      // The generic lookup casts to the local's type on assignment. A view with this id that is
      // not a CardView therefore throws ClassCastException here instead of reaching the missing-id
      // path.
      CardView cameraMoreImagesPanel = ViewBindings.findChildViewById(rootView, id);
      if (cameraMoreImagesPanel == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      AppCompatImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.panelCameraImageInfo;
      CardView cameraImageInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (cameraImageInfoPanel == null) {
        break missingId;
      }

      id = R.id.panelCameraOptionInfo;
      ConstraintLayout optionInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (optionInfoPanel == null) {
        break missingId;
      }

      id = R.id.panelHistoryPlayback;
      CardView historyPlaybackPanel = ViewBindings.findChildViewById(rootView, id);
      if (historyPlaybackPanel == null) {
        break missingId;
      }

      id = R.id.panelLive;
      CardView livePanel = ViewBindings.findChildViewById(rootView, id);
      if (livePanel == null) {
        break missingId;
      }

      id = R.id.panelSnapshot;
      CardView snapshotPanel = ViewBindings.findChildViewById(rootView, id);
      if (snapshotPanel == null) {
        break missingId;
      }

      id = R.id.pbCameraMoreImages;
      ProgressBar cameraMoreImagesProgress = ViewBindings.findChildViewById(rootView, id);
      if (cameraMoreImagesProgress == null) {
        break missingId;
      }

      id = R.id.tvLabelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.tvLabelThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.tvLabelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.tvNoImageFound;
      AppCompatTextView noImageFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (noImageFoundLabel == null) {
        break missingId;
      }

      // Nothing checks the root's class before this cast, so a root other than ConstraintLayout
      // throws ClassCastException even after all sixteen lookups have succeeded.
      return new CameraInfoTooltipBinding((ConstraintLayout) rootView, backgroundOneImage,
          backgroundThreeImage, backgroundTwoImage, cameraImage, cameraMoreImagesPanel,
          placeholderImage, cameraImageInfoPanel, optionInfoPanel, historyPlaybackPanel, livePanel,
          snapshotPanel, cameraMoreImagesProgress, labelOne, labelThree, labelTwo, noImageFoundLabel);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName yields
    // the package:id/entry form, so a missing tvNoImageFound gives a message ending in
    // id/tvNoImageFound. The label and this local share a name without clashing, because Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
