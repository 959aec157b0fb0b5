/*
 * Inflates or wraps the single-vehicle layout and exposes its playback card, speed tooltip texts,
 * speed detail panel and several included panels as typed fields. Both inflate overloads end in
 * bind, which walks its child ids in a fixed order and takes the root itself as mainLayout. bind
 * also wraps each included panel (layPlaybackStoppage, panelCustomizeTooltip, panelMapButtons,
 * panelVehicleOptions, panelVehicleToolbar) in its own binding as soon as it is found. The
 * instance is built only after the last lookup succeeds, and the first missing id becomes a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.rmadeindia.rvms.bike.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleVehicleBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CardView btnPlayback;

  /**
   * Binding over the view with id layPlaybackStoppage, built by VehicleDataBinding.bind during
   * this class's bind.
   */
  @NonNull public final VehicleDataBinding layPlaybackStoppage;

  /**
   * Holds the same object as rootView, because bind casts the root for it rather than looking it
   * up; getRoot and mainLayout therefore return one instance.
   */
  @NonNull public final ConstraintLayout mainLayout;

  @NonNull public final CustomizeTooltipBinding panelCustomizeTooltip;

  @NonNull public final LayoutMapButtonsBinding panelMapButtons;

  @NonNull public final OptionsListBinding panelVehicleOptions;

  @NonNull public final ConstraintLayout panelVehicleSpeedDetail;

  @NonNull public final VehicleDetailBinding panelVehicleToolbar;

  @NonNull public final AppCompatTextView tvSpeedUnitTooltip;

  @NonNull public final AppCompatTextView tvSpeedValueTooltip;

  /**
   * bind requires container, mapContainer and panelTooltipBottomSheet and passes them in, but no
   * field keeps them; every other argument is stored one to one.
   */
  private SingleVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnPlayback,
      @NonNull FrameLayout container, @NonNull VehicleDataBinding layPlaybackStoppage,
      @NonNull ConstraintLayout mainLayout, @NonNull FrameLayout mapContainer,
      @NonNull CustomizeTooltipBinding panelCustomizeTooltip,
      @NonNull LayoutMapButtonsBinding panelMapButtons,
      @NonNull CoordinatorLayout panelTooltipBottomSheet,
      @NonNull OptionsListBinding panelVehicleOptions,
      @NonNull ConstraintLayout panelVehicleSpeedDetail,
      @NonNull VehicleDetailBinding panelVehicleToolbar,
      @NonNull AppCompatTextView tvSpeedUnitTooltip,
      @NonNull AppCompatTextView tvSpeedValueTooltip) {
    this.rootView = rootView;
    this.btnPlayback = btnPlayback;
    this.layPlaybackStoppage = layPlaybackStoppage;
    this.mainLayout = mainLayout;
    this.panelCustomizeTooltip = panelCustomizeTooltip;
    this.panelMapButtons = panelMapButtons;
    this.panelVehicleOptions = panelVehicleOptions;
    this.panelVehicleSpeedDetail = panelVehicleSpeedDetail;
    this.panelVehicleToolbar = panelVehicleToolbar;
    this.tvSpeedUnitTooltip = tvSpeedUnitTooltip;
    this.tvSpeedValueTooltip = tvSpeedValueTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so that it can get layout params from
    // parent; the flag check below decides whether to attach.
    View root = inflater.inflate(R.layout.activity_single_vehicle, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleVehicleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btnPlayback;
      CardView btnPlayback = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayback == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layPlaybackStoppage;
      View layPlaybackStoppage = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackStoppage == null) {
        break missingId;
      }
      // Each included panel is bound right after its lookup, so if a later id fails, the nested
      // bindings built so far are discarded with the exception.
      VehicleDataBinding binding_layPlaybackStoppage = VehicleDataBinding.bind(layPlaybackStoppage);

      // There is no lookup here, so id still holds R.id.layPlaybackStoppage; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast, not the missing-id message.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // The message text comes from the resource name rather than the variable, so if this view is
      // missing the message ends in id/map_container.
      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.panelCustomizeTooltip;
      View panelCustomizeTooltip = ViewBindings.findChildViewById(rootView, id);
      if (panelCustomizeTooltip == null) {
        break missingId;
      }
      CustomizeTooltipBinding binding_panelCustomizeTooltip = CustomizeTooltipBinding.bind(panelCustomizeTooltip);

      id = R.id.panelMapButtons;
      View panelMapButtons = ViewBindings.findChildViewById(rootView, id);
      if (panelMapButtons == null) {
        break missingId;
      }
      LayoutMapButtonsBinding binding_panelMapButtons = LayoutMapButtonsBinding.bind(panelMapButtons);

      id = R.id.panelTooltipBottomSheet;
      // findChildViewById is generic and the result is cast on assignment, so a view of another
      // type under this id throws ClassCastException rather than the missing-id message.
      CoordinatorLayout panelTooltipBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (panelTooltipBottomSheet == null) {
        break missingId;
      }

      id = R.id.panelVehicleOptions;
      View panelVehicleOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelVehicleOptions == null) {
        break missingId;
      }
      OptionsListBinding binding_panelVehicleOptions = OptionsListBinding.bind(panelVehicleOptions);

      id = R.id.panelVehicleSpeedDetail;
      ConstraintLayout panelVehicleSpeedDetail = ViewBindings.findChildViewById(rootView, id);
      if (panelVehicleSpeedDetail == null) {
        break missingId;
      }

      id = R.id.panelVehicleToolbar;
      View panelVehicleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (panelVehicleToolbar == null) {
        break missingId;
      }
      VehicleDetailBinding binding_panelVehicleToolbar = VehicleDetailBinding.bind(panelVehicleToolbar);

      id = R.id.tvSpeedUnitTooltip;
      AppCompatTextView tvSpeedUnitTooltip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnitTooltip == null) {
        break missingId;
      }

      id = R.id.tvSpeedValueTooltip;
      AppCompatTextView tvSpeedValueTooltip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValueTooltip == null) {
        break missingId;
      }

      return new SingleVehicleBinding((ConstraintLayout) rootView, btnPlayback, container,
          binding_layPlaybackStoppage, mainLayout, mapContainer, binding_panelCustomizeTooltip,
          binding_panelMapButtons, panelTooltipBottomSheet, binding_panelVehicleOptions,
          panelVehicleSpeedDetail, binding_panelVehicleToolbar, tvSpeedUnitTooltip, tvSpeedValueTooltip);
    }
    // Example: for a root missing only panelTooltipBottomSheet, the checks from btnPlayback
    // through panelMapButtons pass, the block breaks at that lookup, and the message ends with
    // id/panelTooltipBottomSheet; later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
