/*
 * Wraps the inflated activity_alert_detail_map layout and exposes only two nested bindings, one
 * for the alert info section and one for the detail section. inflate builds the tree, and bind
 * finds each section by id and wraps it with its own binding. bind then passes both to the private
 * constructor, or throws a NullPointerException that names the id when a section is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_alert_detail_map, with
 * the views its callers use: AlertDetailMapActivity, BindingInflater, ObjectStatusMapActivity,
 * RentStatusDetailMapActivity.
 */
public final class ActivityAlertDetailMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the view with R.id.layAlertInfo; that section's children are reached
   * through it.
   */
  @NonNull
  public final AlertDetailMapLayAlertInfoBinding layAlertInfo;

  @NonNull
  public final AlertDetailMapLayoutDetailBinding layoutDetail;

  private ActivityAlertDetailMapBinding(@NonNull LinearLayout rootView,
      @NonNull AlertDetailMapLayAlertInfoBinding layAlertInfo,
      @NonNull AlertDetailMapLayoutDetailBinding layoutDetail) {
    this.rootView = rootView;
    this.layAlertInfo = layAlertInfo;
    this.layoutDetail = layoutDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, not parent, because attachToRoot is false. Attaching, when
    // requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alert_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertDetailMapBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // If layAlertInfo is absent, the block is left before layoutDetail is looked up, and the
    // message names layAlertInfo.
    missingId: {
      id = R.id.layAlertInfo;
      View layAlertInfoView = ViewBindings.findChildViewById(rootView, id);
      if (layAlertInfoView == null) {
        break missingId;
      }
      // Exceptions thrown inside the nested bind pass straight out of this method without reaching
      // the missing-id message.
      AlertDetailMapLayAlertInfoBinding layAlertInfo =
          AlertDetailMapLayAlertInfoBinding.bind(layAlertInfoView);

      id = R.id.layoutDetail;
      View layoutDetailView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailView == null) {
        break missingId;
      }
      AlertDetailMapLayoutDetailBinding layoutDetail =
          AlertDetailMapLayoutDetailBinding.bind(layoutDetailView);

      return new ActivityAlertDetailMapBinding((LinearLayout) rootView,
          layAlertInfo,
          layoutDetail);
    }
    // Reached only after a break, with id naming the section that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
