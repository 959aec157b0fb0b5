/*
 * Wraps the inflated activity_announcements layout, exposing a nested binding for the no-data
 * section, a progress bar and a RecyclerView. inflate builds the tree, and bind resolves the three
 * views in that order. It builds the binding only when all three exist and otherwise throws a
 * NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_announcements, with
 * the views its callers use: AnnouncementsActivity.
 */
public final class ActivityAnnouncementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included section under R.id.layNoData, created by
   * AnnouncementsLayNoDataBinding.bind.
   */
  @NonNull
  public final AnnouncementsLayNoDataBinding layNoData;

  @NonNull
  public final ProgressBar progressLoadMore;

  @NonNull
  public final RecyclerView rvAnnouncements;

  private ActivityAnnouncementsBinding(@NonNull LinearLayout rootView,
      @NonNull AnnouncementsLayNoDataBinding layNoData,
      @NonNull ProgressBar progressLoadMore,
      @NonNull RecyclerView rvAnnouncements) {
    this.rootView = rootView;
    this.layNoData = layNoData;
    this.progressLoadMore = progressLoadMore;
    this.rvAnnouncements = rvAnnouncements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned root is the layout's LinearLayout.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_announcements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementsBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // A break leaves id pointing at the first view not found. For example, if progressLoadMore is
    // absent, rvAnnouncements is never looked up.
    missingId: {
      id = R.id.layNoData;
      View layNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataView == null) {
        break missingId;
      }
      // Built before the other lookups, so a failure inside it surfaces even if later views are
      // also missing.
      AnnouncementsLayNoDataBinding layNoData = AnnouncementsLayNoDataBinding.bind(layNoDataView);

      id = R.id.progressLoadMore;
      ProgressBar progressLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadMore == null) {
        break missingId;
      }

      id = R.id.rvAnnouncements;
      RecyclerView rvAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnouncements == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAnnouncementsBinding((LinearLayout) rootView,
          layNoData,
          progressLoadMore,
          rvAnnouncements);
    }
    // getResourceName gives the package:id/name form of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
