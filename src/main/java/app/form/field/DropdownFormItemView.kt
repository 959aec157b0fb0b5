/*
 * Builds a labelled spinner from a table form item: the hint's "|"-separated choices become two
 * parallel lists, the submitted values and the shown texts. The default value selects its index,
 * and the chosen value is read back by position.
 */
package app.form.field

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import app.map.AppUtils
import welratec.trakzee.models.TableFormItem

/**
 * Drop-down field of a table form: its label and a spinner over the item's hint, split on "|" into
 * "value:text" choices (a choice without ":" is both); the default value is preselected.
 */
class DropdownFormItemView(context: Context) : BaseFormItemView(context) {
    private val labelView = TextView(context)
    private val spinner = Spinner(context)
    private var tableFormItem: TableFormItem? = null
    private var values: List<String> = emptyList()
    private var validationRequired = false

    init {
        orientation = LinearLayout.VERTICAL
        addView(labelView)
        addView(spinner)
    }

    override fun setValidation(validations: List<Int>) {
        if (validations.contains(0)) validationRequired = true
    }

    override fun setFormData(tableFormItem: TableFormItem) {
        this.tableFormItem = tableFormItem
        labelView.text = AppUtils.translate("3015", tableFormItem.label)
        // Dropping blank pieces keeps both lists aligned. For example, "1:Yes|2:No|Maybe" gives
        // values [1, 2, Maybe] and texts [Yes, No, Maybe].
        val choices = (tableFormItem.hint ?: "").split('|').filter { it.isNotBlank() }
        values = choices.map { it.substringBefore(':') }
        spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, choices.map { it.substringAfter(':') })
        // indexOf gives -1 when the default is null or not among the values, which leaves the
        // spinner at its first choice.
        val selected = values.indexOf(tableFormItem.defaultValue)
        if (selected >= 0) spinner.setSelection(selected)
        setValidation(TextFormItemView.parseValidation(tableFormItem.validation))
    }

    override fun validate(): Boolean {
        // A required field fails only when there are no choices at all, since otherwise the
        // spinner has a selection.
        if (validationRequired && values.isEmpty()) {
            showToast(context, "${labelView.text} is required")
            return false
        }
        return true
    }

    override fun getTaskFormItem(): TableFormItem? = tableFormItem

    /**
     * getOrNull turns an invalid position, such as -1 with an empty adapter, into "".
     */
    override fun getValueText(): String = values.getOrNull(spinner.selectedItemPosition) ?: ""
}
