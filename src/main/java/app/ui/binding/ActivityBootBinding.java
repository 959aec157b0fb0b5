package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_boot, with the views its
 * caller uses: BootActivity.
 */
public final class ActivityBootBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /** The history list, a bottom sheet of the root. */
  @NonNull
  public final HistoryListBinding panelBottomSheet;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout layoutBoot;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final LinearLayout layoutCommandStatus;

  @NonNull
  public final AppCompatTextView tvLastAction;

  @NonNull
  public final LinearLayout layoutBootAction;

  @NonNull
  public final AppCompatTextView tvCurrentStatus;

  @NonNull
  public final FrameLayout viewBootButton;

  @NonNull
  public final AppCompatTextView tvBoot;

  @NonNull
  public final FrameLayout viewBootHistory;

  private ActivityBootBinding(@NonNull CoordinatorLayout rootView, @NonNull HistoryListBinding panelBottomSheet,
      @NonNull View[] views) {
    this.rootView = rootView;
    this.panelBottomSheet = panelBottomSheet;
    this.swipeRefreshLayout = (SwipeRefreshLayout) views[0];
    this.layoutBoot = (LinearLayout) views[1];
    this.tvMessage = (AppCompatTextView) views[2];
    this.tvStatus = (AppCompatTextView) views[3];
    this.layoutCommandStatus = (LinearLayout) views[4];
    this.tvLastAction = (AppCompatTextView) views[5];
    this.layoutBootAction = (LinearLayout) views[6];
    this.tvCurrentStatus = (AppCompatTextView) views[7];
    this.viewBootButton = (FrameLayout) views[8];
    this.tvBoot = (AppCompatTextView) views[9];
    this.viewBootHistory = (FrameLayout) views[10];
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_boot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBootBinding bind(@NonNull View rootView) {
    // The ids in field order; a missing view is reported by its id.
    int[] ids = {R.id.swipeRefreshLayout, R.id.layoutBoot, R.id.tvMessage, R.id.tvStatus, R.id.layoutCommandStatus, R.id.tvLastAction, R.id.layoutBootAction, R.id.tvCurrentStatus, R.id.viewBootButton, R.id.tvBoot, R.id.viewBootHistory};
    View[] views = new View[ids.length];
    int id = R.id.panelBottomSheet;
    missingId: {
      View panelBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomSheet == null) {
        break missingId;
      }
      for (int i = 0; i < ids.length; i++) {
        id = ids[i];
        views[i] = ViewBindings.findChildViewById(rootView, id);
        if (views[i] == null) {
          break missingId;
        }
      }
      return new ActivityBootBinding((CoordinatorLayout) rootView, HistoryListBinding.bind(panelBottomSheet), views);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
