/*
 * Shows a rent invoice for one or more vehicles, lets the user move its rent and return times, and
 * saves it to the server along with a generated PDF. init reads the vehicle list from the intent
 * and calls loadInvoiceData. That call fills the read-only fields and the calendars, then calls
 * fetchVehicleRentData to price the period. Each accepted date pick reprices through the same
 * call. Saving needs a nonzero total, may first ask for confirmation, then renders the PDF and
 * uploads it with the invoice fields. After that it offers to open or email the PDF. Every request
 * is observed on the main thread.
 */
package welratec.trakzee.vor.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import app.map.DateFormatter
import app.map2.BaseObserver
import app.invoice.InvoicePdfGenerator
import app.ui.binding.ActivityInvoiceBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.JsonObject
import com.rmadeindia.rvms.bike.R
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.models.InvoiceDataModel
import welratec.trakzee.models.VehicleRentItem
import welratec.trakzee.models.VorGenerateInvoiceItem
import welratec.trakzee.network.ApiResponse
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

class InvoiceActivity : BaseActivity<ActivityInvoiceBinding>(BindingInflater), DateTimePickerDialog.BackPressListener {

  /**
   * One picker instance is shared by both time fields; rentDateSelected tells onDateTimeSelected
   * which one it is serving.
   */
  private var datePicker: DateTimePickerDialog? = null
  // true while the rent time is being picked, false for the return time
  private var rentDateSelected: Boolean = false
  /**
   * Applied rent time; it is sent to the server and used for pricing, and is replaced only after
   * validateDateRange accepts a pick.
   */
  private var rentCalendar: Calendar = Calendar.getInstance()
  /**
   * Applied return time, with the same lifecycle as rentCalendar.
   */
  private var returnCalendar: Calendar = Calendar.getInstance()
  /**
   * Paired by position with vehicleIds; both come from comma-separated intent extras.
   */
  private var vehicleNumbers: List<String> = emptyList()
  private var vehicleIds: List<String> = emptyList()
  /**
   * Built in init from the session's date format plus buildTimePattern. It both displays times and
   * parses the server's rentTime/returnTime, so those strings must match it.
   */
  private lateinit var dateFormat: SimpleDateFormat
  /**
   * Null until loadInvoiceData succeeds; generateAndUploadInvoice does nothing while it is null.
   */
  private var invoiceData: InvoiceDataModel? = null
  /**
   * Taken from the "invoice" extra and defaults to 0; it is sent with every request on this
   * screen.
   */
  private var invoiceId = 0
  /**
   * Ids from the loaded invoice's vehicleId list. They pick which titles are red and whether
   * saving asks for confirmation first.
   */
  private var highlightedVehicleIds: List<String> = emptyList()
  /**
   * Insertion-ordered id-to-number lookup that updateVehicleTitle uses to turn ids back into
   * display numbers.
   */
  private val vehicleNumberById = linkedMapOf<String, String>()
  /**
   * Set from the path reported by InvoicePdfGenerator and used as the upload's file part.
   */
  private var pdfFile: File? = null


  // Picked dates, applied only after the range has been validated
  private var pendingRentCalendar: Calendar = Calendar.getInstance()
  private var pendingReturnCalendar: Calendar = Calendar.getInstance()


  @SuppressLint("SimpleDateFormat")
  fun init() {
    setupToolbar()
    setHomeIconResource(R.drawable.ic_close_new)
    setActionBarTitleText(getString(R.string.invoice))
    // The listener is registered before any click handler can open the dialog.
    datePicker = DateTimePickerDialog(this)
    datePicker?.setListener(this, 31)
    datePicker?.setCancelable(true)

    if (intent.extras != null) {
      // The i-th vehicle number is paired with the i-th id, so both extras must list the same
      // vehicles in the same order.
      vehicleNumbers = (intent.getStringExtra("vehicle_number") ?: "").split(",")
      vehicleIds = (intent.getStringExtra("vehicle_id") ?: "").split(",")
      invoiceId = intent.getIntExtra("invoice", 0)

      vehicleNumbers.indices.forEach {
        vehicleNumberById[vehicleIds[it]] = vehicleNumbers[it]
      }
    }

    // For example, a session date format "dd/MM/yyyy" with serverTimeFormat "24" gives "dd/MM/yyyy
    // HH:mm:ss"; any other value of serverTimeFormat selects the 12-hour pattern.
    dateFormat = SimpleDateFormat(sessionManager.userDateFormat + " " + buildTimePattern(sessionManager.serverTimeFormat == "24"))

    binding.tvRentTime.setOnValueTextViewClick {
      rentDateSelected = true
      // The range is seeded with the current value, so the picker opens at the time already shown.
      datePicker?.setSelectedRange(rentCalendar, rentCalendar)
      datePicker?.setCanceledOnTouchOutside(false)
      datePicker?.showDialog()
    }

    binding.tvReturnTime.setOnValueTextViewClick {
      rentDateSelected = false
      datePicker?.setSelectedRange(returnCalendar, returnCalendar)
      datePicker?.setCanceledOnTouchOutside(false)
      datePicker?.showDialog()
    }

    // The amount fields are only filled from the charges response; they are never typed in.
    binding.etCharges.setIsEditable(false)
    binding.etInitialPayment.setIsEditable(false)
    binding.etTax.setIsEditable(false)
    binding.etRefundableAmount.setIsEditable(false)
    binding.etPayableAmount.setIsEditable(false)
    // Starts at "0" so validateTotalAmount blocks saving until a charges response arrives.
    binding.etTotalAmount.setValueText("0")
    // The invoice's own details are plain values: only the rent and return times open a chooser.
    listOf(binding.tvAddress, binding.tvContactNo, binding.tvDuration, binding.tvEmail, binding.tvInitialRentDuration, binding.tvInvoiceNumber,
      binding.tvName, binding.tvTravelDistance, binding.tvTravelDuration, binding.tvVehicle).forEach { it.setReadOnly(true) }
    loadInvoiceData()
  }


  private fun loadInvoiceData() {
    // Without location enabled, no request is made and enableLocation is called instead.
    if (isLocationEnabled()) {
      hideLoading()
      apiService.getInvoiceBillData(
        sessionManager.userId,
        invoiceId,
        TextUtils.join(",", vehicleIds)
      )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : BaseObserver<ApiResponse<InvoiceDataModel>>(this) {
          override fun handleSuccess(response: ApiResponse<InvoiceDataModel>) {
            invoiceData = response.data
            highlightedVehicleIds = response.data?.vehicleId!!.split(",")
            binding.tvInvoiceNumber.setValueText(invoiceData?.invoiceNumber.toString())
            binding.tvName.setValueText(invoiceData?.name!!)
            binding.tvEmail.setValueText(invoiceData?.email!!)
            binding.tvContactNo.setValueText(invoiceData?.contactNo!!)
            binding.tvAddress.setValueText(invoiceData?.address!!)
            binding.tvInitialRentDuration.setValueText(invoiceData?.initialRentDuration!!)
            binding.tvDuration.setValueText(invoiceData?.duration!!)
            binding.tvTravelDuration.setValueText(invoiceData?.travelDuration!!)
            binding.tvTravelDistance.setValueText(invoiceData?.travelDistance!!)
            binding.etInitialPayment.setValueText(invoiceData?.initialPayment.toString())
            binding.tvRentTime.setValueText(invoiceData?.rentTime!!)
            binding.tvReturnTime.setValueText(invoiceData?.returnTime!!)
            // The live and pending calendars both start from the server's times, so the first pick
            // is validated against the stored range.
            rentCalendar.time = dateFormat.parse(invoiceData?.rentTime)
            returnCalendar.time = dateFormat.parse(invoiceData?.returnTime)
            pendingRentCalendar.time = dateFormat.parse(invoiceData?.rentTime)
            pendingReturnCalendar.time = dateFormat.parse(invoiceData?.returnTime)
            // Pricing needs invoiceData.type and initialPayment, so it can only start after
            // invoiceData is set here.
            fetchVehicleRentData()
            updateVehicleTitle()
          }

        })
    } else {
      enableLocation()
    }
  }

  /**
   * Rebuilds the vehicle title so that invoice vehicles come first in red. With ids A,B,C of which
   * B is highlighted, the text is "numB,numA,numC" and only "numB" is red.
   */
  private fun updateVehicleTitle() {
    val highlighted = mutableListOf<String?>()
    val normal = mutableListOf<String?>()

    // Vehicles of the loaded invoice come first and are shown in red
    vehicleIds.forEach { id ->
      val number = vehicleNumberById[id]
      if (highlightedVehicleIds.contains(id)) highlighted += number
      else normal += number
    }

    val text = buildString {
      append(TextUtils.join(",", highlighted))
      // The comma between the two groups is added only when both groups are non-empty, so no
      // leading or trailing comma appears.
      if (normal.isNotEmpty() && highlighted.isNotEmpty()) append(",")
      append(TextUtils.join(",", normal))
    }


    // The span covers exactly the joined highlighted part; when nothing is highlighted its length
    // is 0 and no text is red.
    val spannable = Spannable.Factory.getInstance().newSpannable(text)
    spannable.setSpan(
      ForegroundColorSpan(Color.RED),
      0,
      TextUtils.join(",", highlighted).length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    binding.tvVehicle.valueTextView?.setText(spannable, TextView.BufferType.SPANNABLE)
  }

  /**
   * Prices the current rent and return times for all vehicles. The return time comes before the
   * rent time in the argument order. Both use the fixed "dd-MM-yyyy HH:mm:ss" pattern whatever the
   * user's display format is, plus a day-only return date; a return at 2:30 PM goes out as
   * "...14:30:00".
   */
  fun fetchVehicleRentData() {
    hideLoading()
    apiService.getChargesOfRent(
      sessionManager.userId,
      TextUtils.join(",", vehicleIds),
      invoiceData?.type!!,
      true,
      invoiceId,
      DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", returnCalendar.time),
      DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", rentCalendar.time),
      DateFormatter.formatDate("dd-MM-yyyy", returnCalendar.time),
      invoiceData?.initialPayment!!,
      ""
    )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : Observer<ApiResponse<VehicleRentItem>> {

        override fun onNext(response: ApiResponse<VehicleRentItem>) {
          hideLoading()
          if (response.isSuccess) {
            binding.etCharges.setValueText(response.data?.invoiceData?.charges.toString())
            binding.etTax.setValueText(response.data?.invoiceData?.tax.toString())
            binding.etTotalAmount.setValueText(response.data?.chargeInclTax.toString())
            binding.etRefundableAmount.setValueText(response.data?.invoiceData?.refundableAmount.toString())
            binding.etPayableAmount.setValueText(response.data?.invoiceData?.payableAmount.toString())
            // The whole rent item is kept on invoiceData, which is later passed to
            // InvoicePdfGenerator.
            invoiceData?.teriffPlan = response.data
          } else {
            // The previous amounts stay shown when the server reports failure.
            showErrorToast(response.message)
          }
        }

        override fun onError(e: Throwable) {
          hideLoading()
          // Charges no longer match the picked dates, so saving stays blocked until they arrive.
          binding.etTotalAmount.setValueText("0")
          showDefaultError()
        }

        override fun onComplete() {
          hideLoading()
        }

        override fun onSubscribe(d: Disposable) {
          // Registered so the request can be disposed with the activity's other subscriptions.
          addDisposable(d)
        }
      })
  }


  /**
   * With hours24 false, 14:05:09 is written as "2:05:09" plus the locale's PM marker.
   */
  private fun buildTimePattern(hours24: Boolean) =
    if (hours24) "HH:mm:ss"
    else "h:mm:ss a"

  /**
   * Only the first calendar of the range is used. The pick goes into the matching pending calendar
   * and is checked against the other pending one. When it is accepted, the pending objects
   * themselves become the live calendars, the fields are redrawn and the period is repriced. When
   * it is rejected, the pending value keeps the pick, and the next pick is checked against it.
   */
  override fun onDateTimeSelected(cal1: Calendar, cal2: Calendar) {
    if (rentDateSelected) pendingRentCalendar = cal1 else pendingReturnCalendar = cal1

    if (validateDateRange(pendingRentCalendar, pendingReturnCalendar)) {
      returnCalendar = pendingReturnCalendar
      rentCalendar = pendingRentCalendar
      binding.tvRentTime.setValueText(dateFormat.format(rentCalendar.time))
      binding.tvReturnTime.setValueText(dateFormat.format(returnCalendar.time))
      datePicker?.refresh()
      fetchVehicleRentData()
    }
  }

  /**
   * Cancelling or closing the picker leaves both the applied and the pending times as they are.
   */
  override fun onCancel() {
  }

  override fun onPickerClosed() {
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    init()
  }

  /**
   * Captured when the menu is built so that a successful save can hide it.
   */
  private var saveMenuItem: MenuItem? = null

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_setting_save, menu)
    saveMenuItem = menu.findItem(R.id.menu_save)
    return true
  }

  /**
   * Home closes the screen. Save is refused while the total is empty or "0". Invoices that have
   * highlighted vehicles go through confirmPlaceOrder before upload, and all others upload at
   * once.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        finish()
      }

      R.id.menu_save -> {
        if (!validateTotalAmount()) {
          return false
        }
        if (highlightedVehicleIds.isNotEmpty()) confirmPlaceOrder()
        else generateAndUploadInvoice()
      }
    }
    return false
  }

  /**
   * The difference is split into whole hours and whole minutes (the variable called mDiffSeconds
   * holds minutes). Division truncates toward zero. A return one hour before the rent time gives
   * -1 hour and -60 minutes and is rejected. A gap of 30 seconds either way gives 0 and 0 and is
   * accepted, as is any positive gap.
   */
  private fun validateDateRange(start: Calendar, end: Calendar): Boolean {
    val mDiff = end.timeInMillis - start.timeInMillis
    val mDiffHours = mDiff / (60 * 60 * 1000).toLong()
    val mDiffSeconds = mDiff / (60 * 1000).toLong()

    if (mDiffHours <= 0) {
      if (mDiffSeconds >= 0) {
        return true
      } else {
        showErrorToast(getString(R.string.to_date_must_be_grater_then_from_date))
        return false
      }
    }
    return true
  }

  private fun validateTotalAmount(): Boolean {
    // Null, empty and "0" all count as a missing total; any other text passes, whether or not it
    // is numeric.
    if (binding.etTotalAmount.getValueText() == null || binding.etTotalAmount.getValueText().equals("", ignoreCase = true) || binding.etTotalAmount.getValueText().equals("0", ignoreCase = true)) {
      showErrorToast(getString(R.string.enter_total_amount))
      return false
    }
    return true
  }


  /**
   * The upload runs only from the positive button. The dialog cannot be cancelled, so the user
   * must choose Yes or No.
   */
  private fun confirmPlaceOrder() {
    val mAlertDialogBuilder = MaterialAlertDialogBuilder(this, R.style.MyDialogStyle)
    mAlertDialogBuilder.setTitle(getString(R.string.place_order))
    mAlertDialogBuilder.setMessage(getString(R.string.out_side_dialog_messege))
    var alertDialog: AlertDialog? = null
    mAlertDialogBuilder.setPositiveButton(getString(R.string.yes)) { _, _ ->
      alertDialog?.dismiss()
      generateAndUploadInvoice()
    }
    mAlertDialogBuilder.setNegativeButton(getString(R.string.no)) { _, _ -> alertDialog?.dismiss() }
    mAlertDialogBuilder.setCancelable(false)
    // Assigned after both button lambdas are built; the lambdas read the variable only when
    // clicked, and by then it holds the dialog.
    alertDialog = mAlertDialogBuilder.create()
    alertDialog.show()
  }


  private fun generateAndUploadInvoice() {
    invoiceData?.let { invoiceData ->
      val pdfGenerator = InvoicePdfGenerator(this)
      // Upload starts only in the generator's callback, after the PDF exists on disk.
      pdfGenerator.generatePdf(invoiceData, object : InvoicePdfGenerator.OnPdfGeneratedListener {
        override fun onPdfGenerated(realPath: String) {
          // The path reported by the generator is turned into a File; the multipart part named
          // "data" is built from it with type application/pdf.
          pdfFile = File(Uri.fromFile(File(realPath)).path!!)
          var body: MultipartBody.Part? = null
          pdfFile?.let { file ->
            body = MultipartBody.Part.createFormData(
              "data", file.name,
              File(file.absolutePath)
                .asRequestBody("application/pdf".toMediaType())
            )
          }
          val datePattern = sessionManager.userDateFormat
          val is24Hours = sessionManager.serverTimeFormat == "24"
          val timePattern = buildTimePattern(is24Hours)
          // Rebuilt from the session the same way as dateFormat, so rent and return times are
          // saved in the user's display format, unlike the fixed format used for pricing.
          val timePattern1 = "$datePattern $timePattern"

          if (isLocationEnabled()) {
            hideLoading()
            // vehicle_data is wrapped in a JSON object and sent as a text part.
            val obj = JsonObject().apply {
              addProperty("vehicle_data", invoiceData.vehicleData)
            }
            apiService.saveEditRentInvoice(
              invoiceId,
              createTextBody(DateFormatter.formatMillis(timePattern1, rentCalendar.timeInMillis)),
              createTextBody(DateFormatter.formatMillis(timePattern1, returnCalendar.timeInMillis)),
              binding.etTotalAmount.getValueText()!!.toDouble(),
              createTextBody(obj.toString()),
              invoiceData.companyLogoImageId!!,
              createTextBody(invoiceData.address!!),
              createTextBody(invoiceData.initialRentDuration!!),
              binding.etTax.getValueText()!!.toDouble(),
              createTextBody(invoiceData.type!!),
              createTextBody(invoiceData.travelDuration!!),
              binding.etCharges.getValueText()!!.toDouble(),
              createTextBody(invoiceData.contactNo!!),
              invoiceData.diffrenceAmount!!,
              createTextBody(invoiceData.name!!),
              invoiceData.initialPayment!!,
              vehicleIds.size,
              createTextBody(invoiceData.email!!),
              createTextBody(invoiceData.travelDistance!!),
              createTextBody(invoiceData.vehicleName!!),
              body,
              createTextBody(invoiceData.duration!!)
            ).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(object : Observer<ApiResponse<VorGenerateInvoiceItem>> {
                override fun onNext(response: ApiResponse<VorGenerateInvoiceItem>) {
                  hideLoading()
                  if (response.isSuccess) {
                    // Hiding Save after success prevents the same invoice from being submitted a
                    // second time from this screen.
                    saveMenuItem?.isVisible = false
                    // RESULT_OK is set before the export dialog, so the caller sees success
                    // whichever way the screen closes.
                    setResult(Activity.RESULT_OK)
                    showExportDialog()
                  } else {
                    response.message?.let {
                      showErrorToast(response.message)
                    } ?: showErrorToast(getString(R.string.try_again))
                  }
                }

                override fun onError(e: Throwable) {
                  hideLoading()
                  showDefaultError()
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                  addDisposable(d)
                }
              })
          } else {
            enableLocation()
          }
        }
      })
    }
  }

  /**
   * A null value is sent as an empty plain-text part.
   */
  private fun createTextBody(value: String?): RequestBody =
    (value ?: "").toRequestBody("text/plain".toMediaType())

  private fun showExportDialog() {
    val layoutInflater = LayoutInflater.from(this)
    val promptView = layoutInflater.inflate(R.layout.lay_vor_generate_ivoice_dialog, null)
    val alertDialogBuilder = MaterialAlertDialogBuilder(this, R.style.MyDialogStyle)
    alertDialogBuilder.setCancelable(false)
    alertDialogBuilder.setView(promptView)
    alertDialogBuilder.setTitle(getString(R.string.export_as))
    var mAlertDialog: AlertDialog? = null
    val btnSavePdf: AppCompatButton = promptView.findViewById(R.id.btnSavePdf)
    val btnSendEmail: AppCompatButton = promptView.findViewById(R.id.btnSendEmail)

    // The email option is offered only when the invoice has an address, that is, when it is
    // neither empty nor "--" (case ignored).
    if (invoiceData?.email!!.equals("", ignoreCase = true) || invoiceData?.email!!.equals("--", ignoreCase = true)) {
      btnSendEmail.visibility = View.GONE
    } else {
      btnSendEmail.visibility = View.VISIBLE
    }

    btnSavePdf.setOnClickListener {
      // The file to open is found by invoice number at the root of external storage, not through
      // pdfFile.
      val file = File(
        Environment.getExternalStorageDirectory(),
        "Invoice${invoiceData?.invoiceNumber}.pdf"
      )
      val intent = Intent(Intent.ACTION_VIEW)
      // The content URI comes from the app's FileProvider with authority packageName +
      // ".provider", and read permission is granted to the viewer that opens it.
      intent.setDataAndType(
        FileProvider.getUriForFile(
          this,
          applicationContext.packageName + ".provider",
          file
        ), "application/pdf"
      )
      intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      val target = Intent.createChooser(intent, "Open File")
      try {
        // If no app can open the chooser's intent, a toast asks for a PDF reader.
        startActivity(target)
      } catch (ex: ActivityNotFoundException) {
        showErrorToast(getString(R.string.please_install_a_pdf_reader))
      }
    }

    btnSendEmail.setOnClickListener {
      sendInvoiceEmail()
    }

    // Cancel closes the whole screen, not just the dialog.
    alertDialogBuilder.setNegativeButton(getString(R.string.cancel)) { _, _ ->
      setResult(Activity.RESULT_OK)
      finish()
      mAlertDialog?.dismiss()
    }
    alertDialogBuilder.setCancelable(false)
    mAlertDialog = alertDialogBuilder.create()
    mAlertDialog.show()
  }

  /**
   * Asks the server to email invoiceId to the invoice's address; like the other requests, it first
   * needs location to be enabled.
   */
  private fun sendInvoiceEmail() {
    if (isLocationEnabled()) {
      hideLoading()
      apiService.sendEmailInvoice(
        sessionManager.userId,
        invoiceData?.email!!,
        invoiceId
      )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<ApiResponse<JsonObject>> {

          override fun onNext(response: ApiResponse<JsonObject>) {
            hideLoading()
            if (response.isSuccess) {
              // Success is reported through the same toast helper that errors use.
              showErrorToast(getString(R.string.email_sent_successfully))
            } else {
              response.message?.let {
                showErrorToast(response.message)
              } ?: showDefaultError()
            }
          }

          override fun onError(e: Throwable) {
            hideLoading()
            showDefaultError()
          }

          override fun onComplete() {
          }

          override fun onSubscribe(d: Disposable) {
            addDisposable(d)
          }
        })
    } else {
      enableLocation()
    }
  }


}
