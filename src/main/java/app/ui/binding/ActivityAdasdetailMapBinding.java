/*
 * Binds the ADAS detail map screen's LinearLayout root and passes its detail panel view to the
 * panel's own binding, so callers reach the panel's views through detailPanel. inflate ends in
 * bind, which throws when the panel view is missing.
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
 * Hand-written binding (the generated one is missing) for R.layout.activity_adasdetail_map, with
 * the views its callers use: ADASDMSDetailActivity, ADASDetailMapActivity.
 */
public final class ActivityAdasdetailMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdasdetailMapDetailPanelBinding detailPanel;

  private ActivityAdasdetailMapBinding(@NonNull LinearLayout rootView,
      @NonNull AdasdetailMapDetailPanelBinding detailPanel) {
    this.rootView = rootView;
    this.detailPanel = detailPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdasdetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdasdetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_adasdetail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdasdetailMapBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.detailPanel;
      // Looked up as a plain View because the panel's fields come from the nested binding's bind,
      // not from this class.
      View detailPanelView = ViewBindings.findChildViewById(rootView, id);
      if (detailPanelView == null) {
        break missingId;
      }
      // An exception thrown by the nested bind is not caught here, so it reaches the caller
      // directly instead of the message below.
      AdasdetailMapDetailPanelBinding detailPanel =
          AdasdetailMapDetailPanelBinding.bind(detailPanelView);

      return new ActivityAdasdetailMapBinding((LinearLayout) rootView,
          detailPanel);
    }
    // Reached only when detailPanel is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
