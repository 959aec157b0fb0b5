/*
 * The activity reads the IMEI, sets up the list, and requests today's video file list. The request
 * runs on the IO scheduler and its result is delivered on the main thread. The subscription is
 * registered with the activity. The response carries at most one item, which is shown as a
 * one-element list. Every outcome ends in showRecordings, which keeps the list and the no-data
 * panel in step. Tapping an item passes its URL to the player screen.
 */
package welratec.trakzee.main.livecamera.dashcam

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.DashCamSnapshotAdapter
import app.filter.BaseActivity
import app.ui.binding.ActivityDashCamRecordBinding
import com.rmadeindia.rvms.bike.R
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.main.livecamera.VideoPlayerActivity
import welratec.trakzee.models.DashCamSnapshotItem
import welratec.trakzee.network.ApiResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The dashcam's recordings of today (the single vehicle screen's recording entry; extras toolTipModel,
 * vehicleId, imeiNo). The list comes from getCameraFileList (type "video"); a tapped recording
 * plays in VideoPlayerActivity.
 */
class DashCamRecordActivity : BaseActivity<ActivityDashCamRecordBinding>(ActivityDashCamRecordBinding::inflate),
    DashCamSnapshotAdapter.OnVideoClickListener {

    /**
     * Stays 0 when the extra is missing, and is still sent in the request.
     */
    private var imeiNo: Long = 0
    private lateinit var adapter: DashCamSnapshotAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        getAppHelper().setStatusBarColor(this, R.color.colorLiveStreamBg)
        setHomeIconResource(R.drawable.ic_back_blue)
        setActionBarTitle(getString(R.string.dash_cam_recording))
        imeiNo = intent.getLongExtra("imeiNo", 0)
        // The activity is passed twice and also implements the click listener, so taps on an item
        // arrive in onVideoClick.
        adapter = DashCamSnapshotAdapter(this, this, sessionManager)
        getBinding().rvRecordings.layoutManager = LinearLayoutManager(this)
        getBinding().rvRecordings.adapter = adapter
        loadRecordings()
    }

    private fun showRecordings(items: ArrayList<DashCamSnapshotItem>) {
        // An empty list shows the no-data panel and hides the list; a non-empty list does the
        // reverse.
        getBinding().panelNoData.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        getBinding().rvRecordings.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        adapter.setUrlList(items)
    }

    private fun loadRecordings() {
        showLoading()
        // Today's date in the device's time zone, formatted as yyyy-MM-dd. Locale.ENGLISH keeps
        // the digits the same whatever the device's locale.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        apiService.getCameraFileList(sessionManager.userId, date, imeiNo, "video")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<DashCamSnapshotItem>> {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is handed to the activity through addDisposable.
                    addDisposable(d)
                }

                override fun onNext(response: ApiResponse<DashCamSnapshotItem>) {
                    hideLoading()
                    val item = response.data
                    // A successful response without a snapShotUrl is treated the same as having no
                    // recordings.
                    if (response.isSuccess && item?.snapShotUrl != null) {
                        showRecordings(arrayListOf(item))
                    } else {
                        showRecordings(ArrayList())
                        // When the message is null, the empty state appears without a toast.
                        response.message?.let { showErrorToast(it) }
                    }
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    // On an error the list is also cleared, so the no-data panel shows alongside
                    // the generic error.
                    showRecordings(ArrayList())
                    showDefaultError()
                }

                override fun onComplete() {}
            })
    }

    override fun onVideoClick(item: DashCamSnapshotItem) {
        // The item's snapShotUrl is what the player receives as "videoUrl".
        startActivity(Intent(this, VideoPlayerActivity::class.java).putExtra("videoUrl", item.snapShotUrl))
    }
}
