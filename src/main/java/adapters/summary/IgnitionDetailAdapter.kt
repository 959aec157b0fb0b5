/*
 * Binds a list of ignition trip cards with start and end times and places, plus running and idle
 * hours. Each card can open a map inside it. Tapping a card's arrow collapses all other items,
 * toggles the tapped one, records its position in expandedPosition and rebinds every row. Binding
 * turns each item's isExpand flag into either a hidden map with the arrow below tvRunning or a
 * visible map with the arrow on its bottom edge. When the expanded row's view attaches, it adds a
 * CardMapFragment through the activity's fragment manager. closeMapFragment clears that back stack
 * before each new map and when the card is closed.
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
import app.ui.binding.LayIgnitionDetailCardItemBinding
import util.dpToPx
import com.rmadeindia.rvms.bike.R
import map.card.CardMapFragment
import welratec.trakzee.extra.ConstraintSide
import welratec.trakzee.models.IgnitionDetailItem

class IgnitionDetailAdapter(private val mContext: AppCompatActivity) :
    BaseBindingAdapter<IgnitionDetailItem, LayIgnitionDetailCardItemBinding>(
        LayIgnitionDetailCardItemBinding::inflate
    ) {
    /**
     * Position of the card whose map is hosted, or -1 when no card is open. The click handler
     * writes it and onViewAttachedToWindow reads it.
     */
    private var expandedPosition: Int = -1

    /**
     * Takes the name of the oldest back stack entry and pops to it, inclusive, removing that entry
     * and those above it. It does nothing when the stack is empty.
     */
    private fun closeMapFragment() {
        val fragmentManager: FragmentManager = mContext.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            val backStackEntry: FragmentManager.BackStackEntry =
                fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(
                backStackEntry.name,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    /**
     * Sets the card's texts, chooses the collapsed or expanded layout from item.isExpand, and
     * attaches the click handler that changes the flag for the next bind.
     */
    override fun onBindViewHolder(
        binding: LayIgnitionDetailCardItemBinding,
        item: IgnitionDetailItem,
        position: Int
    ) {
        binding.tvStartTime.text = item.startTime
        binding.tvStartLocation.text = item.startLocation
        binding.tvEndTime.text = item.endTime
        binding.tvEndLocation.text = item.endLocation

        // Each duration is the item's value, a space and the hrs resource text; a running value of
        // "1.2" shows as 1.2 followed by that text.
        binding.tvRunning.text = item.running + " " + mContext.getString(R.string.hrs)
        binding.tvIdle.text = item.idle + " " + mContext.getString(R.string.hrs)

        // Collapsed card: map container GONE, down arrow placed under tvRunning.
        if (!item.isExpand) {
            binding.ivMap.visibility = View.VISIBLE
            binding.map.visibility = View.GONE
            binding.ivMap.setImageResource(R.drawable.ic_down_arrow)
            binding.ivMap.setBackgroundResource(
                R.drawable.ic_map_bg
            )

            // clone starts from the card's present constraints, which a recycled view may carry
            // from the expanded layout. That is why the arrow's bottom link is cleared first.
            ConstraintBuilder().also { cs ->
                cs.clone(binding.constraintCard)
                cs.clear(binding.ivMap.id, ConstraintSide.BOTTOM)
                // The links below use a 10 dp gap converted to pixels.
                cs.setMargin(dpToPx(10).toInt())
                // Connects with the set's margin when one is configured, otherwise without one
                cs.getMargin().let { margin ->
                    if (margin != null) {
                        cs.connect(
                            binding.ivMap.id,
                            ConstraintSet.TOP,
                            binding.tvRunning.id,
                            ConstraintSet.BOTTOM,
                            margin.toInt()
                        )
                    } else {
                        cs.connect(
                            binding.ivMap.id,
                            ConstraintSet.TOP,
                            binding.tvRunning.id,
                            ConstraintSet.BOTTOM
                        )
                    }
                }

                // The second link ties tvRunning's bottom to the arrow's top, so the two are
                // constrained to each other in both directions.
                cs.getMargin().let { margin ->
                    if (margin != null) {
                        cs.connect(
                            binding.tvRunning.id,
                            ConstraintSet.BOTTOM,
                            binding.ivMap.id,
                            ConstraintSet.TOP,
                            margin.toInt()
                        )
                    } else {
                        cs.connect(
                            binding.tvRunning.id,
                            ConstraintSet.BOTTOM,
                            binding.ivMap.id,
                            ConstraintSet.TOP
                        )
                    }
                }
            }.applyTo(binding.constraintCard)
        } else {
            // Expanded card: map container visible, with an up arrow on a transparent background
            // set at the map's bottom.
            binding.ivMap.visibility = View.VISIBLE
            binding.map.visibility = View.VISIBLE
            // Requests a new layout pass of the container after it stops being GONE.
            binding.map.requestLayout()
            binding.ivMap.setImageResource(R.drawable.ic_up_arrow)
            binding.ivMap.setBackgroundResource(
                R.drawable.ic_map_transprent
            )

            // There is no setMargin on this builder, so getMargin reports whatever a fresh
            // ConstraintBuilder holds.
            ConstraintBuilder().also { cs ->
                cs.clone(binding.constraintCard)
                // Places the map container right under tvRunning.
                cs.getMargin().let { margin ->
                    if (margin != null) {
                        cs.connect(
                            binding.tvRunning.id,
                            ConstraintSet.BOTTOM,
                            binding.map.id,
                            ConstraintSet.TOP,
                            margin.toInt()
                        )
                    } else {
                        cs.connect(
                            binding.tvRunning.id,
                            ConstraintSet.BOTTOM,
                            binding.map.id,
                            ConstraintSet.TOP
                        )
                    }
                }

                // Aligns the arrow's bottom with the map's bottom, so the arrow sits over the
                // map's lower edge.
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
                // Clears the top link from the collapsed layout, leaving only the bottom alignment
                // to place the arrow.
                cs.clear(binding.ivMap.id, ConstraintSide.TOP)
            }.applyTo(binding.constraintCard)
        }

        // The listener gets the position from this tag, set on every bind.
        binding.ivMap.tag = position
        binding.ivMap.setOnClickListener {
            val position = it.tag as Int
            expandedPosition = position
            var index = 0
            // Sets isExpand to false on each item except the tapped one.
            for (item in currentList) {
                if (position != index) {
                    item.isExpand = false
                }
                index++
            }

            // With card 0 open, tapping card 1 closes 0, opens 1 and sets expandedPosition to 1.
            // Tapping 1 again pops its map, resets expandedPosition to -1 and collapses it.
            if (!getItem(position).isExpand) {
                getItem(position).isExpand = true
            } else {
                closeMapFragment()
                expandedPosition = -1
                getItem(position).isExpand = false
            }
            // Rebinds every row so the cards follow the changed flags.
            notifyDataSetChanged()
        }
    }

    /**
     * Builds a map host only for the row whose layoutPosition equals expandedPosition.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<LayIgnitionDetailCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        if (expandedPosition == holder.layoutPosition) {
            // Clears the container so the row holds only the host frame added next.
            holder.binding.map.removeAllViews()
            val v = FrameLayout(mContext)
            // position + 1 keeps the frame id nonzero for row 0; the transaction below finds the
            // container by this id.
            v.id = holder.layoutPosition + 1
            holder.binding.map.apply {
                addView(v, 0)
            }

            // Pops earlier map entries before the new fragment is added.
            closeMapFragment()
            val mapFragment: Fragment = CardMapFragment<IgnitionDetailItem>()
            val b = Bundle()
            // The item goes to the fragment under "Item"; putSerializable requires
            // IgnitionDetailItem to be Serializable.
            b.putSerializable("Item", getItem(holder.layoutPosition))
            mapFragment.arguments = b
            val ft = mContext.supportFragmentManager.beginTransaction()
            // Placing the transaction on the back stack lets closeMapFragment pop this map later.
            ft.addToBackStack(null)
            // Adds the fragment into child 0 of the container, the frame just created, tagged
            // "CardMapFragment". commit runs the transaction asynchronously.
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
