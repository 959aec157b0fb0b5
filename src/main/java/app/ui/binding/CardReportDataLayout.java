/*
 * Binds a layout that is already inflated and holds a recycler and a no-data panel; there is no
 * inflate method, so callers inflate the layout elsewhere and pass its root to bind. bind finds
 * both children and wraps the no-data view in its nested binding. It returns a holder whose
 * getRoot is the ConstraintLayout passed in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class CardReportDataLayout implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView rvCardReportData;

  /**
   * Nested binding built from the view with id R.id.no_data_view.
   */
  @NonNull
  public final NoDataLayoutBinding noDataView;

  private CardReportDataLayout(@NonNull ConstraintLayout rootView,
      @NonNull NoDataLayoutBinding noDataView, @NonNull BaseRecyclerView rvCardReportData) {
    this.rootView = rootView;
    this.rvCardReportData = rvCardReportData;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardReportDataLayout bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.no_data_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      NoDataLayoutBinding noDataBinding = NoDataLayoutBinding.bind(noDataView);

      id = R.id.rvCardReportData;
      BaseRecyclerView rvCardReportData = (BaseRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCardReportData == null) {
        break missingId;
      }

      // The constructor takes root, no-data binding, then recycler; the ConstraintLayout cast runs
      // only after both lookups have succeeded.
      return new CardReportDataLayout((ConstraintLayout) rootView, noDataBinding,
          rvCardReportData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
