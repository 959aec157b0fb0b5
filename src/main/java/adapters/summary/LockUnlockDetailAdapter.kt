/*
 * Binds each LockUnlockDetailItem into a card showing duration, location and time, with an arrow
 * that, after a tap, leaves at most one card expanded to reveal a map. The arrow's click handler
 * updates the items' isExpand flags and selectedPosition, then rebinds every row, and bind swaps
 * the arrow icon and rewires constraints for the collapsed or expanded state. When the selected
 * row's holder attaches, onViewAttachedToWindow puts a CardMapFragment for that item into a new
 * FrameLayout inside detailContainer. removeMapFragment removes it by popping the activity's
 * fragment back stack.
 */
package adapters.summary

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import app.filter.BaseBindingAdapter
import app.map.ConstraintSetBuilder
import app.ui.binding.LayLockunlockDetailsCardItemBinding
import app.util.dpToPx
import com.rmadeindia.rvms.bike.R
import map.card.CardMapFragment
import welratec.trakzee.extra.ConstraintSide
import welratec.trakzee.models.LockUnlockDetailItem

class LockUnlockDetailAdapter(private val context: AppCompatActivity) :
    BaseBindingAdapter<LockUnlockDetailItem, LayLockunlockDetailsCardItemBinding>(
        LayLockunlockDetailsCardItemBinding::inflate
    ) {

    /**
     * Row whose map is shown, or NO_POSITION; only the arrow click handler writes it, and it is
     * compared with layoutPosition on attach.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Runs for every attaching holder but does work only for the selected row, and the map
     * fragment receives that row's item as a Serializable under the "Item" key.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<LayLockunlockDetailsCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        if (selectedPosition == holder.layoutPosition) {
            holder.binding.detailContainer.removeAllViews()
            val mContainer = FrameLayout(context)
            // Offset by one so row 0 gets id 1, since FragmentTransaction.add treats an id of 0 as
            // no container.
            mContainer.id = holder.layoutPosition + 1
            holder.binding.detailContainer.addView(mContainer, 0)
            // Queues a pop of any earlier map before the new one is added.
            removeMapFragment()
            val mapFragment: Fragment = CardMapFragment<LockUnlockDetailItem>()
            val bundle = Bundle()
            bundle.putSerializable("Item", getItem(holder.layoutPosition))
            mapFragment.arguments = bundle
            val fragmentManager: FragmentManager = context.supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            // This back stack entry is what removeMapFragment later pops to remove the map.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.add(holder.binding.detailContainer.getChildAt(0).id, mapFragment, "CardMapFragment").commit()
        }
    }

    /**
     * An inclusive pop from entry 0 clears the whole back stack of the activity's fragment
     * manager, including entries this adapter did not add, and an empty stack is left alone.
     */
    private fun removeMapFragment() {
        val fragmentManager: FragmentManager = context.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            val first = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun bind(binding: LayLockunlockDetailsCardItemBinding, item: LockUnlockDetailItem, position: Int) {
        // The suffix is a fixed English string: a duration of 3 gives "3 hrs".
        binding.durationText.text = "${item.duration} hrs"
        binding.locationText.text = item.location
        binding.dateTimeText.text = item.dateTime

        val constraintSet: ConstraintSetBuilder
        // Collapsed state: the container is hidden, the arrow points down on the map background
        // and is tied below durationText with a 10 dp margin, so the let branches below run with
        // that margin.
        if (!item.isExpand) {
            binding.arrowImage.visibility = View.VISIBLE
            binding.detailContainer.visibility = View.GONE
            binding.arrowImage.setImageResource(R.drawable.ic_down_arrow)
            binding.arrowImage.setBackgroundResource(R.drawable.ic_map_bg)
            constraintSet = ConstraintSetBuilder()
            constraintSet.cloneFrom(binding.constraintCard)
            constraintSet.verticalAlignment(binding.arrowImage.id, ConstraintSide.BOTTOM)
            constraintSet.margin = 10.dpToPx().toInt()
            // Connections use the builder's margin when one is set
            constraintSet.margin?.let {
                constraintSet.connect(binding.arrowImage.id, ConstraintSet.TOP, binding.durationText.id, ConstraintSet.BOTTOM, it)
            } ?: constraintSet.connect(binding.arrowImage.id, ConstraintSet.TOP, binding.durationText.id, ConstraintSet.BOTTOM)
            constraintSet.margin?.let {
                constraintSet.connect(binding.durationText.id, ConstraintSet.BOTTOM, binding.arrowImage.id, ConstraintSet.TOP, it)
            } ?: constraintSet.connect(binding.durationText.id, ConstraintSet.BOTTOM, binding.arrowImage.id, ConstraintSet.TOP)
        } else {
            // Expanded state: the container is shown and laid out again, and the arrow points up
            // on a transparent background, tied to the container's bottom and aligned to the top.
            // margin is not assigned in this branch, so the builder's own value decides which
            // connect overload runs.
            binding.arrowImage.visibility = View.VISIBLE
            binding.detailContainer.visibility = View.VISIBLE
            binding.detailContainer.requestLayout()
            binding.arrowImage.setImageResource(R.drawable.ic_up_arrow)
            binding.arrowImage.setBackgroundResource(R.drawable.ic_map_transprent)
            constraintSet = ConstraintSetBuilder()
            constraintSet.cloneFrom(binding.constraintCard)
            constraintSet.margin?.let {
                constraintSet.connect(binding.durationText.id, ConstraintSet.BOTTOM, binding.detailContainer.id, ConstraintSet.TOP, it)
            } ?: constraintSet.connect(binding.durationText.id, ConstraintSet.BOTTOM, binding.detailContainer.id, ConstraintSet.TOP)
            constraintSet.margin?.let {
                constraintSet.connect(binding.arrowImage.id, ConstraintSet.BOTTOM, binding.detailContainer.id, ConstraintSet.BOTTOM, it)
            } ?: constraintSet.connect(binding.arrowImage.id, ConstraintSet.BOTTOM, binding.detailContainer.id, ConstraintSet.BOTTOM)
            constraintSet.verticalAlignment(binding.arrowImage.id, ConstraintSide.TOP)
        }
        // Nothing changes on screen until the edited set is applied to constraintCard.
        constraintSet.applyTo(binding.constraintCard)

        // The bind-time position stored here becomes pos in the click handler.
        binding.arrowImage.tag = position
        // In a list of four, tapping the collapsed arrow at position 2 collapses positions 0, 1
        // and 3, expands 2 and sets selectedPosition to 2. Tapping it again pops the map, resets
        // selectedPosition to NO_POSITION and collapses 2, and the full rebind then applies each
        // item's state.
        binding.arrowImage.setOnClickListener { view ->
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
            this@LockUnlockDetailAdapter.notifyDataSetChanged()
        }
    }
}
