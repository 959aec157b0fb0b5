/*
 * Binds an already-inflated view tree holding start and end masked distance inputs, a
 * distance-limit edit text and a distance value view. There is no inflate method, so the caller
 * supplies the root and passes it to bind. bind checks seven child IDs in order and throws naming
 * the first one that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.vicmikhailau.maskededittext.MaskedEditText;

public final class TravelDistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText endTravelDistance;

  @NonNull
  public final MaskedEditText startTravelDistance;

  @NonNull
  public final ReportDetailEditText travelDistanceLimit;

  @NonNull
  public final ReportDetailTextView travelDistanceValue;

  /**
   * glZos, layStartEnd and view are required by bind but not stored. The four fields take the
   * remaining views under names without the ed and rd prefixes.
   */
  private TravelDistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText edEndTravelDistance, @NonNull MaskedEditText edStartTravelDistance,
      @NonNull Guideline glZos, @NonNull ConstraintLayout layStartEnd,
      @NonNull ReportDetailEditText rdEtTravelDistanceLimit,
      @NonNull ReportDetailTextView rdTvValueTravelDistance, @NonNull View view) {
    this.rootView = rootView;
    this.endTravelDistance = edEndTravelDistance;
    this.startTravelDistance = edStartTravelDistance;
    this.travelDistanceLimit = rdEtTravelDistanceLimit;
    this.travelDistanceValue = rdTvValueTravelDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDistanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout IDs here are snake_case while the fields are camelCase, so
      // R.id.ed_end_travel_distance backs endTravelDistance.
      id = R.id.ed_end_travel_distance;
      MaskedEditText edEndTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (edEndTravelDistance == null) {
        break missingId;
      }

      id = R.id.ed_start_travel_distance;
      MaskedEditText edStartTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (edStartTravelDistance == null) {
        break missingId;
      }

      // A Guideline only positions other views, yet its absence still aborts the bind like any
      // other missing view.
      id = R.id.gl_zos;
      Guideline glZos = ViewBindings.findChildViewById(rootView, id);
      if (glZos == null) {
        break missingId;
      }

      id = R.id.lay_start_end;
      ConstraintLayout layStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (layStartEnd == null) {
        break missingId;
      }

      id = R.id.rdEtTravelDistanceLimit;
      ReportDetailEditText rdEtTravelDistanceLimit = ViewBindings.findChildViewById(rootView, id);
      if (rdEtTravelDistanceLimit == null) {
        break missingId;
      }

      id = R.id.rdTvValueTravelDistance;
      ReportDetailTextView rdTvValueTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (rdTvValueTravelDistance == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException once all
      // seven lookups have passed.
      return new TravelDistanceBinding((ConstraintLayout) rootView, edEndTravelDistance,
          edStartTravelDistance, glZos, layStartEnd, rdEtTravelDistanceLimit, rdTvValueTravelDistance,
          view);
    }
    // Reports the last ID assigned. For example, it reports R.id.gl_zos when the guideline is the
    // first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
