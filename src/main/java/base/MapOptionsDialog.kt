/*
 * A full-screen dialog whose three switches write straight into MapSettings and whose checkbox
 * list picks geofences. reset() loads the switches from the session with the listener detached;
 * after that, each toggle saves the change and notifies the listener. setSpinnerItems builds one
 * checkbox per item, and the first box acts as select-all. Apply turns the ticks into an id
 * string, and Reset writes the default settings.
 */
package base

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import app.map.MapSettings
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.SpinnerItem

/**
 * Map options of the live map: today's path, vehicle labels, clusters (kept in the session) and the
 * geofences to draw (first entry "All", id "0"). Each change is told to the OptionsListener; the
 * geofence choice when the dialog is applied, as "" (none), "0" (all) or the checked ids.
 */
class MapOptionsDialog(private val activity: Activity, themeResId: Int) : Dialog(activity, themeResId) {

    interface OptionsListener {
        fun onTodayPathToggled(checked: Boolean)
        fun onGeofenceSelected(checkId: String)
        fun onShowLabelToggled(checked: Boolean)
        fun onShowClusterToggled(checked: Boolean)
        fun onFilterReset()
    }

    private var listener: OptionsListener? = null
    private var spinnerItems = ArrayList<SpinnerItem>()
    private val checkBoxes = ArrayList<CheckBox>()
    /**
     * Looked up again on every access rather than kept in a field.
     */
    private val session: MapSettings get() = MapSettings.factory.from(activity)

    private lateinit var swTodayPath: SwitchCompat
    private lateinit var swShowLabel: SwitchCompat
    private lateinit var swShowCluster: SwitchCompat
    private lateinit var llGeofences: LinearLayout

    init {
        setContentView(R.layout.dialog_map_options)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        swTodayPath = findViewById(R.id.swTodayPath)
        swShowLabel = findViewById(R.id.swShowLabel)
        swShowCluster = findViewById(R.id.swShowCluster)
        llGeofences = findViewById(R.id.llGeofences)
        // reset() runs before the switch listeners are attached, so loading the initial values
        // writes nothing back and notifies no one.
        reset()
        swTodayPath.setOnCheckedChangeListener { _, checked ->
            session.setShowTodayPath(checked)
            listener?.onTodayPathToggled(checked)
        }
        swShowLabel.setOnCheckedChangeListener { _, checked ->
            session.setShowMarkerLabel(checked)
            listener?.onShowLabelToggled(checked)
        }
        swShowCluster.setOnCheckedChangeListener { _, checked ->
            session.setCluster(checked)
            listener?.onShowClusterToggled(checked)
        }
        // Reset writes the defaults (no today path, no labels, clusters on, map type position 1),
        // then tells the listener to reset and to show all geofences. The switches on screen only
        // change on the next reset().
        findViewById<Button>(R.id.btnMapOptionsReset).setOnClickListener {
            session.setShowTodayPath(false)
            session.setShowMarkerLabel(false)
            session.setCluster(true)
            session.setMapTypePosition(1)
            listener?.onFilterReset()
            listener?.onGeofenceSelected("0")
        }
        findViewById<Button>(R.id.btnMapOptionsApply).setOnClickListener {
            listener?.onGeofenceSelected(getCheckedIds())
        }
    }

    fun setOptionsListener(listener: OptionsListener) {
        this.listener = listener
    }

    /** Shows the session's current switches again, without telling the listener. */
    fun reset() {
        // Setting isChecked fires the change listeners. With the listener cleared, they still
        // write the same values back into the session, but no notification goes out.
        val current = listener
        listener = null
        swTodayPath.isChecked = session.isShowTodayPath()
        swShowLabel.isChecked = session.isShowMarkerLabel()
        swShowCluster.isChecked = session.isCluster()
        listener = current
    }

    fun setSpinnerItems(items: ArrayList<SpinnerItem>) {
        // The list is kept by reference; getCheckedIds reads each id at the same index as its
        // checkbox.
        spinnerItems = items
        llGeofences.removeAllViews()
        checkBoxes.clear()
        for ((index, item) in items.withIndex()) {
            val checkBox = CheckBox(context)
            checkBox.text = item.spinnerText
            checkBox.isChecked = item.isChecked
            // An imageId above zero is used as a drawable resource shown at the end of the box.
            if (item.imageId > 0) checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.imageId, 0)
            if (index == 0) {
                // A click on the first box copies its new state to every box, itself included.
                // When it is unchecked, the other boxes' change listeners set it to false again,
                // which matches its state.
                checkBox.setOnClickListener { for (other in checkBoxes) other.isChecked = checkBox.isChecked }
            } else {
                // Unchecking any other box clears the select-all box; ticking every other box one
                // by one does not tick it.
                checkBox.setOnCheckedChangeListener { _, checked -> if (!checked) checkBoxes[0].isChecked = false }
            }
            checkBoxes.add(checkBox)
            llGeofences.addView(checkBox)
        }
    }

    private fun getCheckedIds(): String {
        // A ticked first box stands for all geofences, whatever the other boxes show.
        if (checkBoxes.isNotEmpty() && checkBoxes[0].isChecked) return "0"
        val ids = ArrayList<String>()
        for (i in 1 until checkBoxes.size) {
            if (checkBoxes[i].isChecked) ids.add(spinnerItems[i].spinnerId)
        }
        // Ticked boxes from index 1 on are joined with commas in list order. If the ticked rows
        // have ids "12" and "40", the result is "12,40"; if none is ticked, the result is the
        // empty string.
        return ids.joinToString(",")
    }
}
