/*
 * Wraps one inflated tire event detail card and keeps typed references to its six text views, so
 * callers can fill them without repeated lookups. Both inflate overloads end in bind, and bind can
 * also be given a view inflated elsewhere. bind resolves every view by id once and either returns
 * a complete instance or throws. The fields are final and set only by the private constructor, so
 * an instance never changes after bind returns.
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
 * Card of the tire event detail report (VelraTroDetailAdapter).
 */
public final class VelraTroDetailCardBinding implements ViewBinding {
  /**
   * The card's root, cast from the view given to bind; getRoot returns it so the caller can place
   * the card in a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vehicleNumberText;

  @NonNull
  public final AppCompatTextView eventText;

  @NonNull
  public final AppCompatTextView eventDateText;

  @NonNull
  public final AppCompatTextView eventByText;

  @NonNull
  public final AppCompatTextView mileageText;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Private, so every instance comes from bind, which has already found each view.
   */
  private VelraTroDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView vehicleNumberText, @NonNull AppCompatTextView eventText,
      @NonNull AppCompatTextView eventDateText, @NonNull AppCompatTextView eventByText,
      @NonNull AppCompatTextView mileageText, @NonNull AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.vehicleNumberText = vehicleNumberText;
    this.eventText = eventText;
    this.eventDateText = eventDateText;
    this.eventByText = eventByText;
    this.mileageText = mileageText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the card's root tag do not become layout
   * params until the view is added to a parent.
   */
  @NonNull
  public static VelraTroDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater build layout params that suit parent without
   * adding the view yet; the view is added afterwards only on request. attachToParent true needs a
   * non-null parent, because addView is then called on it.
   */
  @NonNull
  public static VelraTroDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.velra_tro_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order; the first one not found leaves the labeled block with id
   * still holding its resource id.
   */
  @NonNull
  public static VelraTroDetailCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vehicleNumberText;
      AppCompatTextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      id = R.id.eventText;
      AppCompatTextView eventText = ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      id = R.id.eventDateText;
      AppCompatTextView eventDateText = ViewBindings.findChildViewById(rootView, id);
      if (eventDateText == null) {
        break missingId;
      }

      id = R.id.eventByText;
      AppCompatTextView eventByText = ViewBindings.findChildViewById(rootView, id);
      if (eventByText == null) {
        break missingId;
      }

      id = R.id.mileageText;
      AppCompatTextView mileageText = ViewBindings.findChildViewById(rootView, id);
      if (mileageText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new VelraTroDetailCardBinding((ConstraintLayout) rootView, vehicleNumberText,
          eventText, eventDateText, eventByText, mileageText, descriptionText);
    }
    // getResourceName turns the int id into its full package:id/entry name, so the message names
    // the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
