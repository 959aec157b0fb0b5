package app.adapters

import android.content.Context
import app.filter.BaseBindingAdapter
import app.model.FilterItem
import app.ui.binding.FilterRadioBinding

/**
 * The mode choice of VehicleFilterDialog5 (written from its caller): a radio list of FilterItem
 * rows whose selected id the dialog reads as a decimal string. Single selection is the only mode
 * the caller uses.
 */
class AdModeAdapter(private val context: Context) :
    BaseBindingAdapter<FilterItem, FilterRadioBinding>(FilterRadioBinding::inflate) {

    private var singleSelection = true
    private var selectedId = 0

    override fun bindItem(binding: FilterRadioBinding, item: FilterItem, position: Int) {
        binding.nameText.text = item.name
        binding.mainRadioButton.setOnCheckedChangeListener(null)
        binding.mainRadioButton.isChecked = item.id == selectedId
        binding.mainRadioButton.setOnCheckedChangeListener { _, _ -> setSelectedId(item.id) }
        binding.root.setOnClickListener { setSelectedId(item.id) }
    }

    fun setSingleSelection(single: Boolean) {
        singleSelection = single
    }

    fun getSelectedId(): String = selectedId.toString()

    fun setSelectedId(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    fun resetFilter() {
        filter.filter("")
    }
}
