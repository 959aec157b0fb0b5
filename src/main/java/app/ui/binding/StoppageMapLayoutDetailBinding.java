/*
 * Binds the stoppage map detail layout: an icon and eight text views below a LinearLayout root,
 * exposed as final fields. Both inflate overloads end in bind, which searches for the nine
 * children one after another. The first one absent ends the search with an exception naming its
 * id. When all are present they are wrapped, with the cast root, in a new instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Panel included by the layout of ActivityStoppageMapBinding, with the views its callers reach
 * through it.
 */
public final class StoppageMapLayoutDetailBinding implements ViewBinding {
  /**
   * The inflated or bound root itself, handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivStoppageIcon;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvDetailLabel;

  @NonNull
  public final AppCompatTextView tvDetailValue;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvInactiveNo;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private StoppageMapLayoutDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivStoppageIcon,
      @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvDetailLabel,
      @NonNull AppCompatTextView tvDetailValue,
      @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvInactiveNo,
      @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivStoppageIcon = ivStoppageIcon;
    this.tvDateTime = tvDateTime;
    this.tvDetailLabel = tvDetailLabel;
    this.tvDetailValue = tvDetailValue;
    this.tvDuration = tvDuration;
    this.tvInactiveNo = tvInactiveNo;
    this.tvLocation = tvLocation;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageMapLayoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageMapLayoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the panel's own view; with attachToParent
    // true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stoppage_map_layout_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageMapLayoutDetailBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Each lookup sets id first, so on a null result the break leaves id naming that view. For
    // example, with tvInactiveNo missing, five views are found, id holds R.id.tvInactiveNo and the
    // last three are skipped.
    missingId: {
      id = R.id.ivStoppageIcon;
      // Searches below rootView for the id and returns null when nothing matches; a match of
      // another class fails at this assignment with ClassCastException.
      AppCompatImageView ivStoppageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoppageIcon == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDetailLabel;
      AppCompatTextView tvDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLabel == null) {
        break missingId;
      }

      id = R.id.tvDetailValue;
      AppCompatTextView tvDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailValue == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvInactiveNo;
      AppCompatTextView tvInactiveNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveNo == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all nine lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new StoppageMapLayoutDetailBinding((LinearLayout) rootView,
          ivStoppageIcon,
          tvDateTime,
          tvDetailLabel,
          tvDetailValue,
          tvDuration,
          tvInactiveNo,
          tvLocation,
          tvStartTime,
          tvTitle);
    }
    // The resource name replaces the bare integer, so the exception text identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
