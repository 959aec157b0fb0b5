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
  public final ReportDetailEditText edValue;

  @NonNull
  public final ReportDetailTextView firstView;

  @NonNull
  public final ReportDetailTextView overStayValue;

  @NonNull
  public final ReportDetailEditText poiOverStayDuration;

  @NonNull
  public final ReportDetailTextView poiSelection;

  @NonNull
  public final ReportDetailTextView poiTypeValue;

  @NonNull
  public final ReportDetailEditText rdEtDuration;

  @NonNull
  public final ReportDetailTextView rdTvPoi;

  @NonNull
  public final ReportDetailTextView rdTvPoiType;

  @NonNull
  public final ReportDetailTextView secondView;

  private PanelPoiOverStayBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText edValue, @NonNull ReportDetailTextView firstView,
      @NonNull ReportDetailTextView overStayValue,
      @NonNull ReportDetailEditText poiOverStayDuration, @NonNull ReportDetailTextView poiSelection,
      @NonNull ReportDetailTextView poiTypeValue, @NonNull ReportDetailEditText rdEtDuration,
      @NonNull ReportDetailTextView rdTvPoi, @NonNull ReportDetailTextView rdTvPoiType,
      @NonNull ReportDetailTextView secondView) {
    this.rootView = rootView;
    this.edValue = edValue;
    this.firstView = firstView;
    this.overStayValue = overStayValue;
    this.poiOverStayDuration = poiOverStayDuration;
    this.poiSelection = poiSelection;
    this.poiTypeValue = poiTypeValue;
    this.rdEtDuration = rdEtDuration;
    this.rdTvPoi = rdTvPoi;
    this.rdTvPoiType = rdTvPoiType;
    this.secondView = secondView;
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
    View root = inflater.inflate(R.layout.panel_poi_over_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelPoiOverStayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edValue;
      ReportDetailEditText edValue = ViewBindings.findChildViewById(rootView, id);
      if (edValue == null) {
        break missingId;
      }

      id = R.id.firstView;
      ReportDetailTextView firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.overStayValue;
      ReportDetailTextView overStayValue = ViewBindings.findChildViewById(rootView, id);
      if (overStayValue == null) {
        break missingId;
      }

      id = R.id.poiOverStayDuration;
      ReportDetailEditText poiOverStayDuration = ViewBindings.findChildViewById(rootView, id);
      if (poiOverStayDuration == null) {
        break missingId;
      }

      id = R.id.poiSelection;
      ReportDetailTextView poiSelection = ViewBindings.findChildViewById(rootView, id);
      if (poiSelection == null) {
        break missingId;
      }

      id = R.id.poiTypeValue;
      ReportDetailTextView poiTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (poiTypeValue == null) {
        break missingId;
      }

      id = R.id.rdEtDuration;
      ReportDetailEditText rdEtDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdEtDuration == null) {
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

      id = R.id.secondView;
      ReportDetailTextView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      return new PanelPoiOverStayBinding((LinearLayout) rootView, edValue, firstView, overStayValue,
          poiOverStayDuration, poiSelection, poiTypeValue, rdEtDuration, rdTvPoi, rdTvPoiType,
          secondView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
