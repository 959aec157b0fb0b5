/*
 * Shows a list of visit cards, each able to open a map fragment for its item inside the card, and
 * a tap leaves at most one card open. bind fills the texts, lays the card out for its item's
 * isExpand flag and wires the arrow icon to toggle that flag. The tap records the card in
 * expandedPosition and rebinds every card. onViewAttachedToWindow then mounts a CardMapFragment in
 * the card at expandedPosition, and closeDetailFragment pops the earlier map from the activity's
 * back stack before each new map is added or when a card closes.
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
import app.filter.BaseBindingAdapter
import com.rmadeindia.rvms.bike.R
import constraint.ConstraintSetBuilder
import app.ui.binding.AddressDetailCardBinding
import map.card.CardMapFragment
import welratec.trakzee.extra.ConstraintSide
import welratec.trakzee.models.POIDetailItem
import util.dpToPx

class PoiDetailAdapter(
    private val mContext: AppCompatActivity
) : BaseBindingAdapter<POIDetailItem, AddressDetailCardBinding>(AddressDetailCardBinding::inflate)
{
    /**
     * Adapter position of the card that should receive a map, or -1 when none; the icon tap writes
     * it and onViewAttachedToWindow reads it.
     */
    private var expandedPosition = -1

    /**
     * Pops from the bottom entry of the activity's back stack. With a named bottom entry, the
     * inclusive flag clears the whole stack; entries added here use a null name, and for a null
     * name only the top entry is popped. An empty stack is left alone.
     */
    private fun closeDetailFragment() {
        val fm = mContext.supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            val backEntry = fm.getBackStackEntryAt(0)
            fm.popBackStack(backEntry.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Runs for card position i, and again for every card after the tap handler calls
     * notifyDataSetChanged.
     */
    override fun bind(binding: AddressDetailCardBinding, item: POIDetailItem, i: Int) {
        binding.apply {

            // e.g. poiNo 7 and driver "D1" give "7-D1", shown after the master_visit string and a
            // space.
            val driverString = "${item.poiNo}-${item.driver}"
            val poiNoDriver =  "${mContext.getString(R.string.master_visit)} $driverString"

            titleText.text = poiNoDriver
            durationText.text = item.duration
            locationText.text = item.location
            startDateText.text = item.startDate
            endDateText.text = item.endDate

            val isExpand = item.isExpand
            val constraintSet  = ConstraintSetBuilder()
            with(binding) {
                // Closed card: the map area is GONE, the arrow points down, and the icon's bottom
                // link is dropped so the icon can be chained under startDateText.
                if (!isExpand) {
                    mapIcon.visibility = View.VISIBLE
                    mapLayout.visibility = View.GONE
                    mapIcon.setImageResource(R.drawable.ic_down_arrow)
                    mapIcon.setBackgroundResource(R.drawable.ic_map_bg)
                    // Starting from the card's current constraints means only the links changed
                    // below differ from the XML layout.
                    constraintSet.clone(constraintCard)
                    constraintSet.clear(mapIcon.id, ConstraintSide.BOTTOM)
                    // 10 dp is converted to pixels and stored so the connects below can read it
                    // back as their margin.
                    constraintSet.setMargin(10.dpToPx().toInt())
                    // Connect with the builder's margin when one is set, otherwise without a margin
                    constraintSet.getMargin()?.let {
                        constraintSet.connect(
                            mapIcon.id,
                            ConstraintSet.TOP,
                            startDateText.id,
                            ConstraintSet.BOTTOM,
                            it.toInt()
                        )
                    } ?: constraintSet.connect(
                        mapIcon.id,
                        ConstraintSet.TOP,
                        startDateText.id,
                        ConstraintSet.BOTTOM
                    )
                    constraintSet.getMargin()?.let {
                        constraintSet.connect(
                            startDateText.id,
                            ConstraintSet.BOTTOM,
                            mapIcon.id,
                            ConstraintSet.TOP,
                            it.toInt()
                        )
                    } ?: constraintSet.connect(
                        startDateText.id,
                        ConstraintSet.BOTTOM,
                        mapIcon.id,
                        ConstraintSet.TOP
                    )
                } else {
                    // Open card: the map area is shown and the arrow points up; startDateText now
                    // rests on mapLayout and the icon hangs from the map's bottom edge.
                    mapIcon.visibility = View.VISIBLE
                    mapLayout.visibility = View.VISIBLE
                    mapLayout.requestLayout()
                    mapIcon.setImageResource(R.drawable.ic_up_arrow)
                    mapIcon.setBackgroundResource(R.drawable.ic_map_transprent)
                    constraintSet.clone(constraintCard)
                    // No setMargin is called on this fresh builder, so these links use whatever
                    // margin it reports by default, or none when that is null.
                    constraintSet.getMargin()?.let {
                        constraintSet.connect(startDateText.id, ConstraintSet.BOTTOM,
                            mapLayout.id, ConstraintSet.TOP, it.toInt())
                    } ?: constraintSet.connect(startDateText.id, ConstraintSet.BOTTOM,
                        mapLayout.id, ConstraintSet.TOP)
                    constraintSet.getMargin()?.let {
                        constraintSet.connect(mapIcon.id, ConstraintSet.BOTTOM,
                            mapLayout.id, ConstraintSet.BOTTOM, it.toInt())
                    } ?: constraintSet.connect(mapIcon.id, ConstraintSet.BOTTOM,
                        mapLayout.id, ConstraintSet.BOTTOM)
                    // Clearing the top last leaves the icon held only by its bottom link to
                    // mapLayout.
                    constraintSet.clear(mapIcon.id, ConstraintSide.TOP)
                }
                // Applied after either branch, because a recycled card still carries the
                // constraints of the item it showed before.
                constraintSet.applyTo(constraintCard)
                // The position is stored on the view and read back when the icon is tapped.
                mapIcon.tag = i
                mapIcon.setOnClickListener {  view ->
                    val position = view.tag as Int
                    // e.g. card 1 open and card 2 tapped: card 1 is closed below, card 2 goes from
                    // false to true and expandedPosition becomes 2. Tapping card 2 again takes the
                    // else branch, pops its map and resets expandedPosition to -1.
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
                    // Rebinds every card so each one lays itself out for its new isExpand flag.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseBindingAdapter.BaseViewHolder<AddressDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)

        // Only the card at expandedPosition gets a map; every other card attaches unchanged.
        if (expandedPosition == holder.layoutPosition) {
            // Clearing first makes the new FrameLayout child 0, which the transaction below looks
            // up as its container.
            holder.binding.mapLayout.removeAllViews()
            val fLayout = FrameLayout(mContext)
            // FragmentTransaction.add needs a container id to find; position 3 gives id 4.
            fLayout.id = holder.layoutPosition + 1
            holder.binding.mapLayout.addView(fLayout, 0)
            // Removes the previous map's entry before the new one is added.
            closeDetailFragment()
            val fragment: Fragment = CardMapFragment<POIDetailItem>()
            val bundle = Bundle()
            // The fragment receives its item under the "Item" key.
            bundle.putSerializable("Item", get(holder.layoutPosition))
            fragment.arguments = bundle
            val fm = mContext.supportFragmentManager
            val trans: FragmentTransaction = fm.beginTransaction()
            // Putting the map on the back stack is what lets closeDetailFragment remove it later;
            // commit schedules the transaction rather than running it at once.
            trans.addToBackStack(null)
            trans.add(holder.binding.mapLayout.getChildAt(0).id, fragment, "CardMapFragment").commit()
        }
    }
}
