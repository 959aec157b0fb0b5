/*
 * Shows the symptoms and causes of one DTC entry in two separate lists. The toolbar title and the
 * entry are read from intent extras.
 */
package welratec.trakzee.main

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ErrorListAdapter
import app.filter.BaseActivity
import app.ui.binding.ActivityDtcErrorDetailBinding
import welratec.trakzee.models.DtcVehicleItem.DtcData.DtcSecondLevel.DtcThirdLevel

class DtcErrorDetailActivity :
    BaseActivity<ActivityDtcErrorDetailBinding>(ActivityDtcErrorDetailBinding::inflate) {

    private lateinit var symptomsAdapter: ErrorListAdapter
    private lateinit var causesAdapter: ErrorListAdapter
    private var thirdLevel: DtcThirdLevel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        // If there are no extras, thirdLevel stays null and both lists stay empty.
        if (intent.extras != null) {
            title = intent.getStringExtra("toolbarTitle")
            @Suppress("DEPRECATION")
            thirdLevel =
                intent.getSerializableExtra("dtcThirdLevel") as DtcThirdLevel
        }
        binding.rvSymptoms.layoutManager = LinearLayoutManager(this)
        binding.rvCauses.layoutManager = LinearLayoutManager(this)
        symptomsAdapter = ErrorListAdapter(this)
        binding.rvSymptoms.adapter = symptomsAdapter
        causesAdapter = ErrorListAdapter(this)
        binding.rvCauses.adapter = causesAdapter
        // The passed entry must carry non-null symptoms and causes; a null list throws here.
        thirdLevel?.run {
            symptomsAdapter.setErrorList(symptoms!!)
            causesAdapter.setErrorList(causes!!)
        }
    }

}
