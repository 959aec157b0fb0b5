/*
 * Binds address_detail_card, a LinearLayout root holding a ConstraintLayout card, five text views
 * (title, location, start date, end date, duration), a map icon and a LinearLayout map row.
 * inflate inflates the layout and delegates to bind. bind looks up the eight views in a fixed
 * order and builds the binding only when every one exists. Otherwise it throws a
 * NullPointerException naming the first missing id. All fields are final and set once in the
 * private constructor.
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
 * Hand-written binding (the generated one is missing) for R.layout.address_detail_card, with the
 * views its callers use: PoiDetailAdapter.
 */
public final class AddressDetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The card container; it is looked up like the others rather than taken as the root, which stays
   * the outer LinearLayout.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView endDateText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatImageView mapIcon;

  /**
   * A LinearLayout child looked up separately from mapIcon, so each of the two can be accessed on
   * its own.
   */
  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final AppCompatTextView startDateText;

  @NonNull
  public final AppCompatTextView titleText;

  private AddressDetailCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintCard,
      @NonNull AppCompatTextView durationText,
      @NonNull AppCompatTextView endDateText,
      @NonNull AppCompatTextView locationText,
      @NonNull AppCompatImageView mapIcon,
      @NonNull LinearLayout mapLayout,
      @NonNull AppCompatTextView startDateText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.durationText = durationText;
    this.endDateText = endDateText;
    this.locationText = locationText;
    this.mapIcon = mapIcon;
    this.mapLayout = mapLayout;
    this.startDateText = startDateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies LayoutParams; the view is attached only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.address_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailCardBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Lookups go from constraintCard to titleText in the order below, and a missing view stops the
    // sequence. For example, if the first five are found but mapLayout is absent, id is
    // R.id.mapLayout at the break, startDateText and titleText are never searched for, and the
    // exception names mapLayout.
    missingId: {
      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.durationText;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.endDateText;
      AppCompatTextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.locationText;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.mapIcon;
      AppCompatImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.startDateText;
      AppCompatTextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new AddressDetailCardBinding((LinearLayout) rootView,
          constraintCard,
          durationText,
          endDateText,
          locationText,
          mapIcon,
          mapLayout,
          startDateText,
          titleText);
    }
    // Runs only after a break, while id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
