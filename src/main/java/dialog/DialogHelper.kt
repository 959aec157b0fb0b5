/*
 * Builds and shows Material alert dialogs that all use the MyDialogStyle theme, and routes each
 * button press to a caller-supplied listener. Each public show method configures a
 * MaterialAlertDialogBuilder and wires its buttons to private handlers. Each handler calls the
 * listener, if there is one, and then dismisses the dialog. The list dialog reads the checked row
 * from the dialog's own list view when its positive button is pressed. The ConfirmListener
 * overload adapts its listener to DualButtonListener and delegates to showCancelableConfirmDialog.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rmadeindia.rvms.bike.R

object DialogHelper {

    /**
     * A two-button callback; the matching method runs before the dialog is dismissed.
     */
    interface DualButtonListener {
        fun onNegative()
        fun onPositive()
    }

    interface SingleButtonListener {
        fun onClick()
    }

    /** The confirm dialog's answer under the single-vehicle screen's names. */
    interface ConfirmListener {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * onItemSelected gets the list view's checked position, which is -1 if the user presses the
     * positive button without choosing a row, because no row starts checked.
     */
    interface ListItemListener {
        fun onItemSelected(position: Int)
        fun onNegative()
    }

    /**
     * Each private handler calls the listener only when it is non-null and then dismisses, so a
     * null listener still closes the dialog.
     */
    private fun onNegativeClick(listener: DualButtonListener?, dialogInterface: DialogInterface, i: Int) {
        listener?.onNegative()
        dialogInterface.dismiss()
    }
    private fun onPositiveClick(listener: DualButtonListener?, dialogInterface: DialogInterface, i: Int) {
        listener?.onPositive()
        dialogInterface.dismiss()
    }
    private fun onNegativeButton(listener: DualButtonListener?, dialog: DialogInterface, which: Int) {
        listener?.onNegative()
        dialog.dismiss()
    }

    private fun onPositiveButton(listener: DualButtonListener?, dialog: DialogInterface, which: Int) {
        listener?.onPositive()
        dialog.dismiss()
    }

    private fun onSingleButtonClick(listener: SingleButtonListener?, dialog: DialogInterface, which: Int) {
        listener?.onClick()
        dialog.dismiss()
    }

    private fun onListItemSelected(listener: ListItemListener?, dialog: DialogInterface, which: Int) {
        // The cast holds because these dialogs come from MaterialAlertDialogBuilder, which creates
        // an appcompat AlertDialog and passes it in as the DialogInterface.
        val alertDialog = dialog as AlertDialog
        // The selection is read when the button is pressed rather than tracked per tap, since
        // setSingleChoiceItems is given no click listener.
        val selectedPosition = alertDialog.listView.checkedItemPosition
        listener?.onItemSelected(selectedPosition)
        dialog.dismiss()
    }

    private fun onListNegativeClick(listener: ListItemListener?, dialog: DialogInterface, which: Int) {
        listener?.onNegative()
        dialog.dismiss()
    }

    // DIALOG METHODS

    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        listener: DualButtonListener?
    ) {
        // With no setCancelable call, a back press or outside touch follows the builder default
        // and closes the dialog without calling either listener method.
        MaterialAlertDialogBuilder(context, R.style.MyDialogStyle).apply {
            setTitle(title)
            setMessage(message)
            setNegativeButton(negativeText) { d, w -> onNegativeButton(listener, d, w) }
            setPositiveButton(positiveText) { d, w -> onPositiveButton(listener, d, w) }
        }.create().show()
    }

    fun showCancelableConfirmDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        cancelable: Boolean,
        listener: DualButtonListener?
    ) {
        MaterialAlertDialogBuilder(context, R.style.MyDialogStyle).apply {
            setTitle(title)
            setMessage(message)
            // When cancelable is true, closing by back press or outside touch calls neither
            // onNegative nor onPositive.
            setCancelable(cancelable)
            setNegativeButton(negativeText) { d, w -> onNegativeClick(listener, d, w) }
            setPositiveButton(positiveText) { d, w -> onPositiveClick(listener, d, w) }
        }.create().show()
    }

    fun showSingleButtonDialog(
        context: Context,
        title: String,
        message: String,
        btnText: String,
        cancelable: Boolean,
        listener: SingleButtonListener?
    ) {
        MaterialAlertDialogBuilder(context, R.style.MyDialogStyle).apply {
            setTitle(title)
            setMessage(message)
            setCancelable(cancelable)
            // The only button sits in the negative slot; pressing it calls onClick and then
            // dismisses.
            setNegativeButton(btnText) { d, w -> onSingleButtonClick(listener, d, w) }
        }.create().show()
    }

    fun showListDialog(
        context: Context,
        title: String,
        positiveText: String,
        negativeText: String,
        data: Array<String>,
        cancelable: Boolean,
        listener: ListItemListener?
    ) {
        // Calling show() on the builder creates and shows the dialog in one step, like
        // create().show() in the other methods.
        MaterialAlertDialogBuilder(context, R.style.MyDialogStyle)
            .setCancelable(cancelable)
            .setTitle(title)
            .setSingleChoiceItems(data, -1, null)
            .setPositiveButton(positiveText) { d, w -> onListItemSelected(listener, d, w) }
            .setNegativeButton(negativeText) { d, w -> onListNegativeClick(listener, d, w) }
            .show()
    }

    /** The confirm dialog with a cancelable flag and a [ConfirmListener]. */
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        cancelable: Boolean,
        listener: ConfirmListener
    ) {
        // Negative maps to onCancel and positive to onConfirm, so the screen's listener sees the
        // same dismiss-after-callback behaviour.
        showCancelableConfirmDialog(context, title, message, positiveText, negativeText, cancelable,
            object : DualButtonListener {
                override fun onNegative() = listener.onCancel()
                override fun onPositive() = listener.onConfirm()
            })
    }

}
