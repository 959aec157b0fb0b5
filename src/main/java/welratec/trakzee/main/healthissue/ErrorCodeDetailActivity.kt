/*
 * Shows the detail of one Error handed over in the intent. The error's title goes in the action
 * bar and its subtitle in a text view. Below that, either a list of DTC descriptions or two lists
 * of symptoms and possible causes is shown. The choice depends on whether dtcDescription is null.
 * onCreate does all the setup through init.
 */
package welratec.trakzee.main.healthissue

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.DtcDescriptionAdapter
import app.adapters.ErrorListAdapter
import app.filter.BaseActivity
import app.ui.binding.ActivityErrorCodeDetailBinding
import welratec.trakzee.models.Error

class ErrorCodeDetailActivity :
    BaseActivity<ActivityErrorCodeDetailBinding>(ActivityErrorCodeDetailBinding::inflate) {

    private fun init() {
        setupToolbar()
        enableHomeAsUp()
        // If there are no extras at all, the toolbar shows no title and both sections keep their
        // layout defaults.
        if (intent.extras != null) {
            // If extras exist but this key is missing or has another type, the cast throws.
            val errorDetail = intent.getSerializableExtra("errorDetail") as Error
            setActionBarTitle(errorDetail.title)
            binding.subtitleText.text = errorDetail.subtitle
            val dtcDescription = errorDetail.dtcDescription
            // Errors with DTC descriptions show those; others show symptoms and possible causes
            if (dtcDescription != null) {
                // Both visibilities are set on each branch. This keeps exactly one section on
                // screen whatever the layout declares.
                binding.symptomsContainer.visibility = View.GONE
                binding.dtcLayout.visibility = View.VISIBLE
                val adapter = DtcDescriptionAdapter()
                binding.dtcRecyclerView.layoutManager = LinearLayoutManager(this)
                binding.dtcRecyclerView.adapter = adapter
                adapter.setItems(dtcDescription)
            } else {
                binding.symptomsContainer.visibility = View.VISIBLE
                binding.dtcLayout.visibility = View.GONE
                binding.symptomsRecyclerView.layoutManager =
                    LinearLayoutManager(this)
                binding.possibleCausesRecyclerView.layoutManager =
                    LinearLayoutManager(this)
                // Each list gets its own adapter instance, so symptoms and causes never share
                // items.
                val symptomsAdapter = ErrorListAdapter(this)
                binding.symptomsRecyclerView.adapter = symptomsAdapter
                val possibleCausesAdapter = ErrorListAdapter(this)
                binding.possibleCausesRecyclerView.adapter = possibleCausesAdapter
                // A null list leaves its section visible but empty.
                errorDetail.symptoms?.let { symptomsAdapter.setErrorList(it) }
                errorDetail.possibleCauses?.let { possibleCausesAdapter.setErrorList(it) }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
}
