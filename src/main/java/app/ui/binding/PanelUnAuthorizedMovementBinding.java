/*
 * Binds the panel_un_authorized_movement layout, exposing its ReportDetailEditText editTextMinutes
 * and its LinearLayout root. inflate always delegates to bind. bind either builds the binding from
 * a found view or stops with a NullPointerException naming the missing id.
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
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelUnAuthorizedMovement) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelUnAuthorizedMovementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;


  /**
   * Found by R.id.editTextMinutes among the root's children; it is guaranteed non-null once
   * construction succeeds.
   */
  @NonNull
  public final ReportDetailEditText editTextMinutes;



  private PanelUnAuthorizedMovementBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailEditText editTextMinutes) {
    this.rootView = rootView;
    this.editTextMinutes = editTextMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelUnAuthorizedMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelUnAuthorizedMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the panel's own root, which is what bind needs. addView
    // below covers the attach case.
    View root = inflater.inflate(R.layout.panel_un_authorized_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelUnAuthorizedMovementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById yields null both for an absent id and for a root that is not a
      // ViewGroup. Either way the code breaks out of the block.
      id = R.id.editTextMinutes;
      ReportDetailEditText editTextMinutes = ViewBindings.findChildViewById(rootView, id);
      if (editTextMinutes == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout.
      return new PanelUnAuthorizedMovementBinding((LinearLayout) rootView, editTextMinutes);
    }
    // The id recorded before the failed lookup is turned into its resource name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
