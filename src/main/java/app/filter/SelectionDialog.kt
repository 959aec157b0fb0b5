/*
 * Builds a dialog in code: a title, a search box, an optional camera button, and a RecyclerView
 * backed by SingleSelectionAdapter. Typing passes the query to the adapter's filter, with
 * spinnerText as the key. A row tap hands the adapter's id to this dialog, which looks up the
 * name, reports both to the ItemSelectListener and closes. The camera button closes the dialog and
 * then calls scanBarcode. It is hidden when no SingleChoiceListener is given.
 */
package app.filter

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SingleSelectionAdapter
import app.callbacks.ItemSelectListener
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.SpinnerItem

/**
 * Single-choice dialog over a list of SpinnerItem: the checked item is the one whose id was given
 * with the items; a tap reports the item to the listener and closes the dialog. With a
 * SingleChoiceListener the dialog also offers a barcode button (the IMEI fields scan a code).
 */
class SelectionDialog(context: Context, themeResId: Int, private val singleChoiceListener: SingleChoiceListener?) :
    Dialog(context, themeResId) {

    interface SingleChoiceListener {
        fun scanBarcode()
    }

    /**
     * With no SingleChoiceListener, the scan button stays hidden.
     */
    constructor(context: Context, themeResId: Int) : this(context, themeResId, null)

    private val titleView = TextView(context)
    private val searchView = SearchView(context)
    private val scanButton = ImageButton(context)
    private val listView = RecyclerView(context)
    val adapter = SingleSelectionAdapter(context)
    private var listener: ItemSelectListener? = null

    init {
        // 16 dp in pixels, so 48 px at density 3.0.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        titleView.setPadding(padding, padding, padding, padding)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.addView(titleView)
        content.addView(searchView)
        content.addView(scanButton)
        content.addView(listView)
        setContentView(content)
        searchView.setIconifiedByDefault(false)
        scanButton.setImageResource(android.R.drawable.ic_menu_camera)
        scanButton.visibility = if (singleChoiceListener == null) View.GONE else View.VISIBLE
        scanButton.setOnClickListener {
            // The dialog is closed before scanBarcode runs.
            dismiss()
            singleChoiceListener?.scanBarcode()
        }
        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = adapter
        adapter.setItemKeyExtractor { it.spinnerText }
        searchView.queryHint = context.getString(R.string.search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter.filter(newText)
                return true
            }
        })
        // The name is looked up in getItems by exact id, while getSelectedText ignores case. An id
        // not found gives an empty name, and the dialog closes either way.
        adapter.setOnItemClickListener { id ->
            listener?.onItemSelected(id, adapter.getItems().firstOrNull { it.spinnerId == id }?.spinnerText ?: "")
            dismiss()
        }
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setItemSelectListener(listener: ItemSelectListener) {
        this.listener = listener
    }

    fun setOnItemSelectListener(listener: ItemSelectListener) = setItemSelectListener(listener)

    fun setItemListener(listener: ItemSelectListener) = setItemSelectListener(listener)

    fun getListAdapter(): SingleSelectionAdapter = adapter

    fun setItems(items: List<SpinnerItem>, selectedId: String?) {
        // Clears any earlier query without submitting and turns a null selectedId into an empty
        // string. The items are copied into a new list, so later changes to the caller's list do
        // not reach the adapter.
        searchView.setQuery("", false)
        adapter.setItemsWithSelection(ArrayList(items), selectedId ?: "")
    }

    fun setSelectedId(selectedId: String) = adapter.setSelectedId(selectedId)

    fun getSelectedId(): String = adapter.selectedId

    /** The text of the selected item, looked up in the items (the adapter learns it only when the row is drawn). */
    fun getSelectedText(): String =
        adapter.getAllItems().firstOrNull { it.spinnerId.equals(adapter.selectedId, true) }?.spinnerText ?: ""

    fun setSearchEnabled(enabled: Boolean) {
        // GONE takes the box out of the layout; a filter already applied stays.
        searchView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun hideSearch() = setSearchEnabled(false)
}
