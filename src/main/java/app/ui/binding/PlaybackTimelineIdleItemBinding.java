/*
 * Binds one idle entry of the playback timeline, a card whose root is a CardView, and exposes its
 * detail button, alert views and text fields. inflate builds the tree from
 * lay_playback_timeline_idle_item and passes it to bind. bind finds fifteen required children by
 * ID in a fixed order and throws a NullPointerException naming the first one missing. The
 * constructor renames the views it keeps; several icons and two plain views are checked for but
 * not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class PlaybackTimelineIdleItemBinding implements ViewBinding {
  /**
   * rootView and the constructor's root parameter are the same CardView instance.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The fields come from IDs with other names: idleDetailButton is btnIdleDetail, idleAlertsGroup
   * is groupIdleAlerts, alertMoreIcon is ivAlertMore and moreAlertsList is rvMoreAlert.
   */
  @NonNull
  public final AppCompatImageView idleDetailButton;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group idleAlertsGroup;

  @NonNull
  public final AppCompatImageView alertMoreIcon;

  @NonNull
  public final BaseRecyclerView moreAlertsList;

  /**
   * The five text fields map to tvIdleAddress, tvIdleAlerts, tvIdleDriverName, tvIdleDuration and
   * tvIdleTime.
   */
  @NonNull
  public final AppCompatTextView idleAddressText;

  @NonNull
  public final AppCompatTextView idleAlertsText;

  @NonNull
  public final AppCompatTextView idleDriverNameText;

  @NonNull
  public final AppCompatTextView idleDurationText;

  @NonNull
  public final AppCompatTextView idleTimeText;

  @NonNull
  public final View moreAlertsView;

  /**
   * Parameters follow bind's lookup order under new names. eventIcon receives appCompatImageView6,
   * eventDetailsIcon receives ivIdle, locationIcon receives ivLocation, leftLine receives view4
   * and rightLine receives view5. None of these, nor root, is assigned to a field.
   */
  private PlaybackTimelineIdleItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView eventIcon, @NonNull AppCompatImageView idleDetailButton,
      @NonNull CardView root, @NonNull Group idleAlertsGroup,
      @NonNull AppCompatImageView alertMoreIcon, @NonNull AppCompatImageView eventDetailsIcon,
      @NonNull AppCompatImageView locationIcon, @NonNull BaseRecyclerView moreAlertsList,
      @NonNull AppCompatTextView idleAddressText, @NonNull AppCompatTextView idleAlertsText,
      @NonNull AppCompatTextView idleDriverNameText, @NonNull AppCompatTextView idleDurationText,
      @NonNull AppCompatTextView idleTimeText, @NonNull View leftLine, @NonNull View rightLine,
      @NonNull View moreAlertsView) {
    this.rootView = rootView;
    this.idleDetailButton = idleDetailButton;
    this.idleAlertsGroup = idleAlertsGroup;
    this.alertMoreIcon = alertMoreIcon;
    this.moreAlertsList = moreAlertsList;
    this.idleAddressText = idleAddressText;
    this.idleAlertsText = idleAlertsText;
    this.idleDriverNameText = idleDriverNameText;
    this.idleDurationText = idleDurationText;
    this.idleTimeText = idleTimeText;
    this.moreAlertsView = moreAlertsView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackTimelineIdleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_playback_timeline_idle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackTimelineIdleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID the error names. If both appCompatImageView6 and
      // viewMoreAlerts were missing, only appCompatImageView6 would be reported.
      AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(rootView, R.id.appCompatImageView6);
      if (appCompatImageView6 == null) {
        id = R.id.appCompatImageView6;
        break missingId;
      }

      AppCompatImageView btnIdleDetail = ViewBindings.findChildViewById(rootView, R.id.btnIdleDetail);
      if (btnIdleDetail == null) {
        id = R.id.btnIdleDetail;
        break missingId;
      }

      // This cast runs after the first two lookups. A root that is not a CardView, but has those
      // two children, throws ClassCastException here instead of the missing-view error.
      CardView root = (CardView) rootView;

      Group groupIdleAlerts = ViewBindings.findChildViewById(rootView, R.id.groupIdleAlerts);
      if (groupIdleAlerts == null) {
        id = R.id.groupIdleAlerts;
        break missingId;
      }

      AppCompatImageView ivAlertMore = ViewBindings.findChildViewById(rootView, R.id.ivAlertMore);
      if (ivAlertMore == null) {
        id = R.id.ivAlertMore;
        break missingId;
      }

      AppCompatImageView ivIdle = ViewBindings.findChildViewById(rootView, R.id.ivIdle);
      if (ivIdle == null) {
        id = R.id.ivIdle;
        break missingId;
      }

      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, R.id.ivLocation);
      if (ivLocation == null) {
        id = R.id.ivLocation;
        break missingId;
      }

      BaseRecyclerView rvMoreAlert = ViewBindings.findChildViewById(rootView, R.id.rvMoreAlert);
      if (rvMoreAlert == null) {
        id = R.id.rvMoreAlert;
        break missingId;
      }

      AppCompatTextView tvIdleAddress = ViewBindings.findChildViewById(rootView, R.id.tvIdleAddress);
      if (tvIdleAddress == null) {
        id = R.id.tvIdleAddress;
        break missingId;
      }

      AppCompatTextView tvIdleAlerts = ViewBindings.findChildViewById(rootView, R.id.tvIdleAlerts);
      if (tvIdleAlerts == null) {
        id = R.id.tvIdleAlerts;
        break missingId;
      }

      AppCompatTextView tvIdleDriverName = ViewBindings.findChildViewById(rootView, R.id.tvIdleDriverName);
      if (tvIdleDriverName == null) {
        id = R.id.tvIdleDriverName;
        break missingId;
      }

      AppCompatTextView tvIdleDuration = ViewBindings.findChildViewById(rootView, R.id.tvIdleDuration);
      if (tvIdleDuration == null) {
        id = R.id.tvIdleDuration;
        break missingId;
      }

      AppCompatTextView tvIdleTime = ViewBindings.findChildViewById(rootView, R.id.tvIdleTime);
      if (tvIdleTime == null) {
        id = R.id.tvIdleTime;
        break missingId;
      }

      View view4 = ViewBindings.findChildViewById(rootView, R.id.view4);
      if (view4 == null) {
        id = R.id.view4;
        break missingId;
      }

      View view5 = ViewBindings.findChildViewById(rootView, R.id.view5);
      if (view5 == null) {
        id = R.id.view5;
        break missingId;
      }

      View viewMoreAlerts = ViewBindings.findChildViewById(rootView, R.id.viewMoreAlerts);
      if (viewMoreAlerts == null) {
        id = R.id.viewMoreAlerts;
        break missingId;
      }

      // rootView is cast again and passed both as the root and, through root, as a separate
      // argument.
      return new PlaybackTimelineIdleItemBinding((CardView) rootView, appCompatImageView6,
          btnIdleDetail, root, groupIdleAlerts, ivAlertMore, ivIdle, ivLocation, rvMoreAlert,
          tvIdleAddress, tvIdleAlerts, tvIdleDriverName, tvIdleDuration, tvIdleTime, view4, view5,
          viewMoreAlerts);
    }
    // Resolves the recorded ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
