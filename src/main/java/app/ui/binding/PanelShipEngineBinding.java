/*
 * Wraps the panel_ship_engine layout: a LinearLayout root holding one ReportDetailRadioButton,
 * rdRbShipEngine3. The two inflate overloads share one path, inflate then bind, and bind is also
 * public for views inflated elsewhere. Because bind checks the button before it constructs, no
 * binding ever exists without it.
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
 * Panel of the add-alert form (ActivityAddAlertBinding.panelShipEngine) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelShipEngineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;


  @NonNull
  public final ReportDetailRadioButton rdRbShipEngine3;

  private PanelShipEngineBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailRadioButton rdRbShipEngine3) {
    this.rootView = rootView;
    this.rdRbShipEngine3 = rdRbShipEngine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelShipEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelShipEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the panel root rather than the parent, which
    // bind expects when it casts.
    View root = inflater.inflate(R.layout.panel_ship_engine, parent, false);
    // With attach requested but a null parent, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelShipEngineBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as a single exit for lookup failures. A break skips the constructor
    // and falls through to the throw below.
    missingId: {
      id = R.id.rdRbShipEngine3;
      ReportDetailRadioButton rdRbShipEngine3 = ViewBindings.findChildViewById(rootView, id);
      if (rdRbShipEngine3 == null) {
        break missingId;
      }

      // Any root that is not a LinearLayout fails this cast with ClassCastException.
      return new PanelShipEngineBinding((LinearLayout) rootView, rdRbShipEngine3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
