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
import app.ui.binding.LayInactiveDetailCardBinding
import welratec.trakzee.extra.ConstraintSide
import welratec.trakzee.models.InactiveDetailItem

class InactiveDetailAdapter(mContext: AppCompatActivity) :
    BaseBindingAdapter<InactiveDetailItem, LayInactiveDetailCardBinding>(LayInactiveDetailCardBinding::inflate) {

    /**
     * Position of the open card, -1 while every card is closed; read when a holder is attached.
     */
    private var expandedPosition = -1
    private val activity = mContext

    init {
        // Each item's key for the base adapter is its inactiveNo.
        setItemKeyExtractor(InactiveNoExtractor())
    }

    // Pops the whole back stack so no card map fragment stays attached
    private fun hideMapFragment() {
        val fm = activity.supportFragmentManager
        // Entry 0 can only be read from a non-empty stack, so an empty one is left alone.
        if (fm.backStackEntryCount > 0) {
            val entry = fm.getBackStackEntryAt(0)
            fm.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(binding: LayInactiveDetailCardBinding, item: InactiveDetailItem, position: Int) {
        // The title is the inactive string resource followed by a space and the item's inactiveNo.
        binding.tvInactiveTitle.text = "${activity.getString(R.string.inactive)} ${item.inactiveNo}"
        // Date and time are joined with one space; the end values are joined the same way below.
        binding.tvStartDateTime.text = item.startDate + " " + item.startTime
        binding.tvEndDateTime.text = item.endDate + " " + item.endTime
        binding.tvLocation.text = item.location
        binding.tvActiveLocation.text = item.activeLocation
        binding.tvInactiveDuration.text = item.incativeDuration
        binding.tvDriver.text = item.driver
        val constraintSet: ConstraintSetBuilder
        if (!item.isExpand) {
            binding.mapToggle.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.GONE
            binding.mapToggle.setBackgroundResource(R.drawable.ic_map_bg)
            constraintSet = ConstraintSetBuilder()
            constraintSet.clone(binding.constraintCard)
            // Removes the toggle's tie to the map container's bottom, which an expanded layout
            // leaves in place.
            constraintSet.clear(binding.mapToggle.id, ConstraintSide.BOTTOM)
            // Ten dp in pixels becomes the gap used by both collapsed links.
            constraintSet.margin = dpToPx(10).toInt()
            // Collapsed: the map toggle sits right below the card content
            val toggleMargin = constraintSet.margin
            if (toggleMargin != null) {
                // The toggle and the content block point at each other, forming a vertical chain
                // with equal gaps.
                constraintSet.connect(binding.mapToggle.id, ConstraintSet.TOP, binding.layoutContent.id, ConstraintSet.BOTTOM, toggleMargin.toInt())
            } else {
                constraintSet.connect(binding.mapToggle.id, ConstraintSet.TOP, binding.layoutContent.id, ConstraintSet.BOTTOM)
            }
            val contentMargin = constraintSet.margin
            if (contentMargin != null) {
                constraintSet.connect(binding.layoutContent.id, ConstraintSet.BOTTOM, binding.mapToggle.id, ConstraintSet.TOP, contentMargin.toInt())
            } else {
                constraintSet.connect(binding.layoutContent.id, ConstraintSet.BOTTOM, binding.mapToggle.id, ConstraintSet.TOP)
            }
        } else {
            binding.mapToggle.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.VISIBLE
            binding.mapContainer.requestLayout()
            binding.mapToggle.setBackgroundResource(R.drawable.ic_map_transprent)
            constraintSet = ConstraintSetBuilder()
            constraintSet.clone(binding.constraintCard)
            // Expanded: the map container sits below the card content, the toggle at its bottom
            val contentMargin = constraintSet.margin
            if (contentMargin != null) {
                constraintSet.connect(binding.layoutContent.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP, contentMargin.toInt())
            } else {
                constraintSet.connect(binding.layoutContent.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP)
            }
            val toggleMargin = constraintSet.margin
            if (toggleMargin != null) {
                constraintSet.connect(binding.mapToggle.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM, toggleMargin.toInt())
            } else {
                constraintSet.connect(binding.mapToggle.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM)
            }
            // With its top link gone the toggle hangs from the map container's bottom edge only.
            constraintSet.clear(binding.mapToggle.id, ConstraintSide.TOP)
        }
        constraintSet.commit(binding.constraintCard)
        // Tag and listener are rewritten on each bind because recycled views change position.
        binding.mapToggle.tag = position
        binding.mapToggle.setOnClickListener { view ->
            onCardClick(this, view)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseBindingAdapter.BaseViewHolder<LayInactiveDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)
        // Only the open card is given a map when it is attached.
        if (expandedPosition == holder.layoutPosition) {
            // Clearing first leaves one frame at index 0 for the transaction to target.
            holder.binding.mapContainer.removeAllViews()
            val linearLayout = FrameLayout(activity)
            // Position plus one becomes the frame id, for example position 0 gives id 1.
            linearLayout.id = holder.layoutPosition + 1
            holder.binding.mapContainer.addView(linearLayout, 0)
            // Earlier maps are removed before the new one is added, so only one is on the back
            // stack.
            hideMapFragment()
            val cardMapFragment = CardMapFragment<InactiveDetailItem>()
            val args = Bundle()
            // Stored under "Item", which requires InactiveDetailItem to be Serializable.
            args.putSerializable("Item", getItem(holder.layoutPosition))
            cardMapFragment.arguments = args
            val fm = activity.supportFragmentManager
            val transaction = fm.beginTransaction()
            // Back stack entry that hideMapFragment pops to remove this map.
            transaction.addToBackStack(null)
            transaction.add(holder.binding.mapContainer.getChildAt(0).id, cardMapFragment, "CardMapFragment").commit()
        }
    }

    class InactiveNoExtractor : BaseBindingAdapter.ItemKeyExtractor<InactiveDetailItem> {
        /**
         * Returns the inactiveNo string, which may be null, as the key for this item.
         */
        override fun apply(item: InactiveDetailItem): String? {
            return item.inactiveNo
        }
    }

    companion object {
        /**
         * Closes all other cards, then opens the tapped one or, if it was already open, closes it.
         * Example: with card 1 open, tapping card 4 closes 1, opens 4 and sets expandedPosition to
         * 4. Tapping card 4 again pops its map, sets expandedPosition to -1 and closes it.
         */
        private fun onCardClick(adapter: InactiveDetailAdapter, view: View) {
            // The position bindItem last stored on the tapped toggle.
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
                // The map is popped here because closing a card does not go through
                // onViewAttachedToWindow.
                adapter.hideMapFragment()
                adapter.expandedPosition = -1
                adapter.getItem(clickedPosition).isExpand = false
            }
            // Rebinding all rows lets every card pick up its new isExpand state.
            adapter.notifyDataSetChanged()
        }
    }
}
