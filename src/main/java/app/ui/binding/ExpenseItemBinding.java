/*
 * Gives callers typed access to the views of one expense row: an icon, a name text, a value text
 * and a divider. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * each child by id in a fixed order and creates an instance only when all four are found.
 * Otherwise it throws an exception naming the first id it could not find. An instance keeps the
 * same views for its whole life and does no further work.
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
 * Hand-written binding (the generated one is missing) for R.layout.expense_item, with the views
 * its callers use: ExpenseCostAdapter, ExpenseInflater.
 */
public final class ExpenseItemBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the view it is given to LinearLayout, so a layout with a different
   * top element fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivExpenseIcon;

  @NonNull
  public final AppCompatTextView tvExpenseName;

  @NonNull
  public final AppCompatTextView tvExpenseValue;

  @NonNull
  public final View viewDivider;

  private ExpenseItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivExpenseIcon,
      @NonNull AppCompatTextView tvExpenseName,
      @NonNull AppCompatTextView tvExpenseValue,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivExpenseIcon = ivExpenseIcon;
    this.tvExpenseName = tvExpenseName;
    this.tvExpenseValue = tvExpenseValue;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // detached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still make layout params
    // that suit that parent, while the adding happens just below and only on request;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.expense_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, so the throw
    // below is reached only when a view is absent, and id still holds the id of that lookup.
    missingId: {
      id = R.id.ivExpenseIcon;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has this id.
      AppCompatImageView ivExpenseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExpenseIcon == null) {
        break missingId;
      }

      id = R.id.tvExpenseName;
      AppCompatTextView tvExpenseName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseName == null) {
        break missingId;
      }

      id = R.id.tvExpenseValue;
      AppCompatTextView tvExpenseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseValue == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ExpenseItemBinding((LinearLayout) rootView,
          ivExpenseIcon,
          tvExpenseName,
          tvExpenseValue,
          viewDivider);
    }
    // getResourceName turns the int id into its full resource name, so when the third lookup fails
    // the message ends in id/tvExpenseValue, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
