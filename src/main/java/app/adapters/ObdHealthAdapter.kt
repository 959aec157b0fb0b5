/*
 * Shows OBD health readings in a RecyclerView with two row kinds. An item with a non-empty range
 * list gets a coloured bar split into segments, plus a marker at its percentage; any other item
 * gets a plain name and value row. getItemViewType picks the kind, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills it from the item at that position. setItems
 * replaces the whole list and redraws every row.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ObdRangeParameterBinding
import app.ui.binding.ObdValueBinding
import welratec.trakzee.models.ObdData

class ObdHealthAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list: ArrayList<ObdData> = ArrayList()

    companion object {
        private const val TYPE_RANGE = 1
        private const val TYPE_VALUE = 2
    }

    fun setItems(list: ArrayList<ObdData>) {
        // Keeps the caller's list object itself, so changes the caller makes to that list later
        // are seen by this adapter.
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int): Int {
        // A null range and an empty range both lead to the value row.
        return if (list[position].range?.isNotEmpty() == true)
            TYPE_RANGE
        else
            TYPE_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]

        if (holder is ObdRangeViewHolder) {
            holder.binding.apply {

                // Only positive percentages count toward the weight sum, so ranges of 30, 50 and
                // -5 give a sum of 80 and two segments taking 3/8 and 5/8 of the width.
                var totalPercentage = 0.0
                if (list[position].range != null) {
                    for (range in list[position].range!!) {
                        totalPercentage += if (range.percentage > 0) range.percentage else 0.0
                    }
                }
                rangeLayout.weightSum = totalPercentage.toFloat()

                // Removes the segments left by any earlier item bound to this recycled row before
                // new ones are added.
                rangeLayout.removeAllViews()
                if (list[position].range != null) {
                    for (range in list[position].range!!) {
                        if (range.percentage > 0) {
                            val view = View(context)
                            view.setBackgroundColor(getColorFromRange(range.type))
                            rangeLayout.addView(view)
                            val params =
                                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 16)
                            params.weight = range.percentage.toFloat()
                            view.layoutParams = params
                        }
                    }
                }
                val params =
                    percentageDivider.layoutParams as ConstraintLayout.LayoutParams
                // Moves the marker guideline to item.percentage, taken as a fraction of the width.
                params.guidePercent = (item.percentage / 100).toFloat()
                percentageDivider.layoutParams = params
                rangeTitle.text = item.name
                rangeValueText.text = item.value
                percentageText.text = "${item.percentage}%"
            }
        } else {
            (holder as ObdValueViewHolder).binding.apply {
                nameText.text = item.name
                valueText.text = item.value
            }
        }

    }

    private fun getColorFromRange(range: String): Int {
        // Any type other than these three exact names, including the same names in different case,
        // falls back to the critical colour.
        return when (range) {
            "good" -> ContextCompat.getColor(context, R.color.colorHealthGood)
            "moderate" -> ContextCompat.getColor(context, R.color.colorHealthModerate)
            "critical" -> ContextCompat.getColor(context, R.color.colorHealthCritical)
            else -> ContextCompat.getColor(context, R.color.colorHealthCritical)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_RANGE gets the value layout.
        return if (viewType == TYPE_RANGE) {
            val binding: ObdRangeParameterBinding = ObdRangeParameterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ObdRangeViewHolder(binding)
        } else {
            val binding: ObdValueBinding = ObdValueBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ObdValueViewHolder(binding)
        }

    }

    inner class ObdValueViewHolder(val binding: ObdValueBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ObdRangeViewHolder(val binding: ObdRangeParameterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
