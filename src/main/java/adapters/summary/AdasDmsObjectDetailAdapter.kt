/*
 * Binds each AdasDmsObjectDetailItem into a card with driver, event and location text, plus
 * buttons that open or play the item's video URL, and lets a tap leave at most one card expanded
 * with a map. A tap on a card updates the items' isExpand flags and selectedPosition, then rebinds
 * every row, and bind rewires the card's constraints for the collapsed or expanded state. The map
 * is a CardMapFragment that onViewAttachedToWindow places into a fresh FrameLayout inside the
 * selected row. removeMapFragment takes it out again by popping the activity's fragment back
 * stack, so selectedPosition and isExpand are the shared state that ties these steps together.
 */
package adapters.summary

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import app.filter.BaseBindingAdapter
import app.map.AppUtils
import app.map.openUrl
import app.map.ConstraintSetBuilder
import app.ui.binding.LayObjectAdasDmsDetailsItemBinding
import app.util.dpToPx
import com.rmadeindia.rvms.bike.R
import map.card.CardMapFragment
import welratec.trakzee.extra.ConstraintSide
import welratec.trakzee.main.livecamera.VideoPlayerActivity
import welratec.trakzee.models.AdasDmsObjectDetailItem

class AdasDmsObjectDetailAdapter(private val context: AppCompatActivity) :
    BaseBindingAdapter<AdasDmsObjectDetailItem, LayObjectAdasDmsDetailsItemBinding>(
        LayObjectAdasDmsDetailsItemBinding::inflate
    ) {

    /**
     * Adapter position of the row whose map should be shown, or RecyclerView.NO_POSITION (-1) when
     * none is; it is written by the card click listener and read when a holder attaches.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Acts only when the attaching holder is the selected row: it empties expandedContainer, adds
     * a new FrameLayout, queues removal of any earlier map, and adds a CardMapFragment carrying
     * this row's item under the "Item" key; other rows are left untouched.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<LayObjectAdasDmsDetailsItemBinding>) {
        super.onViewAttachedToWindow(holder)
        if (selectedPosition == holder.layoutPosition) {
            holder.binding.expandedContainer.removeAllViews()
            val mContainer = FrameLayout(context)
            // Offset by one so row 0 gets id 1 rather than 0, which FragmentTransaction.add treats
            // as no container; row 4 gets id 5.
            mContainer.id = holder.layoutPosition + 1
            holder.binding.expandedContainer.addView(mContainer, 0)
            // The pop of the earlier map is queued before the new add, so the old fragment goes
            // first.
            removeMapFragment()
            val mapFragment: Fragment = CardMapFragment<AdasDmsObjectDetailItem>()
            val bundle = Bundle()
            bundle.putSerializable("Item", getItem(holder.layoutPosition))
            mapFragment.arguments = bundle
            val fragmentManager: FragmentManager = context.supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            // The back stack entry is what lets removeMapFragment take this map out later by
            // popping.
            fragmentTransaction.addToBackStack(null)
            // getChildAt(0) is the FrameLayout inserted at index 0 just above.
            fragmentTransaction.add(holder.binding.expandedContainer.getChildAt(0).id, mapFragment, "CardMapFragment").commit()
        }
    }

    /**
     * Pops entry 0 inclusively, which removes it and every entry above it from the activity's
     * fragment manager, including entries this adapter did not add; with an empty stack nothing
     * happens.
     */
    private fun removeMapFragment() {
        val fragmentManager: FragmentManager = context.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            val first = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun bind(binding: LayObjectAdasDmsDetailsItemBinding, item: AdasDmsObjectDetailItem, position: Int) {
        binding.driverText.text = item.driver
        binding.eventTimeText.text = item.eventTime
        binding.eventNameText.text = item.eventName
        binding.locationText.text = item.location
        binding.eventTypeText.text = item.eventType
        // Both buttons read the URL back from their tag. The open button acts on any non-empty
        // string, while the play button also needs URLUtil.isValidUrl before it starts
        // VideoPlayerActivity with the URL under "videoUrl".
        binding.openUrlButton.tag = item.videoUrl
        binding.openUrlButton.setOnClickListener { view ->
            if ((view.tag as String).isNotEmpty()) {
                AppUtils.openUrl(context, view.tag as String)
            }
        }
        binding.playVideoButton.tag = item.videoUrl
        binding.playVideoButton.setOnClickListener { view ->
            if ((view.tag as String).isNotEmpty() && URLUtil.isValidUrl(view.tag as String)) {
                val intent = Intent(context, VideoPlayerActivity::class.java)
                intent.putExtra("videoUrl", view.tag as String)
                context.startActivity(intent)
            }
        }

        val constraintSet: ConstraintSetBuilder
        // Collapsed state: the map container is hidden, the card gets the map background, and it
        // is tied below playVideoButton with a 10 dp margin converted by dpToPx, so the let
        // branches below run with that margin.
        if (!item.isExpand) {
            binding.cardView.visibility = View.VISIBLE
            binding.expandedContainer.visibility = View.GONE
            binding.cardView.setBackgroundResource(R.drawable.ic_map_bg)
            constraintSet = ConstraintSetBuilder()
            constraintSet.cloneFrom(binding.constraintCard)
            constraintSet.verticalAlignment(binding.cardView.id, ConstraintSide.BOTTOM)
            constraintSet.margin = 10.dpToPx().toInt()
            // Connections use the builder's margin when one is set
            constraintSet.margin?.let {
                constraintSet.connect(binding.cardView.id, ConstraintSet.TOP, binding.playVideoButton.id, ConstraintSet.BOTTOM, it)
            } ?: constraintSet.connect(binding.cardView.id, ConstraintSet.TOP, binding.playVideoButton.id, ConstraintSet.BOTTOM)
            constraintSet.margin?.let {
                constraintSet.connect(binding.playVideoButton.id, ConstraintSet.BOTTOM, binding.cardView.id, ConstraintSet.TOP, it)
            } ?: constraintSet.connect(binding.playVideoButton.id, ConstraintSet.BOTTOM, binding.cardView.id, ConstraintSet.TOP)
        } else {
            // Expanded state: expandedContainer is shown and laid out again, playVideoButton sits
            // above it, the card's bottom follows the container's bottom, and the card is aligned
            // to the top. margin is not assigned in this branch, so the builder's own value
            // decides which connect overload runs.
            binding.cardView.visibility = View.VISIBLE
            binding.expandedContainer.visibility = View.VISIBLE
            binding.expandedContainer.requestLayout()
            binding.cardView.setBackgroundResource(R.drawable.ic_map_transprent)
            constraintSet = ConstraintSetBuilder()
            constraintSet.cloneFrom(binding.constraintCard)
            constraintSet.margin?.let {
                constraintSet.connect(binding.playVideoButton.id, ConstraintSet.BOTTOM, binding.expandedContainer.id, ConstraintSet.TOP, it)
            } ?: constraintSet.connect(binding.playVideoButton.id, ConstraintSet.BOTTOM, binding.expandedContainer.id, ConstraintSet.TOP)
            constraintSet.margin?.let {
                constraintSet.connect(binding.cardView.id, ConstraintSet.BOTTOM, binding.expandedContainer.id, ConstraintSet.BOTTOM, it)
            } ?: constraintSet.connect(binding.cardView.id, ConstraintSet.BOTTOM, binding.expandedContainer.id, ConstraintSet.BOTTOM)
            constraintSet.verticalAlignment(binding.cardView.id, ConstraintSide.TOP)
        }
        // Nothing changes on screen until the edited set is applied to constraintCard.
        constraintSet.applyTo(binding.constraintCard)

        // The bind-time position stored here becomes pos in the click handler.
        binding.cardView.tag = position
        // With three items, tapping collapsed item 1 clears isExpand on items 0 and 2, expands
        // item 1 and sets selectedPosition to 1. Tapping it again pops the map, resets
        // selectedPosition to NO_POSITION and collapses it. notifyDataSetChanged then rebinds
        // every row so each one shows its new state.
        binding.cardView.setOnClickListener { view ->
            val pos = view.tag as Int
            selectedPosition = pos
            currentList.forEachIndexed { index, listItem ->
                if (pos != index) listItem.isExpand = false
            }
            if (!getItem(pos).isExpand) {
                getItem(pos).isExpand = true
            } else {
                removeMapFragment()
                selectedPosition = RecyclerView.NO_POSITION
                getItem(pos).isExpand = false
            }
            this@AdasDmsObjectDetailAdapter.notifyDataSetChanged()
        }
    }
}
