/*
 * Binds the panel_non_stop_drive layout: its root LinearLayout, a nested PanelLayoutBinding for
 * the layoutBreak child, two ReportDetailEditText views and three ReportDetailRadioButton views.
 * inflate produces the view tree and passes its root to bind. bind resolves the ids in a fixed
 * order, wraps layoutBreak right after finding it, and either builds the binding with every field
 * set or throws a NullPointerException naming the first id not found.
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

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelNonStopDrive) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelNonStopDriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the break sub-panel; its getRoot returns the layoutBreak view itself, so
   * showing or hiding that section goes through layoutBreak.getRoot().
   */
  @NonNull
  public final PanelLayoutBinding layoutBreak;

  @NonNull
  public final ReportDetailEditText rdEtNonStopDriveDuration;

  /**
   * This field and the next two share one type; they differ only by id and by their position in
   * the constructor.
   */
  @NonNull
  public final ReportDetailRadioButton rdRbBreakDurationCondition;

  @NonNull
  public final ReportDetailRadioButton rdRbDriveDurationCondition;

  @NonNull
  public final ReportDetailRadioButton rdRbIsConsiderBreak;

  @NonNull
  public final ReportDetailEditText valueInputOverSpeedField1;

  private PanelNonStopDriveBinding(@NonNull LinearLayout rootView,
      @NonNull PanelLayoutBinding layoutBreak,
      @NonNull ReportDetailEditText rdEtNonStopDriveDuration,
      @NonNull ReportDetailRadioButton rdRbBreakDurationCondition,
      @NonNull ReportDetailRadioButton rdRbDriveDurationCondition,
      @NonNull ReportDetailRadioButton rdRbIsConsiderBreak,
      @NonNull ReportDetailEditText valueInputOverSpeedField1) {
    this.rootView = rootView;
    this.layoutBreak = layoutBreak;
    this.rdEtNonStopDriveDuration = rdEtNonStopDriveDuration;
    this.rdRbBreakDurationCondition = rdRbBreakDurationCondition;
    this.rdRbDriveDurationCondition = rdRbDriveDurationCondition;
    this.rdRbIsConsiderBreak = rdRbIsConsiderBreak;
    this.valueInputOverSpeedField1 = valueInputOverSpeedField1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelNonStopDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelNonStopDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and returns the panel root, since attach
    // is false; addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.panel_non_stop_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelNonStopDriveBinding bind(@NonNull View rootView) {
    // After any break, id still holds the id whose lookup failed, which the code following the
    // block reports.
    int id;
    missingId: {
      id = R.id.layoutBreak;
      // Taken as a plain View because it is handed to PanelLayoutBinding.bind, not stored
      // directly.
      View layoutBreakView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBreakView == null) {
        break missingId;
      }
      // PanelLayoutBinding.bind casts to LinearLayout, so a layoutBreak of another view type fails
      // here with ClassCastException before any later id is checked. Its own null check cannot
      // fire, because null was handled just above.
      PanelLayoutBinding layoutBreak = PanelLayoutBinding.bind(layoutBreakView);

      id = R.id.rdEtNonStopDriveDuration;
      ReportDetailEditText rdEtNonStopDriveDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdEtNonStopDriveDuration == null) {
        break missingId;
      }

      id = R.id.rdRbBreakDurationCondition;
      ReportDetailRadioButton rdRbBreakDurationCondition = ViewBindings.findChildViewById(rootView, id);
      if (rdRbBreakDurationCondition == null) {
        break missingId;
      }

      id = R.id.rdRbDriveDurationCondition;
      ReportDetailRadioButton rdRbDriveDurationCondition = ViewBindings.findChildViewById(rootView, id);
      if (rdRbDriveDurationCondition == null) {
        break missingId;
      }

      id = R.id.rdRbIsConsiderBreak;
      ReportDetailRadioButton rdRbIsConsiderBreak = ViewBindings.findChildViewById(rootView, id);
      if (rdRbIsConsiderBreak == null) {
        break missingId;
      }

      // Last lookup in the sequence, so this id is named only when every earlier view was present.
      id = R.id.valueInputOverSpeedField1;
      ReportDetailEditText valueInputOverSpeedField1 = ViewBindings.findChildViewById(rootView, id);
      if (valueInputOverSpeedField1 == null) {
        break missingId;
      }

      // Reached only when the nested binding and all five views exist; the LinearLayout cast on
      // rootView is the final check.
      return new PanelNonStopDriveBinding((LinearLayout) rootView, layoutBreak,
          rdEtNonStopDriveDuration, rdRbBreakDurationCondition, rdRbDriveDurationCondition,
          rdRbIsConsiderBreak, valueInputOverSpeedField1);
    }
    // Example: if rdRbIsConsiderBreak is missing, layoutBreak and the three views before it were
    // already found, and the message names rdRbIsConsiderBreak with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
