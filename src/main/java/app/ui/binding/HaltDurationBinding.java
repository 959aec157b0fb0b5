/*
 * Wraps a LinearLayout whose only required child is the halt-duration edit text with id
 * rdEtHaltDurationMinutes. There is no inflate, so callers pass an already inflated view to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;

public final class HaltDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText haltDurationMinutes;

  private HaltDurationBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText haltDurationMinutes) {
    this.rootView = rootView;
    this.haltDurationMinutes = haltDurationMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HaltDurationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // A missing edit text leaves this block early, and the exception names
    // rdEtHaltDurationMinutes. Otherwise the root is cast to LinearLayout, which throws for any
    // other root type.
    missingId: {
      id = R.id.rdEtHaltDurationMinutes;
      ReportDetailEditText haltDurationMinutes = ViewBindings.findChildViewById(rootView, id);
      if (haltDurationMinutes == null) {
        break missingId;
      }

      return new HaltDurationBinding((LinearLayout) rootView, haltDurationMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
