package app.filter

import android.app.Dialog
import android.content.Context
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import app.callbacks.ItemSelectListener
import welratec.trakzee.models.SpinnerItem

/**
 * Single-choice dialog over a list of SpinnerItem: the checked item is the one whose id was given
 * with the items; a tap reports the item to the listener and closes the dialog.
 */
class SelectionDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private val titleView = TextView(context)
    private val listView = ListView(context)
    private var items: List<SpinnerItem> = emptyList()
    private var listener: ItemSelectListener? = null

    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        titleView.setPadding(padding, padding, padding, padding)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.addView(titleView)
        content.addView(listView)
        setContentView(content)
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        listView.setOnItemClickListener { _, _, position, _ ->
            val item = items[position]
            listener?.onItemSelected(item.spinnerId ?: "", item.spinnerText ?: "")
            dismiss()
        }
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setItemSelectListener(listener: ItemSelectListener) {
        this.listener = listener
    }

    fun setItems(items: List<SpinnerItem>, selectedId: String?) {
        this.items = items
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, items.map { it.spinnerText ?: "" })
        val selected = items.indexOfFirst { it.spinnerId == selectedId }
        if (selected >= 0) listView.setItemChecked(selected, true)
    }
}
