package adapters.summary

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import com.rmadeindia.rvms.bike.R
import app.filter.BaseBindingAdapter
import map.ConstraintSetBuilder
import util.dpToPx
import map.card.CardMapFragment
import app.ui.binding.LayTripSummaryCardDetailsItemBinding
import welratec.trakzee.extra.ConstraintSide
import welratec.trakzee.models.TripListItem.TripData

class TripListAdapter(mContext: AppCompatActivity) :
    BaseBindingAdapter<TripData, LayTripSummaryCardDetailsItemBinding>(LayTripSummaryCardDetailsItemBinding::inflate) {

    /**
     * Position of the trip card showing its map; -1 means none.
     */
    private var expandedPosition = -1
    private val activity = mContext

    // Pops the whole back stack so no card map fragment stays attached
    private fun hideMapFragment() {
        val fm = activity.supportFragmentManager
        // Empty stack means no map is attached, and entry 0 could not be read.
        if (fm.backStackEntryCount > 0) {
            val entry = fm.getBackStackEntryAt(0)
            fm.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        binding: LayTripSummaryCardDetailsItemBinding,
        item: TripData,
        position: Int
    ) {
        // Title is the trip string resource, a space, then the trip number.
        binding.tvTripTitle.text = "${activity.getString(R.string.trip)} ${item.tripNo}"
        binding.tvDriverName.text = item.driverName
        binding.tvStartDateTime.text = item.startDate + " " + item.startTime
        binding.tvStartLocation.text = item.startLocation
        // travelDistance is written with toString, and the unit text below ends in " - " to
        // separate it from the duration.
        binding.tvTravelDistance.text = item.travelDistance.toString()
        binding.tvDistanceUnit.text = "${item.distanceUnit} - "
        binding.tvTravelDuration.text = item.travelDuration
        // For example 3 alerts show as the number, a space, then the alert_s string.
        binding.tvAlerts.text = "${item.alerts} ${activity.getString(R.string.alert_s)}"
        binding.tvEndDateTime.text = item.endDate + " " + item.endTime
        binding.tvEndLocation.text = item.endLocation
        val constraintSet: ConstraintSetBuilder
        if (!item.isExpand) {
            binding.mapToggle.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.GONE
            binding.mapToggle.setBackgroundResource(R.drawable.ic_map_bg)
            constraintSet = ConstraintSetBuilder()
            constraintSet.clone(binding.constraintCard)
            // Ten dp in pixels, kept on the builder as the gap for both collapsed links.
            constraintSet.margin = dpToPx(10).toInt()
            // Drops the bottom link an expanded clone still holds to the hidden map container.
            constraintSet.clear(binding.mapToggle.id, ConstraintSide.BOTTOM)
            // Collapsed: the map toggle sits right below the alerts text
            val toggleMargin = constraintSet.margin
            if (toggleMargin != null) {
                // The toggle's top and the alerts text's bottom are linked to each other with the
                // same gap.
                constraintSet.connect(binding.mapToggle.id, ConstraintSet.TOP, binding.tvAlerts.id, ConstraintSet.BOTTOM, toggleMargin.toInt())
            } else {
                constraintSet.connect(binding.mapToggle.id, ConstraintSet.TOP, binding.tvAlerts.id, ConstraintSet.BOTTOM)
            }
            val alertsMargin = constraintSet.margin
            if (alertsMargin != null) {
                constraintSet.connect(binding.tvAlerts.id, ConstraintSet.BOTTOM, binding.mapToggle.id, ConstraintSet.TOP, alertsMargin.toInt())
            } else {
                constraintSet.connect(binding.tvAlerts.id, ConstraintSet.BOTTOM, binding.mapToggle.id, ConstraintSet.TOP)
            }
        } else {
            binding.mapToggle.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.VISIBLE
            binding.mapContainer.requestLayout()
            binding.mapToggle.setBackgroundResource(R.drawable.ic_map_transprent)
            constraintSet = ConstraintSetBuilder()
            constraintSet.clone(binding.constraintCard)
            // Expanded: the map container sits below the alerts text, the toggle at its bottom
            val alertsMargin = constraintSet.margin
            if (alertsMargin != null) {
                constraintSet.connect(binding.tvAlerts.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP, alertsMargin.toInt())
            } else {
                constraintSet.connect(binding.tvAlerts.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP)
            }
            val toggleMargin = constraintSet.margin
            if (toggleMargin != null) {
                constraintSet.connect(binding.mapToggle.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM, toggleMargin.toInt())
            } else {
                constraintSet.connect(binding.mapToggle.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM)
            }
            // Without a top link the toggle rests on the map container's bottom edge.
            constraintSet.clear(binding.mapToggle.id, ConstraintSide.TOP)
        }
        constraintSet.commit(binding.constraintCard)
        // Rewritten on each bind so a recycled view carries its current position and this adapter.
        binding.mapToggle.tag = position
        binding.mapToggle.setOnClickListener { view ->
            onCardClick(this, view)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseBindingAdapter.BaseViewHolder<LayTripSummaryCardDetailsItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // Only the open card's holder builds a map when it is attached.
        if (expandedPosition == holder.layoutPosition) {
            // Old frames are removed so child 0 is the one added next.
            holder.binding.mapContainer.removeAllViews()
            val linearLayout = FrameLayout(activity)
            // Frame id is position plus one; the trip at position 2 gets id 3.
            linearLayout.id = holder.layoutPosition + 1
            holder.binding.mapContainer.addView(linearLayout, 0)
            // Pops any previous map so a single map fragment is on the back stack.
            hideMapFragment()
            val cardMapFragment = CardMapFragment<TripData>()
            val args = Bundle()
            // The TripData is passed under "Item", so the type must be Serializable.
            args.putSerializable("Item", getItem(holder.layoutPosition))
            cardMapFragment.arguments = args
            val fm = activity.supportFragmentManager
            val transaction = fm.beginTransaction()
            // Recorded on the back stack so hideMapFragment can pop it later.
            transaction.addToBackStack(null)
            // Targets the new frame through child 0's id.
            transaction.add(holder.binding.mapContainer.getChildAt(0).id, cardMapFragment, "CardMapFragment").commit()
        }
    }

    companion object {
        /**
         * Collapses every other trip, then toggles the tapped one. Example: trip 0 is open and
         * trip 3 is tapped, so trip 0 closes, trip 3 opens and expandedPosition becomes 3. Tapping
         * trip 3 again pops the map, resets expandedPosition to -1 and closes it.
         */
        private fun onCardClick(adapter: TripListAdapter, view: View) {
            // Position stored on the toggle by the last bindItem.
            val clickedPosition = view.tag as Int
            adapter.expandedPosition = clickedPosition
            for ((position, `object`) in adapter.items.withIndex()) {
                if (clickedPosition != position) {
                    `object`.isExpand = false
                }
            }
            if (!adapter.getItem(clickedPosition).isExpand) {
                adapter.getItem(clickedPosition).isExpand = true
            } else {
                // Closing removes the map directly, since no attach callback runs for it.
                adapter.hideMapFragment()
                adapter.expandedPosition = -1
                adapter.getItem(clickedPosition).isExpand = false
            }
            // All rows rebind so each card redraws from its isExpand flag.
            adapter.notifyDataSetChanged()
        }
    }
}
