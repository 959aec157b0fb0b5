/*
 * Binds a list of cards, each showing a number, a start and end time, an address and a duration.
 * Each card can open an embedded map. A tap on the arrow collapses every other item, toggles the
 * tapped one, stores its position in expandedPosition and rebinds all rows. Binding reads isExpand
 * to show or hide the map container and re-anchor the arrow below tvAddress or onto the map. When
 * the expanded row's view attaches, it hosts a CardMapFragment for that item through the
 * activity's fragment manager. closeMapFragment pops that back stack before each new map and
 * whenever a card closes.
 */
package adapters.summary

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.os.Bundle
import app.filter.BaseBindingAdapter
import constraint.ConstraintBuilder
import app.ui.binding.AcMisusedCardDetailsItemBinding
import app.util.UtilsKt.dpToPx
import com.rmadeindia.rvms.bike.R
import map.card.CardMapFragment
import welratec.trakzee.extra.ConstraintSide
import welratec.trakzee.models.AcMisusedDetailItem

class AcMisusedDetailAdapter(private val mContext: AppCompatActivity) : BaseBindingAdapter<AcMisusedDetailItem, AcMisusedCardDetailsItemBinding>(AcMisusedCardDetailsItemBinding::inflateAndAttach) {

    /**
     * Position of the card that should host the map, or -1 for none. The click handler sets it and
     * onViewAttachedToWindow checks it.
     */
    private var expandedPosition: Int = -1

    /**
     * Pops by the name of the bottom back stack entry (index 0), inclusive, so that entry and all
     * above it are removed. Nothing is done when the stack is empty.
     */
    private fun closeMapFragment() {
        val fragmentManager: FragmentManager = mContext.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            val backStackEntry: FragmentManager.BackStackEntry =
                fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(backStackEntry.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Writes the card's text, then lays out the arrow and map for the item's isExpand state. It
     * finishes by wiring the click that changes that state.
     */
    override fun onBindViewHolder(
        binding: AcMisusedCardDetailsItemBinding,
        item: AcMisusedDetailItem,
        position: Int
    ) {
        // no is turned into text; the other fields are shown as the item holds them.
        binding.tvNo.text = item.no.toString()
        binding.tvAcStartTime.text = item.fromTime
        binding.tvAcEndTime.text = item.toTime
        binding.tvAddress.text = item.location
        binding.tvDuration.text = item.duration

        // Collapsed: the map is hidden and a down arrow sits below tvAddress.
        if (!item.isExpand) {
            binding.ivMap.visibility = View.VISIBLE
            binding.map.visibility = View.GONE
            binding.ivMap.setImageResource(R.drawable.ic_down_arrow)
            binding.ivMap.setBackgroundResource(
                R.drawable.ic_map_bg
            )

            // The clone holds whatever constraints the card has now, possibly the expanded ones on
            // a recycled view. The arrow's bottom link is cleared for that reason.
            ConstraintBuilder().also { cs ->
                cs.clone(binding.constraintCard)
                cs.clear(binding.ivMap.id, ConstraintSide.BOTTOM)
                // A 10 dp gap in pixels for the connections below.
                cs.setMargin(dpToPx(10).toInt())
                // Connects with the set's margin when one is configured, otherwise without one
                cs.getMargin().let { margin ->
                    if (margin != null) {
                        cs.connect(
                            binding.ivMap.id,
                            ConstraintSet.TOP,
                            binding.tvAddress.id,
                            ConstraintSet.BOTTOM,
                            margin.toInt()
                        )
                    } else {
                        cs.connect(
                            binding.ivMap.id,
                            ConstraintSet.TOP,
                            binding.tvAddress.id,
                            ConstraintSet.BOTTOM
                        )
                    }
                }

                // Links tvAddress's bottom back to the arrow's top, constraining the pair to each
                // other both ways.
                cs.getMargin().let { margin ->
                    if (margin != null) {
                        cs.connect(
                            binding.tvAddress.id,
                            ConstraintSet.BOTTOM,
                            binding.ivMap.id,
                            ConstraintSet.TOP,
                            margin.toInt()
                        )
                    } else {
                        cs.connect(
                            binding.tvAddress.id,
                            ConstraintSet.BOTTOM,
                            binding.ivMap.id,
                            ConstraintSet.TOP
                        )
                    }
                }
            }.applyTo(binding.constraintCard)
        } else {
            // Expanded: the map is visible and the up arrow, on a transparent background, is
            // anchored to the map's bottom.
            binding.ivMap.visibility = View.VISIBLE
            binding.map.visibility = View.VISIBLE
            // Requests a layout pass for the container now that it is shown again.
            binding.map.requestLayout()
            binding.ivMap.setImageResource(R.drawable.ic_up_arrow)
            binding.ivMap.setBackgroundResource(
                R.drawable.ic_map_transprent
            )

            // No setMargin is called on this builder, so getMargin gives a fresh
            // ConstraintBuilder's value.
            ConstraintBuilder().also { cs ->
                cs.clone(binding.constraintCard)
                // Puts the map container directly under tvAddress.
                cs.getMargin().let { margin ->
                    if (margin != null) {
                        cs.connect(
                            binding.tvAddress.id,
                            ConstraintSet.BOTTOM,
                            binding.map.id,
                            ConstraintSet.TOP,
                            margin.toInt()
                        )
                    } else {
                        cs.connect(
                            binding.tvAddress.id,
                            ConstraintSet.BOTTOM,
                            binding.map.id,
                            ConstraintSet.TOP
                        )
                    }
                }

                // Lines the arrow's bottom up with the map's bottom, so it overlays the map's
                // lower edge.
                cs.getMargin().let { margin ->
                    if (margin != null) {
                        cs.connect(
                            binding.ivMap.id,
                            ConstraintSet.BOTTOM,
                            binding.map.id,
                            ConstraintSet.BOTTOM,
                            margin.toInt()
                        )
                    } else {
                        cs.connect(
                            binding.ivMap.id,
                            ConstraintSet.BOTTOM,
                            binding.map.id,
                            ConstraintSet.BOTTOM
                        )
                    }
                }
                // Removes the top link from the collapsed layout, so the arrow is placed only by
                // its bottom alignment.
                cs.clear(binding.ivMap.id, ConstraintSide.TOP)
            }.applyTo(binding.constraintCard)
        }

        // The click listener takes its position from this tag, which each bind overwrites.
        binding.ivMap.tag = position
        binding.ivMap.setOnClickListener {
            val position = it.tag as Int
            expandedPosition = position
            var index = 0
            // Resets isExpand on all items except the tapped one.
            for (item in currentList) {
                if (position != index) {
                    item.isExpand = false
                }
                index++
            }

            // Opening item 3 sets its flag and keeps expandedPosition 3. Tapping it again pops the
            // map, sets expandedPosition to -1 and clears its flag.
            if (!getItem(position).isExpand) {
                getItem(position).isExpand = true
            } else {
                closeMapFragment()
                expandedPosition = -1
                getItem(position).isExpand = false
            }
            // Rebinds all rows so every card reflects the updated flags.
            notifyDataSetChanged()
        }
    }

    /**
     * Only the row at expandedPosition gets a map when its view is attached.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<AcMisusedCardDetailsItemBinding>) {
        super.onViewAttachedToWindow(holder)
        if (expandedPosition == holder.layoutPosition) {
            // Removes any earlier host frame from the container.
            holder.binding.map.removeAllViews()
            val v = FrameLayout(mContext)
            // position + 1 keeps the frame id above zero for row 0. The fragment transaction looks
            // the container up by this id.
            v.id = holder.layoutPosition + 1
            holder.binding.map.apply {
                addView(v, 0)
            }

            // Pops any earlier map entry so the new one is added to a cleared back stack.
            closeMapFragment()
            val mapFragment: Fragment = CardMapFragment<AcMisusedDetailItem>()
            val b = Bundle()
            // Passes the item under "Item"; putSerializable needs AcMisusedDetailItem to be
            // Serializable.
            b.putSerializable("Item", getItem(holder.layoutPosition))
            mapFragment.arguments = b
            val ft = mContext.supportFragmentManager.beginTransaction()
            // Being on the back stack lets closeMapFragment remove this fragment.
            ft.addToBackStack(null)
            // Adds the map into the new frame (child 0 of the container) with the tag
            // "CardMapFragment". commit executes the transaction asynchronously.
            ft
                .add(
                    holder.binding.map.getChildAt(0).id,
                    mapFragment,
                    "CardMapFragment"
                )
                .commit()
        }
    }
}
