/*
 * Binds lay_tooltip_speed_info, a ConstraintLayout with two parallel groups, avg and max, each
 * made of a label, a value and a unit view. inflate builds the layout and passes its root to bind.
 * bind looks up ten children in order and throws naming the first missing id. The two background
 * images and the two CardView panels must be present but are not kept, which leaves six public
 * fields.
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

import welratec.trakzee.widget.TooltipLabelTextView;

public final class TooltipSpeedInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Label fields use the project's TooltipLabelTextView, while units and values are
   * AppCompatTextView. bind fails with ClassCastException if a label id holds another class.
   */
  @NonNull
  public final TooltipLabelTextView avgSpeedLabel;

  @NonNull
  public final AppCompatTextView avgSpeedUnit;

  @NonNull
  public final AppCompatTextView avgSpeedValue;

  @NonNull
  public final TooltipLabelTextView maxSpeedLabel;

  @NonNull
  public final AppCompatTextView maxSpeedUnit;

  @NonNull
  public final AppCompatTextView maxSpeedValue;

  /**
   * ivBackground, ivMaxBackground, panelAvgSpeed and panelMaxSpeed arrive here but are not stored;
   * reach them through getRoot() when a panel or background must be changed.
   */
  private TooltipSpeedInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivMaxBackground,
      @NonNull CardView panelAvgSpeed, @NonNull CardView panelMaxSpeed,
      @NonNull TooltipLabelTextView tvAvgSpeedLabel, @NonNull AppCompatTextView tvAvgSpeedUnit,
      @NonNull AppCompatTextView tvAvgSpeedValue, @NonNull TooltipLabelTextView tvMaxSpeedLabel,
      @NonNull AppCompatTextView tvMaxSpeedUnit, @NonNull AppCompatTextView tvMaxSpeedValue) {
    this.rootView = rootView;
    this.avgSpeedLabel = tvAvgSpeedLabel;
    this.avgSpeedUnit = tvAvgSpeedUnit;
    this.avgSpeedValue = tvAvgSpeedValue;
    this.maxSpeedLabel = tvMaxSpeedLabel;
    this.maxSpeedUnit = tvMaxSpeedUnit;
    this.maxSpeedValue = tvMaxSpeedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipSpeedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params, so whoever later places getRoot()
    // in a container determines its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipSpeedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_tooltip_speed_info, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // With false, the root stays detached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipSpeedInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBackground;
      // Lookup order is the two backgrounds, the two panels, then the avg views before the max
      // views. The first absent id in that order is what the exception reports.
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivMaxBackground;
      AppCompatImageView ivMaxBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxBackground == null) {
        break missingId;
      }

      id = R.id.panelAvgSpeed;
      CardView panelAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (panelAvgSpeed == null) {
        break missingId;
      }

      id = R.id.panelMaxSpeed;
      CardView panelMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (panelMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeedLabel;
      TooltipLabelTextView tvAvgSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeedUnit;
      AppCompatTextView tvAvgSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeedValue;
      AppCompatTextView tvAvgSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeedLabel;
      TooltipLabelTextView tvMaxSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeedUnit;
      AppCompatTextView tvMaxSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeedValue;
      AppCompatTextView tvMaxSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeedValue == null) {
        break missingId;
      }

      // The six text views' positions in this call must line up with the constructor. Avg and max
      // views share types, so swapping them would compile and put max views into avg fields.
      return new TooltipSpeedInfoBinding((ConstraintLayout) rootView, ivBackground,
          ivMaxBackground, panelAvgSpeed, panelMaxSpeed, tvAvgSpeedLabel, tvAvgSpeedUnit,
          tvAvgSpeedValue, tvMaxSpeedLabel, tvMaxSpeedUnit, tvMaxSpeedValue);
    }
    // Example: a layout lacking only tvMaxSpeedUnit passes eight lookups and leaves id at
    // R.id.tvMaxSpeedUnit, so tvMaxSpeedValue is skipped. The message carries the resource name
    // for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
