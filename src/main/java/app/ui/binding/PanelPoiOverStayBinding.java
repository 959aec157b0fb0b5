/*
 * Binds the panel_poi_over_stay layout to typed references: one ReportDetailEditText and two
 * ReportDetailTextView children under a LinearLayout root. Both inflate overloads end in bind, and
 * bind passes every child it finds to the private constructor. An instance therefore exists only
 * when all three views were found; a missing child ends binding with a NullPointerException that
 * names its id.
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
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelPoiOverStay) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelPoiOverStayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;




  @NonNull
  public final ReportDetailEditText poiOverStayDuration;




  @NonNull
  public final ReportDetailTextView rdTvPoi;

  @NonNull
  public final ReportDetailTextView rdTvPoiType;


  private PanelPoiOverStayBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailEditText poiOverStayDuration, @NonNull ReportDetailTextView rdTvPoi, @NonNull ReportDetailTextView rdTvPoiType) {
    this.rootView = rootView;
    this.poiOverStayDuration = poiOverStayDuration;
    this.rdTvPoi = rdTvPoi;
    this.rdTvPoiType = rdTvPoiType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelPoiOverStayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelPoiOverStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attaching is requested. The call then
    // returns the layout's own root instead of the parent, and that root is what bind casts to
    // LinearLayout. The parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.panel_poi_over_stay, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelPoiOverStayBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so after a break id still holds the id that failed.
    // For example, a missing rdTvPoi leaves id = R.id.rdTvPoi for the error message.
    missingId: {
      id = R.id.poiOverStayDuration;
      ReportDetailEditText poiOverStayDuration = ViewBindings.findChildViewById(rootView, id);
      if (poiOverStayDuration == null) {
        break missingId;
      }

      id = R.id.rdTvPoi;
      ReportDetailTextView rdTvPoi = ViewBindings.findChildViewById(rootView, id);
      if (rdTvPoi == null) {
        break missingId;
      }

      id = R.id.rdTvPoiType;
      ReportDetailTextView rdTvPoiType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvPoiType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new PanelPoiOverStayBinding((LinearLayout) rootView, poiOverStayDuration, rdTvPoi, rdTvPoiType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
