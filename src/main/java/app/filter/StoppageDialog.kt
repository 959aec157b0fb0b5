/*
 * Shows the R.array.stoppage choices through PlaybackValueDialog, labels each as a minimum in
 * minutes, and hands the chosen position to the listener rather than its value.
 */
package app.filter

import android.content.Context
import com.rmadeindia.rvms.bike.R

/** Picks the minimum stoppage duration (R.array.stoppage, minutes) of the playback settings. */
class StoppageDialog(context: Context, themeResId: Int, position: Int) :
    PlaybackValueDialog(context, themeResId, R.array.stoppage, context.getString(R.string.min)) {

    private var listener: StoppageListener? = null

    init {
        // Stores the caller's position in the base dialog's selected field at construction.
        selected = position
    }

    fun setListener(listener: StoppageListener) {
        this.listener = listener
    }

    override fun label(value: String) = ">= " + value + " " + context.getString(R.string.min)

    /**
     * Reports an index into R.array.stoppage; without a listener nothing is reported.
     */
    override fun onSelected(position: Int) {
        listener?.onStoppageSelected(position)
    }

    interface StoppageListener {
        fun onStoppageSelected(selectedPosition: Int)
    }
}
