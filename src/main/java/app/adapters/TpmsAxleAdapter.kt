/*
 * Binds one card per axle item and gives each card a new wheel adapter filled with that axle's
 * wheels.
 */
package app.adapters

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.BaseBindingAdapter
import app.ui.binding.TpmsCardItemBinding
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.TPMSItem

/**
 * The cards of TPMSActivity's bottom sheet: one per axle, spares included, each listing its wheels'
 * readings (TpmsWheelAdapter2).
 */
class TpmsAxleAdapter(private val context: Context) :
    BaseBindingAdapter<TPMSItem.TPMSWheel, TpmsCardItemBinding>(TpmsCardItemBinding::inflate) {

    override fun bindItem(binding: TpmsCardItemBinding, item: TPMSItem.TPMSWheel, position: Int) {
        // Axles are numbered from list position plus one, so position 0 shows axle 1. A spare
        // placed earlier in the list shifts the numbers of the axles after it.
        binding.axleNameLabel.text =
            if (item.isSpareWheel) context.getString(R.string.tpms_spare_wheel)
            else context.getString(R.string.tpms_axle, position + 1)
        // A new adapter and layout manager are made on each bind, so a recycled card never keeps
        // the previous axle's wheels.
        val wheels = TpmsWheelAdapter2(context)
        binding.tpmsItemsList.layoutManager = LinearLayoutManager(context)
        binding.tpmsItemsList.adapter = wheels
        wheels.setItems(item.wheels)
    }
}
