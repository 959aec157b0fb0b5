/*
 * Gives callers direct references to the fifteen views of the door and port tooltip. These are
 * three status check boxes and three cards, each card with its own icon, label and value. Both
 * inflate overloads build the tooltip and pass the root to bind. bind looks up every id below the
 * root in a fixed order: check boxes first, then each card followed by its icon, label and value.
 * It returns a holder only when all fifteen are found, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Door and port tooltip of the single-vehicle screen: up to three port cards (immobilize, second
 * and third port) with icon, label, value and status check box.
 */
public final class DoorTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three status check boxes are separate fields from the cards, and they are found by id
   * anywhere under the root rather than through a card.
   */
  @NonNull
  public final AppCompatCheckBox cbFirstPortStatus;

  @NonNull
  public final AppCompatCheckBox cbSecondPortStatus;

  @NonNull
  public final AppCompatCheckBox cbThirdPortStatus;

  /**
   * The card and the icon, label and value after it are separate fields, each found directly from
   * the root, so the binding does not depend on which view contains which.
   */
  @NonNull
  public final CardView immobilizeCard;

  @NonNull
  public final AppCompatImageView immobilizeIcon;

  @NonNull
  public final AppCompatTextView immobilizeLabel;

  @NonNull
  public final AppCompatTextView immobilizeValue;

  @NonNull
  public final CardView secondPortCard;

  @NonNull
  public final AppCompatImageView secondPortIcon;

  @NonNull
  public final AppCompatTextView secondPortLabel;

  @NonNull
  public final AppCompatTextView secondPortValue;

  @NonNull
  public final CardView thirdPortCard;

  @NonNull
  public final AppCompatImageView thirdPortIcon;

  @NonNull
  public final AppCompatTextView thirdPortLabel;

  @NonNull
  public final AppCompatTextView thirdPortValue;

  /**
   * The constructor is private, so bind is its only caller and every one of the fifteen arguments
   * has been found before it runs.
   */
  private DoorTooltipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbFirstPortStatus,
      @NonNull AppCompatCheckBox cbSecondPortStatus,
      @NonNull AppCompatCheckBox cbThirdPortStatus,
      @NonNull CardView immobilizeCard,
      @NonNull AppCompatImageView immobilizeIcon,
      @NonNull AppCompatTextView immobilizeLabel,
      @NonNull AppCompatTextView immobilizeValue,
      @NonNull CardView secondPortCard,
      @NonNull AppCompatImageView secondPortIcon,
      @NonNull AppCompatTextView secondPortLabel,
      @NonNull AppCompatTextView secondPortValue,
      @NonNull CardView thirdPortCard,
      @NonNull AppCompatImageView thirdPortIcon,
      @NonNull AppCompatTextView thirdPortLabel,
      @NonNull AppCompatTextView thirdPortValue) {
    this.rootView = rootView;
    this.cbFirstPortStatus = cbFirstPortStatus;
    this.cbSecondPortStatus = cbSecondPortStatus;
    this.cbThirdPortStatus = cbThirdPortStatus;
    this.immobilizeCard = immobilizeCard;
    this.immobilizeIcon = immobilizeIcon;
    this.immobilizeLabel = immobilizeLabel;
    this.immobilizeValue = immobilizeValue;
    this.secondPortCard = secondPortCard;
    this.secondPortIcon = secondPortIcon;
    this.secondPortLabel = secondPortLabel;
    this.secondPortValue = secondPortValue;
    this.thirdPortCard = thirdPortCard;
    this.thirdPortIcon = thirdPortIcon;
    this.thirdPortLabel = thirdPortLabel;
    this.thirdPortValue = thirdPortValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the tooltip detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the tooltip's own root, which bind
    // casts to LinearLayout. Attaching is done by hand below, and a true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.door_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorTooltipBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Inside this labelled block, each break skips the remaining lookups and the return, sending
    // control to the throw at the end.
    missingId: {
      id = R.id.cbFirstPortStatus;
      // findChildViewById searches every descendant of rootView but not rootView itself, and
      // returns null when the id is absent.
      AppCompatCheckBox cbFirstPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbFirstPortStatus == null) {
        break missingId;
      }

      id = R.id.cbSecondPortStatus;
      AppCompatCheckBox cbSecondPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbSecondPortStatus == null) {
        break missingId;
      }

      id = R.id.cbThirdPortStatus;
      AppCompatCheckBox cbThirdPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbThirdPortStatus == null) {
        break missingId;
      }

      id = R.id.immobilizeCard;
      // A CardView is expected here. A view of another class with this id throws
      // ClassCastException on assignment rather than breaking out as missing.
      CardView immobilizeCard = ViewBindings.findChildViewById(rootView, id);
      if (immobilizeCard == null) {
        break missingId;
      }

      id = R.id.immobilizeIcon;
      // The icon is looked up from rootView, not from immobilizeCard, so it is found wherever it
      // sits under the root.
      AppCompatImageView immobilizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (immobilizeIcon == null) {
        break missingId;
      }

      id = R.id.immobilizeLabel;
      AppCompatTextView immobilizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (immobilizeLabel == null) {
        break missingId;
      }

      id = R.id.immobilizeValue;
      AppCompatTextView immobilizeValue = ViewBindings.findChildViewById(rootView, id);
      if (immobilizeValue == null) {
        break missingId;
      }

      id = R.id.secondPortCard;
      // The second card's block repeats the immobilize pattern: card, then icon, label and value,
      // each a separate lookup from the root.
      CardView secondPortCard = ViewBindings.findChildViewById(rootView, id);
      if (secondPortCard == null) {
        break missingId;
      }

      id = R.id.secondPortIcon;
      AppCompatImageView secondPortIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondPortIcon == null) {
        break missingId;
      }

      id = R.id.secondPortLabel;
      AppCompatTextView secondPortLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondPortLabel == null) {
        break missingId;
      }

      id = R.id.secondPortValue;
      AppCompatTextView secondPortValue = ViewBindings.findChildViewById(rootView, id);
      if (secondPortValue == null) {
        break missingId;
      }

      id = R.id.thirdPortCard;
      // The third card's block follows the same four-step pattern, so the last id checked overall
      // is R.id.thirdPortValue.
      CardView thirdPortCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdPortCard == null) {
        break missingId;
      }

      id = R.id.thirdPortIcon;
      AppCompatImageView thirdPortIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdPortIcon == null) {
        break missingId;
      }

      id = R.id.thirdPortLabel;
      AppCompatTextView thirdPortLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPortLabel == null) {
        break missingId;
      }

      id = R.id.thirdPortValue;
      AppCompatTextView thirdPortValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdPortValue == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbours share
      // a type, such as the three CardViews and the nine text views, so a swap would still compile
      // but bind the wrong view.
      return new DoorTooltipBinding((LinearLayout) rootView,
          cbFirstPortStatus,
          cbSecondPortStatus,
          cbThirdPortStatus,
          immobilizeCard,
          immobilizeIcon,
          immobilizeLabel,
          immobilizeValue,
          secondPortCard,
          secondPortIcon,
          secondPortLabel,
          secondPortValue,
          thirdPortCard,
          thirdPortIcon,
          thirdPortLabel,
          thirdPortValue);
    }
    // id holds the lookup that failed. If everything up to secondPortLabel is present but
    // secondPortValue is not, id is R.id.secondPortValue and the message ends with that resource's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
