/*
 * Binds the activity_expense_wise_card layout. inflate creates the tree and hands it to bind,
 * which looks up fifteen views by id in a fixed order and also takes the root itself. It throws
 * with the resource name of the first view it cannot find. One lookup, layNoDate, is wrapped in
 * its own NoDataLayoutBinding. Of everything resolved, the binding keeps only the root, the two
 * BaseRecyclerView lists and three total text views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class ExpenseWiseCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView rvAvoidable;

  @NonNull
  public final BaseRecyclerView rvUnavoidable;

  @NonNull
  public final AppCompatTextView tvAvoidableTotal;

  @NonNull
  public final CustomTextView tvTotalAmt;

  @NonNull
  public final AppCompatTextView tvUnavoidableTotal;

  /**
   * Gets the same root twice, as rootView and as root, along with every resolved view. Apart from
   * the root, only the fields assigned below survive past construction.
   */
  private ExpenseWiseCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView cvAvoidable,
      @NonNull CardView cvUnavoidable, @NonNull NoDataLayoutBinding layNoDate,
      @NonNull ConstraintLayout layVehicleName, @NonNull ConstraintLayout root,
      @NonNull RelativeLayout panelTotal, @NonNull BaseRecyclerView rvAvoidable,
      @NonNull BaseRecyclerView rvUnavoidable, @NonNull AppCompatTextView tvAvoidable,
      @NonNull AppCompatTextView tvAvoidableTotal, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvTotalAmt, @NonNull AppCompatTextView tvUnavoidable,
      @NonNull AppCompatTextView tvUnavoidableTotal, @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.rvAvoidable = rvAvoidable;
    this.rvUnavoidable = rvUnavoidable;
    this.tvAvoidableTotal = tvAvoidableTotal;
    this.tvTotalAmt = tvTotalAmt;
    this.tvUnavoidableTotal = tvUnavoidableTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseWiseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for use without a container: no parent supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseWiseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own ConstraintLayout; attaching with
    // a null parent would throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_expense_wise_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseWiseCardBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if that view is missing.
    int id;
    // Every step records its id before the search, so when a miss breaks out of the block the
    // throw below reports exactly that view. Views after it are never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cvAvoidable;
      CardView cvAvoidable = ViewBindings.findChildViewById(rootView, id);
      if (cvAvoidable == null) {
        break missingId;
      }

      id = R.id.cvUnavoidable;
      CardView cvUnavoidable = ViewBindings.findChildViewById(rootView, id);
      if (cvUnavoidable == null) {
        break missingId;
      }

      id = R.id.layNoDate;
      // Found as a plain View and then passed to NoDataLayoutBinding.bind; only the resulting
      // binding reaches the constructor.
      View layNoDate = ViewBindings.findChildViewById(rootView, id);
      if (layNoDate == null) {
        break missingId;
      }
      NoDataLayoutBinding binding_layNoDate = NoDataLayoutBinding.bind(layNoDate);

      id = R.id.layVehicleName;
      ConstraintLayout layVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (layVehicleName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. If the root is not a ConstraintLayout, ClassCastException is thrown here, before the
      // remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.panelTotal;
      RelativeLayout panelTotal = ViewBindings.findChildViewById(rootView, id);
      if (panelTotal == null) {
        break missingId;
      }

      id = R.id.rvAvoidable;
      BaseRecyclerView rvAvoidable = ViewBindings.findChildViewById(rootView, id);
      if (rvAvoidable == null) {
        break missingId;
      }

      id = R.id.rvUnavoidable;
      BaseRecyclerView rvUnavoidable = ViewBindings.findChildViewById(rootView, id);
      if (rvUnavoidable == null) {
        break missingId;
      }

      id = R.id.tvAvoidable;
      AppCompatTextView tvAvoidable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvoidable == null) {
        break missingId;
      }

      id = R.id.tvAvoidableTotal;
      AppCompatTextView tvAvoidableTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAvoidableTotal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmt;
      CustomTextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      id = R.id.tvUnavoidable;
      AppCompatTextView tvUnavoidable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavoidable == null) {
        break missingId;
      }

      id = R.id.tvUnavoidableTotal;
      AppCompatTextView tvUnavoidableTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavoidableTotal == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; rootView and root are the same object.
      return new ExpenseWiseCardBinding((ConstraintLayout) rootView, appBarLayout, cvAvoidable,
          cvUnavoidable, binding_layNoDate, layVehicleName, root, panelTotal, rvAvoidable,
          rvUnavoidable, tvAvoidable, tvAvoidableTotal, tvTitle, tvTotalAmt, tvUnavoidable,
          tvUnavoidableTotal, viewBottomDivider);
    }
    // Converts the last id tried into its full resource name for the message, for example
    // <package>:id/panelTotal when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
