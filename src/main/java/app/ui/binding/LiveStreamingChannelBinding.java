/*
 * Binds the live-streaming channel screen: a recycler list, a nested no-data panel binding and two
 * views that are only checked for presence. inflate creates the tree and passes its root to bind.
 * bind resolves four ids in order and builds the nested NoDataBinding from the panel view as soon
 * as that view is found.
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

public final class LiveStreamingChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView channelList;

  @NonNull
  public final NoDataBinding noData;

  /**
   * appBarLayout and viewBottomDivider are required by bind but not stored, so callers can reach
   * only the list and the no-data panel.
   */
  private LiveStreamingChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NoDataBinding noData,
      @NonNull BaseRecyclerView channelList, @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.channelList = channelList;
    this.noData = noData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamingChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamingChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; addView
    // then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_streaming_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamingChannelBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.panelNoData;
      // Only a plain View is needed here, because the next line wraps it in its own binding. That
      // call runs before rvChannelList is checked, so any exception it throws leaves this bind
      // first.
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      NoDataBinding noData = NoDataBinding.bind(panelNoData);

      id = R.id.rvChannelList;
      BaseRecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // The cast happens after every lookup, so a non-ConstraintLayout root passes all the id
      // checks and then throws ClassCastException here.
      return new LiveStreamingChannelBinding((ConstraintLayout) rootView, appBarLayout, noData,
          channelList, viewBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
