/*
 * Binds a list of trip cards showing start and end times, start and end places, and running and
 * idle hours. Each card can open an embedded map. A tap on a card's arrow clears the flag on every
 * other item, toggles the tapped one, records its position in expandedPosition and rebinds the
 * whole list. Binding reads each item's isExpand flag to show or hide the map container and rewire
 * the arrow's constraints. When the expanded row is attached to the window, it hosts a
 * CardMapFragment through the activity's fragment manager. closeMapFragment clears that back stack
 * before a new map is added and when a card closes.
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
import app.ui.binding.AcDetailCardBinding
import app.util.UtilsKt.dpToPx
import com.rmadeindia.rvms.bike.R
import map.card.CardMapFragment
import welratec.trakzee.extra.ConstraintSide
import welratec.trakzee.models.AcDetailItem

class AcDetailAdapter(private val mContext: AppCompatActivity) : BaseBindingAdapter<AcDetailItem, AcDetailCardBinding>(AcDetailCardBinding::inflate) {

    /**
     * Adapter position of the card whose map should be hosted, or -1 when none is. The click
     * handler writes it and onViewAttachedToWindow compares it with layoutPosition.
     */
    private var expandedPosition: Int = -1

    /**
     * Reads the oldest back stack entry (index 0) and pops by its name with
     * POP_BACK_STACK_INCLUSIVE, so that entry and the ones above it go. An empty back stack is
     * left as it is.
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
     * Fills the text fields, then picks one of two layouts from item.isExpand and rewires the
     * arrow (ivMap) with a ConstraintBuilder. The click listener set at the end is what flips
     * isExpand and triggers the next bind.
     */
    override fun onBindViewHolder(
        binding: AcDetailCardBinding,
        item: AcDetailItem,
        position: Int
    ) {
        binding.tvStartTime.text = item.startTime
        binding.tvStartLocation.text = item.startLocation
        binding.tvEndTime.text = item.endTime
        binding.tvEndLocation.text = item.endLocation

        // Shows the item's value, a space and the hrs string resource, so an onDuration of "2.5"
        // shows as 2.5 followed by that resource's text.
        binding.tvRunning.text = item.onDuration + " " + mContext.getString(R.string.hrs)
        binding.tvIdle.text = item.offDuration + " " + mContext.getString(R.string.hrs)

        // Collapsed card: the map container is GONE and the arrow, pointing down, sits under
        // tvRunning.
        if (!item.isExpand) {
            binding.ivMap.visibility = View.VISIBLE
            binding.map.visibility = View.GONE
            binding.ivMap.setImageResource(R.drawable.ic_down_arrow)
            binding.ivMap.setBackgroundResource(
                R.drawable.ic_map_bg
            )

            // clone copies the card's current constraints, which on a recycled view may still be
            // the expanded layout. That is why this branch clears the arrow's bottom link that the
            // expanded branch made.
            ConstraintBuilder().also { cs ->
                cs.clone(binding.constraintCard)
                cs.clear(binding.ivMap.id, ConstraintSide.BOTTOM)
                // A 10 dp gap, converted to pixels, for the links made below.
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

                // The reverse link ties tvRunning's bottom to the arrow's top, so the two views
                // are constrained to each other in both directions.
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
            // Expanded card: the map container shows, and the arrow turns up on a transparent
            // background and is pinned to the map's bottom edge.
            binding.ivMap.visibility = View.VISIBLE
            binding.map.visibility = View.VISIBLE
            // Asks for a new layout pass of the container now that it is no longer GONE.
            binding.map.requestLayout()
            binding.ivMap.setImageResource(R.drawable.ic_up_arrow)
            binding.ivMap.setBackgroundResource(
                R.drawable.ic_map_transprent
            )

            // This builder gets no setMargin call, so the margin below is whatever getMargin
            // returns for a fresh ConstraintBuilder.
            ConstraintBuilder().also { cs ->
                cs.clone(binding.constraintCard)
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

                // Aligns the arrow's bottom with the map's bottom, so the arrow overlays the map's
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
                // Drops the top link left from the collapsed layout, so only the bottom alignment
                // places the arrow vertically.
                cs.clear(binding.ivMap.id, ConstraintSide.TOP)

            }.applyTo(binding.constraintCard)
        }

        // The listener reads the position back from this tag, so it matches the latest bind of
        // this view.
        binding.ivMap.tag = position
        binding.ivMap.setOnClickListener {
            val position = it.tag as Int
            expandedPosition = position
            var index = 0
            // Clears isExpand on every other item, so after a tap only the tapped card can remain
            // open.
            for (item in currentList) {
                if (position != index) {
                    item.isExpand = false
                }
                index++
            }

            // With item 2 open, a tap on item 4 collapses 2, opens 4 and leaves expandedPosition
            // at 4. A second tap on 4 pops its map, resets expandedPosition to -1 and collapses
            // it.
            if (!getItem(position).isExpand) {
                getItem(position).isExpand = true
            } else {
                closeMapFragment()
                expandedPosition = -1
                getItem(position).isExpand = false
            }
            // Rebinds every row so each card redraws from the flags just changed.
            notifyDataSetChanged()
        }
    }

    /**
     * Hosts the map only when the attached row is the expanded one; rows at other positions are
     * left alone.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<AcDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)
        if (expandedPosition == holder.layoutPosition) {
            // Empties the container so the row holds just the one fresh host frame.
            holder.binding.map.removeAllViews()
            val v = FrameLayout(mContext)
            // An id of position + 1 gives row 0 the id 1 rather than 0. The transaction below
            // finds the container by this id.
            v.id = holder.layoutPosition + 1
            holder.binding.map.apply {
                addView(v, 0)
            }

            // Clears the back stack first, so an earlier map entry is popped before the new one is
            // added.
            closeMapFragment()
            val mapFragment: Fragment = CardMapFragment<AcDetailItem>()
            val b = Bundle()
            // The whole item goes to the fragment under the key "Item"; putSerializable requires
            // AcDetailItem to be Serializable.
            b.putSerializable("Item", getItem(holder.layoutPosition))
            mapFragment.arguments = b
            val ft = mContext.supportFragmentManager.beginTransaction()
            // Recording this transaction on the back stack is what lets closeMapFragment pop the
            // map later.
            ft.addToBackStack(null)
            // Adds the fragment into the host frame just added as child 0, tagged
            // "CardMapFragment". commit runs the transaction asynchronously after this method
            // returns.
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
