/*
 * Backs a checkbox list of POI types, with an "All" entry of id 0 placed first by setFilterItems.
 * A checkbox change stores the state on the item and runs applyCheck over the getItems list and
 * then the getAllItems list, so that "All" and the other entries stay in step. It then notifies
 * the ChildCheckListener. getSelectedIds and countSelected read only the checked types other than
 * "All".
 */
package app.adapters

import android.content.Context
import android.widget.CompoundButton
import app.extensions.onClick
import app.filter.BaseBindingAdapter
import com.rmadeindia.rvms.bike.R
import app.ui.binding.LayFilterBinding
import welratec.trakzee.models.POITypeBean
import java.util.ArrayList

class PoiFilterAdapter(private val mContext: Context) :
    BaseBindingAdapter<POITypeBean, LayFilterBinding>(
        LayFilterBinding::inflate
    ) {
    private var childCheckListener: ChildCheckListener? = null

    override fun bind(
        binding: LayFilterBinding,
        item: POITypeBean,
        position: Int
    ) {
        // The old listener is removed before isChecked is set. Otherwise, setting the state on a
        // recycled row would fire onItemCheckChanged for the previous item.
        binding.checkBox.setOnCheckedChangeListener (null)
        binding.nameText.text = item.poiType
        binding.checkBox.isChecked = item.isCheck
        binding.checkBox.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean -> onItemCheckChanged(item, this,compoundButton, isChecked) }
        // Flipping the checkbox here runs the change listener set above.
        binding.root.onClick {
                binding.checkBox.isChecked = !item.isCheck
        }
    }
    private fun onItemCheckChanged(item: POITypeBean, poiAdapter: PoiFilterAdapter, compoundButton: CompoundButton?, isChecked: Boolean) {
        item.isCheck = isChecked
        poiAdapter.applyCheck(isChecked, item, poiAdapter.getItems())
        poiAdapter.notifyDataSetChanged()
        poiAdapter.applyCheck(isChecked, item, poiAdapter.getAllItems())
        if (poiAdapter.childCheckListener != null) {
            poiAdapter.childCheckListener!!.onChildCheckChanged()
        }
    }


    private fun applyCheck(isChecked: Boolean, data: POITypeBean, items: ArrayList<POITypeBean>?) {

        // For a regular type, "All" is checked only when every other type is checked. With five
        // entries including "All", four checked gives true and three gives false. Changing "All"
        // itself sets every entry in the list to its state.
        if (data.poiTypeId != 0) {
            val isChecked = countSelected() == getAllItems().size - 1
            for (bean in items!!) {
                if (bean.poiTypeId == 0) {
                    bean.isCheck = isChecked
                    break
                }
            }
        } else {
            for (bean in items!!) {
                bean.isCheck = isChecked
            }
        }

    }

    fun countSelected(): Int {
        // Counts the ids returned by getSelectedIds, so "All" is never counted, and gives 0 when
        // nothing is checked.
        return if (!getSelectedIds().equals("", true)) getSelectedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size else 0
    }

    /* Index of the first checked item other than "All", or 0 */
    fun indexOfFirstChecked(): Int {
        for (i in getAllItems().indices) {
            if (getAllItems()[i].poiTypeId != 0 && getAllItems()[i].isCheck) return i
        }
        return 0
    }

    fun clearFilter() {
        filter.filter("")
    }

    fun setOnChildCheckChangeListener(onChildCheckChange: ChildCheckListener) {
        childCheckListener = onChildCheckChange
    }

    fun setFilterItems(filterItems: ArrayList<POITypeBean>) {
        val data = filterItems
        // The caller's list is changed in place. "All" is inserted at index 0 only when the list
        // is non-empty and does not already start with id 0.
        if (data.size > 0 && data[0].poiTypeId != 0) {
            data.add(
                0, POITypeBean(
                    0,
                    mContext.getString(R.string.all)
                )
            )
        }
        setItems(data)
        notifyDataSetChanged()
    }

    fun getSelectedIds(): String {
        val sb = StringBuilder()
        var isAppended = false
        for (additionalDetention in getAllItems()) {
            // Id 0 is skipped, so "All" never appears, and the ids follow getAllItems order, as in
            // "3,8".
            if (additionalDetention.poiTypeId != 0 && additionalDetention.isCheck) {
                sb.append(if (isAppended) ",${additionalDetention.poiTypeId}" else additionalDetention.poiTypeId)
                isAppended = true
            }
        }
        return sb.toString()
    }

    interface ChildCheckListener {
        fun onChildCheckChanged()
    }
}
