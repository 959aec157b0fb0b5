/*
 * Binds the panel_night_driving layout's root LinearLayout, one ReportDetailTextView and two
 * MaskedEditText fields from the masked edit text library. inflate produces the view tree and
 * routes its root through bind. bind resolves edCondition, edEndNight and edStartNight in that
 * order and throws on the first absent id, so a binding never exists with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.vicmikhailau.maskededittext.MaskedEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelNightDriving) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelNightDrivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailTextView edCondition;

  /**
   * The MaskedEditText lookup is typed only by the assignment target, so a view with this id but
   * another class fails with ClassCastException inside the lookup and not with the missing-view
   * error.
   */
  @NonNull
  public final MaskedEditText edEndNight;

  @NonNull
  public final MaskedEditText edStartNight;

  private PanelNightDrivingBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailTextView edCondition, @NonNull MaskedEditText edEndNight, @NonNull MaskedEditText edStartNight) {
    this.rootView = rootView;
    this.edCondition = edCondition;
    this.edEndNight = edEndNight;
    this.edStartNight = edStartNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelNightDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelNightDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; the root is attached further down, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.panel_night_driving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelNightDrivingBinding bind(@NonNull View rootView) {
    // The last id tried; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.edCondition;
      ReportDetailTextView edCondition = ViewBindings.findChildViewById(rootView, id);
      if (edCondition == null) {
        break missingId;
      }

      id = R.id.edEndNight;
      // edEndNight is checked before edStartNight, so when both are missing the message names
      // edEndNight.
      MaskedEditText edEndNight = ViewBindings.findChildViewById(rootView, id);
      if (edEndNight == null) {
        break missingId;
      }

      id = R.id.edStartNight;
      MaskedEditText edStartNight = ViewBindings.findChildViewById(rootView, id);
      if (edStartNight == null) {
        break missingId;
      }

      // All lookups succeeded by this point; the end and start fields share a type, so their
      // argument order must follow the constructor's parameters.
      return new PanelNightDrivingBinding((LinearLayout) rootView, edCondition, edEndNight, edStartNight);
    }
    // The id number is turned back into its full resource name so the exception names the view and
    // not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
