/*
 * Lists stoppage thresholds as ">= N min" rows and shows the single choice by enabling that row's
 * icon. `selectedPosition` holds the chosen index, and `selectedView` holds the icon currently
 * enabled so a click can disable it directly. Clicks go through `selectStoppage`, which reports
 * the position to the listener.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoppageBinding
import com.rmadeindia.rvms.bike.R

class StoppageAdapter(private val context: Context, private val stoppages: Array<String>, private val listener: OnStoppageSelectedListener) : RecyclerView.Adapter<StoppageAdapter.StoppageViewHolder>() {
    private var selectedPosition = 0
    private var selectedView: AppCompatImageView? = null

    inner class StoppageViewHolder(val binding: StoppageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Works on view references without rebinding, so only the old and new icons change.
     */
    private fun selectStoppage(view: AppCompatImageView, position: Int)
    {
        if (selectedView != null) {
            selectedView?.isEnabled = false
        }
        view.isEnabled = true
        selectedView = view
        selectedPosition = position
        listener.onStoppageSelected(position)
    }

    /**
     * A value of "10" gives " >= 10 " plus the localized minute string. The tag keeps the position
     * for the click handler.
     */
    override fun onBindViewHolder(holder: StoppageViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.binding.titleText.text = " >= ${stoppages[position]} ${context.getString(R.string.min)}"
        holder.binding.stoppageIcon.tag = position
        // Reused holders start disabled, so only the selected row stays enabled.
        holder.binding.stoppageIcon.isEnabled = false
        if (selectedPosition == position) {
            holder.binding.stoppageIcon.isEnabled = true
            selectedView = holder.binding.stoppageIcon
            selectedPosition = position
        }
        holder.binding.stoppageLayout.setOnClickListener{
            selectStoppage(holder.binding.stoppageIcon,holder.binding.stoppageIcon.tag as Int)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): StoppageViewHolder
    {
        val binding = StoppageBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return StoppageViewHolder(binding)
    }

    /**
     * Nothing is rebound here, so the change appears on the next bind.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    override fun getItemCount(): Int {
        return stoppages.size
    }

    interface OnStoppageSelectedListener {
        fun onStoppageSelected(position: Int)
    }

}
