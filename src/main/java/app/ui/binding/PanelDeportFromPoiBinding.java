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
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelDeportFromPoi) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelDeportFromPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailTextView firstView;

  @NonNull
  public final LinearLayout poiOptionsLayout;

  @NonNull
  public final ReportDetailTextView poiSelection;

  @NonNull
  public final ReportDetailTextView poiTypeValue;

  @NonNull
  public final ReportDetailRadioButton rdRbTripStatus;

  @NonNull
  public final ReportDetailTextView rdTvPoi;

  @NonNull
  public final ReportDetailTextView rdTvPoiType;

  @NonNull
  public final ReportDetailRadioButton secondView;

  private PanelDeportFromPoiBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailTextView firstView, @NonNull LinearLayout poiOptionsLayout,
      @NonNull ReportDetailTextView poiSelection, @NonNull ReportDetailTextView poiTypeValue,
      @NonNull ReportDetailRadioButton rdRbTripStatus, @NonNull ReportDetailTextView rdTvPoi,
      @NonNull ReportDetailTextView rdTvPoiType, @NonNull ReportDetailRadioButton secondView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.poiOptionsLayout = poiOptionsLayout;
    this.poiSelection = poiSelection;
    this.poiTypeValue = poiTypeValue;
    this.rdRbTripStatus = rdRbTripStatus;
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
  public static PanelDeportFromPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelDeportFromPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_deport_from_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelDeportFromPoiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstView;
      ReportDetailTextView firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.poiOptionsLayout;
      LinearLayout poiOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (poiOptionsLayout == null) {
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

      id = R.id.rdRbTripStatus;
      ReportDetailRadioButton rdRbTripStatus = ViewBindings.findChildViewById(rootView, id);
      if (rdRbTripStatus == null) {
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
      ReportDetailRadioButton secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      return new PanelDeportFromPoiBinding((LinearLayout) rootView, firstView, poiOptionsLayout,
          poiSelection, poiTypeValue, rdRbTripStatus, rdTvPoi, rdTvPoiType, secondView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
