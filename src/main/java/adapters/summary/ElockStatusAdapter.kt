/*
 * Shows each e-lock status record as a card in a list and lets one card at a time open an inline
 * map. bindItem fills the texts and icons, then reads the item's isExpand flag to either hide the
 * map container or show it and rewire the card's constraints around it. Tapping the map toggle
 * runs onCardClick, which updates isExpand on the items and expandedPosition, then rebinds every
 * row. When the row at expandedPosition is attached, onViewAttachedToWindow puts a fresh
 * CardMapFragment for that item into the card's container. hideMapFragment pops the back stack
 * before each new map and on collapse, so an older map does not stay attached.
 */
package adapters.summary

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.rmadeindia.rvms.bike.R
import app.filter.BaseBindingAdapter
import map.ConstraintSetBuilder
import app.util.UtilsKt.dpToPx
import map.card.CardMapFragment
import app.ui.binding.LayElockStatusCardItemBinding
import welratec.trakzee.extra.ConstraintSide
import welratec.trakzee.models.ElockStatusItem

class ElockStatusAdapter(mContext: FragmentActivity) :
    BaseBindingAdapter<ElockStatusItem, LayElockStatusCardItemBinding>(LayElockStatusCardItemBinding::inflate) {

    /**
     * Index of the card holding the map, or -1 when none is expanded; onViewAttachedToWindow
     * compares it with each holder's layoutPosition.
     */
    private var expandedPosition = -1
    private val activity = mContext

    // Pops the whole back stack so no card map fragment stays attached
    private fun hideMapFragment() {
        val fm = activity.supportFragmentManager
        // Reading entry 0 needs a non-empty stack, so nothing is popped when no map has been added
        // yet.
        if (fm.backStackEntryCount > 0) {
            val entry = fm.getBackStackEntryAt(0)
            fm.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    companion object {
        /**
         * Toggles the tapped card after collapsing every other item. Example: card 2 is open and
         * card 5 is tapped, so the loop closes 2, card 5 becomes expanded and expandedPosition is
         * 5. Tapping card 5 again leaves it to the if, which finds it expanded, pops the map and
         * resets expandedPosition to -1.
         */
        private fun onCardClick(adapter: ElockStatusAdapter, view: View) {
            // The tag holds the position written by the last bindItem for this toggle.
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
                adapter.hideMapFragment()
                adapter.expandedPosition = -1
                adapter.getItem(clickedPosition).isExpand = false
            }
            // Every row is rebound so each applies its own isExpand layout, not just the two cards
            // that changed.
            adapter.notifyDataSetChanged()
        }
    }

    override fun bindItem(binding: LayElockStatusCardItemBinding, item: ElockStatusItem, position: Int) {

        // Lock status is a string code; any value other than "0" or "1" clears the icon so a
        // reused row does not keep the previous card's image.
        when (item.lockStatus) {
            "0" -> {
                binding.ivLockStatus.setImageResource(R.drawable.ic_elock_detail_lock)
            }
            "1" -> {
                binding.ivLockStatus.setImageResource(R.drawable.ic_unlock_status)
            }
            else -> {
                binding.ivLockStatus.setImageDrawable(null)
            }
        }

        // Any other battery value clears the tint, since a recycled view would otherwise keep the
        // last card's colour.
        when (item.batteryStatus) {
            "full" -> {
                binding.ivBatteryStatus.setColorFilter(ContextCompat.getColor(activity, R.color.running))
            }
            "empty" -> {
                binding.ivBatteryStatus.setColorFilter(ContextCompat.getColor(activity, R.color.report_stoppage_count))
            }
            else -> {
                binding.ivBatteryStatus.clearColorFilter()
            }
        }

        binding.tvVehicleName.text = item.vehicleName
        binding.tvDateTime.text = item.date + " " + item.time
        binding.tvLocation.text = item.location
        // For example a percentage of 80 is shown as "80 %".
        binding.tvBatteryPercentage.text = "${item.batteryStatusPercentage} %"

        val constraintSet: ConstraintSetBuilder
        if (!item.isExpand) {
            binding.mapToggle.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.GONE
            binding.mapToggle.setBackgroundResource(R.drawable.ic_map_bg)
            constraintSet = ConstraintSetBuilder()
            constraintSet.clone(binding.constraintCard)
            // The toggle's bottom link is dropped because the expanded layout ties it to the
            // bottom of the now hidden map container.
            constraintSet.clear(binding.mapToggle.id, ConstraintSide.BOTTOM)
            // A 10 dp gap, converted to pixels, is stored on the builder for the two connections
            // below.
            constraintSet.margin = dpToPx(10).toInt()
            // Collapsed: the map toggle sits right below the location text
            val toggleMargin = constraintSet.margin
            if (toggleMargin != null) {
                // Toggle top and location bottom are linked both ways, chaining the two views with
                // the same gap.
                constraintSet.connect(binding.mapToggle.id, ConstraintSet.TOP, binding.tvLocation.id, ConstraintSet.BOTTOM, toggleMargin.toInt())
            } else {
                constraintSet.connect(binding.mapToggle.id, ConstraintSet.TOP, binding.tvLocation.id, ConstraintSet.BOTTOM)
            }
            val locationMargin = constraintSet.margin
            if (locationMargin != null) {
                constraintSet.connect(binding.tvLocation.id, ConstraintSet.BOTTOM, binding.mapToggle.id, ConstraintSet.TOP, locationMargin.toInt())
            } else {
                constraintSet.connect(binding.tvLocation.id, ConstraintSet.BOTTOM, binding.mapToggle.id, ConstraintSet.TOP)
            }
        } else {
            binding.mapToggle.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.VISIBLE
            binding.mapContainer.requestLayout()
            binding.mapToggle.setBackgroundResource(R.drawable.ic_map_transprent)
            constraintSet = ConstraintSetBuilder()
            constraintSet.clone(binding.constraintCard)
            // Expanded: the map container sits below the location text, the toggle at its bottom
            val locationMargin = constraintSet.margin
            // This branch never assigns margin, so whether these links get a gap depends on the
            // value the new builder starts with.
            if (locationMargin != null) {
                constraintSet.connect(binding.tvLocation.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP, locationMargin.toInt())
            } else {
                constraintSet.connect(binding.tvLocation.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP)
            }
            val toggleMargin = constraintSet.margin
            if (toggleMargin != null) {
                constraintSet.connect(binding.mapToggle.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM, toggleMargin.toInt())
            } else {
                constraintSet.connect(binding.mapToggle.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM)
            }
            // The toggle keeps only its bottom link, so it is pinned to the map's bottom edge
            // instead of sitting below the location.
            constraintSet.clear(binding.mapToggle.id, ConstraintSide.TOP)
        }
        constraintSet.commit(binding.constraintCard)
        // The position is stored and the listener replaced on every bind, so a recycled view
        // reports the position it now shows.
        binding.mapToggle.tag = position
        binding.mapToggle.setOnClickListener { view ->
            onCardClick(this, view)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseBindingAdapter.BaseViewHolder<LayElockStatusCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // Only the row at expandedPosition gets a map; other rows are left as bindItem set them.
        if (expandedPosition == holder.layoutPosition) {
            // Old children are removed so the container holds just the new frame at index 0.
            holder.binding.mapContainer.removeAllViews()
            val linearLayout = FrameLayout(activity)
            // The frame id is the position plus one, so the card at position 3 hosts its map in a
            // view with id 4.
            linearLayout.id = holder.layoutPosition + 1
            holder.binding.mapContainer.addView(linearLayout, 0)
            // Any earlier map is popped first so the back stack holds one map at a time.
            hideMapFragment()
            val cardMapFragment = CardMapFragment<ElockStatusItem>()
            val args = Bundle()
            // The item goes in the arguments under "Item", so its type must be Serializable.
            args.putSerializable("Item", getItem(holder.layoutPosition))
            cardMapFragment.arguments = args
            val fm = activity.supportFragmentManager
            val transaction = fm.beginTransaction()
            // Putting the transaction on the back stack is what lets hideMapFragment later remove
            // this map by popping.
            transaction.addToBackStack(null)
            // Child 0 of the container is the frame just added, so the fragment is placed inside
            // that frame by its id.
            transaction.add(holder.binding.mapContainer.getChildAt(0).id, cardMapFragment, "CardMapFragment").commit()
        }
    }
}
