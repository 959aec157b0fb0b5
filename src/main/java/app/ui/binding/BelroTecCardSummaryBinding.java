/*
 * Wraps an inflated summary-card layout and exposes four of its text views as typed final fields.
 * inflate builds the view tree and hands its root to bind. bind looks up each of the nine required
 * child ids in a fixed order, then either builds the binding or throws with the name of the first
 * id it could not find. A layout that omits any of the nine ids cannot be bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Holds the views of lay_belrotec_card_summary that callers use. The layout's root must be a
 * ConstraintLayout because bind casts to it.
 */
public final class BelroTecCardSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvChartValue;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDriverName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Takes all nine looked-up views but keeps only the root and the four text views. The other five
   * are passed only because bind requires them to exist, so removing one from the layout still
   * makes bind throw.
   */
  private BelroTecCardSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvBelroTec, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView ivArrow, @NonNull ImageView ivPieChart,
      @NonNull ConstraintLayout layDriverName, @NonNull AppCompatTextView tvChartValue,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDriverName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvChartValue = tvChartValue;
    this.tvDistance = tvDistance;
    this.tvDriverName = tvDriverName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BelroTecCardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of the parent, so bind
    // receives the right view, while the parent still supplies layout params. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.lay_belrotec_card_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BelroTecCardSummaryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup searches below rootView and breaks out of this labeled block on null, leaving id
    // set to the missing view. For example, if ivArrow is absent, cvBelroTec and guideline2 pass,
    // id becomes R.id.ivArrow, and the break skips every later lookup.
    missingId: {
      id = R.id.cvBelroTec;
      CardView cvBelroTec = ViewBindings.findChildViewById(rootView, id);
      if (cvBelroTec == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivPieChart;
      ImageView ivPieChart = ViewBindings.findChildViewById(rootView, id);
      if (ivPieChart == null) {
        break missingId;
      }

      id = R.id.layDriverName;
      ConstraintLayout layDriverName = ViewBindings.findChildViewById(rootView, id);
      if (layDriverName == null) {
        break missingId;
      }

      id = R.id.tvChartValue;
      AppCompatTextView tvChartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChartValue == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      AppCompatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the exception below.
      return new BelroTecCardSummaryBinding((ConstraintLayout) rootView, cvBelroTec, guideline2,
          ivArrow, ivPieChart, layDriverName, tvChartValue, tvDistance, tvDriverName, tvTime);
    }
    // Reached only through a break, with id still holding the first missing view. getResourceName
    // turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
