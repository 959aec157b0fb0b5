/*
 * Lists the errors of the HealthIssueItem passed in the intent. A tap on an error opens
 * ErrorCodeDetailActivity for that error.
 */
package welratec.trakzee.main.healthissue

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ErrorCodeAdapter
import app.filter.BaseActivity
import app.ui.binding.ActivityErrorCodeListBinding
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.Error
import welratec.trakzee.models.HealthIssueItem

class ErrorCodeListActivity :
    BaseActivity<ActivityErrorCodeListBinding>(ActivityErrorCodeListBinding::inflate) {
    private var healthIssueItem: HealthIssueItem? = null
    /**
     * Starts empty, so with no extras the adapter is given an empty list.
     */
    private var errors: ArrayList<Error> = ArrayList()

    private fun init() {
        setupToolbar()
        enableHomeAsUp()
        val title = getString(R.string.error_code)
        setActionBarTitle(title)
        val adapter = ErrorCodeAdapter(false)
        binding.errorsRecyclerView.layoutManager =
            LinearLayoutManager(this)
        binding.errorsRecyclerView.adapter = adapter
        if (intent.extras != null) {
            healthIssueItem = intent.getSerializableExtra("healthIssue") as HealthIssueItem
            // The !! throws if the healthIssue or its errors list is null. If the item itself is
            // null, the cast on the line above throws first.
            errors = healthIssueItem?.healthIssue?.errors!!
        }
        adapter.setItems(errors)
        // The tapped Error goes under "errorDetail", which is the key the detail screen reads.
        adapter.setOnItemClick { _, data ->
            startActivity(
                Intent(this, ErrorCodeDetailActivity::class.java)
                    .putExtra("errorDetail", data)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

}
