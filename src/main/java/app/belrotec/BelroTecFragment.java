/*
 * Drives a date-ranged summary report on top of BaseReportFragment, filling both a table adapter
 * and a card adapter from one view-model stream. checkAndLoad starts the flow: it either sends a
 * request or opens the filter dialog, then registers the observer that pushes each result into the
 * adapters. Filter choices come back through onFiltersApplied, are kept in three string fields and
 * are sent on every reloadData call. The options menu shows or hides a divider line and a toolbar
 * for card and table modes, and the observer reapplies that visibility from the current report
 * mode whenever a result arrives.
 */
package app.belrotec;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.filter.BaseBindingAdapter;
import app.filter3.BelroTecFilterDialog;
import app.map.NetworkUtil;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import table.ReportTableAdapter;
import table.TitleItem;
import app.ui.base.FilterDialog;
import app.ui.binding.ReportBaseBinding;
import app.util.ErrorHandlingKt;
import app.util.UtilsKt;

import adapters.summary.BelroTecAdapter;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.BelroTecItem;
import welratec.trakzee.reports.belrotec.BelroTecDetailActivity;

public final class BelroTecFragment extends BaseReportFragment<BelroTecItem> implements BelroTecFilterDialog.OnRagFilterApplyListener {
  private String belroTecIds = "";
  /**
   * Company and branch start as "0" and belroTecIds as "". These defaults are sent until the
   * filter dialog applies a selection.
   */
  private String companyIds = "0";
  private String branchIds = "0";

  @NotNull
  @Override
  public String getReportKey() {
    // Also sent with the "report_filter" event in onFiltersApplied.
    return "rag_score";
  }

  @NotNull
  @Override
  public String getMasterObjectName() {
    String string = requireActivity().getString(R.string.master_driver);
    Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_driver)");
    return string;
  }

  @NotNull
  @Override
  public ArrayList<TitleItem> buildTitleItems(@NotNull List<Header> headers) {
    Intrinsics.checkNotNullParameter(headers, "headers");
    BelroTecItem.Companion companion = BelroTecItem.Companion;
    FragmentActivity requireActivity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
    // The item type's companion builds the column titles from the given headers, using the
    // activity as context.
    return companion.getTitleItems(requireActivity, headers);
  }

  @NotNull
  @Override
  public ReportTableAdapter<BelroTecItem> createSummaryAdapter(
      @NotNull
      FixTableLayout fixTableLayout,
      @NotNull
      ArrayList<TitleItem> titleItems,
      @NotNull
      ArrayList<TitleItem> bottomTextItems,
      @NotNull
      String cornerText) {
    Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
    Intrinsics.checkNotNullParameter(titleItems, "titleItems");
    Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
    Intrinsics.checkNotNullParameter(cornerText, "cornerText");

    return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
  }

  @NotNull
  @Override
  public String getTitleText() {
    String string = requireActivity().getString(R.string.RAG_SCORE);
    Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.RAG_SCORE)");
    return string;
  }

  @NotNull
  @Override
  public String getReportId() {
    return "";
  }

  @NotNull
  @Override
  public String getReportCode() {
    return "2205";
  }

  @NotNull
  @Override
  public String getCategoryName() {
    return "Overview";
  }

  @Override
  public boolean onOptionsItemSelected(
      @NotNull
      MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");

    int itemId = item.getItemId();
    // Card mode shows the divider line and the toolbar, and table mode hides both. In every
    // branch, including any other item, the base class still receives the selection and its return
    // value is passed back.
    if (itemId == R.id.menu_card) {
      View belroTecLine = ((ReportBaseBinding) getBinding()).belroTecLine;
      Intrinsics.checkNotNullExpressionValue(belroTecLine, "binding.belroTecLine");
      UtilsKt.setVisible(belroTecLine, true);

      ConstraintLayout toolbar = ((ReportBaseBinding) getBinding()).cvBelroTecToolbar;
      Intrinsics.checkNotNullExpressionValue(toolbar, "binding.cvBelroTecToolbar");
      UtilsKt.setVisible((View) toolbar, true);

      return super.onOptionsItemSelected(item);
    } else if (itemId == R.id.menu_table) {
      View belroTecLine = ((ReportBaseBinding) getBinding()).belroTecLine;
      Intrinsics.checkNotNullExpressionValue(belroTecLine, "binding.belroTecLine");
      UtilsKt.setVisible(belroTecLine, false);

      ConstraintLayout toolbar = ((ReportBaseBinding) getBinding()).cvBelroTecToolbar;
      Intrinsics.checkNotNullExpressionValue(toolbar, "binding.cvBelroTecToolbar");
      UtilsKt.setVisible((View) toolbar, false);

      return super.onOptionsItemSelected(item);
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @NotNull
  @Override
  public FilterDialog createFilterDialog() {
    FragmentActivity requireActivity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
    // Passing this fragment as the listener routes the dialog's apply action to onFiltersApplied.
    return (FilterDialog) new BelroTecFilterDialog(requireActivity, (BelroTecFilterDialog.OnRagFilterApplyListener) this);
  }

  @NotNull
  @Override
  public String getToolbarTitle() {
    String string = requireActivity().getString(R.string.RAG_SCORE);
    Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.RAG_SCORE)");
    return string;
  }

  @Override
  public BelroTecAdapter createTableAdapter() {
    FragmentActivity requireActivity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
    return new BelroTecAdapter(requireActivity);
  }

  @Override
  public void checkAndLoad() {
    // Loads right away when allowed, otherwise asks for a filter first
    if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
      reloadData();
    } else {
      FilterDialog filterDialog = getFilterDialog();
      if (filterDialog != null) {
        filterDialog.show();
      }
    }
    // The observer is registered on both branches, so when the first load is skipped, a later
    // filter apply still has its result observed.
    observeBelroTec();
  }

  @Override
  public void reloadData() {
    // Sends the date range, the three filter strings and the status filter to the view model, then
    // empties the table and card adapters; observeBelroTec refills them when a result arrives.
    super.reloadData();
    getViewModel().getBelroTecSummary(getFromDate(), getToDate(), this.belroTecIds, this.companyIds, this.branchIds, getStatusFilter());
    Unit unit = Unit.INSTANCE;
    ReportTableAdapter<BelroTecItem> tableAdapter = getTableAdapter();
    if (tableAdapter != null) {
      tableAdapter.clearData();
    }
    BaseBindingAdapter<BelroTecItem,?> adapter = (BaseBindingAdapter<BelroTecItem,?>)getCardAdapter();
    if (adapter != null) {
      adapter.clearItems();
    }
  }

  @Override
  public void onFiltersApplied(@NotNull String companyIds, @NotNull String branchIds, @NotNull String belroTecIds) {
    Intrinsics.checkNotNullParameter(companyIds, "companyIds");
    Intrinsics.checkNotNullParameter(branchIds, "branchIds");
    Intrinsics.checkNotNullParameter(belroTecIds, "belroTecIds");
    // All three fields must be written before reloadData below, because it reads them. After
    // setStatusFilter, getStatusFilter returns "Filter" for that request, and the menu is
    // invalidated so it is rebuilt.
    this.belroTecIds = belroTecIds;
    requireActivity().invalidateOptionsMenu();
    setStatusFilter("Filter");
    this.companyIds = companyIds;
    this.branchIds = branchIds;
    reloadData();
    // Logged after the reload is issued, tagged with this report's key.
    trackFeature("report_filter", getReportKey());
  }

  public void observeBelroTec() {
    getViewModel().getBelroTec().observe(this.getViewLifecycleOwner(), (result) -> {
      // Loading is hidden for every result, before its type is checked.
      hideLoading();

      View belroTecLine = ((ReportBaseBinding) getBinding()).belroTecLine;
      Intrinsics.checkNotNullExpressionValue(belroTecLine, "binding.belroTecLine");
      // Visibility follows getReportMode() == 1 on each delivery, so it is reapplied after every
      // load.
      UtilsKt.setVisible(belroTecLine, getViewMode().getReportMode() == 1);

      ConstraintLayout toolbar = ((ReportBaseBinding) getBinding()).cvBelroTecToolbar;
      Intrinsics.checkNotNullExpressionValue(toolbar, "binding.cvBelroTecToolbar");
      UtilsKt.setVisible((View) toolbar, getViewMode().getReportMode() == 1);

      if (result instanceof ViewResult.Success) {
        // On success the session sub-action is reset to empty and the same list goes to both
        // adapters; either adapter is skipped when it is null.
        getSessionManager().setSubAction("");
        ReportTableAdapter<BelroTecItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
          tableAdapter.setData(((ViewResult.Success<ArrayList<BelroTecItem>>) result).getData());
        }
        BaseBindingAdapter<BelroTecItem,?> cardAdapter = (BaseBindingAdapter<BelroTecItem,?>)getCardAdapter();
        if (cardAdapter != null) {
          cardAdapter.setItems(((ViewResult.Success<ArrayList<BelroTecItem>>) result).getData());
        }
      } else if (result instanceof ViewResult.Failure) {
        ViewResult.Failure failure = (ViewResult.Failure) result;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ErrorHandlingKt.showError2(failure, requireActivity);
      }
    });
  }

  @Override
  public void onItemClick(@Nullable BelroTecItem data) {
    // Opens the detail screen with the tapped item, both range ends as long values from the
    // chained getTime calls, and the date-position index, then clears the session sub-action.
    startActivity(new Intent(getActivity(), BelroTecDetailActivity.class).putExtra("ragSummaryData", data).putExtra("from", getFromDate().getTime().getTime()).putExtra("to", getToDate().getTime().getTime()).putExtra("datePosition", getDatePosition()));
    getSessionManager().setSubAction("");
  }

  @NotNull
  @Override
  public Pair<Integer, Integer> getShimmerConfig() {
    // Pairs the shimmer layout with a count of 8.
    return new Pair<>(R.layout.lay_belrotec_summary_card_shimmer_item, 8);
  }
}
