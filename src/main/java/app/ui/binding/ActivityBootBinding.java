/*
 * Wraps the inflated activity_boot layout, whose root is a CoordinatorLayout, exposing five text
 * views, a SwipeRefreshLayout, five plain views and a nested HistoryListBinding for the panel.
 * inflate creates the tree, and bind finds each view by id in field order. The panel is wrapped in
 * its own binding as soon as it is found. The private constructor is reached only when all twelve
 * lookups succeed, so no field is null; otherwise bind throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/** Binds activity_boot (BootActivity): status texts, the boot button and the history bottom sheet. */
public final class ActivityBootBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull private final CoordinatorLayout rootView;
  /**
   * Typed as plain View, so any view class under this id is accepted. Callers must cast it to use
   * anything beyond View methods.
   */
  @NonNull public final View layoutBoot;
  @NonNull public final View layoutBootAction;
  @NonNull public final View layoutCommandStatus;
  /**
   * Nested binding built from the view under R.id.panelBottomSheet; the panel's children are
   * reached through it.
   */
  @NonNull public final HistoryListBinding panelBottomSheet;
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull public final AppCompatTextView tvBoot;
  @NonNull public final AppCompatTextView tvCurrentStatus;
  @NonNull public final AppCompatTextView tvLastAction;
  @NonNull public final AppCompatTextView tvMessage;
  @NonNull public final AppCompatTextView tvStatus;
  @NonNull public final View viewBootButton;
  @NonNull public final View viewBootHistory;

  /**
   * Called only from bind, after each argument has been checked for null.
   */
  private ActivityBootBinding(@NonNull CoordinatorLayout rootView, @NonNull View layoutBoot,
      @NonNull View layoutBootAction, @NonNull View layoutCommandStatus,
      @NonNull HistoryListBinding panelBottomSheet, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvBoot, @NonNull AppCompatTextView tvCurrentStatus,
      @NonNull AppCompatTextView tvLastAction, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvStatus, @NonNull View viewBootButton, @NonNull View viewBootHistory) {
    this.rootView = rootView;
    this.layoutBoot = layoutBoot;
    this.layoutBootAction = layoutBootAction;
    this.layoutCommandStatus = layoutCommandStatus;
    this.panelBottomSheet = panelBottomSheet;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBoot = tvBoot;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvLastAction = tvLastAction;
    this.tvMessage = tvMessage;
    this.tvStatus = tvStatus;
    this.viewBootButton = viewBootButton;
    this.viewBootHistory = viewBootHistory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent or attach, the returned root is free to pass to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the call return the layout's CoordinatorLayout rather than parent.
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_boot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBootBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that the failure branch can report which view was
    // missing.
    int id;
    // A break on each null skips the constructor. For example, if tvMessage and tvStatus were both
    // absent, id would be R.id.tvMessage when the block is left.
    missingId: {
      id = R.id.layoutBoot;
      View layoutBoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoot == null) break missingId;
      id = R.id.layoutBootAction;
      View layoutBootAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBootAction == null) break missingId;
      id = R.id.layoutCommandStatus;
      View layoutCommandStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommandStatus == null) break missingId;
      id = R.id.panelBottomSheet;
      View panelBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomSheet == null) break missingId;
      // Bound right after the null check. An exception from HistoryListBinding.bind leaves this
      // method directly and bypasses the missing-id message.
      HistoryListBinding binding_panelBottomSheet = HistoryListBinding.bind(panelBottomSheet);
      id = R.id.swipeRefreshLayout;
      // Assignment casts the result to SwipeRefreshLayout, so a view of another class under this
      // id throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) break missingId;
      id = R.id.tvBoot;
      AppCompatTextView tvBoot = ViewBindings.findChildViewById(rootView, id);
      if (tvBoot == null) break missingId;
      id = R.id.tvCurrentStatus;
      AppCompatTextView tvCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatus == null) break missingId;
      id = R.id.tvLastAction;
      AppCompatTextView tvLastAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLastAction == null) break missingId;
      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) break missingId;
      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) break missingId;
      id = R.id.viewBootButton;
      View viewBootButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBootButton == null) break missingId;
      id = R.id.viewBootHistory;
      View viewBootHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewBootHistory == null) break missingId;
      // The cast requires the passed root to be a CoordinatorLayout.
      return new ActivityBootBinding((CoordinatorLayout) rootView, layoutBoot, layoutBootAction,
          layoutCommandStatus, binding_panelBottomSheet, swipeRefreshLayout, tvBoot, tvCurrentStatus,
          tvLastAction, tvMessage, tvStatus, viewBootButton, viewBootHistory);
    }
    // getResourceName expands the numeric id to package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
