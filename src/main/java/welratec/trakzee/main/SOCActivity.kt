package welratec.trakzee.main

import app.adapters.ObdParameterAdapter
import android.os.Bundle
import android.view.View
import app.filter.BaseActivity
import app.ui.binding.SocBinding
import welratec.trakzee.models.TooltipBean

/**
 * Activity for displaying State of Charge (SOC) information.
 * It retrieves SOC data from the intent and displays this in a RecyclerView.
 */
class SOCActivity : BaseActivity<SocBinding>(SocBinding::inflate) {

    private lateinit var tooltipBean: TooltipBean

    private lateinit var adapter: ObdParameterAdapter

    /**
     * Initializes the SOC activity, retrieves data from the intent and sets up the RecyclerView.
     * Also updates the UI based on whether SOC data is available.
     */
    private fun init() {
        setupToolbar()
        enableHomeAsUp()
        if (intent != null) {
            // The SOCItem extra is required. The cast fails if it is absent, and tooltipBean is
            // read unconditionally below.
            tooltipBean = intent.getSerializableExtra("SOCItem") as TooltipBean
            val title = intent.getStringExtra("SOCTitle")
            // A missing title leaves the toolbar title unchanged.
            if (title != null) {
                setActionBarTitle(title)
            }
        }
        adapter = ObdParameterAdapter(this)
        binding.socList.setAdapter(adapter)

        // Only a null socData shows the no-data panel. An empty list is passed to the adapter and
        // the panel stays hidden.
        if (tooltipBean.socData != null) {
            adapter.setItems(tooltipBean.socData!!)
        } else {
            binding.noDataPanel.container.visibility = View.VISIBLE
        }
    }

    /**
     * Called when the activity is first created.
     * Initializes the user interface.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
}
