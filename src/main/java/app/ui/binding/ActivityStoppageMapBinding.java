/*
 * Binds activity_stoppage_map, whose four children are included sub-layouts, each wrapped in its
 * own nested binding, under a LinearLayout root. bind finds each included view by id and passes it
 * to that sub-layout's bind, so building the outer binding also builds the four inner ones. If one
 * of the four included views is not found, bind stops at that view and throws a
 * NullPointerException with its resource name. inflate inflates the layout and delegates to bind.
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
 * Hand-written binding (the generated one is missing) for R.layout.activity_stoppage_map, with the
 * views its callers use: AcMisusedMapActivity, ElockStatusBindingInflater, ElockStatusMapActivity,
 * FuelEventMapActivity, IdleMapActivity, InactiveMapActivity, InactiveMapBindingInflater,
 * LockUnlockMapActivity, ViolationMapActivity.
 */
public final class ActivityStoppageMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested bindings are exposed instead of raw views, so callers reach a panel's widgets through
   * that field.
   */
  @NonNull
  public final StoppageMapDetailPanelBinding detailPanel;

  @NonNull
  public final StoppageMapLayTopBinding layTop;

  @NonNull
  public final StoppageMapLayoutDetailBinding layoutDetail;

  @NonNull
  public final StoppageMapPanelStoppageInfoBinding panelStoppageInfo;

  private ActivityStoppageMapBinding(@NonNull LinearLayout rootView,
      @NonNull StoppageMapDetailPanelBinding detailPanel,
      @NonNull StoppageMapLayTopBinding layTop,
      @NonNull StoppageMapLayoutDetailBinding layoutDetail,
      @NonNull StoppageMapPanelStoppageInfoBinding panelStoppageInfo) {
    this.rootView = rootView;
    this.detailPanel = detailPanel;
    this.layTop = layTop;
    this.layoutDetail = layoutDetail;
    this.panelStoppageInfo = panelStoppageInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoppageMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoppageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stoppage_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoppageMapBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Each included root is looked up as a plain View and only then wrapped. The order is
    // detailPanel, layTop, layoutDetail, panelStoppageInfo, and a missing one stops the sequence
    // before any later panel is bound.
    missingId: {
      id = R.id.detailPanel;
      View detailPanelView = ViewBindings.findChildViewById(rootView, id);
      if (detailPanelView == null) {
        break missingId;
      }
      // Binding happens right after the lookup, so detailPanel is already bound before layTop is
      // searched for.
      StoppageMapDetailPanelBinding detailPanel =
          StoppageMapDetailPanelBinding.bind(detailPanelView);

      id = R.id.layTop;
      View layTopView = ViewBindings.findChildViewById(rootView, id);
      if (layTopView == null) {
        break missingId;
      }
      StoppageMapLayTopBinding layTop = StoppageMapLayTopBinding.bind(layTopView);

      id = R.id.layoutDetail;
      View layoutDetailView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailView == null) {
        break missingId;
      }
      StoppageMapLayoutDetailBinding layoutDetail =
          StoppageMapLayoutDetailBinding.bind(layoutDetailView);

      // If the first three are found but panelStoppageInfo is absent, id is R.id.panelStoppageInfo
      // at the break, and that name is reported.
      id = R.id.panelStoppageInfo;
      View panelStoppageInfoView = ViewBindings.findChildViewById(rootView, id);
      if (panelStoppageInfoView == null) {
        break missingId;
      }
      StoppageMapPanelStoppageInfoBinding panelStoppageInfo =
          StoppageMapPanelStoppageInfoBinding.bind(panelStoppageInfoView);

      // Reached only when all four included views were found; the root must be a LinearLayout for
      // the cast.
      return new ActivityStoppageMapBinding((LinearLayout) rootView,
          detailPanel,
          layTop,
          layoutDetail,
          panelStoppageInfo);
    }
    // Runs only after a break; id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
