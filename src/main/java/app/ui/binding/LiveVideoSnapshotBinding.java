/*
 * Binds the live video snapshot screen, exposing the channel list and a nested binding for its
 * no-data panel. inflate builds the layout, unattached or under a given parent, and passes its
 * root to bind. bind resolves four ids in order, wraps the included no-data panel in NoDataBinding
 * and throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class LiveVideoSnapshotBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final BaseRecyclerView channelList;

  /**
   * The id panelNoData is bound here with NoDataBinding, not NoDataLayoutBinding as in the other
   * screens, so the view included at this id must match NoDataBinding.
   */
  @NonNull public final NoDataBinding noDataPanel;

  private LiveVideoSnapshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NoDataBinding noDataPanel,
      @NonNull BaseRecyclerView channelList, @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.noDataPanel = noDataPanel;
    this.channelList = channelList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_* attributes get no layout
    // params until the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; attachToParent true then adds it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_video_snapshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoSnapshotBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // Breaking out jumps to the throw with id set to the lookup that failed.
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
      // The panel's presence is checked before NoDataBinding.bind, so its own absence is reported
      // under panelNoData.
      NoDataBinding noDataPanel = NoDataBinding.bind(panelNoData);

      id = R.id.rvSnapshotChannelList;
      // The field channelList is filled from the id rvSnapshotChannelList.
      BaseRecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root throws ClassCastException.
      return new LiveVideoSnapshotBinding((ConstraintLayout) rootView, appBarLayout, noDataPanel,
          channelList, viewBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
