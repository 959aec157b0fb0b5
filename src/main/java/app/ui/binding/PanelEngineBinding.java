/*
 * Gives typed access to the single ReportDetailRadioButton of the panel_engine layout. inflate
 * builds the tree, and bind checks for that child before the private constructor runs.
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
 * Panel of the add-alert form (ActivityAddAlertBinding.panelEngine) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelEngineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;


  @NonNull
  public final ReportDetailRadioButton rdRbEngine;


  /**
   * Reachable only through bind, which passes a root already cast to LinearLayout and a non-null
   * rdRbEngine.
   */
  private PanelEngineBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailRadioButton rdRbEngine) {
    this.rootView = rootView;
    this.rdRbEngine = rdRbEngine;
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
    // Inflated unattached. With attachToParent true, parent must be non-null because addView is
    // called on it next.
    View root = inflater.inflate(R.layout.panel_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelEngineBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required view, so any exit from this block means rdRbEngine was not found,
    // and id already holds its value for the message below.
    missingId: {
      id = R.id.rdRbEngine;
      ReportDetailRadioButton rdRbEngine = ViewBindings.findChildViewById(rootView, id);
      if (rdRbEngine == null) {
        break missingId;
      }

      return new PanelEngineBinding((LinearLayout) rootView, rdRbEngine);
    }
    // Resolves id to its resource name, which the NullPointerException then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
