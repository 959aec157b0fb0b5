package app.filter

import android.content.Context
import com.rmadeindia.rvms.bike.R

/**
 * Picks the speed limit (R.array.speed) of the playback settings; speedType 1 marks speeds at or
 * above it, 0 at or below.
 */
class SpeedDialog(context: Context, themeResId: Int, private val speedUnit: String) :
    PlaybackValueDialog(context, themeResId, R.array.speed, context.getString(R.string.speed)) {

    private var listener: SpeedListener? = null
    private var speedType = 1

    fun setListener(listener: SpeedListener) {
        this.listener = listener
    }

    fun setSpeedType(type: Int) {
        speedType = type
    }

    override fun label(value: String) = (if (speedType != 0) ">= " else "<= ") + value + " " + speedUnit

    override fun onSelected(position: Int) {
        listener?.onSpeedSelected(speedType != 0, values[position])
    }

    interface SpeedListener {
        fun onSpeedSelected(above: Boolean, value: String)
    }
}
