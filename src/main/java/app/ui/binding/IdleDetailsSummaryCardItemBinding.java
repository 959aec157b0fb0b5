/*
 * Binds the lay_idle_details_summary_card_item layout, rooted at a ConstraintLayout, for a card
 * summarising an idle period. inflate creates the tree, and bind checks twelve children by id. The
 * constructor exposes eight of them: the card container, the map image and its container, and five
 * text views. Only the three-argument inflate exists, so callers must supply a parent and an
 * attach flag. A missing child throws a NullPointerException naming its id, and the root is cast
 * last.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class IdleDetailsSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCard;

  /**
   * Image view found under the id ivMap.
   */
  @NonNull
  public final AppCompatImageView mapImage;

  /**
   * LinearLayout found under the id map, which is separate from the ivMap image.
   */
  @NonNull
  public final LinearLayout mapLayout;

  /**
   * Found under the id tvAddress.
   */
  @NonNull
  public final AppCompatTextView addressText;

  /**
   * Found under the id tvIdleEndTime; the next three come from tvIdleNumber, tvIdleStartTime and
   * tvInactiveDistance.
   */
  @NonNull
  public final AppCompatTextView idleEndTimeText;

  @NonNull
  public final AppCompatTextView idleNumberText;

  @NonNull
  public final AppCompatTextView idleStartTimeText;

  @NonNull
  public final AppCompatTextView inactiveDistanceText;

  /**
   * Arguments are matched by position; bind passes cvTripCard, ivArrow, layInactiveName and
   * tvKmsLabel as well, in this order.
   */
  private IdleDetailsSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCard, @NonNull CardView cvTripCard,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView mapImage,
      @NonNull ConstraintLayout layInactiveName, @NonNull LinearLayout mapLayout,
      @NonNull AppCompatTextView addressText, @NonNull AppCompatTextView idleEndTimeText,
      @NonNull AppCompatTextView idleNumberText, @NonNull AppCompatTextView idleStartTimeText,
      @NonNull AppCompatTextView inactiveDistanceText, @NonNull AppCompatTextView tvKmsLabel) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.mapImage = mapImage;
    this.mapLayout = mapLayout;
    this.addressText = addressText;
    this.idleEndTimeText = idleEndTimeText;
    this.idleNumberText = idleNumberText;
    this.idleStartTimeText = idleStartTimeText;
    this.inactiveDistanceText = inactiveDistanceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdleDetailsSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies parent's layout params to the root while
    // attaching is done by hand.
    View root = inflater.inflate(R.layout.lay_idle_details_summary_card_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdleDetailsSummaryCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id holding the missing view's id; the code after the
    // block reports it.
    missingId: {
      id = R.id.constraintCard;
      ConstraintLayout constraintCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintCard);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.cvTripCard;
      // cvTripCard, ivArrow, layInactiveName and tvKmsLabel must be present even though no field
      // exposes them; removing any of them from the layout makes bind throw.
      CardView cvTripCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.cvTripCard);
      if (cvTripCard == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivArrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivMap;
      AppCompatImageView ivMap = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivMap);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.layInactiveName;
      ConstraintLayout layInactiveName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layInactiveName);
      if (layInactiveName == null) {
        break missingId;
      }

      id = R.id.map;
      // The id map resolves to the LinearLayout that becomes mapLayout, not to the image.
      LinearLayout map = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.map);
      if (map == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAddress);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvIdleEndTime;
      AppCompatTextView tvIdleEndTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvIdleEndTime);
      if (tvIdleEndTime == null) {
        break missingId;
      }

      id = R.id.tvIdleNumber;
      AppCompatTextView tvIdleNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvIdleNumber);
      if (tvIdleNumber == null) {
        break missingId;
      }

      id = R.id.tvIdleStartTime;
      AppCompatTextView tvIdleStartTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvIdleStartTime);
      if (tvIdleStartTime == null) {
        break missingId;
      }

      id = R.id.tvInactiveDistance;
      AppCompatTextView tvInactiveDistance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvInactiveDistance);
      if (tvInactiveDistance == null) {
        break missingId;
      }

      id = R.id.tvKmsLabel;
      AppCompatTextView tvKmsLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvKmsLabel);
      if (tvKmsLabel == null) {
        break missingId;
      }

      // The root is cast here, after every child was found, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new IdleDetailsSummaryCardItemBinding((ConstraintLayout) rootView, constraintCard,
          cvTripCard, ivArrow, ivMap, layInactiveName, map, tvAddress, tvIdleEndTime, tvIdleNumber,
          tvIdleStartTime, tvInactiveDistance, tvKmsLabel);
    }
    // The message carries the full resource name, such as one ending in id/tvKmsLabel when that
    // label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
