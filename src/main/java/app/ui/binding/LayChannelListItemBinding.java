/*
 * Binds a channel list item, rooted in a ConstraintLayout, to a checkbox, a title text, a
 * selection view and a divider. Only the three-argument inflate exists; it ends in bind, which
 * requires all four children in a fixed order and keeps every one of them.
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

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.widget.CustomCheckBox;

public final class LayChannelListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCheckBox cbChannel;

  @NonNull
  public final CustomTextView tvChannelTitle;

  /**
   * Typed as plain View, so any view type the layout uses under this id is accepted, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View viewChannelSelection;

  @NonNull
  public final View viewDivider;

  private LayChannelListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCheckBox cbChannel, @NonNull CustomTextView tvChannelTitle,
      @NonNull View viewChannelSelection, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cbChannel = cbChannel;
    this.tvChannelTitle = tvChannelTitle;
    this.viewChannelSelection = viewChannelSelection;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. A non-null parent is required when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.lay_channel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayChannelListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is cbChannel, tvChannelTitle, viewChannelSelection, viewDivider. With the title
    // and divider both gone, the title is reported.
    missingId: {
      id = R.id.cbChannel;
      CustomCheckBox cbChannel = ViewBindings.findChildViewById(rootView, id);
      if (cbChannel == null) {
        break missingId;
      }

      id = R.id.tvChannelTitle;
      CustomTextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      id = R.id.viewChannelSelection;
      View viewChannelSelection = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelSelection == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayChannelListItemBinding((ConstraintLayout) rootView, cbChannel, tvChannelTitle,
          viewChannelSelection, viewDivider);
    }
    // Resolves the missing id to package:id/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
