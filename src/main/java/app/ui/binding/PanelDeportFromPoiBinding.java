/*
 * Holds typed references to the child views of the panel_deport_from_poi layout: a LinearLayout
 * container, one ReportDetailRadioButton and two ReportDetailTextView fields. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each child by id before it calls
 * the private constructor, so an instance exists only with all fields set. A missing child ends
 * binding with a NullPointerException that names its resource.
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
  public final LinearLayout poiOptionsLayout;



  @NonNull
  public final ReportDetailRadioButton rdRbTripStatus;

  @NonNull
  public final ReportDetailTextView rdTvPoi;

  @NonNull
  public final ReportDetailTextView rdTvPoiType;


  /**
   * Private, so bind is the only way to build an instance, and it passes views that are already
   * checked for null.
   */
  private PanelDeportFromPoiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout poiOptionsLayout,
      @NonNull ReportDetailRadioButton rdRbTripStatus, @NonNull ReportDetailTextView rdTvPoi,
      @NonNull ReportDetailTextView rdTvPoiType) {
    this.rootView = rootView;
    this.poiOptionsLayout = poiOptionsLayout;
    this.rdRbTripStatus = rdRbTripStatus;
    this.rdTvPoi = rdTvPoi;
    this.rdTvPoiType = rdTvPoiType;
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
    // The inflater is told not to attach, so parent only supplies layout parameters. The view is
    // added below instead, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.panel_deport_from_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelDeportFromPoiBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, with poiOptionsLayout found but rdRbTripStatus absent, the message names
    // rdRbTripStatus.
    missingId: {
      id = R.id.poiOptionsLayout;
      LinearLayout poiOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (poiOptionsLayout == null) {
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PanelDeportFromPoiBinding((LinearLayout) rootView, poiOptionsLayout,
          rdRbTripStatus, rdTvPoi, rdTvPoiType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
