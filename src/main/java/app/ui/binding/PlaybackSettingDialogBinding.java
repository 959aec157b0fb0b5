/*
 * Gives typed access to the playback settings dialog layout, whose root is a NestedScrollView. The
 * exposed views are eight switches, three Groups, three text views with three matching plain
 * views, and an included toolbar wrapped in its own binding. inflate creates the tree and passes
 * its root to bind. bind performs 52 id lookups in a fixed order and builds the instance only if
 * every one succeeds. Otherwise it throws a NullPointerException naming the first missing id. Only
 * 18 of the resolved views, plus the root, are kept as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomSwitchCompat;
import com.welratec.report.detail.widget.CustomTextView;

public final class PlaybackSettingDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group. Setting its visibility changes the visibility of every view it
   * references, so a caller can show or hide a whole block of the dialog with one call.
   */
  @NonNull
  public final Group groupAppliedSpeed;

  @NonNull
  public final Group groupSelectIdle;

  @NonNull
  public final Group groupStoppage;

  /**
   * Holds the binding of the included toolbar rather than the raw view. bind builds it from the
   * view with id panelToolbar.
   */
  @NonNull
  public final ToolbarBinding panelToolbar;

  /**
   * The eight switch fields are the dialog's toggles. Only the references live here, so reading
   * their checked state or listening for changes is up to the caller.
   */
  @NonNull
  public final CustomSwitchCompat swNoSpeed;

  @NonNull
  public final CustomSwitchCompat swShowAlert;

  @NonNull
  public final CustomSwitchCompat swShowDataPoints;

  @NonNull
  public final CustomSwitchCompat swShowIdle;

  @NonNull
  public final CustomSwitchCompat swShowInactive;

  @NonNull
  public final CustomSwitchCompat swShowRoute;

  @NonNull
  public final CustomSwitchCompat swShowStoppage;

  @NonNull
  public final CustomSwitchCompat swShowTollInfo;

  /**
   * Only these three AppCompatTextViews are exposed. The CustomTextView labels that bind also
   * resolves are not kept.
   */
  @NonNull
  public final AppCompatTextView tvSelectIdle;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvStoppage;

  /**
   * Typed as plain View, so callers can set listeners or visibility on it without casting.
   */
  @NonNull
  public final View viewSelectIdle;

  @NonNull
  public final View viewSpeed;

  @NonNull
  public final View viewStoppage;

  /**
   * Receives all 52 resolved views in bind's lookup order but stores only the exposed ones and the
   * root. The image views, lines, labels, backgrounds, app bar and layPlaybackSetting are required
   * by bind but not kept.
   */
  private PlaybackSettingDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Group groupAppliedSpeed,
      @NonNull Group groupSelectIdle, @NonNull Group groupStoppage, @NonNull ImageView ivIdle,
      @NonNull ImageView ivSpeed, @NonNull ImageView ivStoppage,
      @NonNull ConstraintLayout layPlaybackSetting, @NonNull View line, @NonNull View line10,
      @NonNull View line11, @NonNull View line12, @NonNull View line13, @NonNull View line14,
      @NonNull View line15, @NonNull View line23, @NonNull View line24, @NonNull View line25,
      @NonNull View line5, @NonNull View line6, @NonNull View line7, @NonNull View line8,
      @NonNull View line9, @NonNull ToolbarBinding panelToolbar, @NonNull CustomSwitchCompat swNoSpeed,
      @NonNull CustomSwitchCompat swShowAlert, @NonNull CustomSwitchCompat swShowDataPoints,
      @NonNull CustomSwitchCompat swShowIdle, @NonNull CustomSwitchCompat swShowInactive,
      @NonNull CustomSwitchCompat swShowRoute, @NonNull CustomSwitchCompat swShowStoppage,
      @NonNull CustomSwitchCompat swShowTollInfo, @NonNull CustomTextView tvIdleSelectLabel,
      @NonNull AppCompatTextView tvSelectIdle, @NonNull AppCompatTextView tvSpeed,
      @NonNull CustomTextView tvSpeedLabel, @NonNull AppCompatTextView tvStoppage,
      @NonNull CustomTextView tvStoppageLabel, @NonNull View viewAlertBG,
      @NonNull View viewIdleBG, @NonNull View viewIdleSelectBG, @NonNull View viewInactiveBG,
      @NonNull View viewRouteBG, @NonNull View viewSelectIdle,
      @NonNull View viewShowDataPointsBG, @NonNull View viewShowStoppage,
      @NonNull View viewShowTollBG, @NonNull View viewSpeed, @NonNull View viewSpeedApplyBG,
      @NonNull View viewSpeedBG, @NonNull View viewStoppage, @NonNull View viewStoppageBG) {
    this.rootView = rootView;
    this.groupAppliedSpeed = groupAppliedSpeed;
    this.groupSelectIdle = groupSelectIdle;
    this.groupStoppage = groupStoppage;
    this.panelToolbar = panelToolbar;
    this.swNoSpeed = swNoSpeed;
    this.swShowAlert = swShowAlert;
    this.swShowDataPoints = swShowDataPoints;
    this.swShowIdle = swShowIdle;
    this.swShowInactive = swShowInactive;
    this.swShowRoute = swShowRoute;
    this.swShowStoppage = swShowStoppage;
    this.swShowTollInfo = swShowTollInfo;
    this.tvSelectIdle = tvSelectIdle;
    this.tvSpeed = tvSpeed;
    this.tvStoppage = tvStoppage;
    this.viewSelectIdle = viewSelectIdle;
    this.viewSpeed = viewSpeed;
    this.viewStoppage = viewStoppage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object that bind received, which is the top of the tree that every field
    // belongs to.
    return rootView;
  }

  @NonNull
  public static PlaybackSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params.
    // attachToParent true needs a non-null parent because of the addView that follows.
    View root = inflater.inflate(R.layout.dialog_playback_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackSettingDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Because each lookup sets id before searching, the break carries the failing id out of the
    // block. For example, if swShowRoute is absent, the 29 earlier lookups have succeeded, id
    // holds R.id.swShowRoute, the message names it, and no later view is searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.groupAppliedSpeed;
      Group groupAppliedSpeed = ViewBindings.findChildViewById(rootView, id);
      if (groupAppliedSpeed == null) {
        break missingId;
      }

      id = R.id.groupSelectIdle;
      Group groupSelectIdle = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectIdle == null) {
        break missingId;
      }

      id = R.id.groupStoppage;
      Group groupStoppage = ViewBindings.findChildViewById(rootView, id);
      if (groupStoppage == null) {
        break missingId;
      }

      // The three image views must exist for bind to succeed, although the binding exposes none of
      // them.
      id = R.id.ivIdle;
      ImageView ivIdle = ViewBindings.findChildViewById(rootView, id);
      if (ivIdle == null) {
        break missingId;
      }

      id = R.id.ivSpeed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.ivStoppage;
      ImageView ivStoppage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoppage == null) {
        break missingId;
      }

      // findChildViewById's generic result is cast to the declared type on assignment. A view of
      // another type under this id therefore throws ClassCastException rather than the
      // missing-view exception.
      id = R.id.layPlaybackSetting;
      ConstraintLayout layPlaybackSetting = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackSetting == null) {
        break missingId;
      }

      // The line views are searched in the text order of their names: line10 through line25 come
      // before line5. When several are missing, the first reported is the earliest in that order.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line13;
      View line13 = ViewBindings.findChildViewById(rootView, id);
      if (line13 == null) {
        break missingId;
      }

      id = R.id.line14;
      View line14 = ViewBindings.findChildViewById(rootView, id);
      if (line14 == null) {
        break missingId;
      }

      id = R.id.line15;
      View line15 = ViewBindings.findChildViewById(rootView, id);
      if (line15 == null) {
        break missingId;
      }

      id = R.id.line23;
      View line23 = ViewBindings.findChildViewById(rootView, id);
      if (line23 == null) {
        break missingId;
      }

      id = R.id.line24;
      View line24 = ViewBindings.findChildViewById(rootView, id);
      if (line24 == null) {
        break missingId;
      }

      id = R.id.line25;
      View line25 = ViewBindings.findChildViewById(rootView, id);
      if (line25 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      // The toolbar view is wrapped in a ToolbarBinding only once it is known to exist, so the
      // nested bind never receives null.
      id = R.id.panelToolbar;
      View panelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (panelToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_panelToolbar = ToolbarBinding.bind(panelToolbar);

      // Each switch must be a CustomSwitchCompat. A missing id breaks out and is reported, while a
      // wrong type fails at the assignment instead.
      id = R.id.swNoSpeed;
      CustomSwitchCompat swNoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (swNoSpeed == null) {
        break missingId;
      }

      id = R.id.swShowAlert;
      CustomSwitchCompat swShowAlert = ViewBindings.findChildViewById(rootView, id);
      if (swShowAlert == null) {
        break missingId;
      }

      id = R.id.swShowDataPoints;
      CustomSwitchCompat swShowDataPoints = ViewBindings.findChildViewById(rootView, id);
      if (swShowDataPoints == null) {
        break missingId;
      }

      id = R.id.swShowIdle;
      CustomSwitchCompat swShowIdle = ViewBindings.findChildViewById(rootView, id);
      if (swShowIdle == null) {
        break missingId;
      }

      id = R.id.swShowInactive;
      CustomSwitchCompat swShowInactive = ViewBindings.findChildViewById(rootView, id);
      if (swShowInactive == null) {
        break missingId;
      }

      id = R.id.swShowRoute;
      CustomSwitchCompat swShowRoute = ViewBindings.findChildViewById(rootView, id);
      if (swShowRoute == null) {
        break missingId;
      }

      id = R.id.swShowStoppage;
      CustomSwitchCompat swShowStoppage = ViewBindings.findChildViewById(rootView, id);
      if (swShowStoppage == null) {
        break missingId;
      }

      id = R.id.swShowTollInfo;
      CustomSwitchCompat swShowTollInfo = ViewBindings.findChildViewById(rootView, id);
      if (swShowTollInfo == null) {
        break missingId;
      }

      // The CustomTextView labels are interleaved with the AppCompatTextView values in name order.
      // Both kinds must exist, but only the AppCompatTextView ones become fields.
      id = R.id.tvIdleSelectLabel;
      CustomTextView tvIdleSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleSelectLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectIdle;
      AppCompatTextView tvSelectIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIdle == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedLabel;
      CustomTextView tvSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvStoppage;
      AppCompatTextView tvStoppage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppage == null) {
        break missingId;
      }

      id = R.id.tvStoppageLabel;
      CustomTextView tvStoppageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageLabel == null) {
        break missingId;
      }

      // The background views are required like the rest. Of the view-prefixed ids, only
      // viewSelectIdle, viewSpeed and viewStoppage end up as fields.
      id = R.id.viewAlertBG;
      View viewAlertBG = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertBG == null) {
        break missingId;
      }

      id = R.id.viewIdleBG;
      View viewIdleBG = ViewBindings.findChildViewById(rootView, id);
      if (viewIdleBG == null) {
        break missingId;
      }

      id = R.id.viewIdleSelectBG;
      View viewIdleSelectBG = ViewBindings.findChildViewById(rootView, id);
      if (viewIdleSelectBG == null) {
        break missingId;
      }

      id = R.id.viewInactiveBG;
      View viewInactiveBG = ViewBindings.findChildViewById(rootView, id);
      if (viewInactiveBG == null) {
        break missingId;
      }

      id = R.id.viewRouteBG;
      View viewRouteBG = ViewBindings.findChildViewById(rootView, id);
      if (viewRouteBG == null) {
        break missingId;
      }

      id = R.id.viewSelectIdle;
      View viewSelectIdle = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectIdle == null) {
        break missingId;
      }

      id = R.id.viewShowDataPointsBG;
      View viewShowDataPointsBG = ViewBindings.findChildViewById(rootView, id);
      if (viewShowDataPointsBG == null) {
        break missingId;
      }

      id = R.id.viewShowStoppage;
      View viewShowStoppage = ViewBindings.findChildViewById(rootView, id);
      if (viewShowStoppage == null) {
        break missingId;
      }

      id = R.id.viewShowTollBG;
      View viewShowTollBG = ViewBindings.findChildViewById(rootView, id);
      if (viewShowTollBG == null) {
        break missingId;
      }

      id = R.id.viewSpeed;
      View viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }

      id = R.id.viewSpeedApplyBG;
      View viewSpeedApplyBG = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedApplyBG == null) {
        break missingId;
      }

      id = R.id.viewSpeedBG;
      View viewSpeedBG = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedBG == null) {
        break missingId;
      }

      id = R.id.viewStoppage;
      View viewStoppage = ViewBindings.findChildViewById(rootView, id);
      if (viewStoppage == null) {
        break missingId;
      }

      id = R.id.viewStoppageBG;
      View viewStoppageBG = ViewBindings.findChildViewById(rootView, id);
      if (viewStoppageBG == null) {
        break missingId;
      }

      // The root cast means bind accepts only a NestedScrollView root. Any other root type throws
      // ClassCastException here, after all 52 lookups have passed.
      return new PlaybackSettingDialogBinding((NestedScrollView) rootView, appBarLayout,
          groupAppliedSpeed, groupSelectIdle, groupStoppage, ivIdle, ivSpeed, ivStoppage,
          layPlaybackSetting, line, line10, line11, line12, line13, line14, line15, line23, line24,
          line25, line5, line6, line7, line8, line9, binding_panelToolbar, swNoSpeed, swShowAlert,
          swShowDataPoints, swShowIdle, swShowInactive, swShowRoute, swShowStoppage, swShowTollInfo,
          tvIdleSelectLabel, tvSelectIdle, tvSpeed, tvSpeedLabel, tvStoppage, tvStoppageLabel,
          viewAlertBG, viewIdleBG, viewIdleSelectBG, viewInactiveBG, viewRouteBG, viewSelectIdle,
          viewShowDataPointsBG, viewShowStoppage, viewShowTollBG, viewSpeed, viewSpeedApplyBG,
          viewSpeedBG, viewStoppage, viewStoppageBG);
    }
    // Reached only through a break, with id still naming the lookup that failed. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
