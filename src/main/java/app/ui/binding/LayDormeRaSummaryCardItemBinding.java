/*
 * Binds the dorme ra summary card layout: a LinearLayout root with four text views and one image
 * view. Both inflate overloads end in bind. bind resolves the five ids in alphabetical order of
 * the fields, so the first absent id in that order is the one named in the exception. Only a fully
 * resolved set of views produces a binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.lay_dorme_ra_summary_card_item,
 * with the views its callers use: DormeRaAdapter, DormeRaInflater.
 */
public final class LayDormeRaSummaryCardItemBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, which is the type getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView alertCountView;

  @NonNull
  public final AppCompatTextView alertDurationView;

  @NonNull
  public final AppCompatTextView alertTypeView;

  /**
   * The one image view in this card, typed AppCompatImageView. A view with this id of another
   * class fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView driverImageView;

  @NonNull
  public final AppCompatTextView driverView;

  /**
   * Private and reached only from bind, after every lookup has passed, so no argument can be null.
   */
  private LayDormeRaSummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView alertCountView,
      @NonNull AppCompatTextView alertDurationView,
      @NonNull AppCompatTextView alertTypeView,
      @NonNull AppCompatImageView driverImageView,
      @NonNull AppCompatTextView driverView) {
    this.rootView = rootView;
    this.alertCountView = alertCountView;
    this.alertDurationView = alertDurationView;
    this.alertTypeView = alertTypeView;
    this.driverImageView = driverImageView;
    this.driverView = driverView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDormeRaSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDormeRaSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the inflated root, not the parent, is handed to bind. The parent
    // contributes layout params only.
    View root = inflater.inflate(R.layout.lay_dorme_ra_summary_card_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDormeRaSummaryCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.alertCountView;
      // findChildViewById looks below rootView. A null result exits the labeled block with id left
      // at R.id.alertCountView.
      AppCompatTextView alertCountView = ViewBindings.findChildViewById(rootView, id);
      if (alertCountView == null) {
        break missingId;
      }

      id = R.id.alertDurationView;
      AppCompatTextView alertDurationView = ViewBindings.findChildViewById(rootView, id);
      if (alertDurationView == null) {
        break missingId;
      }

      id = R.id.alertTypeView;
      AppCompatTextView alertTypeView = ViewBindings.findChildViewById(rootView, id);
      if (alertTypeView == null) {
        break missingId;
      }

      id = R.id.driverImageView;
      // The cast here targets AppCompatImageView, while the neighbouring lookups target
      // AppCompatTextView.
      AppCompatImageView driverImageView = ViewBindings.findChildViewById(rootView, id);
      if (driverImageView == null) {
        break missingId;
      }

      id = R.id.driverView;
      AppCompatTextView driverView = ViewBindings.findChildViewById(rootView, id);
      if (driverView == null) {
        break missingId;
      }

      return new LayDormeRaSummaryCardItemBinding((LinearLayout) rootView,
          alertCountView,
          alertDurationView,
          alertTypeView,
          driverImageView,
          driverView);
    }
    // Example: with driverImageView and driverView both missing, the lookup stops at
    // driverImageView and only that name of the form package:id/driverImageView appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
