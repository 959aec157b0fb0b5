/*
 * Lets the user edit an object's profile: plate, object type, three dates, mileage values and
 * identification numbers. setupView deep-copies the activity-scoped view model's editObject into
 * editItem, fills the views, then wires the pickers and starts the object-type download. Picker
 * and dialog callbacks write straight into editItem and the date calendars. onPause copies the
 * free-text fields back into it. Save runs validateDates and only on a false result hands editItem
 * back to the view model and navigates up.
 */
package welratec.trakzee.reports.addobject

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import welratec.trakzee.network.ApiResponse
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.rmadeindia.rvms.bike.R
import app.filter.BaseBindingFragment
import app.filter.DateTimePickerDialog
import app.filter.SelectionDialog
import app.ui.binding.FragmentObjectProfileBinding
import app.callbacks.ItemSelectListener
import app.map2.BaseObserver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Hashtable
import java.util.Locale
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.ObjectItem
import welratec.trakzee.models.SpinnerItem
import app.map.AppUtils
import app.map.DateFormatter
import app.map.MarkerIconHelper
import app.dashboard2.AddObjectViewModel

class ObjectProfileFragment :
    BaseBindingFragment<FragmentObjectProfileBinding>(FragmentObjectProfileBinding::inflate),
    DateTimePickerDialog.BackPressListener {

    /**
     * Scoped to the activity, so editObject is the object shared with the other screens of the
     * add-object flow; this fragment reads it once in setupView and writes it back only on a
     * successful save.
     */
    private val viewModel:AddObjectViewModel by activityViewModels()
    /**
     * Working copy that every picker, dialog and onPause writes into; it is replaced in setupView,
     * so the default instance here is never shown.
     */
    private var editItem: AddEditObjectItem = AddEditObjectItem()
    /**
     * Category id of the chosen object type, kept as a string because the selection dialog works
     * with string ids; "0" means no category chosen and triggers the fallback in loadObjectTypes.
     */
    private var selectedCategoryId: String = ""
    /**
     * Maps categoryId to the downloaded ObjectItem so a dialog selection can be turned back into
     * its vehicleTypeId and imageUrl; it must be created before setupPickers starts the download
     * that fills it.
     */
    private lateinit var objectTypeHashtable: Hashtable<Int, ObjectItem>
    /**
     * Tells onDateTimeSelected which field the shared picker is serving: 0 manufacture, 1
     * purchase, anything else installation.
     */
    private var pickerTarget: Int = 0

    private lateinit var manufactureCalendar: Calendar
    private lateinit var purchaseCalendar: Calendar
    private lateinit var installationCalendar: Calendar
    private lateinit var objectList: ArrayList<SpinnerItem>
    private lateinit var dateTimePickDialog: DateTimePickerDialog
    private lateinit var singleChoiceDialog: SelectionDialog


    /**
     * When the server time format equals "12", ignoring case, the AM/PM marker is added; any other
     * value gives "hh:mm:ss". The same pattern is used to parse and to format the installation
     * date, so both sides stay in step.
     */
    private fun getTimePattern(): String =
        if (!sessionManager.getServerTimeFormat().equals("12", true)) "hh:mm:ss" else "hh:mm:ss a"

    /**
     * Shared by the system back callback and the toolbar home item, so back first closes an open
     * date picker and only leaves the screen when none is showing.
     */
    private fun handleBackOrDismiss() {
        if (dateTimePickDialog.isShowing()) dateTimePickDialog.dismissDialog()
        else findNavController().navigateUp()
    }

    private fun setupPickers(){
        binding.mileageDuration.valueEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
        singleChoiceDialog = SelectionDialog(requireActivity(), R.style.FullScreenDialogFilter)
        objectList = ArrayList()

        // Manufacture and purchase are date-only; installation also carries a time, matching how
        // onDateTimeSelected formats each field.
        manufactureCalendar = parseToCalendar(editItem.manufactureDate, false)
        purchaseCalendar = parseToCalendar(editItem.purchaseDate, false)
        installationCalendar = parseToCalendar(editItem.installationDate, true)

        // For a new object categoryId is 0, which becomes the "0" that loadObjectTypes checks for.
        selectedCategoryId = editItem.categoryId.toString()

        // One picker instance is reused for all three date fields; pickerTarget and the display
        // flags set before each show decide how it behaves.
        dateTimePickDialog = DateTimePickerDialog(requireActivity())
        dateTimePickDialog.setSingleDateMode(true)
        dateTimePickDialog.setTitle(resources.getString(R.string.date))
        dateTimePickDialog.setListener(this, 31)

        // objectList and the dialogs must exist before this call, since the network callback fills
        // objectList and the hashtable.
        loadObjectTypes()

        // The list passed here is the same ArrayList the download fills, so a tap before the
        // response arrives shows whatever has loaded so far.
        binding.objectType.setOnValueTextViewClick {
            showObjectTypeDialog(objectList, selectedCategoryId, getString(R.string.object_type))
        }
        binding.manufactureDate.setOnValueTextViewClick {
            AppUtils.hideKeyboard(requireActivity(), binding.manufactureDate)
            pickerTarget = 0
            // Each picker opens on the field's current calendar, which is "now" when the field is
            // empty or its text failed to parse.
            dateTimePickDialog.setDefaultDate(manufactureCalendar.time)
            dateTimePickDialog.setDisplayHours(false)
            dateTimePickDialog.setDisplayMinutes(false)
            dateTimePickDialog.dismissDialog()
            dateTimePickDialog.showDialog()
        }

        binding.purchaseDate.setOnValueTextViewClick {
            AppUtils.hideKeyboard(requireActivity(), binding.purchaseDate)
            pickerTarget = 1
            dateTimePickDialog.setDefaultDate(purchaseCalendar.time)
            dateTimePickDialog.setDisplayHours(false)
            dateTimePickDialog.setDisplayMinutes(false)
            dateTimePickDialog.dismissDialog()
            dateTimePickDialog.showDialog()
        }

        binding.installationDate.setOnValueTextViewClick {
            AppUtils.hideKeyboard(requireActivity(), binding.installationDate)
            pickerTarget = 2
            dateTimePickDialog.setDefaultDate(installationCalendar.time)
            // Only installation shows hours and minutes, and AM/PM only under the 12-hour server
            // format, matching getTimePattern.
            dateTimePickDialog.setDisplayHours(true)
            dateTimePickDialog.setDisplayMinutes(true)
            val is12Hour = sessionManager.getServerTimeFormat().equals("12", true)
            dateTimePickDialog.setDisplayAmPm(is12Hour)
            dateTimePickDialog.dismissDialog()
            dateTimePickDialog.showDialog()
        }

        // A selection updates the id, and for ids found in the downloaded table also copies
        // vehicle model, category and image URL into editItem; the display name is stored in every
        // case.
        singleChoiceDialog.setOnItemSelectListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                selectedCategoryId = checkId
                if (objectTypeHashtable.containsKey(selectedCategoryId.toInt())) {
                    val objectType =
                        objectTypeHashtable[checkId.toInt()] as ObjectItem
                    editItem.vehicleModelId = objectType.vehicleTypeId!!.toInt()
                    editItem.categoryId = checkId.toInt()
                    editItem.imageUrl = objectTypeHashtable[checkId.toInt()]?.imageUrl!!
                }

                editItem.objectType = checkName
                showObjectType(checkName, objectTypeHashtable[checkId.toInt()]?.imageUrl!!)
            }
        })


        binding.mileageDistance.valueEditText?.keyListener = DigitsKeyListener.getInstance("0123456789.")
        binding.mileageDistance.valueEditText?.keyListener = DigitsKeyListener.getInstance("0123456789.")
    }

    private fun showObjectTypeDialog(
        objectList: ArrayList<SpinnerItem>,
        selectedCategoryId: String,
        title: String
    ) {
        singleChoiceDialog.setTitle(title)
        singleChoiceDialog.setItems(objectList, selectedCategoryId)
        singleChoiceDialog.show()
    }

    /**
     * Fills the views from editItem once; after this the views and editItem are kept in step by
     * the pickers and onPause.
     */
    private fun bindObjectFields() {
        binding.plateNumber.valueText = editItem.plateNumber
        showObjectType(editItem.objectType, editItem.imageUrl)
        binding.manufactureDate.valueText = editItem.manufactureDate
        binding.purchaseDate.valueText = editItem.purchaseDate
        binding.installationDate.valueText = editItem.installationDate
        binding.mileageDistance.valueText = editItem.mileageBasedOnDistance.toString()
        binding.mileageDuration.valueText = editItem.mileageBasedOnDuration.toString()
        binding.registrationNumber.valueText = editItem.registrationNumber
        binding.vinNumber.valueText = editItem.vinNo
        binding.engineNumber.valueText = editItem.engineNo
    }

    /**
     * The local icon key is the type name with spaces removed, trimmed and lowercased, e.g. "Heavy
     * Truck" becomes "heavytruck"; the downloaded image, loaded at 50 by 50 pixels, is used
     * whenever imageUrl is not empty.
     */
    private fun showObjectType(objectType: String, imageUrl: String) {
        val defaultObjectTypeDrawable = ContextCompat.getDrawable(
            requireActivity(),
            MarkerIconHelper.getInstance(requireActivity()).getAddObjectIconRes(
                objectType.replace(
                    " ",
                    ""
                ).trim().lowercase(Locale.getDefault())
            )
        )

        // The Glide result arrives asynchronously, so the text and padding below are set first and
        // the icon appears later.
        if (imageUrl != "") {
            Glide.with(requireActivity()).load(imageUrl)
                .into(object : com.bumptech.glide.request.target.CustomTarget<Drawable?>(50, 50) {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable?>?) {
                        binding.objectType.valueTextView?.setCompoundDrawablesWithIntrinsicBounds(
                            resource,
                            null,
                            null,
                            null
                        )
                    }
                })
        } else {
            binding.objectType.valueTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                defaultObjectTypeDrawable,
                null,
                null,
                null
            )
        }
        binding.objectType.valueText = objectType

        val startMarginForObjectType =
            requireActivity().resources.getDimension(R.dimen.object_type_start_margin).toInt()
        binding.objectType.valueTextView?.compoundDrawablePadding = startMarginForObjectType
    }

    /**
     * Returns true when the dates are out of order and a message was shown; save proceeds only on
     * false. Example: manufacture 10 Jan, purchase 5 Jan, installation 20 Jan gives the purchase
     * message and true.
     */
    private fun validateDates(): Boolean {
        val manufactureDateAdded = binding.manufactureDate.valueText!!.isNotEmpty()
        val purchaseDateAdded = binding.purchaseDate.valueText!!.isNotEmpty()
        val installationDateAdded = binding.installationDate.valueText!!.isNotEmpty()

        // All three present
        if (manufactureDateAdded && purchaseDateAdded && installationDateAdded) {
            // Only the first failing rule is reported; later pairs are not checked once one
            // message is shown.
            when {
                purchaseCalendar.before(manufactureCalendar) -> {
                    showMessage(getString(R.string.add_object_purchase_date_validation_message))
                }
                installationCalendar.before(manufactureCalendar) -> {
                    showMessage(getString(R.string.add_object_installation_date_validation_message_one))
                }
                installationCalendar.before(purchaseCalendar) -> {
                    showMessage(getString(R.string.add_object_installation_date_validation_message_one))
                }
                else -> return false
            }
            return true
        }

        // Manufacture + Purchase present
        if (manufactureDateAdded && purchaseDateAdded) {
            if (purchaseCalendar.before(manufactureCalendar)) {
                showMessage(getString(R.string.add_object_purchase_date_validation_message))
                return true
            }
        }

        // Manufacture + Installation present
        else if (manufactureDateAdded && installationDateAdded) {
            if (installationCalendar.before(manufactureCalendar)) {
                showMessage(getString(R.string.add_object_installation_date_validation_message_one))
                return true
            }
        }

        // Purchase + Installation present
        else if (purchaseDateAdded && installationDateAdded) {
            if (installationCalendar.before(purchaseCalendar)) {
                showMessage(getString(R.string.add_object_installation_date_validation_message_two))
                return true
            }
        }

        return false
    }



    /**
     * Returns the current time when source is empty or parsing throws, so the pickers always have
     * a default date. With a date format such as dd/MM/yyyy, "05/03/2021" yields midnight of that
     * day.
     */
    private fun parseToCalendar(source: String, withTime: Boolean): Calendar {
        val dateTimeFormat = SimpleDateFormat(sessionManager.getUserDateFormat(), Locale.getDefault())
        val cal = Calendar.getInstance()

        try {
            if (withTime) {
                val format = SimpleDateFormat(
                    sessionManager.getUserDateFormat() + " " + getTimePattern(),
                    Locale.getDefault()
                )
                if (source.isNotEmpty()) cal.time = format.parse(source)
            } else if (source.isNotEmpty()) {
                cal.time = dateTimeFormat.parse(source)
            }
        } catch (e: Exception) { e.printStackTrace() }
        return cal
    }

    /**
     * Without a connection no list is requested and showLocationDialog is called instead, so the
     * type dialog stays empty.
     */
    private fun loadObjectTypes() {
        if (isInternetAvailable()) {
            reloadScreen()
            // The request runs on the IO scheduler and results are delivered on the main thread,
            // which the view updates in handleSuccess require.
            remote.getTrakzeeObjectList(sessionManager.getUserId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<ObjectItem>>>(this) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<ObjectItem>>) {
                        if (response.isSuccess) {
                            response.data?.let {
                                for (i in it.indices) {
                                    // Every item goes into the lookup table, but only items with a
                                    // non-null vehicleType are offered in the selection list.
                                    objectTypeHashtable[it[i].categoryId] = it[i]
                                    val vehicleType = it[i].vehicleType
                                    if (vehicleType != null) {
                                        objectList.add(
                                            SpinnerItem(
                                                it[i].categoryId.toString(),
                                                vehicleType,
                                                MarkerIconHelper.getInstance(requireActivity())
                                                    .getAddObjectIconRes(it[i].vehicleType?.lowercase(Locale.getDefault())),
                                                it[i].imageUrl
                                            )
                                        )
                                    }
                                }
                                // No category chosen yet: fall back to the default object category
                                if (selectedCategoryId == "0") {
                                    // The fallback id is looked up in the response to set
                                    // vehicleModelId, while the label shows "Default" with the
                                    // local icon.
                                    selectedCategoryId = "2129"
                                    it.first { item -> item.categoryId.toString() == selectedCategoryId }.vehicleTypeId?.let { id ->
                                        editItem.vehicleModelId = id.toInt()
                                    }
                                    showObjectType("Default", "")
                                }
                            }
                        }
                    }
                })
        } else showLocationDialog()
    }

    /**
     * calTo is not used; the picker runs in single-date mode and only calFrom carries the chosen
     * date.
     */
    override fun onDateTimeSelected(calFrom: Calendar, calTo: Calendar) {
        val dateText: String
        when (pickerTarget) {
            0 -> {
                manufactureCalendar = calFrom
                dateText = DateFormatter.formatMillis(sessionManager.getUserDateFormat(), manufactureCalendar.timeInMillis)
                editItem.manufactureDate = dateText
                binding.manufactureDate.valueText = dateText
            }
            1 -> {
                purchaseCalendar = calFrom
                dateText = DateFormatter.formatMillis(sessionManager.getUserDateFormat(), purchaseCalendar.timeInMillis)
                editItem.purchaseDate = dateText
                binding.purchaseDate.valueText = dateText
            }
            else -> {
                installationCalendar = calFrom
                // Formatted with the time pattern so parseToCalendar(…, true) can read the text
                // back when the screen is rebuilt.
                dateText = DateFormatter.formatMillis(sessionManager.getUserDateFormat()+" "+getTimePattern(), installationCalendar.timeInMillis)
                editItem.installationDate = dateText
                binding.installationDate.valueText = dateText
            }
        }
        // The picker is closed after every selection, so each tap on a date field opens it afresh.
        dateTimePickDialog.dismissDialog()
    }
    override fun onPickerClosed() {
        dateTimePickDialog.dismissDialog()
    }

    override fun onCancel() {}

    override fun getReportKey(): String {
        return "object_profile"
    }

    override fun setupView(rootView: View, savedState: Bundle?) {
        // The Gson round trip builds a separate copy, so picker and dialog edits do not reach
        // viewModel.editObject until save assigns editItem to it.
        editItem = Gson().fromJson(Gson().toJson(viewModel.editObject), AddEditObjectItem::class.java)
        objectTypeHashtable = Hashtable()
        bindObjectFields()
        setupPickers()

        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // this fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackOrDismiss()
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                handleBackOrDismiss()
                // Returns true, so the item is reported as consumed.
                return true
            }
            // A failed validation keeps the user on the screen with the message shown; the item is
            // still reported as consumed.
            R.id.menu_save -> {
                if (!validateDates()) {
                    // After this assignment the view model holds the same object, so the field
                    // copies made in onPause during navigation also reach it.
                    viewModel.editObject = editItem
                    findNavController().navigateUp()
                }
                return true
            }
        }
        return false
    }

    /**
     * Free-text fields are only copied into editItem here, not on each keystroke; an empty mileage
     * field is stored as 0.0.
     */
    override fun onPause() {
        editItem.plateNumber = binding.plateNumber.valueText?:""
        editItem.registrationNumber = binding.registrationNumber.valueText?:""
        editItem.vinNo = binding.vinNumber.valueText?:""
        editItem.engineNo = binding.engineNumber.valueText?:""
        if (binding.mileageDistance.valueText.isNullOrEmpty()) editItem.mileageBasedOnDistance = 0.0
        else editItem.mileageBasedOnDistance = binding.mileageDistance.valueText!!.toDouble()
        if (binding.mileageDuration.valueText.isNullOrEmpty()) editItem.mileageBasedOnDuration = 0.0
        else editItem.mileageBasedOnDuration = binding.mileageDuration.valueText!!.toDouble()
        super.onPause()
    }

    /**
     * Hides the apply and add items from the shared options menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_apply)?.isVisible = false
        menu.findItem(R.id.menu_add)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }
}
