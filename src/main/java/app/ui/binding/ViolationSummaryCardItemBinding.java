/*
 * Binds one lay_violation_summary_card_item card. It exposes the vehicle name label and six value
 * labels: open back cap, steel pip cut, tamper, unauthorized password, unlock attempts and wrong
 * password. bind requires all twenty-one children, checking them one by one in a fixed order and
 * throwing on the first absent ID. Only the three-argument inflate exists, so callers always state
 * the parent and the attach choice. It inflates the layout and hands the root to bind, which alone
 * calls the private constructor.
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

import com.rmadeindia.rvms.bike.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViolationSummaryCardItemBinding implements ViewBinding {
  /**
   * Root of the card. bind casts the given view to ConstraintLayout only at construction, after
   * all twenty-one lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each value field is bound from the matching id with a tv prefix, for example openBackCapValue
   * from tvOpenBackCapValue. The ids without the Value suffix are separate label views.
   */
  @NonNull
  public final AppCompatTextView openBackCapValue;

  @NonNull
  public final AppCompatTextView steelPipCutValue;

  @NonNull
  public final AppCompatTextView tamperValue;

  @NonNull
  public final AppCompatTextView unauthorizedPasswordValue;

  @NonNull
  public final AppCompatTextView unlockAttemptsValue;

  /**
   * Bound from id tvVehicleName.
   */
  @NonNull
  public final AppCompatTextView vehicleName;

  @NonNull
  public final AppCompatTextView wrongPasswordValue;

  /**
   * Parameters alternate label and value for each metric, all typed AppCompatTextView, so a
   * swapped argument in bind still compiles. Keep this order and the call's order aligned; for
   * example, tvTamperValue must land in the tamperValue slot.
   */
  private ViolationSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvAnalogCard, @NonNull AppCompatImageView ivArrow,
      @NonNull ConstraintLayout layVehicleName, @NonNull AppCompatTextView tvOpenBackCap,
      @NonNull AppCompatTextView openBackCapValue, @NonNull AppCompatTextView tvSteelPipCut,
      @NonNull AppCompatTextView steelPipCutValue, @NonNull AppCompatTextView tvTamper,
      @NonNull AppCompatTextView tamperValue, @NonNull AppCompatTextView tvUnAuthorizedPassword,
      @NonNull AppCompatTextView unauthorizedPasswordValue,
      @NonNull AppCompatTextView tvUnlockAttempts, @NonNull AppCompatTextView unlockAttemptsValue,
      @NonNull AppCompatTextView vehicleName, @NonNull AppCompatTextView tvWrongPassword,
      @NonNull AppCompatTextView wrongPasswordValue, @NonNull View viewBottomDivider,
      @NonNull View viewBottomDivider2, @NonNull View viewBottomDivider3,
      @NonNull View viewBottomDivider4, @NonNull View viewBottomDivider5) {
    this.rootView = rootView;
    this.openBackCapValue = openBackCapValue;
    this.steelPipCutValue = steelPipCutValue;
    this.tamperValue = tamperValue;
    this.unauthorizedPasswordValue = unauthorizedPasswordValue;
    this.unlockAttemptsValue = unlockAttemptsValue;
    this.vehicleName = vehicleName;
    this.wrongPasswordValue = wrongPasswordValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single inflate entry point. With attachToParent true, parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ViolationSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the card root itself, which bind needs, while
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.lay_violation_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViolationSummaryCardItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the throw below names the first missing view.
    int id;
    missingId: {
      // cvAnalogCard, ivArrow and layVehicleName are checked first. They are required, and the
      // absence of any one fails bind.
      id = R.id.cvAnalogCard;
      CardView cvAnalogCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAnalogCard == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layVehicleName;
      ConstraintLayout layVehicleName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layVehicleName == null) {
        break missingId;
      }

      // Each metric is checked label first, then value, in this order: open back cap, steel pip
      // cut, tamper, unauthorized password, unlock attempts, wrong password. tvVehicleName sits
      // between the last two.
      id = R.id.tvOpenBackCap;
      AppCompatTextView tvOpenBackCap = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBackCap == null) {
        break missingId;
      }

      id = R.id.tvOpenBackCapValue;
      AppCompatTextView openBackCapValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (openBackCapValue == null) {
        break missingId;
      }

      id = R.id.tvSteelPipCut;
      AppCompatTextView tvSteelPipCut = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSteelPipCut == null) {
        break missingId;
      }

      id = R.id.tvSteelPipCutValue;
      AppCompatTextView steelPipCutValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (steelPipCutValue == null) {
        break missingId;
      }

      id = R.id.tvTamper;
      AppCompatTextView tvTamper = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTamper == null) {
        break missingId;
      }

      id = R.id.tvTamperValue;
      AppCompatTextView tvTamperValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTamperValue == null) {
        break missingId;
      }

      id = R.id.tvUnAuthorizedPassword;
      AppCompatTextView tvUnAuthorizedPassword = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnAuthorizedPassword == null) {
        break missingId;
      }

      id = R.id.tvUnAuthorizedPasswordValue;
      AppCompatTextView tvUnAuthorizedPasswordValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnAuthorizedPasswordValue == null) {
        break missingId;
      }

      id = R.id.tvUnlockAttempts;
      AppCompatTextView tvUnlockAttempts = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockAttempts == null) {
        break missingId;
      }

      id = R.id.tvUnlockAttemptsValue;
      AppCompatTextView tvUnlockAttemptsValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockAttemptsValue == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      AppCompatTextView tvVehicleName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.tvWrongPassword;
      AppCompatTextView tvWrongPassword = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWrongPassword == null) {
        break missingId;
      }

      id = R.id.tvWrongPasswordValue;
      AppCompatTextView tvWrongPasswordValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWrongPasswordValue == null) {
        break missingId;
      }

      // The five dividers are plain Views with no cast, so any view type under these ids is
      // accepted, but each must exist.
      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider2;
      View viewBottomDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider2 == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider3;
      View viewBottomDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider3 == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider4;
      View viewBottomDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider4 == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider5;
      View viewBottomDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider5 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one. rootView is cast here, so
      // a root that is not a ConstraintLayout throws ClassCastException only after every lookup
      // has passed.
      return new ViolationSummaryCardItemBinding((ConstraintLayout) rootView, cvAnalogCard, ivArrow,
          layVehicleName, tvOpenBackCap, openBackCapValue, tvSteelPipCut, steelPipCutValue, tvTamper,
          tvTamperValue, tvUnAuthorizedPassword, tvUnAuthorizedPasswordValue, tvUnlockAttempts,
          tvUnlockAttemptsValue, tvVehicleName, tvWrongPassword, tvWrongPasswordValue,
          viewBottomDivider, viewBottomDivider2, viewBottomDivider3, viewBottomDivider4,
          viewBottomDivider5);
    }
    // Example: if all views through tvUnlockAttemptsValue exist but tvVehicleName does not, id is
    // R.id.tvVehicleName. The message then ends with its package:id/tvVehicleName resource name,
    // and the wrong password views and dividers are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
