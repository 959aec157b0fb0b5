/*
 * Binds the fuel_price_item layout: a LinearLayout root holding four LinearLayout panels, fourteen
 * text views and one plain view, each kept in a final field. The text views come in two matching
 * sets of seven, one prefixed First and one prefixed Second. Both inflate overloads inflate the
 * layout and call bind, which looks up all nineteen children in order and constructs the binding
 * only when every one is found. The first missing id stops the lookups and is reported in a
 * NullPointerException, so a layout change that drops an id fails at inflation time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.fuel_price_item, with the views
 * its callers use: FuelPriceAdapter.
 */
public final class FuelPriceItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and typed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four panel fields are LinearLayouts, so a view with one of these ids but of another class
   * fails bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout panelDieselFirst;

  @NonNull
  public final LinearLayout panelDieselSecond;

  @NonNull
  public final LinearLayout panelPetrolFirst;

  @NonNull
  public final LinearLayout panelPetrolSecond;

  /**
   * Each text view field is final and non-null on any instance, because the constructor is reached
   * only after all nineteen lookups succeed.
   */
  @NonNull
  public final AppCompatTextView tvFirstDieselPriceDifference;

  @NonNull
  public final AppCompatTextView tvFirstDieselRate;

  @NonNull
  public final AppCompatTextView tvFirstDieselRateText;

  @NonNull
  public final AppCompatTextView tvFirstPetrolPriceDifference;

  @NonNull
  public final AppCompatTextView tvFirstPetrolRate;

  @NonNull
  public final AppCompatTextView tvFirstPetrolRateText;

  @NonNull
  public final AppCompatTextView tvFirstState;

  @NonNull
  public final AppCompatTextView tvSecondDieselPriceDifference;

  @NonNull
  public final AppCompatTextView tvSecondDieselRate;

  @NonNull
  public final AppCompatTextView tvSecondDieselRateText;

  @NonNull
  public final AppCompatTextView tvSecondPetrolPriceDifference;

  @NonNull
  public final AppCompatTextView tvSecondPetrolRate;

  @NonNull
  public final AppCompatTextView tvSecondPetrolRateText;

  @NonNull
  public final AppCompatTextView tvSecondState;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private and called only from bind; the First and Second parameters share types and
   * near-identical names, so the argument list in bind must follow this order exactly or views
   * land in the wrong fields.
   */
  private FuelPriceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelDieselFirst,
      @NonNull LinearLayout panelDieselSecond,
      @NonNull LinearLayout panelPetrolFirst,
      @NonNull LinearLayout panelPetrolSecond,
      @NonNull AppCompatTextView tvFirstDieselPriceDifference,
      @NonNull AppCompatTextView tvFirstDieselRate,
      @NonNull AppCompatTextView tvFirstDieselRateText,
      @NonNull AppCompatTextView tvFirstPetrolPriceDifference,
      @NonNull AppCompatTextView tvFirstPetrolRate,
      @NonNull AppCompatTextView tvFirstPetrolRateText,
      @NonNull AppCompatTextView tvFirstState,
      @NonNull AppCompatTextView tvSecondDieselPriceDifference,
      @NonNull AppCompatTextView tvSecondDieselRate,
      @NonNull AppCompatTextView tvSecondDieselRateText,
      @NonNull AppCompatTextView tvSecondPetrolPriceDifference,
      @NonNull AppCompatTextView tvSecondPetrolRate,
      @NonNull AppCompatTextView tvSecondPetrolRateText,
      @NonNull AppCompatTextView tvSecondState,
      @NonNull View view) {
    this.rootView = rootView;
    this.panelDieselFirst = panelDieselFirst;
    this.panelDieselSecond = panelDieselSecond;
    this.panelPetrolFirst = panelPetrolFirst;
    this.panelPetrolSecond = panelPetrolSecond;
    this.tvFirstDieselPriceDifference = tvFirstDieselPriceDifference;
    this.tvFirstDieselRate = tvFirstDieselRate;
    this.tvFirstDieselRateText = tvFirstDieselRateText;
    this.tvFirstPetrolPriceDifference = tvFirstPetrolPriceDifference;
    this.tvFirstPetrolRate = tvFirstPetrolRate;
    this.tvFirstPetrolRateText = tvFirstPetrolRateText;
    this.tvFirstState = tvFirstState;
    this.tvSecondDieselPriceDifference = tvSecondDieselPriceDifference;
    this.tvSecondDieselRate = tvSecondDieselRate;
    this.tvSecondDieselRateText = tvSecondDieselRateText;
    this.tvSecondPetrolPriceDifference = tvSecondPetrolPriceDifference;
    this.tvSecondPetrolRate = tvSecondPetrolRate;
    this.tvSecondPetrolRateText = tvSecondPetrolRateText;
    this.tvSecondState = tvSecondState;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is what a list row should display.
    return rootView;
  }

  @NonNull
  public static FuelPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no container supplies layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; false keeps it from attaching
    // the view itself.
    View root = inflater.inflate(R.layout.fuel_price_item, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelPriceItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Labeled block: any lookup returning null breaks out, which skips the constructor call and
    // leaves id set to that lookup's id.
    missingId: {
      id = R.id.panelDieselFirst;
      // A null result means no view with this id was found under rootView.
      LinearLayout panelDieselFirst = ViewBindings.findChildViewById(rootView, id);
      if (panelDieselFirst == null) {
        break missingId;
      }

      id = R.id.panelDieselSecond;
      LinearLayout panelDieselSecond = ViewBindings.findChildViewById(rootView, id);
      if (panelDieselSecond == null) {
        break missingId;
      }

      id = R.id.panelPetrolFirst;
      LinearLayout panelPetrolFirst = ViewBindings.findChildViewById(rootView, id);
      if (panelPetrolFirst == null) {
        break missingId;
      }

      id = R.id.panelPetrolSecond;
      LinearLayout panelPetrolSecond = ViewBindings.findChildViewById(rootView, id);
      if (panelPetrolSecond == null) {
        break missingId;
      }

      id = R.id.tvFirstDieselPriceDifference;
      // From here the seven First text views are looked up, followed by the seven Second ones in
      // the same pattern, matching the constructor's parameter order.
      AppCompatTextView tvFirstDieselPriceDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDieselPriceDifference == null) {
        break missingId;
      }

      id = R.id.tvFirstDieselRate;
      AppCompatTextView tvFirstDieselRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDieselRate == null) {
        break missingId;
      }

      id = R.id.tvFirstDieselRateText;
      AppCompatTextView tvFirstDieselRateText = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDieselRateText == null) {
        break missingId;
      }

      id = R.id.tvFirstPetrolPriceDifference;
      AppCompatTextView tvFirstPetrolPriceDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPetrolPriceDifference == null) {
        break missingId;
      }

      id = R.id.tvFirstPetrolRate;
      AppCompatTextView tvFirstPetrolRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPetrolRate == null) {
        break missingId;
      }

      id = R.id.tvFirstPetrolRateText;
      AppCompatTextView tvFirstPetrolRateText = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPetrolRateText == null) {
        break missingId;
      }

      id = R.id.tvFirstState;
      AppCompatTextView tvFirstState = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstState == null) {
        break missingId;
      }

      // Same sequence as the First set, so adding a view to one set means mirroring its lookup,
      // field, parameter and argument in the other if both should stay in step.
      id = R.id.tvSecondDieselPriceDifference;
      AppCompatTextView tvSecondDieselPriceDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDieselPriceDifference == null) {
        break missingId;
      }

      id = R.id.tvSecondDieselRate;
      AppCompatTextView tvSecondDieselRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDieselRate == null) {
        break missingId;
      }

      id = R.id.tvSecondDieselRateText;
      AppCompatTextView tvSecondDieselRateText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDieselRateText == null) {
        break missingId;
      }

      id = R.id.tvSecondPetrolPriceDifference;
      AppCompatTextView tvSecondPetrolPriceDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPetrolPriceDifference == null) {
        break missingId;
      }

      id = R.id.tvSecondPetrolRate;
      AppCompatTextView tvSecondPetrolRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPetrolRate == null) {
        break missingId;
      }

      id = R.id.tvSecondPetrolRateText;
      AppCompatTextView tvSecondPetrolRateText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPetrolRateText == null) {
        break missingId;
      }

      id = R.id.tvSecondState;
      AppCompatTextView tvSecondState = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondState == null) {
        break missingId;
      }

      id = R.id.view;
      // As a plain View this lookup can only fail by returning null, not by a class cast.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even after every
      // child was found.
      return new FuelPriceItemBinding((LinearLayout) rootView,
          panelDieselFirst,
          panelDieselSecond,
          panelPetrolFirst,
          panelPetrolSecond,
          tvFirstDieselPriceDifference,
          tvFirstDieselRate,
          tvFirstDieselRateText,
          tvFirstPetrolPriceDifference,
          tvFirstPetrolRate,
          tvFirstPetrolRateText,
          tvFirstState,
          tvSecondDieselPriceDifference,
          tvSecondDieselRate,
          tvSecondDieselRateText,
          tvSecondPetrolPriceDifference,
          tvSecondPetrolRate,
          tvSecondPetrolRateText,
          tvSecondState,
          view);
    }
    // For example, if tvSecondState is missing, the seventeen lookups before it succeed, the break
    // leaves id equal to R.id.tvSecondState, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time so a broken layout fails where the row is created, not later when a
    // field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
