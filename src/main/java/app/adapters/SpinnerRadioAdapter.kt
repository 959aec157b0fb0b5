/*
 * Shows SpinnerItem rows as radio buttons, with a single choice held by id in selectedId. Binding
 * checks the button whose id matches selectedId, ignoring case. A change or a row tap stores that
 * row's id and redraws, so the old choice clears. setItemsWithAll may put an "All" row with id "0"
 * first. getSelectedIdsCsv and getSelectedCount read the items' isChecked flags, which are
 * separate from selectedId.
 */
package app.adapters

import android.content.Context
import app.extensions.onClick
import app.filter.BaseBindingAdapter
import app.ui.binding.FilterRadioBinding
import welratec.trakzee.models.SpinnerItem
import com.rmadeindia.rvms.bike.R

class SpinnerRadioAdapter(private val context: Context) :
    BaseBindingAdapter<SpinnerItem, FilterRadioBinding>(FilterRadioBinding::inflate) {


    private var changeListener: OnChildCheckChangeListener? = null

    /**
     * Starts at "0", the All row's id, so All shows as selected until another id is set.
     */
    private var selectedId = "0"



    private fun onItemCheckedChanged(
        item: SpinnerItem
    ) {

        // The redraw that follows rebinds every row, so only the row with this id stays checked.
        selectedId = item.spinnerId

        notifyDataSetChanged()
    }

    fun getSelectedCount(): Int {
        val result = getSelectedIdsCsv().split(",".toRegex()).dropLastWhile { it.isEmpty() }
        return if (!getSelectedIdsCsv()
                .equals("", true)
        ) result.size else 0
    }

    fun getSelectedId(): String {
        return selectedId

    }

    override fun bindItem(binding: FilterRadioBinding, item: SpinnerItem, position: Int) {
        binding.nameText.text = item.spinnerText

        binding.mainRadioButton.setOnCheckedChangeListener(null)


        // Ids are compared as strings, ignoring case.
        binding.mainRadioButton.isChecked = selectedId.equals(item.spinnerId, true)

        // Any change selects this row, even an uncheck, because only the row's id is passed on.
        binding.mainRadioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemCheckedChanged(item)
        }
        binding.root.onClick {
            // Tapping the selected row unchecks its button, but the listener stores the same id
            // and the redraw checks it again.
            binding.mainRadioButton.isChecked = !binding.mainRadioButton.isChecked
        }

    }

    fun resetFilter() {
        filter.filter("")
    }

    fun setChangeListener(onChildCheckChange: OnChildCheckChangeListener) {
        this.changeListener = onChildCheckChange
    }

    /**
     * Unlike in the checkbox adapter, this setter also redraws.
     */
    fun setSelectedId(sSelected: String) {
        this.selectedId = sSelected
        notifyDataSetChanged()
    }

    fun setItemsWithAll(reminderStatusItems: ArrayList<SpinnerItem>) {
        // The first id is parsed with toInt, so it must be numeric. A list that already starts
        // with "0" gets no second All row.
        if (reminderStatusItems.size > 0 && reminderStatusItems[0].spinnerId.toInt() != 0) {
            val item = SpinnerItem()
            // Counts checked flags before the All row is added, so with three rows All starts
            // checked only when all three are.
            item.isChecked = getSelectedCount() == reminderStatusItems.size

            item.spinnerText = context.getString(R.string.all)
            item.spinnerId = "0"
            reminderStatusItems.add(0, item)
        }
        setItems(reminderStatusItems)
        notifyDataSetChanged()
    }

    /**
     * Joins checked flags, not selectedId. Ids are copied as strings, so rows "2" and "5" checked
     * give "2,5".
     */
    fun getSelectedIdsCsv(): String {
        val mess = StringBuilder()

        for (item in getItems()) {
            if (!item.spinnerId.equals("0", true) && item.isChecked) {
                val appendValue = "${if (mess.isNotEmpty()) "," else ""}${item.spinnerId}"
                mess.append(appendValue)
            }


        }
        return mess.toString()
    }

    interface OnChildCheckChangeListener {

    }


}
