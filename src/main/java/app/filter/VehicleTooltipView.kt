package app.filter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import welratec.trakzee.models.TooltipBean

/**
 * The floating window that follows one vehicle over other apps (SingleVehicleActivity's
 * "follow" option; VTSApplication.vehicleTooltipView). It shows the followed vehicle's name,
 * status and location from its latest tooltip; vehicleId 0 means it follows none yet.
 */
class VehicleTooltipView(context: Context) : LinearLayout(context) {

    interface TooltipCloseListener {
        fun onClose()
    }

    var vehicleId: Int = 0
    var vehicleName: String? = null
    private var closeListener: TooltipCloseListener? = null
    private val tvName = TextView(context)
    private val tvDetail = TextView(context)

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        val header = LinearLayout(context)
        header.gravity = Gravity.CENTER_VERTICAL
        header.addView(tvName, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val btnClose = ImageButton(context)
        btnClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        btnClose.setBackgroundColor(Color.TRANSPARENT)
        btnClose.setOnClickListener { close() }
        header.addView(btnClose)
        addView(header)
        addView(tvDetail)
    }

    fun setTooltipCloseListener(listener: TooltipCloseListener?) {
        closeListener = listener
    }

    /** Follows the tooltip's vehicle and shows its latest values. */
    fun updateTooltip(tooltip: TooltipBean?, tooltipData: List<*>?) {
        val info = tooltip?.vehicleInfo ?: return
        tooltipBean = tooltip
        tooltipList.clear()
        tooltipData?.filterIsInstance<TooltipBean>()?.let { tooltipList.addAll(it) }
        vehicleId = info.vehicleId
        vehicleName = info.vehicleName
        tvName.text = info.vehicleName
        tvDetail.text = listOfNotNull(info.vehicleStatus, info.location, info.dataReceivedTime)
            .filter { it.isNotBlank() }.joinToString("\n")
    }

    /** The followed vehicle's latest tooltip and the queue of tooltips it was drawn from. */
    var tooltipBean: TooltipBean? = null
    val tooltipList = ArrayList<TooltipBean>()

    /** Index of the tooltip shown in the queue; 0 when it follows none or shows the first. */
    fun getSelectedPosition(): Int = if (tooltipList.isEmpty()) 0 else tooltipList.indexOf(tooltipBean).coerceAtLeast(0)

    fun updateTooltipData(tooltip: TooltipBean?, tooltipData: List<*>?) = updateTooltip(tooltip, tooltipData)

    /** Empties the queue; the followed vehicle stays. */
    fun clearAll() {
        tooltipList.clear()
    }

    /** Shows the view again after the map type changed. */
    fun reloadMap() {
        invalidate()
    }

    fun close() {
        vehicleId = 0
        vehicleName = null
        closeListener?.onClose()
    }
}
