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
 * Panel of the add-alert form (ActivityAddAlertBinding.panelEngine) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelEngineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailTextView engineValue;

  @NonNull
  public final ReportDetailRadioButton rdRbEngine;

  @NonNull
  public final ReportDetailRadioButton secondView;

  private PanelEngineBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailTextView engineValue, @NonNull ReportDetailRadioButton rdRbEngine,
      @NonNull ReportDetailRadioButton secondView) {
    this.rootView = rootView;
    this.engineValue = engineValue;
    this.rdRbEngine = rdRbEngine;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelEngineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.engineValue;
      ReportDetailTextView engineValue = ViewBindings.findChildViewById(rootView, id);
      if (engineValue == null) {
        break missingId;
      }

      id = R.id.rdRbEngine;
      ReportDetailRadioButton rdRbEngine = ViewBindings.findChildViewById(rootView, id);
      if (rdRbEngine == null) {
        break missingId;
      }

      id = R.id.secondView;
      ReportDetailRadioButton secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      return new PanelEngineBinding((LinearLayout) rootView, engineValue, rdRbEngine, secondView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
