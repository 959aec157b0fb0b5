/*
 * Wraps the inflated layout R.layout.lay_tooltip_elock_detail and exposes its child views as typed
 * public fields. Callers get an instance from inflate, which inflates the layout and then calls
 * bind, or from bind directly on a view they already hold. bind looks up every required id under
 * the root in a fixed order. Only when all are found does it call the private constructor, which
 * stores the views; otherwise it throws, naming the first missing id. The fields are final, so a
 * binding keeps referring to the same view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.rmadeindia.rvms.bike.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class ElockDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupElock;

  @NonNull
  public final AppCompatImageView ivElockStatus;

  @NonNull
  public final ConstraintLayout panelElock;

  @NonNull
  public final CardView panelElockCard;

  @NonNull
  public final TooltipLabelTextView tvElockBatteryStatus;

  @NonNull
  public final TooltipLabelTextView tvElockLabel;

  @NonNull
  public final TooltipLabelTextView tvElockNoData;

  @NonNull
  public final TooltipLabelTextView tvElockStatus;

  @NonNull
  public final TooltipLabelTextView tvElockUnLock;

  @NonNull
  public final TooltipLabelTextView tvElockViolationValue;

  @NonNull
  public final TooltipLabelTextView tvLastUpdatedStatus;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * It takes one argument per required id, plus the root.
   */
  private ElockDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupElock,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivBatteryStatus,
      @NonNull AppCompatImageView ivElockStatus, @NonNull ConstraintLayout panelElock,
      @NonNull CardView panelElockCard, @NonNull TooltipLabelTextView tvElockBatteryStatus,
      @NonNull TooltipLabelTextView tvElockLabel, @NonNull TooltipLabelTextView tvElockNoData,
      @NonNull TooltipLabelTextView tvElockStatus, @NonNull TooltipLabelTextView tvElockUnLock,
      @NonNull TooltipLabelTextView tvElockViolationValue,
      @NonNull TooltipLabelTextView tvLastUpdatedStatus) {
    this.rootView = rootView;
    this.groupElock = groupElock;
    this.ivElockStatus = ivElockStatus;
    this.panelElock = panelElock;
    this.panelElockCard = panelElockCard;
    this.tvElockBatteryStatus = tvElockBatteryStatus;
    this.tvElockLabel = tvElockLabel;
    this.tvElockNoData = tvElockNoData;
    this.tvElockStatus = tvElockStatus;
    this.tvElockUnLock = tvElockUnLock;
    this.tvElockViolationValue = tvElockViolationValue;
    this.tvLastUpdatedStatus = tvLastUpdatedStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied to the root and nothing is
   * attached; the caller adds getRoot to a container itself.
   */
  @NonNull
  public static ElockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below lets the inflater use parent only to build the root's
    // layout params. The returned view is then the inflated root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.lay_tooltip_elock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order of the statements below, and a view is found only if it lies
   * under rootView. The root is cast to ConstraintLayout only after every lookup succeeds, so a
   * root of another class throws ClassCastException at that point.
   */
  @NonNull
  public static ElockDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.groupElock;
      // findChildViewById returns null when no view under the root has this id. Its generic result
      // is cast to the variable's type on assignment, so a view of another class fails here with
      // ClassCastException instead of reaching the null check.
      Group groupElock = ViewBindings.findChildViewById(rootView, id);
      if (groupElock == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBatteryStatus;
      AppCompatImageView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryStatus == null) {
        break missingId;
      }

      id = R.id.ivElockStatus;
      AppCompatImageView ivElockStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivElockStatus == null) {
        break missingId;
      }

      id = R.id.panelElock;
      ConstraintLayout panelElock = ViewBindings.findChildViewById(rootView, id);
      if (panelElock == null) {
        break missingId;
      }

      id = R.id.panelElockCard;
      CardView panelElockCard = ViewBindings.findChildViewById(rootView, id);
      if (panelElockCard == null) {
        break missingId;
      }

      id = R.id.tvElockBatteryStatus;
      TooltipLabelTextView tvElockBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvElockBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tvElockLabel;
      TooltipLabelTextView tvElockLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvElockLabel == null) {
        break missingId;
      }

      id = R.id.tvElockNoData;
      TooltipLabelTextView tvElockNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvElockNoData == null) {
        break missingId;
      }

      id = R.id.tvElockStatus;
      TooltipLabelTextView tvElockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvElockStatus == null) {
        break missingId;
      }

      id = R.id.tvElockUnLock;
      TooltipLabelTextView tvElockUnLock = ViewBindings.findChildViewById(rootView, id);
      if (tvElockUnLock == null) {
        break missingId;
      }

      id = R.id.tvElockViolationValue;
      TooltipLabelTextView tvElockViolationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvElockViolationValue == null) {
        break missingId;
      }

      id = R.id.tvLastUpdatedStatus;
      TooltipLabelTextView tvLastUpdatedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdatedStatus == null) {
        break missingId;
      }

      return new ElockDetailBinding((ConstraintLayout) rootView, groupElock, ivArrow, ivBatteryStatus,
          ivElockStatus, panelElock, panelElockCard, tvElockBatteryStatus, tvElockLabel, tvElockNoData,
          tvElockStatus, tvElockUnLock, tvElockViolationValue, tvLastUpdatedStatus);
    }
    // Reached only by a break, with id holding the id that failed. For example, if tvElockLabel
    // and tvElockStatus were both absent, the tvElockLabel check breaks first and its name is
    // reported. getResourceName gives the package-qualified type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
