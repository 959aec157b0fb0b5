/*
 * Builds its layout in code (title, input row, checkbox list, OK button) and keeps two lists: the
 * adapter's entries and the dialog's selectedItems, which the inner adapter reads and updates as
 * boxes change. addTypedEntry checks the typed text for the current mode, adds it once to each
 * list and rebinds. OK passes a copy of the selection, in checking order, with its comma-joined
 * label to the integration set by setIntegration, then closes the dialog.
 */
package welratec.trakzee.reports.schedule

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.map.AppUtils
import com.rmadeindia.rvms.bike.R
import listener.SelectionIntegration

/**
 * The recipient list of a scheduled report: typed addresses are added to the list, checked ones
 * are the recipients. OK hands the checked entries and their joined label to the integration.
 */
class EmailRecipientDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /** The entries the dialog lists. */
    inner class RecipientAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Entries in the order they were added; addItem itself does not skip duplicates, but
         * addTypedEntry does.
         */
        private val items = ArrayList<String>()

        fun getItems(): ArrayList<String> = items

        fun addItem(item: String) {
            items.add(item)
            notifyDataSetChanged()
        }

        fun clearItems() {
            items.clear()
            // The selection is cleared along with the entries, so no checked value outlives its
            // row.
            selectedItems.clear()
            notifyDataSetChanged()
        }

        /**
         * Each row is a bare CheckBox, which onBindViewHolder casts back from itemView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val box = holder.itemView as CheckBox
            val item = items[position]
            // The old listener is removed before isChecked is set; otherwise a recycled box would
            // change selectedItems for the item it showed before.
            box.setOnCheckedChangeListener(null)
            box.text = item
            box.isChecked = selectedItems.contains(item)
            // Checking adds the entry once; unchecking removes it.
            box.setOnCheckedChangeListener { _, checked ->
                if (checked) { if (!selectedItems.contains(item)) selectedItems.add(item) } else selectedItems.remove(item)
            }
        }

        override fun getItemCount(): Int = items.size
    }

    private val titleView = TextView(context)
    private val inputView = EditText(context)
    private val addButton = Button(context)
    private val listView = RecyclerView(context)
    private val okButton = Button(context)
    val selectedItems = ArrayList<String>()
    val adapter = RecipientAdapter()
    private var integration: SelectionIntegration? = null
    private var mobileMode = false

    init {
        // 16 dp in pixels, e.g. 32 at density 2.0.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        titleView.setPadding(padding, padding, padding, padding)
        val inputRow = LinearLayout(context)
        // Width 0 with weight 1 lets the input take the room left beside the button.
        inputRow.addView(inputView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        inputRow.addView(addButton)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.addView(titleView)
        content.addView(inputRow)
        content.addView(listView)
        content.addView(okButton)
        setContentView(content)
        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = adapter
        addButton.setText(R.string.add)
        addButton.setOnClickListener { addTypedEntry() }
        okButton.setText(R.string.ok)
        okButton.setOnClickListener {
            // The integration gets a copy, so later changes in the dialog do not reach it; the
            // label has no spaces, e.g. two entries give first,second.
            integration?.onSelectionIntegration(ArrayList(selectedItems), buildSelectionLabel(selectedItems))
            dismiss()
        }
        setMobileMode(false)
    }

    /** Adds the typed address (an e-mail address, or a number in mobile mode) as a checked entry. */
    private fun addTypedEntry() {
        val entry = inputView.text.toString().trim()
        // Mobile mode needs 6 or more characters, all digits or '+', so +12345 passes and 12345
        // fails; otherwise AppUtils.isValidEmail decides.
        val valid = if (mobileMode) entry.length >= 6 && entry.all { it.isDigit() || it == '+' } else AppUtils.isValidEmail(entry)
        if (!valid) {
            inputView.error = context.getString(if (mobileMode) R.string.enter_valid_mobile_number else R.string.enter_valid_email)
            return
        }
        // Typing an entry again adds no second row, but checks it again if it had been unchecked.
        if (!adapter.getItems().contains(entry)) adapter.addItem(entry)
        if (!selectedItems.contains(entry)) selectedItems.add(entry)
        // Rebinds the rows so the new or re-checked entry's box shows as checked.
        adapter.notifyDataSetChanged()
        inputView.setText("")
    }

    fun setIntegration(integration: SelectionIntegration) {
        this.integration = integration
    }

    fun setDialogTitle(title: String) {
        titleView.text = title
    }

    /** Numbers (SMS) instead of e-mail addresses. */
    fun setMobileMode(mobile: Boolean) {
        mobileMode = mobile
        inputView.setHint(if (mobile) R.string.settings_mobile else R.string.email)
        // A phone keyboard for numbers; otherwise the text class with the e-mail variation.
        inputView.inputType = if (mobile) InputType.TYPE_CLASS_PHONE else InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
    }

    /** The entries joined for the field's label. */
    fun buildSelectionLabel(list: List<String>): String = list.joinToString(",")
}
