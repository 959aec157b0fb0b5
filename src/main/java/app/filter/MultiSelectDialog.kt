/*
 * Builds a dialog in code: a title, a search box, a RecyclerView backed by MultiSelectionAdapter,
 * and an OK button. Typing passes the query to the adapter's filter, with spinnerText as the
 * search key. OK reads the checked state from getAllItems, so items hidden by the search still
 * count. It reports ids and names to the listener and closes the dialog.
 */
package app.filter

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiSelectionAdapter
import app.callbacks.ItemSelectListener
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.SpinnerItem

/**
 * Multi-choice dialog over a list of SpinnerItem. The items given with a comma-separated id list
 * start checked; Apply reports the checked ids and names (comma-separated) to the listener.
 */
class MultiSelectDialog(context: Context, themeResId: Int, searchEnabled: Boolean) : Dialog(context, themeResId) {

    /**
     * Search is shown by default.
     */
    constructor(context: Context, themeResId: Int) : this(context, themeResId, true)

    private val titleView = TextView(context)
    private val searchView = SearchView(context)
    private val listView = RecyclerView(context)
    private val applyButton = Button(context)
    val adapter = MultiSelectionAdapter(context)
    private var listener: ItemSelectListener? = null

    init {
        // 16 dp converted to pixels with the screen density, so 32 px at density 2.0.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        titleView.setPadding(padding, padding, padding, padding)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.addView(titleView)
        content.addView(searchView)
        content.addView(listView)
        content.addView(applyButton)
        setContentView(content)
        // GONE takes the search box out of the layout; hideSearch does the same later.
        searchView.visibility = if (searchEnabled) View.VISIBLE else View.GONE
        searchView.setIconifiedByDefault(false)
        searchView.queryHint = context.getString(R.string.search)
        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = adapter
        adapter.setItemKeyExtractor { it.spinnerText }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke refilters. Returning true marks the change handled; submit is
                // left to the SearchView default.
                adapter.filter.filter(newText)
                return true
            }
        })
        applyButton.setText(R.string.ok)
        applyButton.setOnClickListener {
            // Example: with All, 5 and 9 checked, the listener gets "5,9" and the two names. With
            // nothing checked, both strings are empty.
            listener?.onItemSelected(selectedIds, getSelectedNames())
            dismiss()
        }
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setOnItemSelectListener(listener: ItemSelectListener) {
        this.listener = listener
    }

    fun setItemListener(listener: ItemSelectListener) = setOnItemSelectListener(listener)

    fun getListAdapter(): MultiSelectionAdapter = adapter

    /** Checks the items whose ids are in the comma-separated list ("0" checks all). */
    fun setItems(items: List<SpinnerItem>, selectedIds: String?) {
        // Clearing the query without submitting drops the previous search before the new items
        // arrive.
        searchView.setQuery("", false)
        adapter.setItems(items)
        setSelectedIds(selectedIds)
    }

    fun setSelectedIds(selectedIds: String?) = adapter.setSelectedIdsWithAll(selectedIds)

    /** The checked ids, comma-separated, without the "All" entry (id "0"). */
    val selectedIds: String
        get() = adapter.getAllItems().filter { it.isChecked && it.spinnerId != "0" }.joinToString(",") { it.spinnerId }

    /** The checked names, comma-separated, without the "All" entry (id "0"). */
    fun getSelectedNames(): String =
        adapter.getAllItems().filter { it.isChecked && it.spinnerId != "0" }.joinToString(",") { it.spinnerText }

    /**
     * Hides only the box; a query already typed stays applied to the list.
     */
    fun hideSearch() {
        searchView.visibility = View.GONE
    }
}
