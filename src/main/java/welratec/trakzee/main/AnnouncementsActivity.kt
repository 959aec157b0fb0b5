/*
 * Shows announcements as a list that grows page by page. Each fetch goes through the view model,
 * and its result arrives through the observed LiveData in handleResult, which appends the items to
 * the adapter. Scrolling to the last row starts the next fetch. The isLoadingMore flag stops a
 * second fetch from starting before the current result arrives. Marking an item read posts to the
 * API and redraws that row, and tapping an item opens the web view activity with the item's
 * message URL.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rmadeindia.rvms.bike.R
import app.adapters.AnnouncementAdapter
import app.dashboard2.AnnouncementViewModel
import app.filter.BaseActivity
import app.map2.BaseObserver
import app.map2.ParkingRequestFactory
import app.map2.ViewResult
import app.ui.binding.ActivityAnnouncementsBinding
import welratec.trakzee.models.AnnouncementItem
import welratec.trakzee.network.ApiResponse

class AnnouncementsActivity :
    BaseActivity<ActivityAnnouncementsBinding>(ActivityAnnouncementsBinding::inflate),
    AnnouncementAdapter.AnnouncementListener {

    private lateinit var viewModel: AnnouncementViewModel
    private lateinit var adapter: AnnouncementAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * This flag is set just before a scroll-triggered fetch. It is cleared when a result arrives
     * or when location is off, so the repeated onScrolled calls made while a request is pending do
     * not queue duplicate fetches.
     */
    private var isLoadingMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        setupToolbar()
        setActionBarTitle(getString(R.string.announcement))
        viewModel = ViewModelProvider(this)[AnnouncementViewModel::class.java]
        adapter = AnnouncementAdapter(this)
        binding.rvAnnouncements.layoutManager = LinearLayoutManager(this)
        binding.rvAnnouncements.adapter = adapter
        // This keeps a typed reference to the manager set above, so the scroll listener can ask
        // for the last visible position.
        layoutManager = binding.rvAnnouncements.layoutManager as LinearLayoutManager
        viewModel.announcementItems.observe(this) {
            handleResult(it)
        }
        fetchAnnouncements()
        binding.rvAnnouncements.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page once the last item has been reached
                val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = adapter.itemCount
                // For example, with 20 rows this fires once position 19 becomes the last visible
                // item.
                if (!isLoadingMore && lastVisibleItem == totalItemCount - 1) {
                    isLoadingMore = true
                    fetchAnnouncements()
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun handleResult(result: ViewResult<ArrayList<AnnouncementItem>>) {
        hideLoading()
        // The flag is cleared for both success and failure, so a later scroll can retry after an
        // error.
        isLoadingMore = false
        binding.progressLoadMore.visibility = View.GONE
        when (result) {
            is ViewResult.Success -> {
                if (result.data.size > 0) {
                    binding.layNoData.noDataPanel.visibility = View.GONE
                    for (item in result.data)
                        // Each item is inserted at the current count, which appends the new page
                        // after the rows already shown.
                        adapter.addItem(adapter.itemCount, item)
                } else {
                    binding.layNoData.noDataMessage.visibility = View.VISIBLE
                }
            }
            is ViewResult.Failure -> showErrorToast(result.exception.message)
        }
    }

    private fun fetchAnnouncements() {
        if (isLocationEnabled()) {
            // Page 1 uses the full-screen loader and later pages use the footer progress bar;
            // handleResult hides both.
            if (viewModel.page == 1) showLoading() else binding.progressLoadMore.visibility = View.VISIBLE
            viewModel.fetchAnnouncementData()
        } else {
            // No request will run here to clear the flag, so it is reset now to let the next
            // scroll try again.
            isLoadingMore = false
            enableLocation()
        }
    }

    override fun onItemRead(position: Int, item: AnnouncementItem) {
        apiService.updateReadStatusOfAnnouncement(
            ParkingRequestFactory.toFormBody(
                "announcement_id" to item.announcementId,
                "user_id" to sessionManager.getUserId(),
                "user_structure_level" to sessionManager.getUserLevel(),
                "project_id" to sessionManager.getSelectedProjectId()
            )
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<Any>>(this) {
                // The item is marked read in place only after the server accepts the update, and
                // then the row at the position given by the adapter is redrawn.
                override fun handleSuccess(data: ApiResponse<Any>) {
                    item.isRead = true
                    adapter.notifyItemChanged(position)
                }
            })
    }

    override fun onItemClick(position: Int, item: AnnouncementItem) {
        startActivity(
            Intent(
                this,
                AnnouncementWebViewActivity::class.java
            ).putExtra("announcementData", item.messageUrl)
        )
    }

}
