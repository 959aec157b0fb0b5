package welratec.trakzee.reports.valmedor

import adapters.summary.ViolationAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.BaseActivity
import app.ui.binding.ActivityValmeDorViolationBinding
import welratec.trakzee.models.ValmeDorSummaryItem

/**
 * The driver rating summary's violation cards for one driver (extra valmeDorSummary): each
 * violation's count and penalties, from the summary row itself.
 */
class ValmeDorViolationActivityNew :
    BaseActivity<ActivityValmeDorViolationBinding>({ ActivityValmeDorViolationBinding.inflate(it) }) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        val summary = intent.getSerializableExtra("valmeDorSummary") as ValmeDorSummaryItem.ValmeDorSummary
        setActionBarTitleText(summary.driverName)
        val adapter = ViolationAdapter(this)
        binding.rvViolations.layoutManager = LinearLayoutManager(this)
        binding.rvViolations.adapter = adapter
        adapter.setItems(summary.violations)
    }
}
