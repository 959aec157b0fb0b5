/*
 * Fills a trip summary card with trip, fuel and odometer figures, and lets a clicked card expand
 * to show a CardMapFragment below it. bind writes the texts, spreads both odometer readings over
 * seven digit views each, and lays out the card with ConstraintBuilder according to the item's
 * isExpand flag. A click on the card goes to onItemClick, which clears isExpand on every other
 * item, toggles the clicked one, records expandedPosition and rebinds the whole list. When the
 * view at expandedPosition is attached, onViewAttachedToWindow empties its container, pops the
 * activity's fragment back stack and adds a fresh map fragment. The expand state is therefore
 * split between the items' isExpand flags, expandedPosition and the FragmentManager back stack.
 */
package adapters.summary

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import app.filter.BaseBindingAdapter
import com.rmadeindia.rvms.bike.R
import constraint.ConstraintBuilder
import map.card.CardMapFragment
import app.ui.binding.LayFuelTripSummaryCardDetailsItemBinding
import welratec.trakzee.extra.ConstraintSide
import welratec.trakzee.models.FuelTripListItem
import app.util.dpToPx

class FuelTripAdapter(private val mContext: AppCompatActivity) :
    BaseBindingAdapter<FuelTripListItem.TripData, LayFuelTripSummaryCardDetailsItemBinding>   (LayFuelTripSummaryCardDetailsItemBinding::inflate){
    /**
     * Position whose row gets a map fragment when its view is attached, or -1 for none; each click
     * sets it, and it goes back to -1 when the clicked card collapses.
     */
    private var expandedPosition = -1
    
    override fun bind(binding: LayFuelTripSummaryCardDetailsItemBinding, item: FuelTripListItem.TripData, positon: Int) {
        // Bind data to the UI elements
        binding.tripNoText.text = "${mContext.getString(R.string.trip)} ${item.tripNo}"
        binding.driverNameText.text = item.driverName
        
        // Start section data
        binding.startDateTimeText.text = "${item.startDate} ${item.startTime}"
        binding.startLocationText.text = item.startLocation
        
        // Trip details
        binding.travelDistanceText.text = item.travelDistance.toString()
        binding.distanceUnitText.text = item.distanceUnit
        // Duration, idle and stop values are printed as the item holds them, followed by the
        // localized hours label; no unit conversion is done here.
        binding.travelDurationText.text = "${item.travelDuration} ${mContext.getString(R.string.hrs)}"
        binding.idleTimeText.text = "${item.idleTime} ${mContext.getString(R.string.hrs)}"
        binding.stopTimeText.text = "${item.stopTime} ${mContext.getString(R.string.hrs)}"
        binding.alertsText.text = "${item.alerts} ${mContext.getString(R.string.alert_s)}"
        
        // End section data
        binding.endDateTimeText.text = "${item.endDate} ${item.endTime}"
        binding.endLocationText.text = item.endLocation
        
        // Fuel details
        binding.fuelUsageText.text = "${item.fuelUsage} ${item.fuelUnit}"
        // Fuel usage and cost take their unit and currency text from the item, so the card shows
        // whatever units the data carries.
        binding.fuelCostText.text = "${item.fuelCost} ${item.currencyUnit}"
        
        // Start odometer digits
        showStartOdometer(item.startOdometer.toLong(), binding)
        
        // End odometer digits
        showEndOdometer(item.endOdometer.toLong(), binding)
        
        // Handle expand/collapse functionality
        if (!(item.isExpand)) {
            // Collapsed layout: the map container is GONE, so it takes no space, and the card uses
            // the map background drawable.
            binding.cardView.visibility = View.VISIBLE
            binding.expandContainer.visibility = View.GONE
            binding.cardView.setBackgroundResource(R.drawable.ic_map_bg)
            // Collapsed: place the card below the anchor view
            ConstraintBuilder().apply {
                clone(binding.constraintCard)
                setConstraintSide(binding.cardView.id, ConstraintSide.BOTTOM)
                // The margin is assigned before either connect, so both links below get 10 dp
                // converted to pixels; the connect after ?: is the fallback for a null margin.
                margin = 10.dpToPx().toInt()
                margin?.let {
                    connect(binding.cardView.id, ConstraintSet.TOP, binding.anchorView.id, ConstraintSet.BOTTOM, it)
                } ?: connect(binding.cardView.id, ConstraintSet.TOP, binding.anchorView.id, ConstraintSet.BOTTOM)
                // The anchor's bottom is also tied back to the card's top, so the two views are
                // linked in both directions.
                margin?.let {
                    connect(binding.anchorView.id, ConstraintSet.BOTTOM, binding.cardView.id, ConstraintSet.TOP, it)
                } ?: connect(binding.anchorView.id, ConstraintSet.BOTTOM, binding.cardView.id, ConstraintSet.TOP)
            }.applyTo(binding.constraintCard)
        } else {
            binding.cardView.visibility = View.VISIBLE
            // Expanded layout: the container is made visible and requestLayout asks for a new
            // layout pass, and the card switches to the transparent background drawable.
            binding.expandContainer.visibility = View.VISIBLE
            binding.expandContainer.requestLayout()
            binding.cardView.setBackgroundResource(R.drawable.ic_map_transprent)
            // Expanded: the map container follows the anchor view and the card lines up with its bottom
            ConstraintBuilder().apply {
                clone(binding.constraintCard)
                // This builder is new and margin is not assigned in this branch, so whether these
                // links get a margin depends on ConstraintBuilder's own initial margin value.
                margin?.let {
                    connect(binding.anchorView.id, ConstraintSet.BOTTOM, binding.expandContainer.id, ConstraintSet.TOP, it)
                } ?: connect(binding.anchorView.id, ConstraintSet.BOTTOM, binding.expandContainer.id, ConstraintSet.TOP)
                margin?.let {
                    connect(binding.cardView.id, ConstraintSet.BOTTOM, binding.expandContainer.id, ConstraintSet.BOTTOM, it)
                } ?: connect(binding.cardView.id, ConstraintSet.BOTTOM, binding.expandContainer.id, ConstraintSet.BOTTOM)
                setConstraintSide(binding.cardView.id, ConstraintSide.TOP)
            }.applyTo(binding.constraintCard)
        }
        // onItemClick reads this tag back with an Int cast, so the tag has to be the Int bind
        // position set here.
        binding.cardView.tag = positon
        binding.cardView.setOnClickListener {
            onItemClick(it)
        }
    }
    
    /**
     * Splits the reading into decimal digits, least significant first, so index 0 fills
     * startOdometerDigit0. For example, 1234567 gives digits 7,6,5,4,3,2,1, with digit0 = "7" and
     * digit6 = "1". Only indexes 0 to 6 have views, so from the eighth digit on nothing is shown.
     * Digit views beyond the number's length, and all of them for a reading of 0 or below, are set
     * to "0".
     */
    private fun showStartOdometer(odometer: Long, binding: LayFuelTripSummaryCardDetailsItemBinding) {
        val odometerDigits = mutableListOf<String>()
        var value = odometer
        while (value > 0) {
            // % 10 takes the lowest digit and /= 10 drops it; for example, 42 gives "2", then "4",
            // then the loop ends at 0.
            odometerDigits.add((value % 10).toString())
            value /= 10
        }
        // The padding means all seven digit views are written on every bind, so a recycled card
        // never keeps digits from an earlier item; with 42 the list becomes 2,4,0,0,0,0,0.
        while (odometerDigits.size < 7) odometerDigits.add("0")
        
        odometerDigits.forEachIndexed { index, string ->
            when (index) {
                0 -> {
                    binding.startOdometerDigit0.text = string
                }
                
                1 -> {
                    binding.startOdometerDigit1.text = string
                }
                
                2 -> {
                    binding.startOdometerDigit2.text = string
                }
                
                3 -> {
                    binding.startOdometerDigit3.text = string
                }
                
                4 -> {
                    binding.startOdometerDigit4.text = string
                }
                
                5 -> {
                    binding.startOdometerDigit5.text = string
                }
                
                6 -> {
                    binding.startOdometerDigit6.text = string
                }
            }
        }
    }
    
    /**
     * Same split for the end reading. For example, 305 sets endOdometerDigit0 = "5",
     * endOdometerDigit1 = "0" and endOdometerDigit2 = "3", and sets endOdometerDigit3 to
     * endOdometerDigit6 to "0".
     */
    private fun showEndOdometer(odometer: Long, binding: LayFuelTripSummaryCardDetailsItemBinding) {
        // Same loop and padding as showStartOdometer; a change to the digit count or the padding
        // has to be made in both methods.
        val odometerDigits = mutableListOf<String>()
        var value = odometer
        while (value > 0) {
            odometerDigits.add((value % 10).toString())
            value /= 10
        }
        while (odometerDigits.size < 7) odometerDigits.add("0")
        
        odometerDigits.forEachIndexed { index, string ->
            when (index) {
                0 -> {
                    binding.endOdometerDigit0.text = string
                }
                
                1 -> {
                    binding.endOdometerDigit1.text = string
                }
                
                2 -> {
                    binding.endOdometerDigit2.text = string
                }
                
                3 -> {
                    binding.endOdometerDigit3.text = string
                }
                
                4 -> {
                    binding.endOdometerDigit4.text = string
                }
                
                5 -> {
                    binding.endOdometerDigit5.text = string
                }
                
                6 -> {
                    binding.endOdometerDigit6.text = string
                }
            }
        }
    }

    /**
     * Toggles the clicked card. For example, with item 2 expanded, a click on card 5 sets item 2
     * to false, expands item 5 and sets expandedPosition to 5; a second click on card 5 pops the
     * back stack, sets expandedPosition to -1 and collapses item 5. notifyDataSetChanged then
     * rebinds every row so each layout follows the new flags.
     */
    private fun onItemClick( view: View) {
        val position = view.tag as Int
        expandedPosition = position
        items.forEachIndexed { index, _ ->
            if (position != index) {
                items[index].isExpand = false
            }
        }
        if (!itemAt(position).isExpand) {
            itemAt(position).isExpand = true
        } else {
            // Popping the back stack reverses the transaction that added the map fragment, before
            // the flag is cleared.
            clearBackStack()
            expandedPosition = -1
            itemAt(position).isExpand = false
        }
        notifyDataSetChanged()
    }
    
    /**
     * Runs each time a row's view is attached, but only the row at expandedPosition builds a map.
     * removeAllViews comes first so the new frame is child 0, which the transaction looks up with
     * getChildAt(0). clearBackStack runs before the add, so earlier map transactions are popped
     * before the new one joins the stack.
     */
    override fun onViewAttachedToWindow(holder: BaseBindingAdapter.BaseViewHolder<LayFuelTripSummaryCardDetailsItemBinding>) {
        super.onViewAttachedToWindow(holder)
        if (expandedPosition == holder.layoutPosition){
            holder.binding.expandContainer.removeAllViews()
            val container = FrameLayout(mContext).apply {
                // For example, the row at position 3 gets a frame with id 4, and position 0 gets
                // id 1.
                id = holder.layoutPosition + 1  // Generate a unique ID for the container
            }
            holder.binding.expandContainer.addView(container, 0)
            clearBackStack()
            // Create a new instance of the CardMapFragment
            val cardMapFragment = CardMapFragment<FuelTripListItem.TripData>()
            val args = Bundle()
            // putSerializable takes the item under the key "Item", which requires TripData to be
            // Serializable.
            args.putSerializable("Item", itemAt(holder.layoutPosition))
            cardMapFragment.arguments = args
            val transaction = mContext.supportFragmentManager.beginTransaction()
            // Putting the add on the back stack is what lets clearBackStack undo it later.
            transaction.addToBackStack(null)
            transaction.add(holder.binding.expandContainer.getChildAt(0).id, cardMapFragment, "CardMapFragment")
                .commit()
        }
    }
    
    // Pops the whole back stack, including its first entry
    private fun clearBackStack() {
        val fmgr = mContext.supportFragmentManager
        if (fmgr.backStackEntryCount > 0) {
            // Entry 0 is the bottom of the stack, so popping by its id with the inclusive flag
            // also pops every entry above it; the count check leaves an empty stack alone.
            val entry = fmgr.getBackStackEntryAt(0)
            fmgr.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
