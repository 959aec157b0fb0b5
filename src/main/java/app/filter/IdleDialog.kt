/*
 * Lists the R.array.stoppage values as ">= value min" rows through PlaybackValueDialog and passes
 * the tapped row's index to an IdleListener.
 */
package app.filter

import android.content.Context
import com.rmadeindia.rvms.bike.R

/** Picks the minimum idle duration (R.array.stoppage, minutes) of the playback settings. */
class IdleDialog(context: Context, themeResId: Int, position: Int) :
    PlaybackValueDialog(context, themeResId, R.array.stoppage, context.getString(R.string.min)) {

    private var listener: IdleListener? = null

    init {
        // Marks the row at position as chosen before the list is drawn; -1 or an index outside the
        // array marks no row.
        selected = position
    }

    fun setListener(listener: IdleListener) {
        this.listener = listener
    }

    override fun label(value: String) = ">= " + value + " " + context.getString(R.string.min)

    override fun onSelected(position: Int) {
        listener?.onIdleSelected(position)
    }

    interface IdleListener {
        fun onIdleSelected(selectedPosition: Int)
    }
}
