/*
 * Wraps one inflated card layout so callers reach its named child views through final fields
 * instead of repeated lookups. Both inflate overloads inflate the layout and pass the result to
 * bind. bind finds each required child in a fixed order, then either builds the binding or throws
 * on the first child that is absent. The private constructor only stores the views, so every
 * instance comes out of bind with all fields set. The object holds no other state.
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
 * Hand-written binding (the generated one is missing) for R.layout.lay_ignition_detail_card_item,
 * with the views its callers use: IgnitionDetailAdapter.
 */
public final class LayIgnitionDetailCardItemBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final LinearLayout map;

  @NonNull
  public final AppCompatTextView tvEndLocation;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvIdle;

  @NonNull
  public final AppCompatTextView tvRunning;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Private so that bind is the only way to build an instance, which means each field holds a view
   * that bind actually found.
   */
  private LayIgnitionDetailCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintCard,
      @NonNull AppCompatImageView ivMap,
      @NonNull LinearLayout map,
      @NonNull AppCompatTextView tvEndLocation,
      @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvIdle,
      @NonNull AppCompatTextView tvRunning,
      @NonNull AppCompatTextView tvStartLocation,
      @NonNull AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.ivMap = ivMap;
    this.map = map;
    this.tvEndLocation = tvEndLocation;
    this.tvEndTime = tvEndTime;
    this.tvIdle = tvIdle;
    this.tvRunning = tvRunning;
    this.tvStartLocation = tvStartLocation;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayIgnitionDetailCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML get no container to build layout
    // params from, and nothing is attached; the caller adds getRoot to a view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayIgnitionDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it; attachToRoot
    // stays false so inflate returns the card's own root rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.lay_ignition_detail_card_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayIgnitionDetailCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Each lookup breaks out of this labeled block on the first null, skipping the constructor
    // call; if ivMap and tvIdle were both missing, the exception would name ivMap, because its
    // lookup runs first.
    missingId: {
      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.ivMap;
      AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.map;
      LinearLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      AppCompatTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      AppCompatTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new LayIgnitionDetailCardItemBinding((LinearLayout) rootView,
          constraintCard,
          ivMap,
          map,
          tvEndLocation,
          tvEndTime,
          tvIdle,
          tvRunning,
          tvStartLocation,
          tvStartTime);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
