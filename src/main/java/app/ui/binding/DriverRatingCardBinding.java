/*
 * Binds the driver_rating_card layout: a LinearLayout root with one RatingBar and ten text views.
 * inflate creates the view tree and passes it to bind, which resolves the eleven children in a
 * fixed order. The binding is built only after all of them are found; the first absent id produces
 * a NullPointerException naming it. Beyond getRoot, the binding only holds these references for
 * the life of the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.driver_rating_card, with the
 * views its callers use: ValmeDorSummaryAdapter.
 */
public final class DriverRatingCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that is not a text view. Its class is checked at assignment in bind, so the id
   * must sit on a RatingBar or a subclass.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * The ten text fields share one type. If two of their ids were swapped in the layout, bind would
   * not fail, but values would land in the wrong views.
   */
  @NonNull
  public final AppCompatTextView tvAdasEvent;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDmsEvent;

  @NonNull
  public final AppCompatTextView tvDriverName;

  @NonNull
  public final AppCompatTextView tvHarshDriving;

  @NonNull
  public final AppCompatTextView tvIdling;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvRunning;

  @NonNull
  public final AppCompatTextView tvSpeeding;

  @NonNull
  public final AppCompatTextView tvViolation;

  /**
   * Parameter order matches the field order and the argument list in bind. Since ten parameters
   * share a type, a reordering in one place and not the other would silently mix up fields.
   */
  private DriverRatingCardBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar ratingBar,
      @NonNull AppCompatTextView tvAdasEvent,
      @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvDmsEvent,
      @NonNull AppCompatTextView tvDriverName,
      @NonNull AppCompatTextView tvHarshDriving,
      @NonNull AppCompatTextView tvIdling,
      @NonNull AppCompatTextView tvRating,
      @NonNull AppCompatTextView tvRunning,
      @NonNull AppCompatTextView tvSpeeding,
      @NonNull AppCompatTextView tvViolation) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvAdasEvent = tvAdasEvent;
    this.tvDistance = tvDistance;
    this.tvDmsEvent = tvDmsEvent;
    this.tvDriverName = tvDriverName;
    this.tvHarshDriving = tvHarshDriving;
    this.tvIdling = tvIdling;
    this.tvRating = tvRating;
    this.tvRunning = tvRunning;
    this.tvSpeeding = tvSpeeding;
    this.tvViolation = tvViolation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverRatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers without a parent: the root is created detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the view itself, so root is the card's own LinearLayout. The optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.driver_rating_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverRatingCardBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Each step stores the next id, looks it up and breaks on null. Getting through all eleven
    // steps reaches the return.
    missingId: {
      id = R.id.ratingBar;
      // findChildViewById looks only below rootView, so the root's own id is never matched.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvAdasEvent;
      AppCompatTextView tvAdasEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdasEvent == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDmsEvent;
      AppCompatTextView tvDmsEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvDmsEvent == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      AppCompatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvHarshDriving;
      AppCompatTextView tvHarshDriving = ViewBindings.findChildViewById(rootView, id);
      if (tvHarshDriving == null) {
        break missingId;
      }

      id = R.id.tvIdling;
      AppCompatTextView tvIdling = ViewBindings.findChildViewById(rootView, id);
      if (tvIdling == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      AppCompatTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvSpeeding;
      AppCompatTextView tvSpeeding = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeeding == null) {
        break missingId;
      }

      id = R.id.tvViolation;
      AppCompatTextView tvViolation = ViewBindings.findChildViewById(rootView, id);
      if (tvViolation == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly.
      return new DriverRatingCardBinding((LinearLayout) rootView,
          ratingBar,
          tvAdasEvent,
          tvDistance,
          tvDmsEvent,
          tvDriverName,
          tvHarshDriving,
          tvIdling,
          tvRating,
          tvRunning,
          tvSpeeding,
          tvViolation);
    }
    // Example: if tvIdling and tvSpeeding are both absent, the block exits at tvIdling. Only
    // tvIdling appears in the message, and tvRating and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
