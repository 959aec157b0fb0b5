/*
 * Resolves the six required child views of a card layout whose root is a LinearLayout, so callers
 * use fields such as detailContainer and arrowImage directly. inflate produces the view tree and
 * passes it to bind. bind checks the children in the order arrowImage, constraintCard,
 * dateTimeText, detailContainer, durationText, locationText. Only when all exist does it call the
 * private constructor; otherwise it throws with the first missing id. The fields are final, so a
 * binding always refers to the views of the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for
 * R.layout.lay_lockunlock_details_card_item, with the views its callers use:
 * LockUnlockDetailAdapter.
 */
public final class LayLockunlockDetailsCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final AppCompatTextView dateTimeText;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView locationText;

  /**
   * Stores references only; it does no checking itself and relies on bind to pass non-null views.
   */
  private LayLockunlockDetailsCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrowImage,
      @NonNull ConstraintLayout constraintCard,
      @NonNull AppCompatTextView dateTimeText,
      @NonNull LinearLayout detailContainer,
      @NonNull AppCompatTextView durationText,
      @NonNull AppCompatTextView locationText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.constraintCard = constraintCard;
    this.dateTimeText = dateTimeText;
    this.detailContainer = detailContainer;
    this.durationText = durationText;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLockunlockDetailsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root returned by getRoot is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLockunlockDetailsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this item's root; when
    // attachToParent is true, the root is added to parent right after, so parent must not be null.
    View root = inflater.inflate(R.layout.lay_lockunlock_details_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLockunlockDetailsCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // The label makes each break skip straight to the error path; with dateTimeText and
    // locationText both missing, for instance, id still holds dateTimeText's id when the break
    // fires.
    missingId: {
      id = R.id.arrowImage;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.dateTimeText;
      AppCompatTextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.durationText;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.locationText;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // six lookups passed.
      return new LayLockunlockDetailsCardItemBinding((LinearLayout) rootView,
          arrowImage,
          constraintCard,
          dateTimeText,
          detailContainer,
          durationText,
          locationText);
    }
    // The exception names the missing view through getResourceName rather than the bare integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
