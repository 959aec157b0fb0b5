/*
 * Shows violation event cards. Each card has an event icon, a vehicle icon tinted by status, the
 * date and time, location and duration, and a map that can open inside the card. bind lays out
 * each card for its item's isExpand flag and wires the arrow icon. A tap records the position in
 * expandedPosition and rebinds every card. onViewAttachedToWindow mounts a CardMapFragment in the
 * card at that position after closeDetailFragment pops the earlier map from the activity's back
 * stack.
 */
package adapters.summary

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.filter.BaseBindingAdapter
import com.rmadeindia.rvms.bike.R
import constraint.ConstraintSetBuilder
import app.ui.binding.ViolationDetailCardBinding
import map.card.CardMapFragment
import welratec.trakzee.extra.ConstraintSide
import welratec.trakzee.models.ViolationDetailItem
import app.util.UtilsKt.dpToPx
import app.util.dpToPx

class ViolationDetailAdapter(private val mContext: AppCompatActivity) :
    BaseBindingAdapter<ViolationDetailItem, ViolationDetailCardBinding>(ViolationDetailCardBinding::inflate) {
    /**
     * Position of the card that should host the map, or -1 when no card is open; written on tap
     * and read on attach.
     */
    private var expandedPosition = -1

    /**
     * Pops inclusively from the bottom back stack entry. A named entry clears the whole stack,
     * while the null-named entries this adapter adds cause only the top entry to be popped.
     * Nothing happens when the stack is empty.
     */
    private fun closeDetailFragment() {
        val fm = mContext.supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            val backEntry = fm.getBackStackEntryAt(0)
            fm.popBackStack(backEntry.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }


    override fun bind(binding: ViolationDetailCardBinding, item: ViolationDetailItem, i: Int) {

        binding.apply {
            // Event ids 1 to 6 each select an icon; any other id leaves the image the view already
            // shows.
            when(item.eventId) {
                1 -> tamperIcon.setImageResource(R.drawable.ic_tamper)
                2 -> tamperIcon.setImageResource(R.drawable.ic_wrong_password)
                3 -> tamperIcon.setImageResource(R.drawable.ic_unlock_attempts)
                4 -> tamperIcon.setImageResource(R.drawable.ic_unauthorized_password)
                5 -> tamperIcon.setImageResource(R.drawable.ic_open_back_cap)
                6 -> tamperIcon.setImageResource(R.drawable.ic_steel_pipe)
            }

            // The status must equal one of these lowercase strings exactly; any other value keeps
            // the current tint.
            when (item.objectStatus) {
                "idle" -> vehicleIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.report_idle_time_color))
                "stop" -> vehicleIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.stop))
                "inactive" -> vehicleIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.inactive_color))
                "running" -> vehicleIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.running))
            }

            // Date and time are joined with a single space.
            timeText.text = "${item.date} ${item.time}"
            tamperText.text = item.eventType
            locationText.text = item.location
            durationText.text = "${item.duration} ${mContext.getString(R.string.hrs)}"
            val isExpand = item.isExpand
            var constraintSet = ConstraintSetBuilder()
            // Closed card: the map area is GONE, the arrow points down, and the icon is chained
            // under durationText once its bottom link is cleared.
            if (!isExpand) {
                mapIcon.visibility = View.VISIBLE
                mapLayout.visibility = View.GONE
                mapIcon.setImageResource(R.drawable.ic_down_arrow)
                mapIcon.setBackgroundResource(R.drawable.ic_map_bg)
                // Cloning the card's current constraints keeps every link not touched below.
                constraintSet.clone(constraintCard)
                constraintSet.clear(mapIcon.id, ConstraintSide.BOTTOM)
                // 10 dp in pixels becomes the builder's margin, which the connects below read
                // back.
                constraintSet.setMargin(10.dpToPx().toInt())
                // Connect with the builder's margin when one is set, otherwise without a margin
                constraintSet.getMargin()?.let {
                    constraintSet.connect(
                        mapIcon.id,
                        ConstraintSet.TOP,
                        durationText.id,
                        ConstraintSet.BOTTOM,
                        it.toInt()
                    )
                } ?: constraintSet.connect(
                    mapIcon.id,
                    ConstraintSet.TOP,
                    durationText.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.getMargin()?.let {
                    constraintSet.connect(
                        durationText.id,
                        ConstraintSet.BOTTOM,
                        mapIcon.id,
                        ConstraintSet.TOP,
                        it.toInt()
                    )
                } ?: constraintSet.connect(
                    durationText.id,
                    ConstraintSet.BOTTOM,
                    mapIcon.id,
                    ConstraintSet.TOP
                )
            } else {
                // Open card: the map area is visible and the arrow points up; durationText sits on
                // top of mapLayout and the icon aligns to the map's bottom.
                mapIcon.visibility = View.VISIBLE
                mapLayout.visibility = View.VISIBLE
                mapLayout.requestLayout()
                mapIcon.setImageResource(R.drawable.ic_up_arrow)
                mapIcon.setBackgroundResource(R.drawable.ic_map_transprent)
                constraintSet.clone(constraintCard)
                // This builder gets no setMargin call, so these links use its default margin, or
                // none when that default is null.
                constraintSet.getMargin()?.let {
                    constraintSet.connect(
                        durationText.id,
                        ConstraintSet.BOTTOM,
                        mapLayout.id,
                        ConstraintSet.TOP,
                        it.toInt()
                    )
                } ?: constraintSet.connect(
                    durationText.id,
                    ConstraintSet.BOTTOM,
                    mapLayout.id,
                    ConstraintSet.TOP
                )
                constraintSet.getMargin()?.let {
                    constraintSet.connect(
                        mapIcon.id,
                        ConstraintSet.BOTTOM,
                        mapLayout.id,
                        ConstraintSet.BOTTOM,
                        it.toInt()
                    )
                } ?: constraintSet.connect(
                    mapIcon.id,
                    ConstraintSet.BOTTOM,
                    mapLayout.id,
                    ConstraintSet.BOTTOM
                )
                // With its top cleared, the icon stays positioned only by the bottom link to
                // mapLayout.
                constraintSet.clear(mapIcon.id, ConstraintSide.TOP)
            }
            // Applied in both branches so a recycled card does not keep the previous item's
            // layout.
            constraintSet.applyTo(constraintCard)

            // The tap handler reads the card's position back from this tag.
            mapIcon.tag = i
            mapIcon.setOnClickListener { view ->
                val position = view.tag as Int
                // e.g. card 0 open and card 4 tapped: card 0 is closed, card 4 becomes open and
                // expandedPosition is 4. A second tap on card 4 pops its map, sets
                // expandedPosition to -1 and closes it.
                expandedPosition = position
                // Collapse every other card
                var i = 0
                itemList.forEach { b ->
                    if (position != i) b.isExpand = false
                    i++
                }

                if (!get(position).isExpand) {
                    get(position).isExpand = true
                } else {
                    closeDetailFragment()
                    expandedPosition = -1
                    get(position).isExpand = false
                }
                // Every card is rebound so its layout follows its updated isExpand flag.
                notifyDataSetChanged()
            }
        }

    }


    override fun onViewAttachedToWindow(holder: BaseBindingAdapter.BaseViewHolder<ViolationDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)

        // A map is mounted only in the card whose position equals expandedPosition.
        if (expandedPosition == holder.layoutPosition) {
            // After the clear, the new FrameLayout is child 0, the container the transaction below
            // targets.
            holder.binding.mapLayout.removeAllViews()
            val fLayout = FrameLayout(mContext)
            // A container id is required by FragmentTransaction.add; position 0 gives id 1.
            fLayout.id = holder.layoutPosition + 1
            holder.binding.mapLayout.addView(fLayout, 0)
            // The old map's entry is popped before the new fragment goes in.
            closeDetailFragment()
            val fragment: Fragment = CardMapFragment<ViolationDetailItem>()
            val bundle = Bundle()
            // The item travels to the fragment in its arguments under the "Item" key.
            bundle.putSerializable("Item", get(holder.layoutPosition))
            fragment.arguments = bundle
            val fm = mContext.supportFragmentManager
            val trans: FragmentTransaction = fm.beginTransaction()
            // The back stack entry is what closeDetailFragment later pops to remove this map;
            // commit only schedules the transaction.
            trans.addToBackStack(null)
            trans
                .add(holder.binding.mapLayout.getChildAt(0).id, fragment, "CardMapFragment")
                .commit()
        }

    }



}
