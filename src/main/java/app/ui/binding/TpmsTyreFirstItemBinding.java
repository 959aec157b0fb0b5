/*
 * Binds lay_tpms_tyre_first_item, a ConstraintLayout item that lays out four tyre panels around an
 * axle. Each tyre has a FrameLayout panel plus a separate included alert layout, which bind wraps
 * in a TyreAlertBinding right after finding its frame. bind checks a guideline, two outer axle
 * images, the four panel pairs, an axle-number view and the vertical axle in a fixed order,
 * throwing on the first absent id. The public fields keep the four panel frames and the vertical
 * axle view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class TpmsTyreFirstItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The FrameLayout found under panelFirstTyre; the second, third and fourth fields map to
   * panelSecondTyre, panelThirdTyre and panelFourthTyre the same way.
   */
  @NonNull
  public final FrameLayout firstTyrePanel;

  @NonNull
  public final FrameLayout fourthTyrePanel;

  @NonNull
  public final FrameLayout secondTyrePanel;

  @NonNull
  public final FrameLayout thirdTyrePanel;

  /**
   * Declared as plain View, so any view class carrying the verticalAxel id satisfies bind.
   */
  @NonNull
  public final View verticalAxel;

  /**
   * Parameters arrive in bind's lookup order, in which the tyres go first, fourth, second, third,
   * each frame followed by its alert binding.
   */
  private TpmsTyreFirstItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivLeftOuterAxel, @NonNull AppCompatImageView ivRightOuterAxel,
      @NonNull FrameLayout firstTyrePanel, @NonNull TyreAlertBinding panelFirstTyreTpms,
      @NonNull FrameLayout fourthTyrePanel, @NonNull TyreAlertBinding panelFourthTyreTpms,
      @NonNull FrameLayout secondTyrePanel, @NonNull TyreAlertBinding panelSecondTyreTpms,
      @NonNull FrameLayout thirdTyrePanel, @NonNull TyreAlertBinding panelThirdTyreTpms,
      @NonNull View tvAxelNumber, @NonNull View verticalAxel) {
    this.rootView = rootView;
    this.firstTyrePanel = firstTyrePanel;
    this.fourthTyrePanel = fourthTyrePanel;
    this.secondTyrePanel = secondTyrePanel;
    this.thirdTyrePanel = thirdTyrePanel;
    this.verticalAxel = verticalAxel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpmsTyreFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is manual so bind receives the inflated item
    // root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_tpms_tyre_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpmsTyreFirstItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves it on the first missing view; e.g. if
    // panelThirdTyreTpms is absent, the message names it even though panelThirdTyre was found.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivLeftOuterAxel;
      AppCompatImageView ivLeftOuterAxel = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftOuterAxel == null) {
        break missingId;
      }

      id = R.id.ivRightOuterAxel;
      AppCompatImageView ivRightOuterAxel = ViewBindings.findChildViewById(rootView, id);
      if (ivRightOuterAxel == null) {
        break missingId;
      }

      id = R.id.panelFirstTyre;
      FrameLayout panelFirstTyre = ViewBindings.findChildViewById(rootView, id);
      if (panelFirstTyre == null) {
        break missingId;
      }

      // Each tyre's alert include is its own child, found by its own id, so a layout with the
      // frame but not the include still fails.
      id = R.id.panelFirstTyreTpms;
      View panelFirstTyreTpms = ViewBindings.findChildViewById(rootView, id);
      if (panelFirstTyreTpms == null) {
        break missingId;
      }
      // The nested bind runs as soon as this include is found, before later lookups, so it has
      // already run when a later missing id throws.
      TyreAlertBinding binding_panelFirstTyreTpms = TyreAlertBinding.bind(panelFirstTyreTpms);

      id = R.id.panelFourthTyre;
      FrameLayout panelFourthTyre = ViewBindings.findChildViewById(rootView, id);
      if (panelFourthTyre == null) {
        break missingId;
      }

      id = R.id.panelFourthTyreTpms;
      View panelFourthTyreTpms = ViewBindings.findChildViewById(rootView, id);
      if (panelFourthTyreTpms == null) {
        break missingId;
      }
      TyreAlertBinding binding_panelFourthTyreTpms = TyreAlertBinding.bind(panelFourthTyreTpms);

      id = R.id.panelSecondTyre;
      FrameLayout panelSecondTyre = ViewBindings.findChildViewById(rootView, id);
      if (panelSecondTyre == null) {
        break missingId;
      }

      id = R.id.panelSecondTyreTpms;
      View panelSecondTyreTpms = ViewBindings.findChildViewById(rootView, id);
      if (panelSecondTyreTpms == null) {
        break missingId;
      }
      TyreAlertBinding binding_panelSecondTyreTpms = TyreAlertBinding.bind(panelSecondTyreTpms);

      id = R.id.panelThirdTyre;
      FrameLayout panelThirdTyre = ViewBindings.findChildViewById(rootView, id);
      if (panelThirdTyre == null) {
        break missingId;
      }

      id = R.id.panelThirdTyreTpms;
      View panelThirdTyreTpms = ViewBindings.findChildViewById(rootView, id);
      if (panelThirdTyreTpms == null) {
        break missingId;
      }
      TyreAlertBinding binding_panelThirdTyreTpms = TyreAlertBinding.bind(panelThirdTyreTpms);

      id = R.id.tvAxelNumber;
      // Only presence is checked; the view is kept as plain View, so its class is not enforced
      // here.
      View tvAxelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAxelNumber == null) {
        break missingId;
      }

      id = R.id.verticalAxel;
      View verticalAxel = ViewBindings.findChildViewById(rootView, id);
      if (verticalAxel == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a non-ConstraintLayout root throws
      // ClassCastException.
      return new TpmsTyreFirstItemBinding((ConstraintLayout) rootView, guideline,
          ivLeftOuterAxel, ivRightOuterAxel, panelFirstTyre, binding_panelFirstTyreTpms,
          panelFourthTyre, binding_panelFourthTyreTpms, panelSecondTyre, binding_panelSecondTyreTpms,
          panelThirdTyre, binding_panelThirdTyreTpms, tvAxelNumber, verticalAxel);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
