package app.apilog

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Repeating timer for screens that poll the server: after the initial delay, and then once every
 * period, it posts the milliseconds elapsed since start to [timer]. Stops when the view model is
 * cleared.
 */
class TimerViewModel : ViewModel() {
    val timer = MutableLiveData<Long?>()

    private val handler = Handler(Looper.getMainLooper())
    private var startTime = 0L
    private var period = 0L
    private val tick = object : Runnable {
        override fun run() {
            timer.value = System.currentTimeMillis() - startTime
            handler.postDelayed(this, period)
        }
    }

    /** Starts (or restarts) the timer. */
    fun start(initialDelay: Long, period: Long) {
        handler.removeCallbacks(tick)
        this.period = period
        startTime = System.currentTimeMillis()
        handler.postDelayed(tick, initialDelay)
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }

    override fun onCleared() {
        handler.removeCallbacks(tick)
    }
}
