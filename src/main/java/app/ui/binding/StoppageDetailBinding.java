/*
 * Binds an already inflated stoppage-detail view; there are no inflate methods, so callers inflate
 * the layout themselves and pass its root to bind. bind requires an app bar, the layStoppageDetail
 * ConstraintLayout and text views for location and time, checked in that order, and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;

public final class StoppageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Inner ConstraintLayout found under layStoppageDetail, a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout stoppageDetailLayout;

  @NonNull
  public final AppCompatTextView dataLocation;

  @NonNull
  public final AppCompatTextView dataTime;

  private StoppageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout stoppageDetailLayout,
      @NonNull AppCompatTextView tvDataLocation, @NonNull AppCompatTextView tvDataTime) {
    this.rootView = rootView;
    this.stoppageDetailLayout = stoppageDetailLayout;
    this.dataLocation = tvDataLocation;
    this.dataTime = tvDataTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing view; if
    // tvDataTime alone is absent, the message names tvDataTime.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layStoppageDetail;
      ConstraintLayout layStoppageDetail = ViewBindings.findChildViewById(rootView, id);
      if (layStoppageDetail == null) {
        break missingId;
      }

      id = R.id.tvDataLocation;
      AppCompatTextView tvDataLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDataLocation == null) {
        break missingId;
      }

      id = R.id.tvDataTime;
      AppCompatTextView tvDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTime == null) {
        break missingId;
      }

      // rootView is cast only after all four lookups succeed, so a wrong root type shows as
      // ClassCastException, not as a missing-view error.
      return new StoppageDetailBinding((ConstraintLayout) rootView, appBarLayout,
          layStoppageDetail, tvDataLocation, tvDataTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
