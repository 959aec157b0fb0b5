/*
 * Binds customize_tooltip: a LinearLayout root with a tooltip panel, an image view and an included
 * vehicle-info section. bind finds each child in turn. For the included section it hands the found
 * view to VehicleInfoBinding.bind, so that part is exposed as a nested binding rather than a bare
 * view. A missing top-level id fails with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Tooltip panel of the single-vehicle screen: the vehicle info part, the panel the tooltip widgets
 * are added to, and the camera snapshot.
 */
public final class CustomizeTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelTooltip;

  /**
   * Built by VehicleInfoBinding.bind from the view found under R.id.panelVehicleInfo, so its views
   * belong to the same tree as this binding's.
   */
  @NonNull
  public final VehicleInfoBinding panelVehicleInfo;

  @NonNull
  public final AppCompatImageView snapshotImage;

  private CustomizeTooltipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelTooltip,
      @NonNull VehicleInfoBinding panelVehicleInfo,
      @NonNull AppCompatImageView snapshotImage) {
    this.rootView = rootView;
    this.panelTooltip = panelTooltip;
    this.panelVehicleInfo = panelVehicleInfo;
    this.snapshotImage = snapshotImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customize_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeTooltipBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.panelTooltip;
      LinearLayout panelTooltip = ViewBindings.findChildViewById(rootView, id);
      if (panelTooltip == null) {
        break missingId;
      }

      id = R.id.panelVehicleInfo;
      // Typed as a plain View because it only serves as the root handed to the nested binding.
      View panelVehicleInfoView = ViewBindings.findChildViewById(rootView, id);
      if (panelVehicleInfoView == null) {
        break missingId;
      }
      // If the nested bind throws, snapshotImage is never searched and that exception reaches the
      // caller instead of this class's missing-id message.
      VehicleInfoBinding panelVehicleInfo = VehicleInfoBinding.bind(panelVehicleInfoView);

      id = R.id.snapshotImage;
      AppCompatImageView snapshotImage = ViewBindings.findChildViewById(rootView, id);
      if (snapshotImage == null) {
        break missingId;
      }

      return new CustomizeTooltipBinding((LinearLayout) rootView,
          panelTooltip,
          panelVehicleInfo,
          snapshotImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
