/*
 * Binds an expandable stoppage card row, exposing the card, its inner layout, an expand container
 * and five text views. inflate parses the layout and passes it to bind. bind resolves all eight
 * children in declaration order, stopping at the first absent one. It returns a binding whose
 * fields are all set, or throws an exception naming the id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.lay_stoppage_detail_card, with
 * the views its callers use: StoppageDetailAdapter.
 */
public final class LayStoppageDetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Card wrapper inside the root; it is a separate view from rootView, which is the LinearLayout
   * around it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintCard;

  /**
   * Found by id regardless of visibility, so the container must exist in the layout even when it
   * is collapsed.
   */
  @NonNull
  public final LinearLayout expandContainer;

  /**
   * The five text views share one type, so a mix-up between two ids would still bind; only the id
   * decides which view each field gets.
   */
  @NonNull
  public final AppCompatTextView tvArrival;

  @NonNull
  public final AppCompatTextView tvDeparture;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvParking;

  @NonNull
  public final AppCompatTextView tvStopNo;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private LayStoppageDetailCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintCard,
      @NonNull LinearLayout expandContainer,
      @NonNull AppCompatTextView tvArrival,
      @NonNull AppCompatTextView tvDeparture,
      @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvParking,
      @NonNull AppCompatTextView tvStopNo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintCard = constraintCard;
    this.expandContainer = expandContainer;
    this.tvArrival = tvArrival;
    this.tvDeparture = tvDeparture;
    this.tvLocation = tvLocation;
    this.tvParking = tvParking;
    this.tvStopNo = tvStopNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStoppageDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own layout width and height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayStoppageDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.lay_stoppage_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStoppageDetailCardBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      // First in the chain; the order here decides which id is reported when several are missing.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.expandContainer;
      LinearLayout expandContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandContainer == null) {
        break missingId;
      }

      id = R.id.tvArrival;
      AppCompatTextView tvArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tvDeparture;
      AppCompatTextView tvDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvParking;
      AppCompatTextView tvParking = ViewBindings.findChildViewById(rootView, id);
      if (tvParking == null) {
        break missingId;
      }

      id = R.id.tvStopNo;
      AppCompatTextView tvStopNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStopNo == null) {
        // Example: with tvParking and tvStopNo both absent, the search stops at tvParking, so
        // tvStopNo is never checked or named.
        break missingId;
      }

      // All eight children were found; the cast requires the layout's top element to be a
      // LinearLayout.
      return new LayStoppageDetailCardBinding((LinearLayout) rootView,
          cardView,
          constraintCard,
          expandContainer,
          tvArrival,
          tvDeparture,
          tvLocation,
          tvParking,
          tvStopNo);
    }
    // Builds the full resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
