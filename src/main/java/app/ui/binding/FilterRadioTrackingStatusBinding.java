/*
 * Binds one row of a tracking-status radio filter. bind finds a status icon, a radio button, a
 * count text, a name text and a plain view by ID. The constructor stores each of these in two
 * final fields, so code using either set of names reaches the same view object. inflate builds the
 * row from its layout resource, and a missing child throws with the ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

public final class FilterRadioTrackingStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatRadioButton rbMain;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final View viewAll;

  /** The same views under the names the status adapters use. */
  @NonNull
  public final CustomTextView nameText;

  /**
   * Holds the very reference stored in rbMain, so checking the button through either field changes
   * the same widget.
   */
  @NonNull
  public final AppCompatRadioButton mainRadioButton;

  @NonNull
  public final View viewAllDivider;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * Five looked-up views fill ten public fields. The extra root parameter is the same object as
   * rootView.
   */
  private FilterRadioTrackingStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivStatus, @NonNull RelativeLayout root,
      @NonNull AppCompatRadioButton rbMain, @NonNull AppCompatTextView tvCount,
      @NonNull CustomTextView tvName, @NonNull View viewAll) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.rbMain = rbMain;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.viewAll = viewAll;
    this.nameText = tvName;
    this.mainRadioButton = rbMain;
    this.viewAllDivider = viewAll;
    this.statusIcon = ivStatus;
    this.countText = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRadioTrackingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so a non-null parent only lends layout parameters. A true flag adds the view
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_filter_radio_tracking_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRadioTrackingStatusBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one ends in an exception naming its ID.
    int id;
    // A break from this labeled block jumps to the throw after it, with id naming the lookup that
    // failed.
    missingId: {
      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // This cast runs after iv_status is found but before the other lookups. A top element that
      // is not a RelativeLayout therefore throws ClassCastException here, even when later children
      // are missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rb_main;
      AppCompatRadioButton rbMain = ViewBindings.findChildViewById(rootView, id);
      if (rbMain == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // CustomTextView is resolved by inference from this variable. The layout must declare that
      // class under tv_name, or the assignment throws ClassCastException.
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_all;
      View viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast repeats the one done for root on the
      // same object.
      return new FilterRadioTrackingStatusBinding((RelativeLayout) rootView, ivStatus, root, rbMain,
          tvCount, tvName, viewAll);
    }
    // Example: with tv_count missing and the rest present, id is R.id.tv_count at the break. The
    // message ends with "<package>:id/tv_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
