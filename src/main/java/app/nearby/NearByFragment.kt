package app.nearby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.BaseActivity
import app.ui.binding.FragmentNearByBinding
import com.google.gson.JsonObject
import com.rmadeindia.rvms.bike.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.network.ApiResponse

/**
 * Find nearby for the vehicle of the "toolTipModel" argument: the vehicles around it
 * (getFindNearByData) and, per POI category (getPOICategory), the POIs around it (getPOIByCategory),
 * each as a list row of name, distance and place.
 */
class NearByFragment : Fragment() {

    private var _binding: FragmentNearByBinding? = null
    private val binding get() = _binding!!
    private val rows = ArrayList<Pair<String, String>>()
    private var tooltip: TooltipBean? = null

    private val baseActivity get() = requireActivity() as BaseActivity<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNearByBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tooltip = arguments?.getSerializable("toolTipModel") as? TooltipBean
        val vehicle = tooltip?.vehicleInfo
        binding.tvNearByVehicle.text = listOfNotNull(vehicle?.vehicleName, vehicle?.location).joinToString("\n")
        binding.rvNearBy.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNearBy.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) }) {}

            override fun getItemCount() = rows.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = rows[position].first + "\n" + rows[position].second
            }
        }
        addCategory(getString(R.string.nearby_vehicles)) { loadVehicles() }
        load(baseActivity.apiService.getPoiCategory(params()), { categories ->
            categories.forEach { category ->
                addCategory(category.categoryName ?: "") { loadPois(category.categoryId) }
            }
        })
        loadVehicles()
    }

    private fun params() = JsonObject().apply {
        val vehicle = tooltip?.vehicleInfo
        addProperty("user_id", baseActivity.sessionManager.userId)
        addProperty("project_id", baseActivity.sessionManager.selectedProjectId)
        addProperty("vehicle_id", vehicle?.vehicleId ?: 0)
        addProperty("lat", vehicle?.lat ?: 0.0)
        addProperty("lon", vehicle?.lng ?: 0.0)
    }

    private fun addCategory(name: String, onClick: () -> Unit) {
        binding.llNearByCategories.addView(Button(requireContext()).apply {
            text = name
            setOnClickListener { onClick() }
        })
    }

    private fun loadVehicles() {
        load(baseActivity.apiService.getFindNearByData(params()), { vehicles ->
            show(vehicles.map { (it.vehicleNo ?: "") + "  " + (it.distance ?: "") to (it.location ?: "") })
        })
    }

    private fun loadPois(categoryId: Int) {
        load(baseActivity.apiService.getPoiByCategory(params().apply { addProperty("category_id", categoryId) }), { pois ->
            show(pois.map { (it.poiName ?: "") + "  " + (it.distance ?: "") to (it.address ?: "") })
        })
    }

    private fun show(list: List<Pair<String, String>>) {
        rows.clear()
        rows.addAll(list)
        binding.rvNearBy.adapter?.notifyDataSetChanged()
        binding.tvNearByEmpty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun <T> load(request: Observable<ApiResponse<ArrayList<T>>>, onData: (ArrayList<T>) -> Unit) {
        // Kept so the progress is hidden even after the fragment has left its activity.
        val host = baseActivity
        host.toggleProgress(true)
        baseActivity.addDisposable(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    host.toggleProgress(false)
                    if (_binding == null) return@subscribe
                    if (response.isSuccess) onData(response.data ?: ArrayList())
                    else baseActivity.showToast(response.message ?: "")
                }, { e ->
                    host.toggleProgress(false)
                    if (_binding == null) return@subscribe
                    baseActivity.showToast(e.message ?: "")
                })
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
