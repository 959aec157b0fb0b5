/*
 * Binds the playback screen, whose root is a CoordinatorLayout, to typed references for its
 * buttons and for three nested sections that each get their own binding. Either inflate overload
 * ends in bind, which looks up eight children in a fixed order and stops at the first one missing.
 * Each nested section is handed to its own bind method as soon as it is found, so a gap inside one
 * of them surfaces from that nested call. The map container and overview toolbar must exist but
 * are not kept on the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rmadeindia.rvms.bike.R;

public final class ActivityPlaybackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView btnAreaMeasurement;

  @NonNull
  public final FloatingActionButton btnBack;

  @NonNull
  public final CardView btnSetting;

  /**
   * Built from the child with id panelPlaybackBottomSheet. Field and id names differ, so search by
   * id when tracing a layout change.
   */
  @NonNull
  public final PlaybackBottomSheetBinding playbackBottomSheet;

  /**
   * Comes from the included child with id layPlaybackController.
   */
  @NonNull
  public final PlaybackControllerBinding playbackController;

  /**
   * Comes from the child with id layPlaybackStoppage, bound with the vehicle data layout's
   * binding.
   */
  @NonNull
  public final VehicleDataBinding playbackStoppage;

  /**
   * The parameter order differs from the field order, and bind passes arguments in this
   * constructor's order, so reorder both together.
   */
  private ActivityPlaybackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView btnAreaMeasurement, @NonNull FloatingActionButton btnBack,
      @NonNull CardView btnSetting, @NonNull PlaybackControllerBinding playbackController,
      @NonNull VehicleDataBinding playbackStoppage, @NonNull FrameLayout mapContainer,
      @NonNull PlaybackBottomSheetBinding playbackBottomSheet,
      @NonNull ConstraintLayout panelPlaybackOverviewToolbar) {
    this.rootView = rootView;
    this.btnAreaMeasurement = btnAreaMeasurement;
    this.btnBack = btnBack;
    this.btnSetting = btnSetting;
    this.playbackController = playbackController;
    this.playbackStoppage = playbackStoppage;
    this.playbackBottomSheet = playbackBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params while attach is false. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first absent id in the order below is the one reported. For example, with both
    // btnSetting and mapContainer gone, the message names btnSetting.
    missingId: {
      id = R.id.btnAreaMeasurement;
      CardView btnAreaMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (btnAreaMeasurement == null) {
        break missingId;
      }

      id = R.id.btnBack;
      FloatingActionButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      CardView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.layPlaybackController;
      View layPlaybackController = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackController == null) {
        break missingId;
      }
      // PlaybackControllerBinding.bind may throw its own missing-view error for ids inside the
      // included layout, before the remaining checks here run.
      PlaybackControllerBinding binding_playbackController = PlaybackControllerBinding.bind(layPlaybackController);

      id = R.id.layPlaybackStoppage;
      View layPlaybackStoppage = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackStoppage == null) {
        break missingId;
      }
      // The stoppage panel is checked and bound before mapContainer, so an error inside it is
      // reported ahead of any later missing id here.
      VehicleDataBinding binding_playbackStoppage = VehicleDataBinding.bind(layPlaybackStoppage);

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.panelPlaybackBottomSheet;
      View panelPlaybackBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (panelPlaybackBottomSheet == null) {
        break missingId;
      }
      PlaybackBottomSheetBinding binding_playbackBottomSheet = PlaybackBottomSheetBinding.bind(panelPlaybackBottomSheet);

      id = R.id.panelPlaybackOverviewToolbar;
      ConstraintLayout panelPlaybackOverviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (panelPlaybackOverviewToolbar == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout throws ClassCastException if the layout root is
      // another type.
      return new ActivityPlaybackBinding((CoordinatorLayout) rootView, btnAreaMeasurement, btnBack,
          btnSetting, binding_playbackController, binding_playbackStoppage, mapContainer,
          binding_playbackBottomSheet, panelPlaybackOverviewToolbar);
    }
    // Resolves the id to its package:id/name form so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
