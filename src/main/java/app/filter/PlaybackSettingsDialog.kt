/*
 * Edits playback display filters in a dialog: eight switches toggle flags, and three rows open
 * picker dialogs for stoppage, idle and speed thresholds. The shared PlaybackViewModel pushes a
 * settings item in, which the dialog stores, snapshots and shows. Switches and picker callbacks
 * then write into that item and report most changes to a SettingsListener straight away. Speed and
 * idle values are reported on dismiss. On back, a changed item is saved through the ViewModel, and
 * the dialog only closes once the save succeeds.
 */
package app.filter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import app.util.showError2
import app.dashboard2.PlaybackViewModel
import app.ui.binding.PlaybackSettingDialogBinding
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.models.PlaybackSettingItem
import app.map2.ViewResult

class PlaybackSettingsDialog(
    context: Context,
    themeResId: Int,
    private val speedUnit: String
) : AppCompatDialog(context, themeResId), StoppageDialog.StoppageListener, IdleDialog.IdleListener,
    SpeedDialog.SpeedListener, CompoundButton.OnCheckedChangeListener {


    private val binding = PlaybackSettingDialogBinding.inflate(LayoutInflater.from(context))
    private var listener: SettingsListener? = null
    private var item: PlaybackSettingItem? = null
    private var applySpeed = false
    private var speedAbove = true
    private var idleValue = ""
    private var speedValue = ""
    /**
     * The cast requires the dialog to be built with a PlaybackActivity context; any other context
     * throws ClassCastException during construction.
     */
    private val activity: PlaybackActivity = context as PlaybackActivity
    private val viewModel =
        ViewModelProvider(activity)[PlaybackViewModel::class.java]
    /**
     * Snapshot taken in applyItem and compared with item in onBackPressed to decide whether a save
     * is needed.
     */
    private var originalItem: PlaybackSettingItem? = null

    // Dialogs for selecting settings
    private val stoppageDialog = StoppageDialog(context, R.style.FullScreenDialogFilter, 0)
    /**
     * All three pickers call back into this dialog through the listeners registered in init.
     */
    private val idleDialog = IdleDialog(context, R.style.FullScreenDialogFilter, 0)
    private val speedDialog = SpeedDialog(context, R.style.FullScreenDialogFilter, speedUnit)

    /**
     * The observers use the activity as lifecycle owner, so they stay registered for the
     * activity's lifetime rather than the dialog's.
     */
    init {
        setContentView(binding.root)
        stoppageDialog.setListener(this@PlaybackSettingsDialog)
        idleDialog.setListener(this@PlaybackSettingsDialog)
        speedDialog.setListener(this@PlaybackSettingsDialog)

        // Set up toolbar and listeners
        binding.panelToolbar.toolbar.title = context.getString(R.string.SETTINGS)
        binding.panelToolbar.toolbar.setNavigationOnClickListener {
            dismiss()
            if (speedValue == "") binding.swNoSpeed.isChecked = false
        }

        // Observe the settings item to apply it
        viewModel.playbackItem.observe(activity) { item ->
            applyItem(item)
        }

        // Register switch and row listeners
        setupSwitches()
        setupListeners()

        // Each save result hides the progress shown by onBackPressed; only a success closes the
        // dialog.
        viewModel.saveResult.observe(activity) { result ->
            handleLoadState(result)
        }
        // Back navigation from the toolbar goes through onBackPressed, so it follows the
        // save-or-close decision there.
        binding.panelToolbar.toolbar.setNavigationOnClickListener(::onToolbarBackClicked)
    }

    private fun setupSwitches() {
        // One shared handler serves every switch and tells them apart by view id in
        // onCheckedChanged.
        binding.swShowStoppage.setOnCheckedChangeListener(this)
        binding.swShowAlert.setOnCheckedChangeListener(this)
        binding.swShowIdle.setOnCheckedChangeListener(this)
        binding.swShowInactive.setOnCheckedChangeListener(this)
        binding.swShowRoute.setOnCheckedChangeListener(this)
        binding.swNoSpeed.setOnCheckedChangeListener(this)
        binding.swShowDataPoints.setOnCheckedChangeListener(this)
        binding.swShowTollInfo.setOnCheckedChangeListener(this)
    }

    private fun setupListeners() {
        binding.viewStoppage.setOnClickListener(::onStoppageRowClicked)
        binding.viewSelectIdle.setOnClickListener(::onIdleRowClicked)
        binding.viewSpeed.setOnClickListener(::onSpeedRowClicked)
    }

    private fun onSpeedRowClicked(v: View) = showPicker(v)
    private fun onStoppageRowClicked(v: View) = showPicker(v)
    private fun onIdleRowClicked(v: View) = showPicker(v)

    // ----------------------------------------------------
    // Observe ViewModel state
    // ----------------------------------------------------
    private fun handleLoadState(state: ViewResult<Any?>) {
        // The progress dialog is hidden for every state, including ones that are otherwise
        // ignored.
        activity.hideProgressDialog()
        when (state) {
            is ViewResult.Success -> closeDialog()
            is ViewResult.Failure -> showError2(state, activity)
            else -> Unit
        }
    }

    private fun onToolbarBackClicked(v: View) {
        onBackPressed()
    }

    private fun closeDialog() {
        // Unchecking fires onCheckedChanged, which clears applySpeed before dismiss reports the
        // speed setting.
        if (speedValue == "") binding.swNoSpeed.isChecked = false

        dismiss()
    }

    // ----------------------------------------------------
    // Applying item from ViewModel
    // ----------------------------------------------------
    private fun applyItem(item: PlaybackSettingItem) {
        // Setting the switches here fires onCheckedChanged for each value that changes, which
        // writes into this same item and notifies the listener.
        this.item = item
        // The copy gives onBackPressed a separate object to compare against; the equality check
        // there only works if item is later mutated in place.
        originalItem = item.copy()
        binding.apply {
            swShowStoppage.isChecked = item.showStoppage
            swNoSpeed.isChecked = item.applySpeed
            applySpeed = item.applySpeed
            swShowIdle.isChecked = item.showIdle
            swShowAlert.isChecked = item.showAlert
            swShowInactive.isChecked = item.showInactive
            swShowRoute.isChecked = item.showRoute
            swShowDataPoints.isChecked = item.showdatapoints
            swShowTollInfo.isChecked = item.showToll
        }
        // Ensure speed, stoppage and idle dialogs properly initialized with given values
        stoppageDialog.setSelectedPosition(item.stoppage / 5)
        onStoppageSelected(item.stoppage / 5)
        idleDialog.setSelectedPosition(item.idle / 5)
        onIdleSelected(item.idle / 5)

        // Speed positions are shifted by one, for example speed 40 gives 40 / 5 - 1 = 7.
        speedDialog.setSelectedPosition(item.speed / 5 - 1)
        speedDialog.setSpeedType(item.speedType)
        // Any nonzero speedType counts as "above".
        onSpeedSelected(item.speedType != 0, item.speed.toString())
    }

    // ----------------------------------------------------
    // Helper methods
    // ----------------------------------------------------
    private fun roundToStep(value: Int): Int {
        // Rounds to the nearer multiple of 5: 12 gives lower 10, upper 15, and 2 > 3 is false, so
        // 10. 13 gives 3 > 2, so 15.
        val lower = (value / 5) * 5
        val upper = lower + 5
        return if ((value - lower) > (upper - value)) upper else lower
    }

    fun showPicker(anchorView: View) {
        // Ids other than the three rows return without showing anything.
        val dialog: Dialog = when (anchorView.id) {
            R.id.viewStoppage -> stoppageDialog
            R.id.viewSelectIdle -> idleDialog
            R.id.viewSpeed -> speedDialog
            else -> return
        }
        dialog.show()
    }


    fun setListener(listener: SettingsListener) {
        this.listener = listener
    }

    fun setSpeedValue(value: Int) {
        val data = context.resources.getStringArray(R.array.speed)
        // indexOf returns -1 when the rounded value is not in the speed array, which is the same
        // position passed to clear the picker when the speed filter is switched off.
        val index = data.indexOf(roundToStep(value).toString())
        speedDialog.setSelectedPosition(index)
        speedValue = value.toString()
        // The label shows the unrounded value, while the picker is set to the rounded one.
        binding.tvSpeed.text = if (applySpeed) "${if (speedAbove) ">= " else "<= "}$value $speedUnit" else ""
    }

    override fun dismiss() {
        super.dismiss()
        // Speed is reported on every dismiss, whether or not it changed. Idle is reported only
        // after a value has been chosen or defaulted to "0".
        listener?.onSpeedSettingChanged(applySpeed, speedAbove, speedValue)
        if (listener != null && idleValue != "") {
            listener?.onShowIdleChanged(binding.swShowIdle.isChecked, idleValue.toInt())
        }
    }

    // ----------------------------------------------------
    // Dialog Callbacks
    // ----------------------------------------------------
    override fun onSpeedSelected(above: Boolean, value: String) {
        speedAbove = above
        // value must be an integer string, or toInt throws. The label stays empty while applySpeed
        // is false, but speedValue and item still update.
        speedValue = value
        item?.speed = value.toInt()
        item?.speedType = if (above) 1 else 0
        binding.tvSpeed.text = if (applySpeed) "${if (above) ">= " else "<= "}$value $speedUnit" else ""
    }

    override fun onIdleSelected(selectedPosition: Int) {
        // selectedPosition must be a valid index into the stoppage array; the idle picker shares
        // that array.
        idleValue = context.resources.getStringArray(R.array.stoppage)[selectedPosition]
        item?.idle = idleValue.toInt()
        binding.tvSelectIdle.text =
            " >= " + idleValue + " " + context.getString(R.string.min)
    }

    /**
     * Most switches report right away, while speed and idle are reported from dismiss.
     * onSpeedSettingChanged is also called when the speed switch is turned off.
     */
    interface SettingsListener {
        fun onShowAlertChanged(showAlert: Boolean)
        fun onStoppageChanged(stoppage: Int, showStoppage: Boolean)
        fun onShowIdleChanged(showIdle: Boolean, idle: Int)
        fun onShowInactiveChanged(showInactive: Boolean)
        fun onShowRouteChanged(showRoute: Boolean)
        fun onSpeedSettingChanged(applySpeed: Boolean, speedAbove: Boolean, speed: String?)
        fun onShowDataPointsChanged(showData: Boolean)
        fun onShowTollChanged(showToll: Boolean)
    }

    override fun onBackPressed() {
        // The comparison works through the item's equals; the second branch closes immediately.
        // After a save, closing waits for a Success result in handleLoadState.
        if (originalItem != item) {
            activity.setSettingsChanged(true)
            viewModel.saveSettings()
            activity.showProgressDialog()
        } else {
            closeDialog()
            activity.setSettingsChanged(false)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.swShowStoppage -> {
                // Stoppage is reported only when item is non-null, because the value sent comes
                // from the item.
                item?.showStoppage = isChecked
                binding.groupStoppage.visibility = if (isChecked) View.VISIBLE else View.GONE
                item?.also { safeItem ->
                    listener?.onStoppageChanged(safeItem.stoppage, safeItem.showStoppage)
                }
            }

            R.id.swShowAlert -> {
                item?.showAlert = isChecked
                listener?.onShowAlertChanged(binding.swShowAlert.isChecked)
            }

            R.id.swShowDataPoints -> {
                item?.showdatapoints = isChecked
                listener?.onShowDataPointsChanged(binding.swShowDataPoints.isChecked)
            }

            R.id.swShowIdle -> {
                item?.showIdle = isChecked
                // Idle changes are not reported here; the "0" default below lets dismiss report
                // them.
                if (binding.swShowIdle.isChecked) binding.groupSelectIdle.visibility = View.VISIBLE
                else binding.groupSelectIdle.visibility = View.GONE
                if (listener != null) {
                    if (idleValue == "") idleValue = "0"
                }
            }

            R.id.swShowInactive -> {
                item?.showInactive = isChecked
                listener?.onShowInactiveChanged(binding.swShowInactive.isChecked)
            }

            R.id.swShowRoute -> {
                item?.showRoute = isChecked
                listener?.onShowRouteChanged(binding.swShowRoute.isChecked)
            }

            R.id.swNoSpeed -> {
                item?.applySpeed = isChecked
                applySpeed = isChecked
                // Turning the switch off clears the picker and reports false at once. Turning it
                // on loads the activity's defaultSpeed through setSpeedValue, and that value is
                // reported on dismiss.
                if (!isChecked) {
                    speedDialog.setSelectedPosition(-1)
                    binding.tvSpeed.text = ""
                } else {
                    val defaultValue =
                        PlaybackActivity.getInstance().defaultSpeed
                    setSpeedValue(defaultValue)
                }
                binding.groupAppliedSpeed.visibility = if (applySpeed) View.VISIBLE else View.GONE
                if (!applySpeed) listener?.onSpeedSettingChanged(false, speedAbove, speedValue)
            }

            R.id.swShowTollInfo -> {
                item?.showToll = isChecked
                listener?.onShowTollChanged(binding.swShowTollInfo.isChecked)
            }

            else -> Unit
        }
    }

    override fun onStoppageSelected(selectedPosition: Int) {
        // selectedPosition must index into the stoppage array, or this throws.
        val selectedStoppage =
            context.resources.getStringArray(R.array.stoppage)[selectedPosition]
        item?.stoppage = selectedStoppage.toInt()
        binding.tvStoppage.text =
            " >= " + selectedStoppage + " " + context.getString(R.string.min)
        // The listener is notified only when item exists, and it gets the new value even if
        // showStoppage is false.
        item?.showStoppage?.also { showStoppage ->
            listener?.onStoppageChanged(
                context.resources.getStringArray(R.array.stoppage)[selectedPosition].toInt(),
                showStoppage
            )
        }
    }
}
