/*
 * Shows a payment history report by filling in the hooks of BaseReportFragment: report
 * identifiers, the filter dialog, and the row and summary adapters. checkAndLoad starts the flow.
 * Applying a filter stores the admin, reseller, company and invoice ids. reloadData sends those
 * ids and the date range to the view model. observeResult then feeds each successful result into
 * both the table and the card adapters. Tapping a payment row reaches onPaymentItem, which opens a
 * dialog listing that payment's objects.
 */
package app.payment

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.BaseActivity
import app.filter3.InvoiceFilterDialog
import app.map.AppUtils
import app.map2.ViewResult
import app.util.showError2
import table.TitleItem
import com.rmadeindia.rvms.bike.R
import com.welratec.report.overview.FixTableLayout
import app.adapters.PaymentHistoryAdapter
import app.adapters.PaymentHistoryTableAdapter
import app.adapters.ReceiverListAdapter
import welratec.trakzee.models.Header
import welratec.trakzee.models.PaymentHistoryItem
import app.reports.BaseReportFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PaymentOverviewFragment : BaseReportFragment<PaymentHistoryItem>(),
    InvoiceFilterDialog.FilterApplyListener, PaymentHistoryListener {

    // region State variables
    private var invoiceForIds: String = ""
    /**
     * These ids stay "0" until onFilterApplied replaces them. reloadData sends them to
     * fetchPaymentHistory together with invoiceForIds.
     */
    private var adminId: String = "0"
    private var resellerId: String = "0"
    private var companyId: String = "0"
    //endregion


    // region Abstract property implementations
    override fun getReportCode() = "2818"
    override fun getReportId() = "2818"
    override fun getCategoryName() = "Overview"
    override fun getMasterObjectName(): String =
        requireActivity().getString(R.string.entity_name)
    override fun getTitleText(): String =
        requireActivity().getString(R.string.payment)
    override fun getShimmerConfig() = Pair(R.layout.lay_payment_overview_shimmer_item, 5)
    override fun getToolbarTitle(): String =
        requireActivity().getString(R.string.payment)
    // endregion


    // region Abstract method implementations
    override fun createFilterDialog() = InvoiceFilterDialog(
        requireActivity() as BaseActivity<*>,
        this, 0
    )

    /**
     * The adapter is given this fragment, which implements PaymentHistoryListener, so row events
     * come back to onItemClick and onPaymentItem.
     */
    override fun createTableAdapter() = PaymentHistoryAdapter(requireActivity(), this)

    /**
     * onFilterApplied also uses this key as the label when it calls trackFeature.
     */
    override fun getReportKey(): String {
        return "payment_overview"
    }

    override fun buildTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return PaymentHistoryItem.getTitleItems(requireActivity(), headers)
    }

    override fun createSummaryAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): PaymentHistoryTableAdapter {
        // The summary table gets this fragment as well, so its row events reach the same listener
        // methods as the list adapter.
        return PaymentHistoryTableAdapter(
            fixTableLayout, titleItems, bottomTextItems, cornerText, this
        )
    }

    /**
     * When online, it takes invoiceForIds from the session's selected ids, hides the filter menu
     * item and loads. When offline, it shows the filter dialog and does not load.
     */
    override fun checkAndLoad() {
        if (AppUtils.isOnline()) {
            invoiceForIds = sessionManager.getSelectedIds()
            filterMenuItem?.isVisible = false
            reloadData()
        } else {
            filterDialog?.show()
        }

        // observeResult runs in both branches, so a later filter apply still has an observer for
        // its result. The cell binder paints every cell's text in the theme font color.
        observeResult()
        tableAdapter?.setCellBinder { _, textView, _, _ ->
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorThemeFont
                )
            )
        }
    }

    /**
     * All four ids are overwritten together, so a value from an earlier filter never carries over
     * into this one.
     */
    override fun onFilterApplied(
        invoiceForIds: String,
        mAdmin: String,
        mReseller: String,
        mCompany: String
    ) {
        this.invoiceForIds = invoiceForIds
        this.adminId = mAdmin
        this.resellerId = mReseller
        this.companyId = mCompany

        // invalidateOptionsMenu rebuilds the menu, and statusFilter is set to "Filter" before the
        // reload.
        requireActivity().invalidateOptionsMenu()
        statusFilter = "Filter"

        reloadData()

        trackFeature("report_filter", getReportKey())
    }

    /**
     * super.reloadData runs first, then the fetch is requested. Both adapters are cleared after
     * the request, and the new rows arrive later through observeResult.
     */
    override fun reloadData() {
        super.reloadData()
        viewModel.fetchPaymentHistory(
            invoiceForIds, adminId, resellerId, companyId,
            fromDate.timeInMillis, toDate.timeInMillis
        )

        tableAdapter?.clear()
        cardAdapter?.clear()
    }
    // endregion


    fun observeResult (){

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // hideLoading runs for every result, before the result type is checked.
        viewModel.getPaymentHistory().observe(viewLifecycleOwner) {
            hideLoading()

            when (it) {
                is ViewResult.Success -> {
                    // A success clears the stored search query and gives the same list to both
                    // adapters. A failure goes to showError2, and any other state is ignored.
                    sessionManager.searchQuery = ""
                    tableAdapter?.setItems(it.data)
                    cardAdapter?.setItems(it.data)
                }

                is ViewResult.Failure -> showError2(it, requireActivity())

                else -> {}
            }
        }
    }


    /**
     * Taps that arrive here do nothing. Payment taps are handled in onPaymentItem.
     */
    override fun onItemClick(item: PaymentHistoryItem?) {

    }

    override fun onPaymentItem(item: PaymentHistoryItem) {
        showObjectList(item)
    }

    private fun showObjectList(item: PaymentHistoryItem) {
        // A payment with an empty objectList opens no dialog.
        if (item.objectList.size > 0) {
            val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.MyDialogStyle)
            val customLayout: View = LayoutInflater.from(requireActivity()).inflate(
                R.layout.lay_missing_contact_list,
                null
            )
            builder.setView(customLayout)
            builder.setTitle(getString(R.string.vehicle))
            // The dialog cannot be cancelled, so its OK button is the only way to close it.
            builder.setCancelable(false)


            val mRecyclerView = customLayout.findViewById<View>(R.id.rvMissingContactList)
                    as RecyclerView

            val mAdapter = ReceiverListAdapter()

            mRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
            mRecyclerView.adapter = mAdapter

            // The adapter is attached to the RecyclerView before its data is set.
            mAdapter.setData(item.objectList)

            builder.setPositiveButton(
                getString(R.string.ok),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()

                    }
                })

            val dialog = builder.create()
            // Display the alert dialog on app interface
            dialog.show()
        }
    }
}
