/*
 * Lists parking entries for vehicles in a RecyclerView, with text search, a parking on/off
 * checkbox and a blinking highlight for selected vehicles. `updateItems` stores and sorts the
 * list, then runs `ParkingFilter`, which builds `displayedItems` from `allItems` and publishes it.
 * `selectedVehicleIds` is shared by the sort, by binding (checkbox access and blink) and by the
 * checkbox callback, which removes ids on uncheck. Clicks and toggles are passed to the optional
 * listener with the bound position.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.map.MarkerIconHelper
import app.map.MapSettings
import app.ui.binding.ParkingItemBinding
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.ParkingObjectBean
import java.util.Locale

class ParkingListAdapter(
    private val context: Context,
    private val listener: OnParkingActionListener?
) : RecyclerView.Adapter<ParkingListAdapter.ParkingViewHolder>(), Filterable {
    /**
     * `allItems` is the unfiltered source for the search. `displayedItems` is what gets bound and
     * counted.
     */
    private var allItems = arrayListOf<ParkingObjectBean>()
    private var displayedItems = arrayListOf<ParkingObjectBean>()
    private var selectedVehicleIds = arrayListOf<Int>()
    private var searchText: String? = null
    private val vehicleIconProvider = MarkerIconHelper(context)
    @Suppress("unused")
    private val prefs = MapSettings.factory.from(context)

    interface OnParkingActionListener {
        fun onParkingClick(position: Int, bean: ParkingObjectBean)
        fun onParkingToggle(position: Int, bean: ParkingObjectBean, isChecked: Boolean)
    }

    override fun getFilter(): Filter = ParkingFilter()

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemCount(): Int = displayedItems.size

    /**
     * Both fields point at the caller's list, so the in-place sort also reorders `allItems`, and
     * filter results keep that order.
     */
    fun updateItems(itemList: ArrayList<ParkingObjectBean>, searchingText: String) {
        allItems = itemList
        displayedItems = itemList
        sortItems()
        filter.filter(searchingText)
    }

    /**
     * Rebinds rows with the new ids but does not sort again; the order changes only on the next
     * `updateItems`.
     */
    fun setSelectedVehicleIds(alVehicleIds: ArrayList<Int>) {
        this.selectedVehicleIds = alVehicleIds
        notifyDataSetChanged()
    }

    /**
     * Takes only rows that pass the current search, so filtered-out vehicles are left out.
     */
    fun getParkingVehicleIds(): ArrayList<String> {
        return ArrayList(
            displayedItems
                .filter { it.isParkingOnOff }
                .map { it.vehicleId.toString() }
        )
    }

    /**
     * `sortWith` is stable, so the second pass keeps the parking-on-first order inside both
     * groups. For example, A off, B on and selected, C on, D off and selected become B, C, A, D,
     * then B, D, C, A.
     */
    private fun sortItems() {
        // Sort items with parking enabled first
        displayedItems.sortWith(Comparator { o1, o2 ->
            o2.isParkingOnOff.compareTo(o1.isParkingOnOff)
        })

        // Sort selected to top
        displayedItems.sortWith(Comparator { o1, o2 ->
            when {
                selectedVehicleIds.contains(o1.vehicleId) && !selectedVehicleIds.contains(o2.vehicleId) -> -1
                selectedVehicleIds.contains(o2.vehicleId) && !selectedVehicleIds.contains(o1.vehicleId) -> 1
                else -> 0
            }
        })

        notifyDataSetChanged()
    }

    /**
     * The click and toggle callbacks capture this position and item at bind time.
     */
    override fun onBindViewHolder(holder: ParkingViewHolder, position: Int) {
        val item = displayedItems[position]

        // Click listener
        holder.binding.root.setOnClickListener {
            listener?.onParkingClick(position, item)
        }

        // Vehicle number & location
        holder.binding.vehicleNumberText.text = item.vehicleNumber
        holder.binding.locationText.text = item.location

        // Vehicle icon
        holder.binding.vehicleIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                vehicleIconProvider.getVehicleMapIconRes(item.vehicleType, item.vehicleStatus)
            )
        )

        // Checkbox state
        holder.binding.parkingCheckBox.setOnCheckedChangeListener(null)
        // The listener was cleared just above, so this state change does not call
        // `onParkingToggle`.
        holder.binding.parkingCheckBox.isChecked = item.isParkingOnOff

        // The checkbox can be used only for stopped vehicles ("stop" in any case) or selected
        // ones. `INVISIBLE` keeps its space in the layout.
        if (item.vehicleStatus.equals("stop", ignoreCase = true) || selectedVehicleIds.contains(item.vehicleId)) {
            holder.binding.parkingCheckBox.isEnabled = true
            holder.binding.parkingCheckBox.visibility = View.VISIBLE
        } else {
            holder.binding.parkingCheckBox.visibility = View.INVISIBLE
            holder.binding.parkingCheckBox.isEnabled = false
        }

        val blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blink)

        // Rows that are not selected clear any animation left from the holder's earlier binding.
        if (selectedVehicleIds.contains(item.vehicleId)) {
            holder.binding.blinkView.alpha = 1f
            holder.binding.blinkView.startAnimation(blinkAnimation)
        } else {
            holder.binding.blinkView.alpha = 0f
            holder.binding.blinkView.clearAnimation()
            blinkAnimation.cancel()
            blinkAnimation.reset()
        }

        // On uncheck, the blink stops and the vehicle leaves `selectedVehicleIds`, so later binds
        // treat it as unselected. A moving vehicle that was selected also has its checkbox
        // disabled.
        holder.binding.parkingCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.onParkingToggle(position, item, isChecked)
            if (!isChecked) {
                holder.binding.blinkView.alpha = 0f
                holder.binding.blinkView.clearAnimation()
                blinkAnimation.cancel()
                blinkAnimation.reset()
                if (!item.vehicleStatus.equals("stop", ignoreCase = true) && selectedVehicleIds.contains(item.vehicleId)) {
                    holder.binding.parkingCheckBox.isEnabled = false
                    holder.binding.parkingCheckBox.isChecked = false
                }
                selectedVehicleIds.remove(item.vehicleId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingViewHolder {
        val binding = ParkingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParkingViewHolder(binding)
    }

    inner class ParkingViewHolder(val binding: ParkingItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class ParkingFilter : Filter() {
        /**
         * With an empty constraint all items are copied. Otherwise an item matches when its
         * vehicle number or location contains the text, ignoring case; "mh12" matches "MH12AB".
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            searchText = constraint.toString().lowercase(Locale.getDefault())
            val filterResults = FilterResults()
            val filteredList: MutableList<ParkingObjectBean> = ArrayList(allItems)
            if (constraint.isNotEmpty()) {
                filteredList.clear()
                val filterPattern = constraint.toString().lowercase(Locale.getDefault())
                for (i in allItems.indices) {
                    // A null vehicleNumber does not match; the location is still checked.
                    if (allItems[i].vehicleNumber?.lowercase(Locale.getDefault())?.contains(filterPattern) == true
                        || allItems[i].location.lowercase(Locale.getDefault()).contains(filterPattern)) {
                        filteredList.add(allItems[i])
                    }
                }
            }
            filterResults.count = filteredList.size
            filterResults.values = filteredList
            return filterResults
        }

        /**
         * `displayedItems` becomes the new filtered list, not `allItems`, so later searches still
         * start from the full set.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            displayedItems = results.values as ArrayList<ParkingObjectBean>
            notifyDataSetChanged()
        }
    }
}
