/*
 * Binds one AC misuse summary card item, rooted in a ConstraintLayout, to its vehicle name block
 * and eight text views. They show vehicle, driver, count, total, and the average and maximum
 * labels and values. Only the three-argument inflate is offered; it ends in bind, which requires
 * twelve children in a fixed order and throws on the first one absent. The card view, arrow image
 * and bottom divider are among those required but are not exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class LayAcMisusedSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id layVehicleName below the root, separate from the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout layVehicleName;

  @NonNull
  public final AppCompatTextView tvAvgValue;

  @NonNull
  public final AppCompatTextView tvCountLabel;

  @NonNull
  public final AppCompatTextView tvDriverName;

  @NonNull
  public final AppCompatTextView tvMaxValue;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvVehicleNumber;

  /**
   * tvAvgLabel and tvMaxLabel are declared after the value views and assigned last, so field order
   * here does not follow lookup order.
   */
  @NonNull
  public final AppCompatTextView tvAvgLabel;

  @NonNull
  public final AppCompatTextView tvMaxLabel;

  /**
   * Parameters follow the lookup order in bind, not the field order. cvAcCard, ivArrow and
   * viewBottomDivider are taken but not stored.
   */
  private LayAcMisusedSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvAcCard, @NonNull AppCompatImageView ivArrow,
      @NonNull ConstraintLayout layVehicleName, @NonNull AppCompatTextView tvAvgLabel,
      @NonNull AppCompatTextView tvAvgValue, @NonNull AppCompatTextView tvCountLabel,
      @NonNull AppCompatTextView tvDriverName, @NonNull AppCompatTextView tvMaxLabel,
      @NonNull AppCompatTextView tvMaxValue, @NonNull AppCompatTextView tvTotal,
      @NonNull AppCompatTextView tvVehicleNumber, @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.layVehicleName = layVehicleName;
    this.tvAvgValue = tvAvgValue;
    this.tvCountLabel = tvCountLabel;
    this.tvDriverName = tvDriverName;
    this.tvMaxValue = tvMaxValue;
    this.tvTotal = tvTotal;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvAvgLabel = tvAvgLabel;
    this.tvMaxLabel = tvMaxLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAcMisusedSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without the view being added. A non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lay_ac_misused_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAcMisusedSummaryCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first gap in lookup order is reported. For example, with tvTotal and viewBottomDivider
    // both missing, tvTotal is named.
    missingId: {
      id = R.id.cvAcCard;
      CardView cvAcCard = ViewBindings.findChildViewById(rootView, id);
      if (cvAcCard == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layVehicleName;
      ConstraintLayout layVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (layVehicleName == null) {
        break missingId;
      }

      id = R.id.tvAvgLabel;
      AppCompatTextView tvAvgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgLabel == null) {
        break missingId;
      }

      id = R.id.tvAvgValue;
      AppCompatTextView tvAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgValue == null) {
        break missingId;
      }

      id = R.id.tvCountLabel;
      AppCompatTextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      AppCompatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvMaxLabel;
      AppCompatTextView tvMaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLabel == null) {
        break missingId;
      }

      id = R.id.tvMaxValue;
      AppCompatTextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      AppCompatTextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      // viewBottomDivider is typed as plain View, so any view type under that id satisfies the
      // check.
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item's root is not a ConstraintLayout.
      return new LayAcMisusedSummaryCardItemBinding((ConstraintLayout) rootView, cvAcCard, ivArrow,
          layVehicleName, tvAvgLabel, tvAvgValue, tvCountLabel, tvDriverName, tvMaxLabel,
          tvMaxValue, tvTotal, tvVehicleNumber, viewBottomDivider);
    }
    // Converts the id into its package:id/name form so the exception names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
