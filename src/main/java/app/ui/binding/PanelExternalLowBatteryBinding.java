/*
 * Collects the seven child views of the panel_external_low_battery layout into one holder: a
 * MaskedEditText, an AppCompatImageView, a LinearLayout, two ReportDetailEditText fields and two
 * ReportDetailRadioButton fields. Both inflate overloads produce the view tree and finish through
 * bind. bind resolves the ids one by one and constructs the holder only once all seven are found.
 * The first id that resolves to nothing ends binding with a NullPointerException carrying that
 * resource name, so a layout that drops or renames a field fails at bind time rather than on first
 * use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.vicmikhailau.maskededittext.MaskedEditText;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelExternalLowBattery) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelExternalLowBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;







  @NonNull
  public final MaskedEditText etLowExtrlBtryValue;

  @NonNull
  public final AppCompatImageView infoButton;

  @NonNull
  public final LinearLayout layoutLowBatteryLimit;

  @NonNull
  public final ReportDetailEditText lowBatteryInput;


  @NonNull
  public final ReportDetailEditText rdEtDuration;

  @NonNull
  public final ReportDetailRadioButton rdRbLowExtrlBtryBasedOn;

  @NonNull
  public final ReportDetailRadioButton rgLowBattery;

  /**
   * Takes every view as non-null; bind ensures this by taking the missing-id path whenever a
   * lookup fails.
   */
  private PanelExternalLowBatteryBinding(@NonNull LinearLayout rootView, @NonNull MaskedEditText etLowExtrlBtryValue,
      @NonNull AppCompatImageView infoButton, @NonNull LinearLayout layoutLowBatteryLimit,
      @NonNull ReportDetailEditText lowBatteryInput, @NonNull ReportDetailEditText rdEtDuration,
      @NonNull ReportDetailRadioButton rdRbLowExtrlBtryBasedOn,
      @NonNull ReportDetailRadioButton rgLowBattery) {
    this.rootView = rootView;
    this.etLowExtrlBtryValue = etLowExtrlBtryValue;
    this.infoButton = infoButton;
    this.layoutLowBatteryLimit = layoutLowBatteryLimit;
    this.lowBatteryInput = lowBatteryInput;
    this.rdEtDuration = rdEtDuration;
    this.rdRbLowExtrlBtryBasedOn = rdRbLowExtrlBtryBasedOn;
    this.rgLowBattery = rgLowBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelExternalLowBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelExternalLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attachment, when asked for, is done by the
    // addView call below, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.panel_external_low_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelExternalLowBatteryBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order, each writing id first, so on a break id is the first
    // missing view. For example, if layoutLowBatteryLimit and rgLowBattery are both missing,
    // binding stops at the third lookup, the message names layoutLowBatteryLimit, and rgLowBattery
    // is never checked.
    missingId: {
      id = R.id.etLowExtrlBtryValue;
      MaskedEditText etLowExtrlBtryValue = ViewBindings.findChildViewById(rootView, id);
      if (etLowExtrlBtryValue == null) {
        break missingId;
      }

      id = R.id.infoButton;
      AppCompatImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.layoutLowBatteryLimit;
      LinearLayout layoutLowBatteryLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutLowBatteryLimit == null) {
        break missingId;
      }

      id = R.id.lowBatteryInput;
      ReportDetailEditText lowBatteryInput = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryInput == null) {
        break missingId;
      }

      id = R.id.rdEtDuration;
      ReportDetailEditText rdEtDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdEtDuration == null) {
        break missingId;
      }

      id = R.id.rdRbLowExtrlBtryBasedOn;
      ReportDetailRadioButton rdRbLowExtrlBtryBasedOn = ViewBindings.findChildViewById(rootView, id);
      if (rdRbLowExtrlBtryBasedOn == null) {
        break missingId;
      }

      id = R.id.rgLowBattery;
      ReportDetailRadioButton rgLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (rgLowBattery == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when the root of the given tree
      // has another type.
      return new PanelExternalLowBatteryBinding((LinearLayout) rootView, etLowExtrlBtryValue, infoButton, layoutLowBatteryLimit, lowBatteryInput,
          rdEtDuration, rdRbLowExtrlBtryBasedOn, rgLowBattery);
    }
    // Reached only through a break above, because the success path returns before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
