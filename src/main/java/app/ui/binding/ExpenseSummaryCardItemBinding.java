/*
 * Gives typed access to the expense summary card: a pie chart and three text views for avoidable
 * cost, unavoidable cost and vehicle information. inflate builds the layout and passes its root to
 * bind. bind resolves the four children by id in declaration order and returns a binding only when
 * every one exists. Otherwise it throws an exception naming the first absent id. The chart field
 * has the chart library's PieChart type, so the layout must put a view of that class under
 * R.id.pieChart.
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

import com.github.mikephil.charting.charts.PieChart;
import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.expense_summary_card_item, with
 * the views its callers use: ExpenseChartAdapter, ExpenseSummaryInflater.
 */
public final class ExpenseSummaryCardItemBinding implements ViewBinding {
  /**
   * Root of the card. bind casts to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final AppCompatTextView tvAvoidableCost;

  @NonNull
  public final AppCompatTextView tvUnavoidableCost;

  @NonNull
  public final AppCompatTextView tvVehicleInfo;

  private ExpenseSummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart pieChart,
      @NonNull AppCompatTextView tvAvoidableCost,
      @NonNull AppCompatTextView tvUnavoidableCost,
      @NonNull AppCompatTextView tvVehicleInfo) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.tvAvoidableCost = tvAvoidableCost;
    this.tvUnavoidableCost = tvUnavoidableCost;
    this.tvVehicleInfo = tvVehicleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the card detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit that
    // parent; attaching then happens only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.expense_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseSummaryCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // A break from any null check lands after this block with id set to the failing lookup, which
    // is what the error message reports.
    missingId: {
      id = R.id.pieChart;
      // The generic lookup is cast to PieChart at this assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-view path.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tvAvoidableCost;
      AppCompatTextView tvAvoidableCost = ViewBindings.findChildViewById(rootView, id);
      if (tvAvoidableCost == null) {
        break missingId;
      }

      id = R.id.tvUnavoidableCost;
      AppCompatTextView tvUnavoidableCost = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavoidableCost == null) {
        break missingId;
      }

      id = R.id.tvVehicleInfo;
      AppCompatTextView tvVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleInfo == null) {
        break missingId;
      }

      // This is reached only after all four lookups return non-null, so every public field of the
      // new binding is set.
      return new ExpenseSummaryCardItemBinding((LinearLayout) rootView,
          pieChart,
          tvAvoidableCost,
          tvUnavoidableCost,
          tvVehicleInfo);
    }
    // If both tvAvoidableCost and tvVehicleInfo are absent, id still holds R.id.tvAvoidableCost,
    // because that lookup breaks out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
