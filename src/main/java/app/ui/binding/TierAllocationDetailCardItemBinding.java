/*
 * Binds one card item from lay_vehicle_tier_allocation_detail_card_item. Its one inflate overload
 * takes a parent and an attach flag and hands the root to bind. bind looks up eighteen children in
 * a fixed order and throws with the first missing id's name. Labels, images, the guideline, the
 * card, the brand container and the divider are checked for presence but not kept. The binding
 * therefore carries just tvAxelAndTierPosition, tvEvents and the five tire value views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class TierAllocationDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView axelAndTierPosition;

  @NonNull
  public final AppCompatTextView events;

  @NonNull
  public final AppCompatTextView tireBrandValue;

  @NonNull
  public final AppCompatTextView tireConditionValue;

  @NonNull
  public final AppCompatTextView tireDescriptionValue;

  @NonNull
  public final AppCompatTextView tireMileageValue;

  @NonNull
  public final AppCompatTextView tireSerialNoValue;

  /**
   * Takes all eighteen views in bind's lookup order and stores seven. The eleven others, such as
   * guideline, tireCard and the label views, can be reached again through getRoot().
   */
  private TierAllocationDetailCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivTireDescription, @NonNull ConstraintLayout layTireBrand,
      @NonNull CardView tireCard, @NonNull AppCompatTextView tvAxelAndTierPosition,
      @NonNull AppCompatTextView tvEventLabel, @NonNull AppCompatTextView tvEvents,
      @NonNull AppCompatTextView tvTireBrandLabel, @NonNull AppCompatTextView tvTireBrandValue,
      @NonNull AppCompatTextView tvTireConditionLabel,
      @NonNull AppCompatTextView tvTireConditionValue,
      @NonNull AppCompatTextView tvTireDescriptionValue,
      @NonNull AppCompatTextView tvTireMileageLabel,
      @NonNull AppCompatTextView tvTireMileageValue,
      @NonNull AppCompatTextView tvTireSerialNoLabel,
      @NonNull AppCompatTextView tvTireSerialNoValue, @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.axelAndTierPosition = tvAxelAndTierPosition;
    this.events = tvEvents;
    this.tireBrandValue = tvTireBrandValue;
    this.tireConditionValue = tvTireConditionValue;
    this.tireDescriptionValue = tvTireDescriptionValue;
    this.tireMileageValue = tvTireMileageValue;
    this.tireSerialNoValue = tvTireSerialNoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument inflate here, so callers pass a parent. It may be null when
   * attachToParent is false; the inflater then generates no layout params for the root.
   */
  @NonNull
  public static TierAllocationDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the item layout params matching the
    // parent's type without adding it. The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.lay_vehicle_tier_allocation_detail_card_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TierAllocationDetailCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline;
      // A Guideline is a real view in the hierarchy, so its absence fails bind just like any
      // visible view.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivTireDescription;
      AppCompatImageView ivTireDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivTireDescription == null) {
        break missingId;
      }

      id = R.id.layTireBrand;
      ConstraintLayout layTireBrand = ViewBindings.findChildViewById(rootView, id);
      if (layTireBrand == null) {
        break missingId;
      }

      id = R.id.tireCard;
      // findChildViewById searches the descendants of rootView, so any views nested inside this
      // card are found by the lookups that follow.
      CardView tireCard = ViewBindings.findChildViewById(rootView, id);
      if (tireCard == null) {
        break missingId;
      }

      id = R.id.tvAxelAndTierPosition;
      AppCompatTextView tvAxelAndTierPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvAxelAndTierPosition == null) {
        break missingId;
      }

      id = R.id.tvEventLabel;
      AppCompatTextView tvEventLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLabel == null) {
        break missingId;
      }

      id = R.id.tvEvents;
      AppCompatTextView tvEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvEvents == null) {
        break missingId;
      }

      id = R.id.tvTireBrandLabel;
      AppCompatTextView tvTireBrandLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTireBrandLabel == null) {
        break missingId;
      }

      id = R.id.tvTireBrandValue;
      AppCompatTextView tvTireBrandValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTireBrandValue == null) {
        break missingId;
      }

      id = R.id.tvTireConditionLabel;
      AppCompatTextView tvTireConditionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTireConditionLabel == null) {
        break missingId;
      }

      id = R.id.tvTireConditionValue;
      AppCompatTextView tvTireConditionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTireConditionValue == null) {
        break missingId;
      }

      id = R.id.tvTireDescriptionValue;
      AppCompatTextView tvTireDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTireDescriptionValue == null) {
        break missingId;
      }

      id = R.id.tvTireMileageLabel;
      AppCompatTextView tvTireMileageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTireMileageLabel == null) {
        break missingId;
      }

      id = R.id.tvTireMileageValue;
      AppCompatTextView tvTireMileageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTireMileageValue == null) {
        break missingId;
      }

      id = R.id.tvTireSerialNoLabel;
      AppCompatTextView tvTireSerialNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTireSerialNoLabel == null) {
        break missingId;
      }

      id = R.id.tvTireSerialNoValue;
      AppCompatTextView tvTireSerialNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTireSerialNoValue == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many neighbours share the
      // AppCompatTextView type, so a swapped pair would compile and bind the wrong views to
      // fields.
      return new TierAllocationDetailCardItemBinding((ConstraintLayout) rootView, guideline,
          ivArrow, ivTireDescription, layTireBrand, tireCard, tvAxelAndTierPosition, tvEventLabel,
          tvEvents, tvTireBrandLabel, tvTireBrandValue, tvTireConditionLabel, tvTireConditionValue,
          tvTireDescriptionValue, tvTireMileageLabel, tvTireMileageValue, tvTireSerialNoLabel,
          tvTireSerialNoValue, viewBottomDivider);
    }
    // Example: with tvEvents missing, the seven earlier lookups succeed and id ends as
    // R.id.tvEvents. The exception names that entry, and tvTireBrandLabel onward are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
