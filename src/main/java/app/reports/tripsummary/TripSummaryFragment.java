/*
 * Trip summary report screen built on BaseReportFragment. checkAndLoad reloads data when a network
 * is present, or otherwise shows the filter dialog, and in both cases then starts observing the
 * view model's trip-summary results. reloadData requests data for the current date range, vehicle
 * ids and status filter, then clears both adapters; handleResult fills them on success or shows
 * the error on failure. The vehicle filter dialog reports selections through onSelected, which
 * stores the vehicle ids and reloads. Tapping an item opens a detail screen with the item and the
 * current date range.
 */
package app.reports.tripsummary;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.filter.BaseBindingAdapter;
import app.filter3.VehicleFilterDialog;
import app.map.NetworkUtil;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import table.ReportTableAdapter;
import table.TitleItem;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import adapters.summary.TripSummaryAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.TripSummaryItem;
import welratec.trakzee.reports.tripsummary.TripDetailActivity;

public final class TripSummaryFragment extends BaseReportFragment<TripSummaryItem> implements VehicleFilterDialog.SelectionListener {
   /**
    * Vehicle ids from the last filter selection, null until onSelected runs and passed as is to
    * the view model.
    */
   private String vehicleIds;

   // Fills the table and card adapters on success, shows the error on failure.
   private static final void handleResult(TripSummaryFragment fragment, ViewResult result) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Loading is hidden for either outcome before the result is inspected.
      fragment.hideLoading();
      if (result instanceof ViewResult.Success) {
         fragment.getSessionManager().setSubAction("");
         // Both adapters receive the same data list, and an adapter that is null is skipped.
         ReportTableAdapter<TripSummaryItem> tableAdapter = fragment.getTableAdapter();
         if (tableAdapter != null) {
            tableAdapter.setItems((ArrayList)((ViewResult.Success)result).getData());
         }

         BaseBindingAdapter cardAdapter = fragment.getCardAdapter();
         if (cardAdapter != null) {
            cardAdapter.setItems((ArrayList)((ViewResult.Success)result).getData());
         }
      } else if (result instanceof ViewResult.Failure) {
         Intrinsics.checkNotNullExpressionValue(result, "it");
         ViewResult.Failure failure = (ViewResult.Failure)result;
         FragmentActivity activity = fragment.requireActivity();
         Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
         ErrorHandlingKt.showError2(failure, activity);
      }

   }

   @Override
   public String getReportKey() {
      return "trip_summary";
   }

   @Override
   public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
      Intrinsics.checkNotNullParameter(headers, "headers");
      TripSummaryItem.Companion companion = TripSummaryItem.Companion;
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      return companion.getTitleItems(activity, headers);
   }

   @Override
   public void reloadData() {
      super.reloadData();
      // Both adapters are emptied after the request is made, and new rows appear only when
      // handleResult gets a Success.
      this.getViewModel().loadTripSummary(this.getFromDate(), this.getToDate(), this.vehicleIds, this.getStatusFilter());
      Unit unit = Unit.INSTANCE;
      ReportTableAdapter<TripSummaryItem> tableAdapter = this.getTableAdapter();
      if (tableAdapter != null) {
         tableAdapter.clearItems();
      }

      BaseBindingAdapter<TripSummaryItem, ?> cardAdapter = this.getCardAdapter();
      if (cardAdapter != null) {
         cardAdapter.clearItems();
      }

   }

   @Override
   public String getMasterObjectName() {
      String name = this.requireActivity().getString(com.rmadeindia.rvms.bike.R.string.master_object);
      Intrinsics.checkNotNullExpressionValue(name, "requireActivity().getStr\u2026g(R.string.master_object)");
      return name;
   }

   @Override
   public ReportTableAdapter<TripSummaryItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
      Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
      Intrinsics.checkNotNullParameter(titleItems, "titleItems");
      Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
      Intrinsics.checkNotNullParameter(cornerText, "cornerText");
      return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
   }

   @Override
   public String getReportId() {
      return "1362";
   }

   @Override
   public TripSummaryAdapter createTableAdapter() {
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      return new TripSummaryAdapter(activity);
   }

   @Override
   public VehicleFilterDialog createFilterDialog() {
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      // This fragment is passed as the selection listener, so onSelected receives the dialog's
      // choices.
      return new VehicleFilterDialog(activity, this, 0, false, 0, 28, null);
   }

   @Override
   public void onSelected(String companyIds, String branchIds, String vehicleIds) {
      Intrinsics.checkNotNullParameter(companyIds, "companyIds");
      Intrinsics.checkNotNullParameter(branchIds, "branchIds");
      Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
      // Company and branch ids are checked for null but not stored; only the vehicle ids feed
      // later loads.
      this.vehicleIds = vehicleIds;
      // Rebuilds the options menu, then marks the status filter and reloads with the new vehicle
      // ids before recording the filter event.
      this.requireActivity().invalidateOptionsMenu();
      this.setStatusFilter("Filter");
      this.reloadData();
      this.trackFeature("report_filter", this.getReportKey());
   }

   public void observeResults() {
      final TripSummaryFragment fragment = this;
      // Observation is tied to the view lifecycle, so results stop being delivered once the view
      // is destroyed.
      this.getViewModel().getTripSummary().observe(this.getViewLifecycleOwner(), result -> handleResult(fragment, result));
   }

   @Override
   public void onItemClick(TripSummaryItem item) {
      // The from and to dates go into the intent as longs via the double getTime call, along with
      // the item and date position.
      this.startActivity((new Intent(this.getActivity(), TripDetailActivity.class)).putExtra("tripSummaryData", item).putExtra("from", this.getFromDate().getTime().getTime()).putExtra("to", this.getToDate().getTime().getTime()).putExtra("datePosition", this.getDatePosition()));
      // The sub-action is reset after the activity starts, as it is on a successful load.
      getSessionManager().setSubAction("");
   }

   @Override
   public void checkAndLoad() {
      // Without a network no request is made; the filter dialog is shown instead, if one exists.
      if (NetworkUtil.instance.isNetworkAvailable(this.requireActivity())
) {
         this.reloadData();
      } else {
         FilterDialog filterDialog = this.getFilterDialog();
         if (filterDialog != null) {
            filterDialog.show();
         }
      }

      // Runs on both branches, so results are observed even when nothing was requested.
      this.observeResults();
   }

   @Override
   public String getReportCode() {
      return "1374";
   }

   @Override
   public String getCategoryName() {
      return "Overview";
   }

   @Override
   public String getTitleText() {
      String title = this.requireActivity().getString(com.rmadeindia.rvms.bike.R.string.trip_summary);
      Intrinsics.checkNotNullExpressionValue(title, "requireActivity().getString(R.string.trip_summary)");
      return title;
   }

   @Override
   public Pair<Integer, Integer> getShimmerConfig() {
      return new Pair<>(com.rmadeindia.rvms.bike.R.layout.lay_trip_summary_card_shimmer_item, 6);
   }

   @Override
   public String getToolbarTitle() {
      String title = this.requireActivity().getString(com.rmadeindia.rvms.bike.R.string.TRIP_SUMMARY);
      Intrinsics.checkNotNullExpressionValue(title, "requireActivity().getString(R.string.TRIP_SUMMARY)");
      return title;
   }
}
