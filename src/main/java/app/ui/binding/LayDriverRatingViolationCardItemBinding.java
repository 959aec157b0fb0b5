/*
 * Binds the driver rating violation card layout, a LinearLayout root with six text views. Both
 * inflate overloads end in bind. bind resolves the six ids in alphabetical order of the fields and
 * stops at the first absent one, throwing a NullPointerException that names it. A returned binding
 * therefore holds six non-null views fixed for its lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for
 * R.layout.lay_driver_rating_violation_card_item, with the views its callers use:
 * ViolationAdapter, ViolationInflater.
 */
public final class LayDriverRatingViolationCardItemBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the card's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView averagePenaltyView;

  /**
   * Typed as AppCompatTextView, so the layout view with this id must be a text view for bind to
   * succeed.
   */
  @NonNull
  public final AppCompatTextView iconView;

  @NonNull
  public final AppCompatTextView penaltyLabelView;

  @NonNull
  public final AppCompatTextView totalPenaltyView;

  @NonNull
  public final AppCompatTextView totalViolationView;

  @NonNull
  public final AppCompatTextView violationNameView;

  /**
   * Private and called only from bind after all six lookups succeed. Nothing else can build a
   * binding with null fields.
   */
  private LayDriverRatingViolationCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView averagePenaltyView,
      @NonNull AppCompatTextView iconView,
      @NonNull AppCompatTextView penaltyLabelView,
      @NonNull AppCompatTextView totalPenaltyView,
      @NonNull AppCompatTextView totalViolationView,
      @NonNull AppCompatTextView violationNameView) {
    this.rootView = rootView;
    this.averagePenaltyView = averagePenaltyView;
    this.iconView = iconView;
    this.penaltyLabelView = penaltyLabelView;
    this.totalPenaltyView = totalPenaltyView;
    this.totalViolationView = totalViolationView;
    this.violationNameView = violationNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDriverRatingViolationCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDriverRatingViolationCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the card root that bind needs. The parent, when
    // given, only shapes layout params.
    View root = inflater.inflate(R.layout.lay_driver_rating_violation_card_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDriverRatingViolationCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.averagePenaltyView;
      // Each lookup searches below rootView and is cast on assignment to AppCompatTextView. A
      // matching id on a different view class throws a ClassCastException instead of reaching the
      // missing-id branch.
      AppCompatTextView averagePenaltyView = ViewBindings.findChildViewById(rootView, id);
      if (averagePenaltyView == null) {
        break missingId;
      }

      id = R.id.iconView;
      // A null here exits with id left at R.id.iconView, so the later four lookups never run.
      AppCompatTextView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.penaltyLabelView;
      AppCompatTextView penaltyLabelView = ViewBindings.findChildViewById(rootView, id);
      if (penaltyLabelView == null) {
        break missingId;
      }

      id = R.id.totalPenaltyView;
      AppCompatTextView totalPenaltyView = ViewBindings.findChildViewById(rootView, id);
      if (totalPenaltyView == null) {
        break missingId;
      }

      id = R.id.totalViolationView;
      AppCompatTextView totalViolationView = ViewBindings.findChildViewById(rootView, id);
      if (totalViolationView == null) {
        break missingId;
      }

      id = R.id.violationNameView;
      AppCompatTextView violationNameView = ViewBindings.findChildViewById(rootView, id);
      if (violationNameView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. This cast is the last point where
      // bind can fail.
      return new LayDriverRatingViolationCardItemBinding((LinearLayout) rootView,
          averagePenaltyView,
          iconView,
          penaltyLabelView,
          totalPenaltyView,
          totalViolationView,
          violationNameView);
    }
    // For example, if penaltyLabelView and violationNameView are absent, penaltyLabelView comes
    // first in lookup order. The message then ends in a name of the form
    // package:id/penaltyLabelView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
