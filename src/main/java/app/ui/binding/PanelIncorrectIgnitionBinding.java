/*
 * Holds the two ReportDetailEditText children of the panel_incorrect_ignition layout,
 * editTextMinutes and editTextTolerance. inflate builds the tree and calls bind. bind looks both
 * up by id and builds the holder only when both exist; otherwise it throws a NullPointerException
 * naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelIncorrectIgnition) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelIncorrectIgnitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;


  @NonNull
  public final ReportDetailEditText editTextMinutes;

  @NonNull
  public final ReportDetailEditText editTextTolerance;



  /**
   * Private; bind passes both fields only after its null checks, which matches the non-null
   * annotations.
   */
  private PanelIncorrectIgnitionBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailEditText editTextMinutes,
      @NonNull ReportDetailEditText editTextTolerance) {
    this.rootView = rootView;
    this.editTextMinutes = editTextMinutes;
    this.editTextTolerance = editTextTolerance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelIncorrectIgnitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelIncorrectIgnitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below handles attachToParent true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.panel_incorrect_ignition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelIncorrectIgnitionBinding bind(@NonNull View rootView) {
    int id;
    // Checks run editTextMinutes, then editTextTolerance. If both are absent, the break at the
    // first check leaves id as R.id.editTextMinutes, so only that name appears in the message.
    missingId: {
      id = R.id.editTextMinutes;
      ReportDetailEditText editTextMinutes = ViewBindings.findChildViewById(rootView, id);
      if (editTextMinutes == null) {
        break missingId;
      }

      id = R.id.editTextTolerance;
      ReportDetailEditText editTextTolerance = ViewBindings.findChildViewById(rootView, id);
      if (editTextTolerance == null) {
        break missingId;
      }

      return new PanelIncorrectIgnitionBinding((LinearLayout) rootView, editTextMinutes,
          editTextTolerance);
    }
    // Reached only after a break, because a successful bind returns before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
