/*
 * Builds a rental order form for the comma-separated vehicles named in the launching intent, then
 * submits it as a multipart invoice request. On start it asks the server which of those vehicles
 * lie outside the geofence and colours the vehicle list. It also watches the rent duration field,
 * so each pause in typing fetches the rent charges. The duration scale dialog and the initial
 * payment field feed the same charge and remaining-payment labels. Saving validates the form,
 * refetches charges if the last fetch failed, and asks for confirmation before invoicing when any
 * vehicle is outside the fence. Network calls run on the io scheduler and deliver on the main
 * thread, where they update shared fields such as outsideGeoFenceVehicles and isOutsideFence.
 */
package welratec.trakzee.vor.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import welratec.trakzee.network.ApiResponse;
import welratec.trakzee.network.MobileServiceApi;

import app.filter.SelectionDialog;
import app.map.AppUtils;
import app.map2.MediaPickerFragment;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.callbacks.ItemSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.subjects.PublishSubject;

import kotlin.text.StringsKt;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.ui.binding.PlaceOrderBinding;
import welratec.trakzee.models.SpinnerItem;
import welratec.trakzee.models.VehicleRentItem;
import welratec.trakzee.models.VorGenerateInvoiceItem;
import welratec.trakzee.models.VorVehiclePositionItem;

public final class PlaceOrderActivity extends MediaPickerFragment<PlaceOrderBinding> {

    /**
     * Display names of the ID proof options. The tag of the checked radio button is used as an
     * index into this list, so the order must match the order passed to setValueRadioButtons.
     */
    private ArrayList<String> idProofList = new ArrayList<>();

    /**
     * Parallel to vehicleIds: the entry at index i is the number shown for the id at index i.
     */
    private List<String> vehicleNumbers = CollectionsKt.emptyList();
    private List<String> vehicleIds = CollectionsKt.emptyList();
    /**
     * Ids reported by the server as outside the geofence. Empty until the position lookup
     * succeeds, and sent with the invoice.
     */
    private List<String> outsideGeoFenceVehicles = CollectionsKt.emptyList();
    /**
     * Proof image chosen through the picker. It stays null until a non-camera file is picked, and
     * then no attachment part is sent.
     */
    private File file;
    private SelectionDialog dlScale;
    private int companyId;
    /**
     * Set true when a rent-charge fetch fails or errors, and cleared after a successful one. Save
     * uses it to refetch charges before going on to the fence check and invoice.
     */
    private boolean isOutsideFence;
    /**
     * Server-side value of the chosen duration scale, not its display text. init sets it to the
     * first entry of the value array.
     */
    private String durationScaleValue = "";
    /**
     * Maps vehicle id to vehicle number in intent order, so applyVehicleColors can turn ids back
     * into display numbers.
     */
    private final LinkedHashMap<String, String> vehicleNumbersWithID = new LinkedHashMap<>();
    /**
     * Ids drawn in red on the vehicle label. It is rebuilt from outsideGeoFenceVehicles after each
     * successful position lookup.
     */
    private HashSet<String> highlightedIds = new HashSet<>();

    public PlaceOrderActivity() {
        // Hands the shared inflater object to the base class, which uses it to create the
        // PlaceOrderBinding for this screen.
        super(PlaceOrderInflater.INSTANCE);
    }

    /**
     * Returns a hot subject that emits the field's full text on every change after subscription.
     * Each call attaches a new listener to the field.
     */
    private Observable<String> watchText(EditText etText) {
        final PublishSubject<String> subject = PublishSubject.create();
        etText.addTextChangedListener(new TextChangeWatcher(subject));
        return subject;
    }

    /**
     * A null value is sent as an empty text/plain part rather than omitted.
     */
    private RequestBody toTextBody(String string) {
        return RequestBody.Companion.create(
                string != null ? string : "",
                MediaType.Companion.parse("text/plain"));
    }

    // Forwards every text change of the watched field to the subject
    private static final class TextChangeWatcher implements TextWatcher {

        /**
         * Receives each change of the watched field, with null text sent as an empty string.
         */
        final PublishSubject<String> subject;

        TextChangeWatcher(PublishSubject<String> subject) {
            this.subject = subject;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            subject.onNext(s == null ? "" : s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Only runs the lookup when location is on. Otherwise it asks to enable location and does not
     * retry here.
     */
    private void loadOutsideGeoFence() {
        if (isLocationEnabled()) {
            hideLoading();
            MobileServiceApi upload = getApiService();
            // This local shadows the companyId field and holds the session user id, which is sent
            // both as a number and as the current-user string.
            int companyId = getSessionManager().getUserId();
            String currentUser = String.valueOf(getSessionManager().getUserId());
            // Ids are sent comma-joined, e.g. ids [7, 9] become "7,9".
            String id =TextUtils.join(",",vehicleIds);
            upload.fetchVehiclesCurrentPosition(companyId, currentUser,id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponse<VorVehiclePositionItem>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ApiResponse<VorVehiclePositionItem> response) {
                            hideLoading();
                            if (response.isSuccess()) {
                                VorVehiclePositionItem item = response.getData();
                                if (item != null) {
                                    // A blank response keeps the previous outsideGeoFenceVehicles
                                    // list. The highlight set below is still rebuilt from it.
                                    if (!StringsKt.isBlank(item.getVehicleOutsideGeoFence())) {
                                        outsideGeoFenceVehicles = StringsKt.split(item.getVehicleOutsideGeoFence(), new String[]{","}, false, 0);
                                    }
                                    highlightedIds = new HashSet<>();
                                    for (String id : outsideGeoFenceVehicles) {
                                        highlightedIds.add(id);
                                    }
                                }
                            } else {
                                showErrorToast(response.getMessage());
                            }
                            // Runs on both success and failure so the vehicle label is always
                            // filled. A failed lookup leaves the highlighted ids unchanged.
                            applyVehicleColors();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            showDefaultError();
                            // The label is still drawn after an error, using whatever highlight
                            // set is current (empty on first load).
                            applyVehicleColors();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            enableLocation();
        }
    }

    private void showOutsideFenceDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.MyDialogStyle);
        builder.setTitle(getString(R.string.place_order));
        builder.setMessage(getString(R.string.out_side_dialog_messege));
        // A one-slot array lets the button lambdas, created before the dialog exists, reach the
        // dialog assigned below.
        final AlertDialog[] dialog = new AlertDialog[1];
        builder.setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> {
            AlertDialog alertDialog = dialog[0];
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            // Confirming proceeds with the invoice even though some vehicles are outside the
            // fence. Choosing No only closes the dialog.
            generateInvoice();
        });
        builder.setNegativeButton(getString(R.string.no), (dialogInterface, i) -> {
            AlertDialog alertDialog = dialog[0];
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        });
        // Not cancelable, so the user must pick Yes or No.
        builder.setCancelable(false);
        dialog[0] = builder.create();
        dialog[0].show();
    }

    private void generateInvoice() {
        if (isLocationEnabled()) {
            hideLoading();
        MultipartBody.Part image = null;
        // The attachment part is named "proof_attachment" and uses the attachment label text as
        // its file name, which onFilePicked sets to the picked file's name.
        if (file!=null)
            image =
                    MultipartBody.Part.Companion.createFormData(
                            "proof_attachment",

                            Objects.requireNonNull(getBinding().attachmentLabel.getValueText()),
                            RequestBody.Companion.create(new File(file!=null?file.getAbsolutePath():null), MediaType.Companion.parse("image/*")));

        RequestBody name = toTextBody(getBinding().nameInput.getValueText());
        RequestBody email = toTextBody(getBinding().emailInput.getValueText());
        RequestBody contactNumber = toTextBody(getBinding().contactNumberInput.getValueText());
        RequestBody address = toTextBody(getBinding().addressInput.getValueText());
        RequestBody durationScale = toTextBody(durationScaleValue);
        // The checked button's tag must be an Integer index into idProofList, and a button must be
        // checked. For example, tag 1 selects the second option, lower-cased in the default
        // locale.
        RequestBody idProof = toTextBody(idProofList.get((int) getBinding().idProofRadio.getCheckedRadioButton().getTag()).toLowerCase(Locale.getDefault()));
        RequestBody vehicleIds =toTextBody(TextUtils.join(",",this.vehicleIds));
        // Sends the outside-fence ids comma-joined, or an empty string when there are none.
        RequestBody outSideVehicles =toTextBody(TextUtils.join(",",outsideGeoFenceVehicles));

        MobileServiceApi upload = getApiService();
        upload.saveRentInvoice(
                        getSessionManager().getUserId(),
                        image,
                        name,
                        email,
                        contactNumber,
                        address,
                        durationScale,
                        Integer.parseInt(getBinding().rentDurationInput.getValueText()),
                        Double.parseDouble(getBinding().chargesLabel.getValueText()),
                        Double.parseDouble(getBinding().initialPaymentInput.getValueText()),
                        idProof,
                        vehicleIds,
                        companyId,
                        outSideVehicles
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<VorGenerateInvoiceItem>>() {

                    @Override
                    public void onNext(ApiResponse<VorGenerateInvoiceItem> response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            // On success the caller gets RESULT_OK, the invoice number is shown,
                            // and the screen closes.
                            setResult(RESULT_OK);
                            showErrorToast("Generated invoice number is " + (response.getData() == null ? null : response.getData().getInvoiceNumber()));
                            finish();
                        } else {
                            if (response.getMessage() != null) {
                                showErrorToast(response.getMessage());
                            } else {
                                // A failed response with no message falls back to a generic retry
                                // text.
                                showErrorToast(getString(R.string.try_again));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showErrorToast(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        } else {
            enableLocation();
        }
    }

    @SuppressLint("CheckResult")
    private void watchRentDuration() {
        // Debounce waits for 300 ms of no typing, so typing "12" quickly causes one fetch with
        // "12" rather than two. Debounce emits on a background scheduler, so observeOn is needed
        // before touching views.
        watchText(getBinding().rentDurationInput.getValueEditText())
                .debounce(300L, TimeUnit.MILLISECONDS)
                .filter(e -> true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String text) {
                        if (text.length() > 0) {
                            loadRentCharges();
                        } else {
                            // Clearing the duration resets charges, remaining payment and initial
                            // payment to "0" instead of fetching.
                            getBinding().chargesLabel.setValueText("0");
                            getBinding().remainingPaymentLabel.setValueText("0");
                            getBinding().initialPaymentInput.setValueText("0");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // Vehicles outside the geofence come first and are shown in red
    private void applyVehicleColors() {
        List<String> vehicleWithOutVNumbers = new ArrayList<>();
        List<String> vehicleOutVNumbers = new ArrayList<>();

        // Iterates in intent order, splitting ids into highlighted and other groups. Each id must
        // exist in vehicleNumbersWithID or a null is joined into the text.
        for (String id : vehicleIds) {
            String veh = vehicleNumbersWithID.get(id);
            if (highlightedIds.contains(id)) {
                vehicleWithOutVNumbers.add(veh);
            } else {
                vehicleOutVNumbers.add(veh);
            }
        }

        // A comma joins the two groups only when both are non-empty. For example, numbers A, B, C
        // with only B highlighted give "B,A,C".
        String s = TextUtils.join(",", vehicleWithOutVNumbers) + (vehicleWithOutVNumbers.size() > 0 && vehicleOutVNumbers.size() > 0 ? "," : "") + TextUtils.join(",", vehicleOutVNumbers);
        Spannable wordToSpan = Spannable.Factory.getInstance().newSpannable(s);
        // The red span runs from 0 to the length of the highlighted part. In the example above
        // that is 0 to 1, so only "B" is red; with no highlighted vehicles the span is empty.
        wordToSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, TextUtils.join(",", vehicleWithOutVNumbers).length(), 33);

        TextView textView = getBinding().vehicleLabel.getValueTextView();
        if (textView != null) {
            textView.setText(wordToSpan, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Runs every check instead of stopping at the first failure, so several error toasts can
     * appear, and returns false if any check failed.
     */
    private boolean validateForm() {
        boolean valid = true;

        // Null, empty or the exact text "0" is rejected as a rent duration.
        if ((getBinding().rentDurationInput.getValueText() == null) ||
                StringsKt.equals(getBinding().rentDurationInput.getValueText(), "", true) ||
                StringsKt.equals(getBinding().rentDurationInput.getValueText(), "0", true)) {
            showErrorToast(getString(R.string.please_add_valid_rent_duration));
            valid = false;
        }
        // Email is checked only when non-null, so a null value passes.
        if (getBinding().emailInput.getValueText() != null && !AppUtils.isValidEmail(getBinding().emailInput.getValueText())) {
            showErrorToast(getString(R.string.enter_valid_email));
            valid = false;
        }
        // Contact numbers shorter than 6 characters are rejected. A null value passes.
        if (getBinding().contactNumberInput.getValueText() != null && getBinding().contactNumberInput.getValueText().length() < 6) {
            showErrorToast(getString(R.string.valid_mobileno));
            valid = false;
        }
        return valid;
    }

    private void init() {
        setupToolbar();
        setActionBarTitleText(getString(R.string.place_order));
        setHomeIconResource(R.drawable.ic_close_new);
        if (getIntent().getExtras() != null) {
            String vehicleNumberExtra = getIntent().getStringExtra("vehicle_number");
            // Splitting an empty string yields one empty element, so a missing extra gives a
            // one-item list rather than an empty one.
            vehicleNumbers = StringsKt.split(vehicleNumberExtra == null ? "" : vehicleNumberExtra, new String[]{","}, false, 0);
            String vehicleIdExtra = getIntent().getStringExtra("vehicle_id");
            vehicleIds = StringsKt.split(vehicleIdExtra == null ? "" : vehicleIdExtra, new String[]{","}, false, 0);
            companyId = getIntent().getIntExtra("companyId", 0);
            // The vehicle_number extra must have at least as many entries as vehicle_id, because
            // numbers are read by the id's index.
            for (int i = 0; i < vehicleIds.size(); i++) {
                vehicleNumbersWithID.put(vehicleIds.get(i), vehicleNumbers.get(i));
            }
        }

        dlScale = new SelectionDialog(this, R.style.FullScreenDialogFilter);
        dlScale.setTitle(getString(R.string.duration_scale));
        dlScale.setItemSelectListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(String checkId, String checkName) {
                // Selection shows the display name and stores the id as durationScaleValue.
                // Charges are refetched only if a duration has already been typed.
                getBinding().scaleLabel.setValueText(checkName);
                durationScaleValue = checkId;
                if (getBinding().rentDurationInput.getValueText() != null && getBinding().rentDurationInput.getValueText().length() > 0) {
                    loadRentCharges();
                }
            }

        });
        String[] durationScaleArray = this.getResources().getStringArray(R.array.duration_scale);
        // The value array is read by the same index as the display array, so it must be at least
        // as long as the display array.
        final String[] durationScaleArrayValue = this.getResources().getStringArray(R.array.duration_scale_value);
        durationScaleValue = durationScaleArrayValue[0];
        ArrayList<SpinnerItem> listSpinnerItems = new ArrayList<>();
        for (int i = 0; i < durationScaleArray.length; i++) {
            SpinnerItem spinnerItem = new SpinnerItem(durationScaleArrayValue[i], durationScaleArray[i]);
            listSpinnerItems.add(spinnerItem);
        }
        // Preselects the first item, matching the default durationScaleValue set above.
        dlScale.setItems(listSpinnerItems, listSpinnerItems.get(0).getSpinnerId());
        getBinding().scaleLabel.setValueText(listSpinnerItems.get(0).getSpinnerText());

        idProofList = CollectionsKt.arrayListOf(getString(R.string.passport), getString(R.string.license));
        getBinding().idProofRadio.setValueRadioButtons(idProofList, false);
        getBinding().vehicleLabel.setMultiLine(true, false);
        getBinding().scaleLabel.setOnValueTextViewClick(new ScaleDialogClick());
        getBinding().attachmentLabel.setOnValueTextViewClick(new ProofPickClick());
        // Starts the geofence lookup, which also fills the vehicle label, before the duration
        // watcher is attached.
        loadOutsideGeoFence();
        watchRentDuration();
        // Both charges and initial payment start at "0", so the remaining-payment arithmetic below
        // has numeric inputs.
        getBinding().chargesLabel.setValueText("0");
        getBinding().remainingPaymentLabel.setValueText("0");
        getBinding().initialPaymentInput.setValueText("0");
        EditText initialPaymentInput = getBinding().initialPaymentInput.getValueEditText();
        if (initialPaymentInput != null) {
            initialPaymentInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ReportDetailTextView remainingPaymentLabel;
                    String remaining;
                    if (s != null && s.length() > 0) {
                        // Remaining equals charges minus the typed initial payment. For example,
                        // charges "1500.0" and input "500" give "1000.0", which may be negative if
                        // the payment exceeds the charges.
                        double remainingAmount = Double.parseDouble(getBinding().chargesLabel.getValueText()) - Double.parseDouble(s.toString());
                        remainingPaymentLabel = getBinding().remainingPaymentLabel;
                        remaining = String.valueOf(remainingAmount);
                    } else {
                        remainingPaymentLabel = getBinding().remainingPaymentLabel;
                        // An empty initial payment shows "0" remaining rather than the full
                        // charges.
                        remaining = "0";
                    }
                    remainingPaymentLabel.setValueText(remaining);
                }
            });
        }
    }

    //Scale dialog
    final class ScaleDialogClick extends Lambda<Unit> implements Function0<Unit> {
        ScaleDialogClick() {
            super(0);
        }

        @Override
        public Unit invoke() {
            showDialog();
            return Unit.INSTANCE;
        }

        public final void showDialog() {
            dlScale.show();
        }
    }

    //Image Dialog
    final class ProofPickClick extends Lambda<Unit> implements Function0<Unit> {
        ProofPickClick() {
            super(0);
        }

        @Override
        public Unit invoke() {
            openProofCapture();
            return Unit.INSTANCE;
        }

        private void openProofCapture() {
            // The current time in milliseconds gives each capture request a distinct base name.
            String fileName = "place_order_" + System.currentTimeMillis();
            showImageChooser(fileName);
        }
    }

    /**
     * Fetches charges for all vehicles with the current scale and duration. The duration field
     * must hold integer text. It also finishes a pending save when isOutsideFence was set by an
     * earlier failure.
     */
    public final void loadRentCharges() {
        hideLoading();
        getApiService()
                .getChargesOfRent(
                        getSessionManager().getUserId(),
                        TextUtils.join(",",vehicleIds),
                        Objects.requireNonNull(durationScaleValue),
                        false,
                        Integer.parseInt(getBinding().rentDurationInput.getValueText()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<VehicleRentItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<VehicleRentItem> response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            // Charges show the tax-inclusive amount, while remaining payment is
                            // first set from the invoice data's charges, which may differ.
                            getBinding().chargesLabel.setValueText(String.valueOf(response.getData() == null ? null : response.getData().getChargeInclTax()));
                            Double charges = null;
                            VehicleRentItem rentItem = response.getData();
                            if (rentItem != null) {
                                VehicleRentItem.InvoiceDataEntity invoiceData = rentItem.getInvoiceData();
                                if (invoiceData != null) {
                                    charges = invoiceData.getCharges();
                                }
                            }
                            getBinding().remainingPaymentLabel.setValueText(String.valueOf(charges));
                            getBinding().initialPaymentInput.setValueText("0");
                            // True here means Save was pressed after a failed fetch. Now that
                            // charges have loaded, the save continues through the same fence check
                            // as onOptionsItemSelected.
                            if(isOutsideFence){
                            if (!outsideGeoFenceVehicles.isEmpty()) {
                                showOutsideFenceDialog();
                            } else {
                                generateInvoice();
                            }}
                            // Cleared on every success, so later saves skip the refetch.
                            isOutsideFence = false;
                        } else {
                            // Marks charges as stale so the next Save refetches before invoicing.
                            isOutsideFence=true;
                            showErrorToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showDefaultError();
                        isOutsideFence=true;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onFilePicked(File file, boolean fromCamera) {
        // Camera results are ignored here. Only picked files are kept as the proof and named on
        // the attachment label.
        if (fromCamera) return;
        this.file = file;
        getBinding().attachmentLabel.setValueText(file.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The form is wired up only after the base class has created the binding.
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The menu supplies the save item handled below.
        menuInflater.inflate(R.menu.menu_setting_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_save) {
            if (validateForm()) {
                // A failed last charge fetch sends Save through loadRentCharges, which continues
                // to the fence check on success. Otherwise the screen asks for confirmation when
                // any vehicle is outside the fence, and invoices directly when none is.
                if (isOutsideFence) {
                    loadRentCharges();
                } else {
                    if (!outsideGeoFenceVehicles.isEmpty()) {
                        showOutsideFenceDialog();
                    } else {
                        generateInvoice();
                    }
                }

            }
        }
        return false;
    }

}
