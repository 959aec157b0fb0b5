/*
 * Fills an expense card from an ExpenseDetail, choosing which optional sections to show from the
 * global ApplicationPrefs.featureId. It shows from/to locations for 4481–4485, work hours and
 * odometer for 4473–4476, fuel plus hours and odometer for 4472, and none of them otherwise.
 * Category, expenseBy, reference number, date and the bill attachment button are set for every row
 * whatever the branch.
 */
package adapters.summary

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.filter.BaseBindingAdapter
import app.map.AppUtils
import app.ui.binding.LayExpenseCardDetailsItemBinding
import app.util.UtilsKt.getCurrencySymbol
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.models.ExpenseDetail

class ExpenseDetailAdapter(private val context: AppCompatActivity) :
    BaseBindingAdapter<ExpenseDetail, LayExpenseCardDetailsItemBinding>(
        LayExpenseCardDetailsItemBinding::inflate
    ) {


    /**
     * Each branch sets all three section visibilities explicitly, because bound views are reused
     * between rows.
     */
    override fun bind(binding: LayExpenseCardDetailsItemBinding, item: ExpenseDetail, position: Int) {
        binding.run {
            when {
                ApplicationPrefs.featureId == 4481 || ApplicationPrefs.featureId == 4482 ||
                        ApplicationPrefs.featureId == 4483 || ApplicationPrefs.featureId == 4484 ||
                        ApplicationPrefs.featureId == 4485 -> {
                    fuelLayout.visibility = View.GONE
                    hoursLayout.visibility = View.GONE
                    locationLayout.visibility = View.VISIBLE
                    fromText.text = item.expenseFrom
                    toText.text = item.expenseTo
                }
                ApplicationPrefs.featureId == 4473 || ApplicationPrefs.featureId == 4474 ||
                        ApplicationPrefs.featureId == 4475 || ApplicationPrefs.featureId == 4476 -> {
                    fuelLayout.visibility = View.GONE
                    hoursLayout.visibility = View.VISIBLE
                    locationLayout.visibility = View.GONE
                    // Unit strings come from resources: a workHour of 8 gives "8 " followed by the
                    // hrs string.
                    hoursText.text = "${item.workHour} ${context.getString(R.string.hrs)}"
                    odometerText.text = item.odometer.toString()
                }
                ApplicationPrefs.featureId == 4472 -> {
                    fuelLayout.visibility = View.VISIBLE
                    hoursLayout.visibility = View.VISIBLE
                    locationLayout.visibility = View.GONE
                    quantityText.text = "${item.filledQuantity} ${context.getString(R.string.ltr)}"
                    // Shows the symbol getCurrencySymbol returns for currencyUnit, a space, then
                    // perLiterCost.
                    costText.text = "${getCurrencySymbol(item.currencyUnit)} ${item.perLiterCost}"
                    hoursText.text = "${item.workHour} ${context.getString(R.string.hrs)}"
                    odometerText.text = item.odometer.toString()
                }
                else -> {
                    fuelLayout.visibility = View.GONE
                    hoursLayout.visibility = View.GONE
                    locationLayout.visibility = View.GONE
                    // unusedLayout is hidden only in this branch, and the other branches leave its
                    // visibility as it was.
                    unusedLayout.visibility = View.GONE
                }
            }
            categoryText.text = item.expenseCategory
            byText.text = item.expenseBy
            referenceText.text = item.referenceNo
            dateText.text = item.expenseDate
            binding.billAttachmentButton.tag = item.billAttachment
            binding.billAttachmentButton.setOnClickListener { view ->
                val url = view.tag as? String
                if (url.isNullOrEmpty()) return@setOnClickListener
                // Hands the parsed Uri to whatever app handles ACTION_VIEW for it.
                context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
            }
        }
    }

}
