/*
 * Binds the playback channel list screen, whose root is a ConstraintLayout, and exposes only the
 * channel list. inflate inflates activity_playback_video_channel_list, attaches it on request and
 * calls bind. bind requires an app bar, the list and a bottom divider, and it throws a
 * NullPointerException naming the first id it cannot find.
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

/**
 * ViewBinding for {@code activity_playback_video_channel_list}.
 */
public final class PlaybackChannelListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Bound from id rvPlaybackChannelList.
     */
    @NonNull
    public final BaseRecyclerView channelList;

    /**
     * The app bar and divider are passed in only so that bind can require them; no field keeps
     * them.
     */
    private PlaybackChannelListBinding(@NonNull ConstraintLayout root,
                                       @NonNull AppBarLayout appBarLayout,
                                       @NonNull BaseRecyclerView channelList,
                                       @NonNull View bottomDivider) {
        this.root = root;
        this.channelList = channelList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlaybackChannelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaybackChannelListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot stays false so that bind gets the inflated root; when attachToParent is
        // true the parent has to be non-null, because it is added to directly.
        View root = inflater.inflate(R.layout.activity_playback_video_channel_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaybackChannelListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to that view's id, and
        // falls through to the throw.
        missingId:
        {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.rvPlaybackChannelList;
            BaseRecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
            if (channelList == null) {
                break missingId;
            }

            id = R.id.viewBottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // Casting the root fails with a ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new PlaybackChannelListBinding((ConstraintLayout) rootView, appBarLayout, channelList,
                    bottomDivider);
        }
        // For example, a missing divider gives a message that ends in id/viewBottomDivider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
