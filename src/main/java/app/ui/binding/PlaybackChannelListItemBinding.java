/*
 * Binds one row of the playback channel list, a ConstraintLayout with a next-arrow image, a title
 * text and a divider. Only the three-argument inflate exists, so every caller states a parent,
 * possibly null, and whether to attach. bind checks each child in order and throws with the
 * resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class PlaybackChannelListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view at id tvChannelTitle.
   */
  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final View divider;

  private PlaybackChannelListItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivNext,
      @NonNull TextView channelTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.channelTitle = channelTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params from parent without
    // attaching it. addView runs only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_playback_channel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackChannelListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_next must exist for bind to succeed, yet no field keeps it. It is the one snake-case id
      // in this row.
      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvChannelTitle;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      // The divider is looked up as a plain View, so any view class at viewDivider satisfies it.
      id = R.id.viewDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new PlaybackChannelListItemBinding((ConstraintLayout) rootView, ivNext, channelTitle,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
