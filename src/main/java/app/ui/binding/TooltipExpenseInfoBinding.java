/*
 * Binds lay_tooltip_expense_info, exposing the add-expense card, the expense and last-seven-days
 * labels and the expense value text view under names without their layout-ID prefixes. Both
 * inflate overloads lead into bind. bind looks up six IDs in order and throws naming the first one
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.TooltipLabelTextView;

public final class TooltipExpenseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view at btnAddExpense is a CardView rather than a Button, so the field carries the
   * CardView type.
   */
  @NonNull
  public final CardView addExpenseButton;

  @NonNull
  public final TooltipLabelTextView expenseLabel;

  @NonNull
  public final AppCompatTextView expenseValue;

  @NonNull
  public final TooltipLabelTextView lastSevenDaysLabel;

  /**
   * ivBackground and ivWallet must exist for bind to succeed but are not kept. The other four
   * views become fields.
   */
  private TooltipExpenseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnAddExpense, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivWallet, @NonNull TooltipLabelTextView tvExpenseLabel,
      @NonNull AppCompatTextView tvExpenseValue,
      @NonNull TooltipLabelTextView tvLastSevenDaysLabel) {
    this.rootView = rootView;
    this.addExpenseButton = btnAddExpense;
    this.expenseLabel = tvExpenseLabel;
    this.expenseValue = tvExpenseValue;
    this.lastSevenDaysLabel = tvLastSevenDaysLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build layout params for, so the root's
   * layout_ attributes are ignored.
   */
  @NonNull
  public static TooltipExpenseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipExpenseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_tooltip_expense_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipExpenseInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddExpense;
      CardView btnAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnAddExpense == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      AppCompatImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.tvExpenseLabel;
      TooltipLabelTextView tvExpenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseLabel == null) {
        break missingId;
      }

      id = R.id.tvExpenseValue;
      AppCompatTextView tvExpenseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseValue == null) {
        break missingId;
      }

      id = R.id.tvLastSevenDaysLabel;
      TooltipLabelTextView tvLastSevenDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSevenDaysLabel == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. A different root type throws ClassCastException
      // after all six lookups pass.
      return new TooltipExpenseInfoBinding((ConstraintLayout) rootView, btnAddExpense, ivBackground,
          ivWallet, tvExpenseLabel, tvExpenseValue, tvLastSevenDaysLabel);
    }
    // If tvExpenseValue were absent, id would equal R.id.tvExpenseValue when the block is left,
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
