package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Filterable
import androidx.appcompat.widget.SearchView
import com.rmadeindia.rvms.bike.R

/**
 * The search action view of the report screens: a SearchView that filters the list it is given
 * with setAdapter as the query changes, until a caller sets its own query listener.
 */
class MySearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.searchViewStyle
) : SearchView(context, attrs, defStyleAttr) {

    private var adapter: Filterable? = null

    init {
        queryHint = context.getString(R.string.search)
        super.setOnQueryTextListener(object : OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter?.filter?.filter(newText)
                return true
            }
        })
    }

    fun setAdapter(adapter: Filterable?) {
        this.adapter = adapter
    }
}
