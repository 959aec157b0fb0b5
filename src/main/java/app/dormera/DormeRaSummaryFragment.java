/*
 * Runs a summary report on BaseReportFragment whose rows come from one view-model stream and fill
 * both a table adapter and a card adapter. checkAndLoad always sends a request and then registers
 * the observer. Later requests come from onSelected once the vehicle filter dialog is applied. The
 * only filter kept between loads is the vehicle id string, which is sent along with the date range
 * and the status filter.
 */
package app.dormera;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import app.filter.BaseBindingAdapter;
import app.filter3.VehicleFilterDialog;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import table.ReportTableAdapter;
import table.TitleItem;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;

import adapters.summary.DormeRaAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import welratec.trakzee.models.DormeRaSummaryModel;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.dormera.DormeRaDetailActivity;

public final class DormeRaSummaryFragment extends BaseReportFragment<DormeRaSummaryModel> implements VehicleFilterDialog.SelectionListener  {
  /**
   * Never given a start value, so it stays null for the first load from checkAndLoad until
   * onSelected stores a selection.
   */
  private String vehicleIds;

  @NotNull
  @Override
  public String getReportKey() {
    // Also sent with the "report_filter" event in onSelected.
    return "driver_alert_summary";
  }

  @NotNull
  @Override
  public String getMasterObjectName() {
    String string = requireActivity().getString(R.string.driver);
    Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.driver)");
    return string;
  }

  @NotNull
  @Override
  public DormeRaAdapter createTableAdapter() {
    FragmentActivity requireActivity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
    return new DormeRaAdapter(requireActivity);
  }

  @NotNull
  @Override
  public ReportTableAdapter<DormeRaSummaryModel> createSummaryAdapter(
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
    String string = requireActivity().getString(R.string.driver_alert_summary);
    Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…ing.driver_alert_summary)");
    return string;
  }

  @NotNull
  @Override
  public ArrayList<TitleItem> buildTitleItems(@NotNull List<Header> headers) {
    Intrinsics.checkNotNullParameter(headers, "headers");
    DormeRaSummaryModel.Companion companion = DormeRaSummaryModel.Companion;
    FragmentActivity requireActivity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
    // The model's companion builds the titles from the given headers, using the activity as
    // context.
    return companion.getTitleItems(requireActivity, headers);
  }

  @NotNull
  @Override
  public String getReportCode() {
    return "2329";
  }

  @NotNull
  @Override
  public String getReportId() {
    return "2333";
  }

  @NotNull
  @Override
  public String getCategoryName() {
    return "Overview";
  }

  @NotNull
  @Override
  public Pair<Integer, Integer> getShimmerConfig() {
    // Pairs the shimmer layout with a count of 4.
    return new Pair<>(R.layout.lay_object_alert_summary_card_shimmer_item, 4);
  }

  @NotNull
  @Override
  public FilterDialog createFilterDialog() {
    FragmentActivity requireActivity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
    // This fragment is passed as the selection listener, so applying the dialog calls onSelected.
    return (FilterDialog) new VehicleFilterDialog(requireActivity,
        (VehicleFilterDialog.SelectionListener) this, 0, false, 0, 28, (DefaultConstructorMarker) null);
  }

  @NotNull
  @Override
  public String getToolbarTitle() {
    String string = requireActivity().getString(R.string.DRIVER_ALERT);
    Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.DRIVER_ALERT)");
    return string;
  }

  @Override
  public void checkAndLoad() {
    // Sends the request first, then registers the observer that delivers its result.
    reloadData();
    observeSummary();
  }

  @Override
  public void reloadData() {
    super.reloadData();
    // Sends the date range, the vehicle ids (null before any selection) and the status filter,
    // then empties both adapters; observeSummary refills them when a result arrives.
    getViewModel().loadDormeRaSummary(getFromDate(), getToDate(), this.vehicleIds, getStatusFilter());
    Unit unit = Unit.INSTANCE;
    ReportTableAdapter<DormeRaSummaryModel> tableAdapter = getTableAdapter();
    if (tableAdapter != null) {
      tableAdapter.clearData();
    }
    BaseBindingAdapter<DormeRaSummaryModel,?> adapter = (BaseBindingAdapter<DormeRaSummaryModel,?>)getCardAdapter();
    if (adapter != null) {
      adapter.clearItems();
    }
  }

  @Override
  public void onSelected(@NotNull String companyIds, @NotNull String branchIds, @NotNull String vehicleIds) {
    Intrinsics.checkNotNullParameter(companyIds, "companyIds");
    Intrinsics.checkNotNullParameter(branchIds, "branchIds");
    Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
    // Only the vehicle ids are stored; the company and branch ids are null-checked and then
    // dropped. The field is set before reloadData so the new request carries it.
    this.vehicleIds = vehicleIds;
    requireActivity().invalidateOptionsMenu();
    setStatusFilter("Filter");
    reloadData();
    // Logged after the reload is sent, under this report's key.
    trackFeature("report_filter", getReportKey());
  }

  public void observeSummary() {
    getViewModel().getDormeRaSummary().observe(this.getViewLifecycleOwner(), (result) -> {
      // Loading is hidden for every result; a result that is neither Success nor Failure changes
      // nothing else.
      hideLoading();
      if (result instanceof ViewResult.Success) {
        // Success clears the session sub-action and hands the same list to the table and card
        // adapters, skipping either one when it is null.
        getSessionManager().setSubAction("");
        ReportTableAdapter<DormeRaSummaryModel> adapter = getTableAdapter();
        if (adapter != null) {
          adapter.setData(((ViewResult.Success<ArrayList<DormeRaSummaryModel>>) result).getData());
        }
        BaseBindingAdapter<DormeRaSummaryModel,?> bindingAdapter = (BaseBindingAdapter<DormeRaSummaryModel,?>)getCardAdapter();
        if (bindingAdapter != null) {
          bindingAdapter.setItems(((ViewResult.Success<ArrayList<DormeRaSummaryModel>>) result).getData());
        }
      } else if (result instanceof ViewResult.Failure) {
        // Failures go to the shared error helper, with the activity as context.
        ViewResult.Failure failure = (ViewResult.Failure) result;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ErrorHandlingKt.showError2(failure, requireActivity);
      }
    });
  }

  @Override
  public void onItemClick(@Nullable DormeRaSummaryModel data) {
    // Starts the detail screen with the tapped item (which may be null), both range ends as long
    // values and the date-position index, then resets the session sub-action.
    startActivity(new Intent(getActivity(), DormeRaDetailActivity.class).putExtra("DormeRaSummaryData", data).putExtra("from", getFromDate().getTime().getTime()).putExtra("to", getToDate().getTime().getTime()).putExtra("datePosition", getDatePosition()));
    getSessionManager().setSubAction("");
  }
}
