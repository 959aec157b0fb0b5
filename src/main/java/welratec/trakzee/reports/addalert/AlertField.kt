/*
 * Extends ReportDetailEditText with radio options kept in a private list that grows on demand.
 * getOption creates buttons up to the requested index, and the checking, resetting, labelling and
 * item lookups all go through it. The text and hint members forward to valueEditText.
 */
package welratec.trakzee.reports.addalert

import android.content.Context
import android.text.TextWatcher
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.welratec.report.detail.componentes.ReportDetailEditText

/**
 * A condition field of the alert form that the layout does not hold: a value input with a row of
 * options (radio buttons made on first use).
 */
class AlertField(context: Context) : ReportDetailEditText(context) {
    private val options = ArrayList<AppCompatRadioButton>()
    private var checkListener: RadioGroup.OnCheckedChangeListener? = null

    fun getOption(index: Int): AppCompatRadioButton {
        // Asking for index 3 on an empty list creates four buttons, and later calls return the
        // same instances.
        while (options.size <= index) options.add(AppCompatRadioButton(context))
        return options[index]
    }

    fun getButton(index: Int): AppCompatRadioButton = getOption(index)
    fun getRadioButton(index: Int): AppCompatRadioButton = getOption(index)
    fun isItemChecked(index: Int): Boolean = getOption(index).isChecked
    fun isChecked(index: Int): Boolean = isItemChecked(index)

    fun setItemChecked(index: Int, checked: Boolean) {
        getOption(index).isChecked = checked
    }

    /**
     * Clears only the options already created and adds none.
     */
    fun reset() = options.forEach { it.isChecked = false }

    fun setItemList(labels: List<String>) = labels.forEachIndexed { i, label -> getOption(i).text = label }

    fun setOnValueCheckChangeListener(listener: RadioGroup.OnCheckedChangeListener) {
        checkListener = listener
    }

    fun addTextChangedListener(watcher: TextWatcher) = valueEditText.addTextChangedListener(watcher)
    /**
     * The click is set on the whole field, not on the value input.
     */
    fun setOnValueTextViewClick(onClick: () -> Unit) = setOnClickListener { onClick() }
    fun getItemAt(index: Int): AppCompatRadioButton = getOption(index)

    /**
     * The setter gets its own JVM name because setText(CharSequence?) below has the same
     * signature.
     */
    @set:JvmName("setTextValue")
    var text: CharSequence?
        get() = valueEditText.text
        set(value) = valueEditText.setText(value)
    fun setText(value: CharSequence?) = valueEditText.setText(value)
    fun setHint(hint: CharSequence?) = valueEditText.setHint(hint)
    fun setHintTextColor(color: Int) = valueEditText.setHintTextColor(color)
}
