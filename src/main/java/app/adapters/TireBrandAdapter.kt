package app.adapters

import android.content.Context
import app.filter.BaseBindingAdapter
import app.ui.binding.FilterRadioBinding
import welratec.trakzee.models.TireBrandFilterItem

/**
 * Single-choice list of tire brands for TireBrandFilterDialog (written from its caller). The
 * dialog reads the chosen brand through getSelectedCount, which gives that brand's id (0 when
 * none is checked), and restores it on close with setSelectedCount.
 */
class TireBrandAdapter(private val context: Context) :
    BaseBindingAdapter<TireBrandFilterItem, FilterRadioBinding>(FilterRadioBinding::inflate) {

    override fun bindItem(binding: FilterRadioBinding, item: TireBrandFilterItem, position: Int) {
        binding.nameText.text = item.tireBrandName
        binding.mainRadioButton.setOnCheckedChangeListener(null)
        binding.mainRadioButton.isChecked = item.isChecked
        binding.mainRadioButton.setOnCheckedChangeListener { _, _ -> select(item.tireBrandId) }
        binding.root.setOnClickListener { select(item.tireBrandId) }
    }

    private fun select(brandId: Int) {
        for (brand in getAllItems()) brand.isChecked = brand.tireBrandId == brandId
        notifyDataSetChanged()
    }

    fun getSelectedCount(): Int = getAllItems().firstOrNull { it.isChecked }?.tireBrandId ?: 0

    fun setSelectedCount(brandId: Int) = select(brandId)

    fun resetFilter() {
        filter.filter("")
    }
}
