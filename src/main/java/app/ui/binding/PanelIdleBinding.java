package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.vicmikhailau.maskededittext.MaskedEditText;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelIdle) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelIdleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edMinutesIdle;

  @NonNull
  public final MaskedEditText etIdleTime;

  @NonNull
  public final ReportDetailEditText rdEtDuration;

  @NonNull
  public final ReportDetailTextView secondView;

  @NonNull
  public final AppCompatEditText tvIdleValue;

  @NonNull
  public final MaskedEditText valueEditTextIdle;

  private PanelIdleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText edMinutesIdle,
      @NonNull MaskedEditText etIdleTime, @NonNull ReportDetailEditText rdEtDuration,
      @NonNull ReportDetailTextView secondView, @NonNull AppCompatEditText tvIdleValue,
      @NonNull MaskedEditText valueEditTextIdle) {
    this.rootView = rootView;
    this.edMinutesIdle = edMinutesIdle;
    this.etIdleTime = etIdleTime;
    this.rdEtDuration = rdEtDuration;
    this.secondView = secondView;
    this.tvIdleValue = tvIdleValue;
    this.valueEditTextIdle = valueEditTextIdle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelIdleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_idle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelIdleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edMinutesIdle;
      AppCompatEditText edMinutesIdle = ViewBindings.findChildViewById(rootView, id);
      if (edMinutesIdle == null) {
        break missingId;
      }

      id = R.id.etIdleTime;
      MaskedEditText etIdleTime = ViewBindings.findChildViewById(rootView, id);
      if (etIdleTime == null) {
        break missingId;
      }

      id = R.id.rdEtDuration;
      ReportDetailEditText rdEtDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdEtDuration == null) {
        break missingId;
      }

      id = R.id.secondView;
      ReportDetailTextView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.tvIdleValue;
      AppCompatEditText tvIdleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleValue == null) {
        break missingId;
      }

      id = R.id.valueEditTextIdle;
      MaskedEditText valueEditTextIdle = ViewBindings.findChildViewById(rootView, id);
      if (valueEditTextIdle == null) {
        break missingId;
      }

      return new PanelIdleBinding((LinearLayout) rootView, edMinutesIdle, etIdleTime, rdEtDuration,
          secondView, tvIdleValue, valueEditTextIdle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
