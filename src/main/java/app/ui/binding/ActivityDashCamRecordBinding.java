/*
 * Wraps the inflated activity_dash_cam_record layout, exposing a RecyclerView and a nested
 * NoDataBinding for the no-data panel. bind looks up both views before checking either, then wraps
 * the panel and calls the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Binding for R.layout.activity_dash_cam_record (DashCamRecordActivity): the recordings list and
 * its no-data panel.
 */
public final class ActivityDashCamRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding over the view under R.id.panelNoData, created by NoDataBinding.bind only once both
   * lookups have succeeded.
   */
  @NonNull
  public final NoDataBinding panelNoData;

  @NonNull
  public final RecyclerView rvRecordings;

  private ActivityDashCamRecordBinding(@NonNull LinearLayout rootView, @NonNull NoDataBinding panelNoData,
      @NonNull RecyclerView rvRecordings) {
    this.rootView = rootView;
    this.panelNoData = panelNoData;
    this.rvRecordings = rvRecordings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashCamRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashCamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own LinearLayout for bind to cast. A requested
    // attach then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dash_cam_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashCamRecordBinding bind(@NonNull View rootView) {
    // Both lookups run unconditionally. The rvRecordings assignment casts to RecyclerView, so a
    // view of another class there throws ClassCastException before the null check.
    View panelNoData = ViewBindings.findChildViewById(rootView, R.id.panelNoData);
    RecyclerView rvRecordings = ViewBindings.findChildViewById(rootView, R.id.rvRecordings);
    // The message names only the layout, not which of the two ids was absent, so a failure here
    // means checking both panelNoData and rvRecordings.
    if (panelNoData == null || rvRecordings == null) {
      throw new NullPointerException("Missing required view in activity_dash_cam_record");
    }
    // NoDataBinding.bind runs only after both views are known to be non-null, and the root cast
    // requires a LinearLayout.
    return new ActivityDashCamRecordBinding((LinearLayout) rootView, NoDataBinding.bind(panelNoData), rvRecordings);
  }
}
