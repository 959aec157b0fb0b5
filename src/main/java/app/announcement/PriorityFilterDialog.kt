package app.announcement

import android.content.Context
import app.filter.PlaybackValueDialog
import com.rmadeindia.rvms.bike.R

/**
 * The announcements overview's priority filter (R.array.announcement_priority): the first row keeps
 * every announcement ("all"), the others the announcements of that priority.
 */
class PriorityFilterDialog(context: Context, themeResId: Int) :
    PlaybackValueDialog(context, themeResId, R.array.announcement_priority, context.getString(R.string.priority)) {

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onSelected(position: Int) {
        listener?.onPriorityFilterSelected(if (position == 0) "all" else values[position])
    }

    interface Listener {
        fun onPriorityFilterSelected(selectedPriority: String)
    }
}
