/*
 * Gives typed access to the fifteen child views of an expense detail card: one button, ten text
 * views and four LinearLayout groups. inflate builds the tree from the layout and passes its root
 * to bind. bind looks up each id in turn, stops at the first absent one and reports it; otherwise
 * it builds the binding through the private constructor. All fields are final and set once, so a
 * binding always reflects the single tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.lay_expense_card_details_item,
 * with the views its callers use: ExpenseDetailAdapter.
 */
public final class LayExpenseCardDetailsItemBinding implements ViewBinding {
  /**
   * Set from the argument of bind; getRoot returns it unchanged, and the cast in bind requires it
   * to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout element with this id must be an AppCompatButton or a subclass, because bind assigns
   * the found view to this type.
   */
  @NonNull
  public final AppCompatButton billAttachmentButton;

  @NonNull
  public final AppCompatTextView byText;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final AppCompatTextView costText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView fromText;

  /**
   * fuelLayout, hoursLayout, locationLayout and unusedLayout are held as LinearLayout groups
   * rather than single texts, so a caller can act on a whole group at once, for example by
   * changing its visibility.
   */
  @NonNull
  public final LinearLayout fuelLayout;

  @NonNull
  public final LinearLayout hoursLayout;

  @NonNull
  public final AppCompatTextView hoursText;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final AppCompatTextView odometerText;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatTextView referenceText;

  @NonNull
  public final AppCompatTextView toText;

  @NonNull
  public final LinearLayout unusedLayout;

  /**
   * Reachable only from bind, which passes a reference for every view it found; nothing here
   * checks or copies the arguments.
   */
  private LayExpenseCardDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton billAttachmentButton,
      @NonNull AppCompatTextView byText,
      @NonNull AppCompatTextView categoryText,
      @NonNull AppCompatTextView costText,
      @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView fromText,
      @NonNull LinearLayout fuelLayout,
      @NonNull LinearLayout hoursLayout,
      @NonNull AppCompatTextView hoursText,
      @NonNull LinearLayout locationLayout,
      @NonNull AppCompatTextView odometerText,
      @NonNull AppCompatTextView quantityText,
      @NonNull AppCompatTextView referenceText,
      @NonNull AppCompatTextView toText,
      @NonNull LinearLayout unusedLayout) {
    this.rootView = rootView;
    this.billAttachmentButton = billAttachmentButton;
    this.byText = byText;
    this.categoryText = categoryText;
    this.costText = costText;
    this.dateText = dateText;
    this.fromText = fromText;
    this.fuelLayout = fuelLayout;
    this.hoursLayout = hoursLayout;
    this.hoursText = hoursText;
    this.locationLayout = locationLayout;
    this.odometerText = odometerText;
    this.quantityText = quantityText;
    this.referenceText = referenceText;
    this.toText = toText;
    this.unusedLayout = unusedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach, so the root keeps no container
   * LayoutParams until some caller adds it to a parent.
   */
  @NonNull
  public static LayExpenseCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayExpenseCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent without
    // adding it. When attachToParent is true, parent must not be null, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.lay_expense_card_details_item, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a bind failure leaves the new view already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayExpenseCardDetailsItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Each break leaves the block with id naming the lookup that returned null; falling off the
    // end is impossible, because the block's last statement returns.
    missingId: {
      id = R.id.billAttachmentButton;
      // The generic return is cast on assignment, so an id that exists on a view of another class
      // fails here with ClassCastException.
      AppCompatButton billAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (billAttachmentButton == null) {
        break missingId;
      }

      id = R.id.byText;
      AppCompatTextView byText = ViewBindings.findChildViewById(rootView, id);
      if (byText == null) {
        break missingId;
      }

      id = R.id.categoryText;
      AppCompatTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.costText;
      AppCompatTextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.fromText;
      AppCompatTextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.fuelLayout;
      LinearLayout fuelLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelLayout == null) {
        break missingId;
      }

      id = R.id.hoursLayout;
      LinearLayout hoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursLayout == null) {
        break missingId;
      }

      id = R.id.hoursText;
      AppCompatTextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.odometerText;
      AppCompatTextView odometerText = ViewBindings.findChildViewById(rootView, id);
      if (odometerText == null) {
        break missingId;
      }

      id = R.id.quantityText;
      AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.referenceText;
      AppCompatTextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.toText;
      AppCompatTextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // unusedLayout is required like every other view: if it is absent, bind throws.
      id = R.id.unusedLayout;
      LinearLayout unusedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unusedLayout == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded at this point; the cast still needs the root itself to
      // be a LinearLayout.
      return new LayExpenseCardDetailsItemBinding((LinearLayout) rootView,
          billAttachmentButton,
          byText,
          categoryText,
          costText,
          dateText,
          fromText,
          fuelLayout,
          hoursLayout,
          hoursText,
          locationLayout,
          odometerText,
          quantityText,
          referenceText,
          toText,
          unusedLayout);
    }
    // Lookups follow alphabetical id order, so with both costText and hoursText absent, id is
    // R.id.costText at the break and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
