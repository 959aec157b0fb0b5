/*
 * Copies the axle list and, on each bind, rebuilds the row's four tyre panels from that axle's
 * wheels. Wheel i goes into panel i, so panels beyond the wheel count are hidden and wheels after
 * the fourth are not shown. Each shown panel gets a new text view and a click listener.
 */
package app.adapters

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TpmsTyreFirstItemBinding
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.TPMSItem

/**
 * One row per axle (TPMSActivity's wheel plan, TpmsAdapter's nested list): up to four tyres in the
 * row's tyre panels, each with its position and pressure, red when it has an alert. A tap on a tyre
 * reports the axle's position and the wheel.
 */
class TpmsWheelAdapter(
    private val context: Context,
    private val listener: OnWheelClickListener?,
) : RecyclerView.Adapter<TpmsWheelAdapter.AxleHolder>() {

    fun interface OnWheelClickListener {
        fun onWheelClick(position: Int, wheelData: TPMSItem.Wheels)
    }

    class AxleHolder(val binding: TpmsTyreFirstItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val axles = ArrayList<TPMSItem.TPMSWheel>()

    /**
     * A null list clears all rows.
     */
    fun setWheelData(list: List<TPMSItem.TPMSWheel>?) {
        axles.clear()
        list?.let { axles.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = axles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AxleHolder =
        AxleHolder(TpmsTyreFirstItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AxleHolder, position: Int) {
        val panels = listOf(
            holder.binding.firstTyrePanel, holder.binding.secondTyrePanel,
            holder.binding.thirdTyrePanel, holder.binding.fourthTyrePanel,
        )
        // An axle with no wheel list hides all four panels.
        val wheels = axles[position].wheels ?: arrayListOf()
        panels.forEachIndexed { index, panel ->
            panel.removeAllViews()
            val wheel = wheels.getOrNull(index)
            if (wheel == null) {
                panel.visibility = View.GONE
                return@forEachIndexed
            }
            panel.visibility = View.VISIBLE
            // Any one of the three flags turns the tyre's text red.
            val alert = wheel.isHighPressure || wheel.isLowPressure || wheel.isHighTemperature
            panel.addView(AppCompatTextView(context).apply {
                gravity = Gravity.CENTER
                // Wheel "FL" at 32 psi shows "FL" over "32 psi". A missing pressure shows "--",
                // and a missing name or unit shows as blank.
                text = "${wheel.wheelPositionName ?: ""}\n${wheel.pressure ?: "--"} ${wheel.pressureUnit ?: ""}"
                setTextColor(ContextCompat.getColor(context, if (alert) R.color.red else R.color.colorAccent))
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The axle position is read at tap time; the wheel is the one captured at bind.
            panel.setOnClickListener { listener?.onWheelClick(holder.bindingAdapterPosition, wheel) }
        }
    }
}
