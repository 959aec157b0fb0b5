/*
 * Builds a data-entry form from the FormData passed in the intent and submits its values through
 * TableFormViewModel. During creation, hidden items (elementType -1) are kept as key/default
 * pairs, while other recognised types become field views added to the content layout in item
 * order. Saving validates the views in order, collects their request-key/value pairs, puts the
 * hidden pairs in front and sends them under the form's method name. On success the result returns
 * the user to BottomNavigationActivity; on failure it shows an error. Pressing back asks for
 * confirmation before leaving without saving.
 */
package welratec.trakzee.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.dashboard2.TableFormViewModel
import app.filter.BaseActivity
import app.form.field.BaseFormItemView
import app.form.field.DateTimeFormItemView
import app.form.field.DropdownFormItemView
import app.form.field.TextFormItemView
import app.map.AppUtils
import app.map.KeyboardHelper
import app.map2.ViewResult
import app.ui.binding.TableFormBinding
import app.util.showError2
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.FormData
import welratec.trakzee.models.TableFormItem

class TableFormActivity : BaseActivity<TableFormBinding>(TableFormBinding::inflate) {

    private var formData: FormData? = null
    private lateinit var viewModel: TableFormViewModel
    /**
     * Field views in the order they were added. This order drives both validation and the order of
     * the submitted values.
     */
    private var formItemViews = ArrayList<BaseFormItemView>()
    /**
     * Holds hidden-field defaults, which are sent ahead of the visible values on each save.
     */
    private var formParams = ArrayList<Pair<String, String>>()

    /**
     * Maps elementType to a field view: 0 is text, 1 is dropdown, 5, 6 and 7 are date/time with
     * the type passed on, and -2 is disabled text. Any other type produces no view, so it is
     * neither shown nor submitted. Type -1 never reaches here, because onCreate diverts it.
     */
    private fun addFormItemView(item: TableFormItem) {
        var view: BaseFormItemView? = null
        when (item.elementType) {
            0 -> {
                view = TextFormItemView(this)
                view?.setFormData(item)
            }
            1 -> {
                view = DropdownFormItemView(this)
                view?.setFormData(item)
            }
            5 -> {
                view = DateTimeFormItemView(this, 5)
                view?.setFormData(item)
            }
            6 -> {
                view = DateTimeFormItemView(this, 6)
                view?.setFormData(item)
            }
            7 -> {
                view = DateTimeFormItemView(this, 7)
                view?.setFormData(item)
            }
            -2 -> { // Read-only text field
                view = TextFormItemView(this)
                view?.setDisable(true)
                view?.setFormData(item)
            }
            else -> {
                //Do nothing
            }
        }
        view?.let {
            formItemViews.add(it)
            binding.content.addView(it)
        }
    }

    /**
     * Loading is hidden for every result. On success the returned message is shown, and the stack
     * is cleared back to BottomNavigationActivity if it is already in the task, flagged as coming
     * from this form. Failures go to showError2 and the form stays open.
     */
    private fun onViewModelResult(result: ViewResult<String>) {
        hideLoading()
        if (result is ViewResult.Success<*>) {
            val message = AppUtils.translate("3015", result.data as String)
            showErrorToast(message)
            val intent = Intent(this, BottomNavigationActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("isFromDashboardTableForm", true)
            startActivity(intent)
            finish()
        } else if (result is ViewResult.Failure) {
            showError2(result, this)
        }
    }

    /**
     * OK closes the form without saving anything; Cancel only dismisses the dialog.
     */
    private fun showSkipConfirmDialog() {
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this@TableFormActivity)
            alertDialogBuilder
            .setMessage(R.string.are_you_sure_you_want_to_skip_table_form)
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog: DialogInterface, id: Int ->
                dialog.dismiss()
                finish()
            }
            .setNegativeButton(
                getString(R.string.cancel)
            ) { dialog: DialogInterface, id: Int -> dialog.dismiss() }
            .show()
    }

    /**
     * Back never leaves directly; it always asks for confirmation first.
     */
    override fun onBackPressed() {
        showSkipConfirmDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        viewModel = ViewModelProvider(this).get(TableFormViewModel::class.java)
        formData = intent.getSerializableExtra("tableFormData") as FormData
        setActionBarTitleText(AppUtils.translate("3015", formData?.mainHeader ?: ""))
        formData?.let { data ->
            data.tableFormItems?.let { items ->
                for (item in items) {
                    // Hidden fields are sent with their default value
                    if (item.elementType == -1) {
                        formParams.add(Pair(item.requestKey, item.defaultValue))
                    } else {
                        addFormItemView(item)
                    }
                }
            }
        }
        // LiveData delivers results while this activity is at least started. Each result ends the
        // loading state that a save began.
        viewModel.tableFormResult.observe(this, ::onViewModelResult)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_save_data, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                var validation = true
                // A fresh local list is built on each save and shadows the field, so repeated
                // saves do not pile up pairs.
                val formParams = ArrayList<Pair<String, String>>()
                // The labelled run block lets return@breaking stop the whole forEach at the first
                // invalid view. In that case the pairs collected so far are dropped and nothing is
                // sent.
                run breaking@{
                    formItemViews.forEach {
                        // Check the validation
                        if (!it.validate()) {
                            validation = false
                            return@breaking
                        }

                        // Add the Param to the list if not null
                        it.getTaskFormItem()?.let { taskFormItem ->
                            formParams.add(Pair(taskFormItem.requestKey, it.getValueText()))
                        }
                    }
                }

                if (validation) {
                    // Hidden defaults go to the front. Example: hidden [(a,1)] with visible
                    // [(b,x),(c,y)] gives [(a,1),(b,x),(c,y)].
                    formParams.addAll(0, this.formParams)
                    // Nothing is sent when formData is null, and then no loading indicator appears
                    // either.
                    formData?.let { data ->
                        viewModel.saveTableFormData(data.methodName, formParams)
                        showLoading()
                    }
                }
            }
            else -> {}
        }
        // Every item, save included, also goes to the superclass, and its return value is what
        // this method returns.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen pauses, for example when leaving after a save or
        // a skip.
        KeyboardHelper.hideKeyboard(this, binding.root)
    }

}
