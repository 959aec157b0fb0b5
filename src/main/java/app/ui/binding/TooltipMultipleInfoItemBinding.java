/*
 * Inflates or wraps one tooltip info item and exposes its arrow, image, description, label and
 * value views. inflate ends in bind, which checks ivArrow, ivImage, tvDescription, tvLabel and
 * tvValue in that order. Only when all five are found does bind pass them with the root to the
 * constructor, which stores each one as a field.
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

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.TooltipLabelTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for lay_tooltip_multiple_info_item with a CardView root.
 */
public final class TooltipMultipleInfoItemBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final AppCompatImageView ivArrow;

  @NonNull public final AppCompatImageView ivImage;

  @NonNull public final AppCompatTextView tvDescription;

  @NonNull public final TooltipLabelTextView tvLabel;

  @NonNull public final AppCompatTextView tvValue;

  /**
   * Every looked-up view is kept, so each lookup in bind has a matching public field.
   */
  private TooltipMultipleInfoItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatTextView tvDescription, @NonNull TooltipLabelTextView tvLabel,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivImage = ivImage;
    this.tvDescription = tvDescription;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists; passing attachToParent true requires a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static TooltipMultipleInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the root gets layout params from parent and is
    // added only by the check below.
    View root = inflater.inflate(R.layout.lay_tooltip_multiple_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipMultipleInfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      // The generic lookup is cast on assignment, so a view of another type under tvLabel throws
      // ClassCastException instead of the missing-id message.
      TooltipLabelTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The CardView cast happens only after all five lookups pass.
      return new TooltipMultipleInfoItemBinding((CardView) rootView, ivArrow, ivImage, tvDescription,
          tvLabel, tvValue);
    }
    // Example: with tvDescription absent, ivArrow and ivImage pass, the block exits at
    // tvDescription, and the message ends in id/tvDescription; tvLabel and tvValue are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
