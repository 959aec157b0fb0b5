/*
 * Binds stoppage rows (parking, location, arrival, departure and a stop label) into cards that can
 * expand to show a CardMapFragment. The flow matches FuelTripAdapter: bind sets the texts and the
 * collapsed or expanded constraints from isExpand, and a card click clears the other items' flags,
 * toggles the clicked one and rebinds everything. The row at expandedPosition gets a fresh map
 * fragment when its view attaches, after the back stack is popped. Items are keyed by stopNo
 * through StoppageNoMapper, which init registers with the base adapter.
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
import app.ui.binding.LayStoppageDetailCardBinding
import welratec.trakzee.extra.ConstraintSide
import welratec.trakzee.models.StoppageDetailItem
import util.dpToPx

class StoppageDetailAdapter(private val mContext: AppCompatActivity) :
    BaseBindingAdapter<StoppageDetailItem, LayStoppageDetailCardBinding>(LayStoppageDetailCardBinding::inflate){
/**
 * Position whose row gets a map fragment on attach, or -1 for none; set on each click and reset
 * when the clicked card collapses.
 */
private var expandedPosition = -1
    init {
        // The key extractor is registered in init, before the adapter binds any item.
        setItemKeyExtractor(StoppageNoMapper())
    }
    class StoppageNoMapper : BaseBindingAdapter.ItemKeyExtractor<StoppageDetailItem> {
        override fun apply(from: StoppageDetailItem): String {
            // The key is the raw stopNo string, including the labels "Start", "End" and
            // "Continue".
            return from.stopNo
        }
    }
    override fun bind(binding: LayStoppageDetailCardBinding, item: StoppageDetailItem, positon: Int) {
        binding.tvParking.text = item.parking
        binding.tvLocation.text = item.location
        binding.tvArrival.text = item.arrival
        binding.tvDeparture.text = item.departure
        // These three stopNo values are shown unchanged; any other value, for example "3", is
        // shown after the localized stop label.
        if (item.stopNo == "Start" || item.stopNo == "End" || item.stopNo == "Continue") {
            binding.tvStopNo.text = item.stopNo
        } else {
            binding.tvStopNo.text = "${mContext.getString(R.string.stop)} ${item.stopNo}"
        }
        if (!(item.isExpand)) {
            binding.cardView.visibility = View.VISIBLE
            binding.expandContainer.visibility = View.GONE
            binding.cardView.setBackgroundResource(R.drawable.ic_map_bg)
            // Collapsed: place the card below the arrival row
            ConstraintBuilder().apply {
                clone(binding.constraintCard)
                setConstraintSide(binding.cardView.id, ConstraintSide.BOTTOM)
                // The margin is assigned before the connects, so both links get 10 dp in pixels;
                // each connect after ?: is the fallback for a null margin.
                margin = 10.dpToPx().toInt()
                margin?.let {
                    connect(binding.cardView.id, ConstraintSet.TOP, binding.tvArrival.id, ConstraintSet.BOTTOM, it)
                } ?: connect(binding.cardView.id, ConstraintSet.TOP, binding.tvArrival.id, ConstraintSet.BOTTOM)
                margin?.let {
                    // The arrival row's bottom is also tied back to the card's top, so the two
                    // views are linked in both directions.
                    connect(binding.tvArrival.id, ConstraintSet.BOTTOM, binding.cardView.id, ConstraintSet.TOP, it)
                } ?: connect(binding.tvArrival.id, ConstraintSet.BOTTOM, binding.cardView.id, ConstraintSet.TOP)
            }.applyTo(binding.constraintCard)
        } else {
            binding.cardView.visibility = View.VISIBLE
            binding.expandContainer.visibility = View.VISIBLE
            binding.expandContainer.requestLayout()
            binding.cardView.setBackgroundResource(R.drawable.ic_map_transprent)
            // Expanded: the map container follows the arrival row and the card lines up with its bottom
            ConstraintBuilder().apply {
                clone(binding.constraintCard)
                // This new builder has no margin assigned in this branch, so any margin on these
                // links comes from ConstraintBuilder's own initial value.
                margin?.let {
                    connect(binding.tvArrival.id, ConstraintSet.BOTTOM, binding.expandContainer.id, ConstraintSet.TOP, it)
                } ?: connect(binding.tvArrival.id, ConstraintSet.BOTTOM, binding.expandContainer.id, ConstraintSet.TOP)
                margin?.let {
                    connect(binding.cardView.id, ConstraintSet.BOTTOM, binding.expandContainer.id, ConstraintSet.BOTTOM, it)
                } ?: connect(binding.cardView.id, ConstraintSet.BOTTOM, binding.expandContainer.id, ConstraintSet.BOTTOM)
                setConstraintSide(binding.cardView.id, ConstraintSide.TOP)
            }.applyTo(binding.constraintCard)
        }
        // onItemClick casts this tag back to Int to find the item, so it has to stay the bind
        // position.
        binding.cardView.tag = positon
        binding.cardView.setOnClickListener {
            onItemClick(it)
        }
    }
    /**
     * Toggles the clicked card. For example, a first click on card 4 expands it and sets
     * expandedPosition to 4, while a second click pops the back stack, resets expandedPosition to
     * -1 and collapses it. Every other item is set to false either way.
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
            clearBackStack()
            expandedPosition = -1
            itemAt(position).isExpand = false
        }
        notifyDataSetChanged()
    }
    override fun onViewAttachedToWindow(holder: BaseBindingAdapter.BaseViewHolder<LayStoppageDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)
        // removeAllViews runs before addView so the new frame is child 0, which the transaction
        // below looks up with getChildAt(0).
        if (expandedPosition == holder.layoutPosition){
            holder.binding.expandContainer.removeAllViews()
            val container = FrameLayout(mContext).apply {
                // For example, position 0 gives the frame id 1.
                id = holder.layoutPosition+1  // Generate a unique ID for the container
            }
            holder.binding.expandContainer.addView(container, 0)
            clearBackStack()
            // Create a new instance of the CardMapFragment
            val cardMapFragment = CardMapFragment<StoppageDetailItem>()
            val args = Bundle()
            // putSerializable requires StoppageDetailItem to be Serializable.
            args.putSerializable("Item", itemAt(holder.layoutPosition))
            cardMapFragment.arguments = args
            val transaction = mContext.supportFragmentManager.beginTransaction()
            // The add goes on the back stack so clearBackStack can pop it when the card collapses
            // or another map is added.
            transaction.addToBackStack(null)
            transaction.add(holder.binding.expandContainer.getChildAt(0).id, cardMapFragment, "CardMapFragment")
                .commit()
        }
    }
    // Pops the whole back stack, including its first entry
    private fun clearBackStack() {
        val fmgr = mContext.supportFragmentManager
        if (fmgr.backStackEntryCount > 0) {
            val entry = fmgr.getBackStackEntryAt(0)
            // Entry 0 is the bottom of the stack; the pop here is keyed on that entry's name, with
            // the inclusive flag.
            fmgr.popBackStack(entry.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
