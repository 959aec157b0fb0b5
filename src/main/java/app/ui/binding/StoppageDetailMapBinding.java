/*
 * Binds the activity_stoppage_detail_map layout, rooted in a ConstraintLayout, and exposes
 * ivStoppage, tvDataLocation, tvDataTime and tvStopDuration. inflate builds the layout and hands
 * the root to bind. bind looks up nine children in order and throws naming the first one missing.
 * The app bar, bottomShadow, layStoppageDetail, mapContainer and tvDurationLabel must exist for
 * bind to succeed but are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

public final class StoppageDetailMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stoppageIcon;

  @NonNull
  public final AppCompatTextView dataLocation;

  @NonNull
  public final AppCompatTextView dataTime;

  @NonNull
  public final AppCompatTextView stopDuration;

  /**
   * Five of the nine looked-up views are discarded here. mapContainer, for example, stays
   * reachable through getRoot() and findViewById.
   */
  private StoppageDetailMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View bottomShadow,
      @NonNull ImageView ivStoppage, @NonNull ConstraintLayout layStoppageDetail,
      @NonNull FrameLayout mapContainer, @NonNull AppCompatTextView tvDataLocation,
      @NonNull AppCompatTextView tvDataTime, @NonNull CustomTextView tvDurationLabel,
      @NonNull AppCompatTextView tvStopDuration) {
    this.rootView = rootView;
    this.stoppageIcon = ivStoppage;
    this.dataLocation = tvDataLocation;
    this.dataTime = tvDataTime;
    this.stopDuration = tvStopDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it in the next step when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_stoppage_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageDetailMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      // bottomShadow is looked up as a plain View, so any view class carrying this id is accepted;
      // bind checks only that it exists.
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.ivStoppage;
      ImageView ivStoppage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoppage == null) {
        break missingId;
      }

      id = R.id.layStoppageDetail;
      ConstraintLayout layStoppageDetail = ViewBindings.findChildViewById(rootView, id);
      if (layStoppageDetail == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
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

      id = R.id.tvDurationLabel;
      // CustomTextView comes from the report detail widget package. A different class under
      // tvDurationLabel ends bind with ClassCastException rather than the missing-view message.
      CustomTextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvStopDuration;
      AppCompatTextView tvStopDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDuration == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws.
      return new StoppageDetailMapBinding((ConstraintLayout) rootView, appBarLayout, bottomShadow,
          ivStoppage, layStoppageDetail, mapContainer, tvDataLocation, tvDataTime, tvDurationLabel,
          tvStopDuration);
    }
    // Example: if layStoppageDetail is absent, bind stops at the fourth lookup with id set to it.
    // mapContainer and the later views are never queried, and the message names the
    // layStoppageDetail resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
