/*
 * Exposes the eleven required child views of one card layout as final fields, resolved once when
 * the binding is built. Inflation runs through the three-argument inflate, which always hands the
 * new root to bind. bind looks up each child by id in declaration order, then either constructs
 * the binding or throws naming the first id it could not find. Instances cannot change after
 * construction and keep no state beyond the view references, so holding a binding keeps the whole
 * view tree reachable.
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
 * Hand-written binding (the generated one is missing) for R.layout.lay_inactive_detail_card, with
 * the views its callers use: InactiveDetailAdapter.
 */
public final class LayInactiveDetailCardBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; typed LinearLayout because bind casts the
   * view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout mapContainer;

  @NonNull
  public final AppCompatImageView mapToggle;

  @NonNull
  public final AppCompatTextView tvActiveLocation;

  @NonNull
  public final AppCompatTextView tvDriver;

  @NonNull
  public final AppCompatTextView tvEndDateTime;

  @NonNull
  public final AppCompatTextView tvInactiveDuration;

  @NonNull
  public final AppCompatTextView tvInactiveTitle;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvStartDateTime;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private LayInactiveDetailCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintCard,
      @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout mapContainer,
      @NonNull AppCompatImageView mapToggle,
      @NonNull AppCompatTextView tvActiveLocation,
      @NonNull AppCompatTextView tvDriver,
      @NonNull AppCompatTextView tvEndDateTime,
      @NonNull AppCompatTextView tvInactiveDuration,
      @NonNull AppCompatTextView tvInactiveTitle,
      @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvStartDateTime) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.layoutContent = layoutContent;
    this.mapContainer = mapContainer;
    this.mapToggle = mapToggle;
    this.tvActiveLocation = tvActiveLocation;
    this.tvDriver = tvDriver;
    this.tvEndDateTime = tvEndDateTime;
    this.tvInactiveDuration = tvInactiveDuration;
    this.tvInactiveTitle = tvInactiveTitle;
    this.tvLocation = tvLocation;
    this.tvStartDateTime = tvStartDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayInactiveDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached; its XML
    // layout_ attributes are not turned into layout params because no parent is there to generate
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayInactiveDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the card's own root, not the parent;
    // attaching, when requested, happens separately below.
    View root = inflater.inflate(R.layout.lay_inactive_detail_card, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at that point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayInactiveDetailCardBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // The labeled break gives one shared exit for all eleven checks: the first null jumps past the
    // return to the throw, so later lookups never run.
    missingId: {
      id = R.id.constraintCard;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing with that id is found.
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      LinearLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapToggle;
      AppCompatImageView mapToggle = ViewBindings.findChildViewById(rootView, id);
      if (mapToggle == null) {
        break missingId;
      }

      id = R.id.tvActiveLocation;
      AppCompatTextView tvActiveLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveLocation == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      AppCompatTextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvEndDateTime;
      AppCompatTextView tvEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTime == null) {
        break missingId;
      }

      id = R.id.tvInactiveDuration;
      AppCompatTextView tvInactiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveDuration == null) {
        break missingId;
      }

      id = R.id.tvInactiveTitle;
      AppCompatTextView tvInactiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvStartDateTime;
      AppCompatTextView tvStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTime == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView must be a LinearLayout or this cast
      // throws ClassCastException.
      return new LayInactiveDetailCardBinding((LinearLayout) rootView,
          constraintCard,
          layoutContent,
          mapContainer,
          mapToggle,
          tvActiveLocation,
          tvDriver,
          tvEndDateTime,
          tvInactiveDuration,
          tvInactiveTitle,
          tvLocation,
          tvStartDateTime);
    }
    // Converts the id left by the failed lookup into a readable resource name. For example, a
    // layout lacking mapToggle reports that id's name here, provided constraintCard, layoutContent
    // and mapContainer were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
