/*
 * Binds a LinearLayout holding four report-detail widgets: two ReportDetailEditText inputs, a
 * ReportDetailRadioButton and a ReportDetailTextView. There is no inflate method, so the layout is
 * created elsewhere and its root passed to bind. bind looks the four up in order and throws naming
 * the first missing id. Every looked-up view is kept as a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

public final class ZoneOverSpeedingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText overSpeedSecondsInput;

  @NonNull
  public final ReportDetailEditText overSpeedingValueInput;

  @NonNull
  public final ReportDetailRadioButton asPerTripRadio;

  @NonNull
  public final ReportDetailTextView overSpeedingArea;

  /**
   * Each constructor argument is stored, under a field name without the rd prefix; for example,
   * rdEtZoneOverSpeedingValue becomes overSpeedingValueInput.
   */
  private ZoneOverSpeedingBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtValueZoneOverSpeedSeconds,
      @NonNull ReportDetailEditText rdEtZoneOverSpeedingValue,
      @NonNull ReportDetailRadioButton rdRbZoneOverSpeedingAsPerTrip,
      @NonNull ReportDetailTextView rdTvZoneOverSpeedingArea) {
    this.rootView = rootView;
    this.overSpeedSecondsInput = rdEtValueZoneOverSpeedSeconds;
    this.overSpeedingValueInput = rdEtZoneOverSpeedingValue;
    this.asPerTripRadio = rdRbZoneOverSpeedingAsPerTrip;
    this.overSpeedingArea = rdTvZoneOverSpeedingArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be the LinearLayout itself, not a parent containing it.
   * findChildViewById searches below rootView, and the final cast needs a LinearLayout.
   */
  @NonNull
  public static ZoneOverSpeedingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rdEtValueZoneOverSpeedSeconds;
      ReportDetailEditText rdEtValueZoneOverSpeedSeconds = ViewBindings.findChildViewById(rootView, id);
      if (rdEtValueZoneOverSpeedSeconds == null) {
        break missingId;
      }

      id = R.id.rdEtZoneOverSpeedingValue;
      ReportDetailEditText rdEtZoneOverSpeedingValue = ViewBindings.findChildViewById(rootView, id);
      if (rdEtZoneOverSpeedingValue == null) {
        break missingId;
      }

      id = R.id.rdRbZoneOverSpeedingAsPerTrip;
      // A view of another class under rdRbZoneOverSpeedingAsPerTrip ends bind with
      // ClassCastException here rather than the missing-view message.
      ReportDetailRadioButton rdRbZoneOverSpeedingAsPerTrip = ViewBindings.findChildViewById(rootView, id);
      if (rdRbZoneOverSpeedingAsPerTrip == null) {
        break missingId;
      }

      id = R.id.rdTvZoneOverSpeedingArea;
      ReportDetailTextView rdTvZoneOverSpeedingArea = ViewBindings.findChildViewById(rootView, id);
      if (rdTvZoneOverSpeedingArea == null) {
        break missingId;
      }

      return new ZoneOverSpeedingBinding((LinearLayout) rootView, rdEtValueZoneOverSpeedSeconds,
          rdEtZoneOverSpeedingValue, rdRbZoneOverSpeedingAsPerTrip, rdTvZoneOverSpeedingArea);
    }
    // Example: if rdEtZoneOverSpeedingValue is absent, only the first lookup has succeeded. id
    // holds that second id, and the message names it by its resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
