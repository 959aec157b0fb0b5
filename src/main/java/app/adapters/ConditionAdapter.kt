package app.adapters

import app.filter.BaseBindingAdapter
import app.ui.binding.RowScheduleConditionBinding
import welratec.trakzee.models.AddConditionItem

/**
 * The conditions of a scheduled command: each row shows the condition's name; a tap on the row
 * opens it for editing, a tap on the delete icon asks to remove it.
 */
class ConditionAdapter :
    BaseBindingAdapter<AddConditionItem, RowScheduleConditionBinding>(RowScheduleConditionBinding::inflate) {

    private var onDeleteClick: ((Int, AddConditionItem) -> Unit)? = null

    fun setOnDeleteClick(listener: (Int, AddConditionItem) -> Unit) {
        onDeleteClick = listener
    }

    override fun bindItem(binding: RowScheduleConditionBinding, item: AddConditionItem, position: Int) {
        binding.tvConditionName.text = item.condition
        binding.ivConditionDelete.setOnClickListener { onDeleteClick?.invoke(position, item) }
    }
}
