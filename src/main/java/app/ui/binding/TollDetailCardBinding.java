/*
 * Binds the five text views of the toll_detail_card layout, under a ConstraintLayout root, to
 * public final fields. Inflate builds the tree and delegates to bind, which resolves each view by
 * id and throws on the first one it cannot find. The result is a holder whose fields are set once
 * in the constructor and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Card of the toll detail report (TollDetailAdapter).
 */
public final class TollDetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTollName;

  @NonNull
  public final AppCompatTextView tvTollAddress;

  @NonNull
  public final AppCompatTextView tvTravelTime;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvTollCost;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private TollDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTollName, @NonNull AppCompatTextView tvTollAddress,
      @NonNull AppCompatTextView tvTravelTime, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvTollCost) {
    this.rootView = rootView;
    this.tvTollName = tvTollName;
    this.tvTollAddress = tvTollAddress;
    this.tvTravelTime = tvTravelTime;
    this.tvDistance = tvDistance;
    this.tvTollCost = tvTollCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TollDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TollDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the inflated card as the root given to
    // bind, while parent, if present, still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.toll_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TollDetailCardBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, past the return, to the throw below. At that
    // point id still holds the id whose lookup failed.
    missingId: {
      id = R.id.tvTollName;
      AppCompatTextView tvTollName = ViewBindings.findChildViewById(rootView, id);
      if (tvTollName == null) {
        break missingId;
      }

      id = R.id.tvTollAddress;
      AppCompatTextView tvTollAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTollAddress == null) {
        break missingId;
      }

      id = R.id.tvTravelTime;
      AppCompatTextView tvTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelTime == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvTollCost;
      AppCompatTextView tvTollCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTollCost == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new TollDetailCardBinding((ConstraintLayout) rootView, tvTollName, tvTollAddress,
          tvTravelTime, tvDistance, tvTollCost);
    }
    // For example, if tvDistance is absent, the first three lookups succeed, tvTollCost is never
    // tried, and the message names tvDistance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
