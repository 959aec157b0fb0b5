/*
 * Shows a vehicle's OBD health data. onCreate calls init, which reads the TooltipBean and an
 * optional title from the intent, attaches both adapters, and then calls loadHealthIssues. That
 * method sends the vehicle id to getEngineParameter on an IO thread and handles the reply on the
 * main thread. The reply fills in the health-issue count, the parameter list and the icon grid.
 */
package welratec.trakzee.main

import app.adapters.ObdHealthAdapter
import app.adapters.ObdIconAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import welratec.trakzee.network.ApiResponse
import app.filter.BaseActivity
import com.rmadeindia.rvms.bike.R
import app.map2.BaseObserver
import app.map2.ParkingRequestFactory
import app.ui.binding.ObdParameterActivity
import welratec.trakzee.main.healthissue.ErrorCodeListActivity
import welratec.trakzee.models.HealthIssueItem
import welratec.trakzee.models.ObdData
import welratec.trakzee.models.TooltipBean

class OBDParameterActivity : BaseActivity<ObdParameterActivity>(ObdParameterBindingInflater) {
    private lateinit var adapter: ObdHealthAdapter
    private lateinit var adapter2: ObdIconAdapter
    private lateinit var tooltipBean: TooltipBean

    private fun loadHealthIssues() {
        // The request is sent only when location is enabled; otherwise enableLocation is called
        // and this call loads nothing.
        if (isLocationEnabled()) {
            hideLoading()
            // The !! throws if vehicleInfo or its vehicleId is null, so the intent's TooltipBean
            // must carry both.
            val parameters = arrayOf(
                Pair("vehicle_id", tooltipBean.vehicleInfo?.vehicleId!!),
            )
            apiService.getEngineParameter(ParkingRequestFactory.toFormBody(*parameters))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<HealthIssueItem>>(this) {
                    // Any failure hides both the health-issue row and the icon section.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        binding.layHealthIssue.visibility = View.GONE
                        binding.layObdIcon.visibility = View.GONE
                    }

                    override fun handleSuccess(response: ApiResponse<HealthIssueItem>) {
                        binding.layHealthIssue.visibility = View.VISIBLE
                        val item = response.data
                        item?.healthIssue?.also { obdHealth ->
                            obdHealth.errors?.let {
                                binding.tvHealthIssue.text = "${obdHealth.total}"
                                binding.layHealthIssue.setOnClickListener {
                                    startActivity(
                                        Intent(
                                            this@OBDParameterActivity,
                                            ErrorCodeListActivity::class.java
                                        ).putExtra("healthIssue", item)
                                    )
                                }
                            } ?: let {
                                binding.layHealthIssue.visibility = View.GONE
                            }
                        }

                        // Parameters with a non-empty range come first
                        ArrayList<ObdData>().apply {
                            item
                                ?.obdData?.sortedWith(
                                    compareBy<ObdData> {
                                        it.range?.isNotEmpty()
                                    })?.reversed()?.let {
                                    addAll(it)
                                }
                        }.also {
                            adapter.setItems(it)

                        }

                        item
                            ?.obdParametersIcon?.also {
                                adapter2.setIcons(it)
                            } ?: let {
                            binding.rvObdIcons.visibility = View.GONE
                        }

                    }
                })
        } else {
            enableLocation()
        }
    }


    private fun init() {
        setupToolbar()
        enableHomeAsUp()
        setActionBarTitle(getString(R.string.obd_parameter))
        // If intent is null, tooltipBean stays unset and loadHealthIssues throws when it reads it;
        // the cast also throws if the extra is absent.
        if (intent != null) {
            tooltipBean =
                intent.getSerializableExtra("ObdParameterItem") as TooltipBean
            // A title passed in the intent replaces the default title set just above.
            intent.getStringExtra("ObdParameterTitle")?.let {
                setActionBarTitle(it)
            }
        }
        adapter = ObdHealthAdapter(this)
        binding.rvOBDList.adapter = adapter


        adapter2 = ObdIconAdapter(this)
        // Icons are laid out six per row.
        binding.rvObdIcons.layoutManager = GridLayoutManager(this, 6)
        binding.rvObdIcons.adapter = adapter2
        // This runs last because the response callbacks write to both adapters.
        loadHealthIssues()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
}
