/*
 * Builds a labelled edit text for a table form item. setFormData fills the label, hint and default
 * value and turns validation code 0 into a required flag shown as " *". validate rejects blank
 * input with a toast, and getValueText returns the typed text unchanged.
 */
package app.form.field

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.map.AppUtils
import welratec.trakzee.models.TableFormItem

/**
 * Text field of a table form: its label (with the required mark) and an edit text filled with the
 * item's default value; validation 0 makes it required.
 */
class TextFormItemView(context: Context) : BaseFormItemView(context) {
    private val labelView = TextView(context)
    private val valueView = EditText(context)
    private var tableFormItem: TableFormItem? = null
    private var validationRequired = false

    init {
        orientation = LinearLayout.VERTICAL
        addView(labelView)
        addView(valueView)
    }

    override fun setDisable(disable: Boolean) {
        valueView.isEnabled = !disable
    }

    /**
     * The flag is only ever set, never cleared, so a later call without 0 leaves a field required.
     */
    override fun setValidation(validations: List<Int>) {
        if (validations.contains(0)) validationRequired = true
    }

    override fun setFormData(tableFormItem: TableFormItem) {
        this.tableFormItem = tableFormItem
        labelView.text = AppUtils.translate("3015", tableFormItem.label)
        valueView.hint = tableFormItem.hint
        valueView.setText(tableFormItem.defaultValue ?: "")
        setValidation(parseValidation(tableFormItem.validation))
        // The mark is appended after the translated label; validate strips it so the toast names
        // the bare label.
        if (validationRequired) labelView.append(" *")
    }

    override fun validate(): Boolean {
        // isBlank treats whitespace-only input as empty.
        if (validationRequired && valueView.text.isBlank()) {
            showToast(context, "${labelView.text.removeSuffix(" *")} is required")
            return false
        }
        return true
    }

    override fun getTaskFormItem(): TableFormItem? = tableFormItem

    override fun getValueText(): String = valueView.text.toString()

    /**
     * Pieces that are not integers are skipped: "0, x,2" gives [0, 2], and null gives an empty
     * list.
     */
    companion object {
        /** The item's validation codes, e.g. "0,2" (0 = required). */
        @JvmStatic
        fun parseValidation(validation: String?): List<Int> =
            validation?.split(',')?.mapNotNull { it.trim().toIntOrNull() } ?: emptyList()
    }
}
