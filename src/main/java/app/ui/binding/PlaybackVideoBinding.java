/*
 * Binds the playback video screen, a ConstraintLayout with an app bar, a video list, a bottom
 * divider and an included no-data panel. Both inflate overloads create the tree from
 * activity_playback_video and pass it to bind. bind finds each child in order, wraps the no-data
 * include in its own binding, and throws with the resource name of the first missing id. Callers
 * get the list and the no-data binding; the app bar and the divider must exist but are not
 * exposed.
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

public final class PlaybackVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataLayoutBinding noDataPanel;

  /**
   * Filled from the view at id rvPlaybackVideoList.
   */
  @NonNull
  public final BaseRecyclerView playbackVideoList;

  private PlaybackVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NoDataLayoutBinding noDataPanel,
      @NonNull BaseRecyclerView playbackVideoList, @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.noDataPanel = noDataPanel;
    this.playbackVideoList = playbackVideoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below on request and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_playback_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before testing, so break missingId leaves id pointing at the absent
    // view. For example, if rvPlaybackVideoList is missing, the message names it and
    // viewBottomDivider is never checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // panelNoData is an include whose root goes to NoDataLayoutBinding. The noDataPanel field holds
      // that binding, not the raw view.
      id = R.id.panelNoData;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      // The nested binding is built before the list and divider lookups. If either of them is
      // missing, this binding is discarded with the exception.
      NoDataLayoutBinding noDataPanel = NoDataLayoutBinding.bind(panelNoData);

      id = R.id.rvPlaybackVideoList;
      BaseRecyclerView rvPlaybackVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaybackVideoList == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here after all lookups
      // succeed.
      return new PlaybackVideoBinding((ConstraintLayout) rootView, appBarLayout, noDataPanel,
          rvPlaybackVideoList, viewBottomDivider);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
