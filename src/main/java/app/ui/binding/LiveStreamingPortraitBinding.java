/*
 * Inflates or wraps the portrait live-streaming layout and exposes its no-data panel binding and
 * player list. inflate funnels into bind, which checks appBarLayout, panelNoData and rvPlayer in
 * that order. bind wraps the panelNoData view in LayoutNoDataBinding and constructs the instance
 * only once all three are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveStreamingPortraitBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LayoutNoDataBinding panelNoData;

  @NonNull public final BaseRecyclerView rvPlayer;

  /**
   * bind requires appBarLayout and passes it in here, but no field keeps it; only panelNoData and
   * rvPlayer are stored beside the root.
   */
  private LiveStreamingPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LayoutNoDataBinding panelNoData,
      @NonNull BaseRecyclerView rvPlayer) {
    this.rootView = rootView;
    this.panelNoData = panelNoData;
    this.rvPlayer = rvPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamingPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamingPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent;
    // attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_live_streaming_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamingPortraitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.panelNoData;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      // The panel is wrapped as soon as it is found, so if rvPlayer is missing after this, the
      // exception is still thrown and this nested binding is discarded.
      LayoutNoDataBinding binding_panelNoData = LayoutNoDataBinding.bind(panelNoData);

      id = R.id.rvPlayer;
      BaseRecyclerView rvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayer == null) {
        break missingId;
      }

      return new LiveStreamingPortraitBinding((ConstraintLayout) rootView, appBarLayout,
          binding_panelNoData, rvPlayer);
    }
    // If appBarLayout is absent, id is still R.id.appBarLayout here and the message names it, even
    // when the other two are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
