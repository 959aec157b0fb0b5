/*
 * Runs a screen that collects three proof documents (address, identity and vehicle), each with a
 * type picked from a server list, a proof number and an image attachment. onCreate reads the
 * intent extras, creates the lists and calls loadProofCategories; in edit mode that call's success
 * chains to loadKycDetail, which prefills the rows and shows the saved attachment URLs. All three
 * type rows share one selection dialog, and all three attachment rows share the inherited image
 * chooser. proofListType and proofCategory record which row opened each of them, so the dialog
 * listener and onFilePicked write into the right fields. The submit button runs validateAndSubmit,
 * which leads to a multipart upload in submitKycData. Tapping a thumbnail opens a fullscreen
 * preview, and the back button closes that preview first.
 */
package welratec.trakzee.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.map2.BaseObserver;
import app.map2.MediaPickerFragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.rmadeindia.rvms.bike.R;

import app.filter.SelectionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.text.StringsKt;

import app.callbacks.ItemSelectListener;

import welratec.trakzee.network.ApiResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.ui.binding.ActivityKycverificationBinding;
import welratec.trakzee.models.KYCDetailItem;
import welratec.trakzee.models.KYCProofCategoryItem;
import welratec.trakzee.models.SpinnerItem;

import app.util.ImageLoadingKt;

/**
 * The binding type parameter and the inflater passed in the constructor let the base class build
 * the view; getBinding() is used for every view access below.
 */
public final class KYCVerificationActivity extends MediaPickerFragment<ActivityKycverificationBinding> {

    /**
     * validateAndSubmit rejects any proof number shorter than this. The length is counted on the
     * untrimmed text, while submitKycData sends the trimmed text.
     */
    private static final int KYC_PROOF_NUMBER_MIN_LENGTH = 5;

    /**
     * Values for proofListType, which tells the shared selection dialog's listener which row's
     * type id and label to update.
     */
    private static final int LIST_TYPE_ADDRESS = 0;
    private static final int LIST_TYPE_IDENTITY = 1;
    private static final int LIST_TYPE_VEHICLE = 2;

    /**
     * Values for proofCategory, which ties the image chooser's result and label to one attachment
     * row; they match the LIST_TYPE numbers but are kept in a separate field.
     */
    private static final int IMAGE_TYPE_ADDRESS = 0;
    private static final int IMAGE_TYPE_IDENTITY = 1;
    private static final int IMAGE_TYPE_VEHICLE = 2;

    /**
     * One dialog instance serves all three type rows; its items and preselected id are replaced
     * each time it is shown.
     */
    private SelectionDialog mSingleChoiceDialog;
    /**
     * Spinner ids are kept as strings because the dialog reports string ids. The value "-1" means
     * nothing is chosen, and validateAndSubmit rejects it by parsing it and testing for a negative
     * number.
     */
    private String addressProofTypeId = "-1";
    private String identityProofTypeId = "-1";
    private String vehicleProofTypeId = "-1";
    /**
     * Set only in showAttachmentImage after a pick. When true, the preview shows the local file
     * instead of the saved URL, and submitKycData includes that attachment part.
     */
    private boolean hasAddressProofImage;
    private boolean hasIdentityProofImage;
    private boolean hasVehicleProofImage;
    /**
     * Read from the intent extras in onCreate (default 0) and sent with each API call.
     */
    private int vehicleId;
    /**
     * Set by a type row's click handler just before the dialog opens.
     */
    private int proofListType;
    /**
     * Set by an attachment row's click handler before the chooser opens; read by
     * getProofCategoryLabel, onFilePicked and showAttachmentImage.
     */
    private int proofCategory;
    /**
     * Filled by loadProofCategories. They back the dialog and the id-to-name lookups in
     * bindKycData.
     */
    private ArrayList<SpinnerItem> mAddressProofDocumentType;
    private ArrayList<SpinnerItem> mIdentityProofDocumentType;
    private ArrayList<SpinnerItem> mVehicleProofDocumentType;
    private int userId;
    /**
     * Null until onFilePicked stores a picked image for that row.
     */
    private File addressProofFile;
    private File identityProofFile;
    private File vehicleProofFile;
    /**
     * Saved record from loadKycDetail. It stays null when not in edit mode, and the preview
     * handlers fall back to its attachment URLs.
     */
    private KYCDetailItem.KYCData kycData;
    /**
     * When true, the saved record is fetched after the categories arrive, and validateAndSubmit
     * skips the attachment checks.
     */
    private boolean isEditMode;

    public KYCVerificationActivity() {
        super(KYCVerificationBindingInflater.INSTANCE);
    }

    /**
     * Shows the overlay and its spinner, then picks the image source in order: the picked file if
     * there is one, else the saved address attachment, else null. loadImage hides the spinner when
     * Glide finishes.
     */
    private static void onAddressProofPreviewClick(KYCVerificationActivity KYCVerificationActivity, View it) {
        KYCVerificationActivity.getBinding().layoutFullscreen.setVisibility(View.VISIBLE);
        KYCVerificationActivity.getBinding().pbImageLoading.setVisibility(View.VISIBLE);

        String uriPath = KYCVerificationActivity.hasAddressProofImage ? KYCVerificationActivity.addressProofFile.getAbsolutePath() : (
                (KYCVerificationActivity.kycData == null) ? null : KYCVerificationActivity.kycData.getAddressProofAttachment());

        KYCVerificationActivity.loadImage(uriPath, KYCVerificationActivity.getBinding().ivFullscreen);
    }

    /**
     * Same flow as the address preview, using the identity file or the saved identity attachment.
     */
    private static void onIdentityProofPreviewClick(KYCVerificationActivity KYCVerificationActivity, View it) {
        KYCVerificationActivity.getBinding().layoutFullscreen.setVisibility(View.VISIBLE);
        KYCVerificationActivity.getBinding().pbImageLoading.setVisibility(View.VISIBLE);

        String uriPath = KYCVerificationActivity.hasIdentityProofImage ? KYCVerificationActivity.identityProofFile.getAbsolutePath() : (
                (KYCVerificationActivity.kycData == null) ? null : KYCVerificationActivity.kycData.getIdentityProofAttachment());

        KYCVerificationActivity.loadImage(uriPath, KYCVerificationActivity.getBinding().ivFullscreen);
    }

    /**
     * Same flow as the address preview, using the vehicle file or the saved vehicle attachment.
     */
    private static void onVehicleProofPreviewClick(KYCVerificationActivity KYCVerificationActivity, View it) {
        KYCVerificationActivity.getBinding().layoutFullscreen.setVisibility(View.VISIBLE);
        KYCVerificationActivity.getBinding().pbImageLoading.setVisibility(View.VISIBLE);

        String uriPath = KYCVerificationActivity.hasVehicleProofImage ? KYCVerificationActivity.vehicleProofFile.getAbsolutePath() : (
                (KYCVerificationActivity.kycData == null) ? null : KYCVerificationActivity.kycData.getVehicleProofAttachment());

        KYCVerificationActivity.loadImage(uriPath, KYCVerificationActivity.getBinding().ivFullscreen);
    }

    /**
     * Closes the overlay opened by the preview handlers; onBackPressed does the same.
     */
    private static void hideFullscreenPreview(KYCVerificationActivity KYCVerificationActivity, View it) {
        KYCVerificationActivity.getBinding().layoutFullscreen.setVisibility(View.GONE);
    }

    private static void onSubmitClick(KYCVerificationActivity KYCVerificationActivity, View it) {
        KYCVerificationActivity.validateAndSubmit();
    }

    /**
     * Maps proofCategory to the title shown by the image chooser; any value other than the three
     * IMAGE_TYPE constants falls back to the default file label.
     */
    private String getProofCategoryLabel() {

        final String labelText;

        switch (proofCategory) {
            case IMAGE_TYPE_ADDRESS:
                labelText = getString(R.string.address_proof);
                break;
            case IMAGE_TYPE_IDENTITY:
                labelText = getString(R.string.identity_proof);
                break;
            case IMAGE_TYPE_VEHICLE:
                labelText = getString(R.string.vehicle_proof);
                break;
            default:
                labelText = getString(R.string.default_file);
                break;

        }
        return labelText;
    }

    /**
     * Runs only when isLocationEnabled() is true. The request runs on the io scheduler and the
     * result is delivered on the main thread, so the success handler can touch views. Called only
     * from loadProofCategories' success, so the lists are filled before bindKycData looks up
     * names.
     */
    private void loadKycDetail() {
        if (isLocationEnabled()) {
            showLoading();
            getApiService().getVehicleKycData(userId, Integer.parseInt("37"), vehicleId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ApiResponse<KYCDetailItem>>(this) {
                        @Override
                        public void handleSuccess(@NonNull ApiResponse<KYCDetailItem> response) {
                            hideLoading();

                            KYCDetailItem item = response.getData();
                            kycData = item == null ? null : item.getKycData();
                            // kycStatus comes from the intent extra read in onCreate.
                            if (kycStatus == 3) { // this status comes with a remark to show
                                getBinding().tvRemark.setVisibility(View.VISIBLE);
                                getBinding().tvRemark.setValueText(Objects.requireNonNull(kycData == null ? null : kycData.getRemark()));
                            }

                            // Turns the saved numeric type into the string form the dialog and
                            // validateAndSubmit use; for example, type 4 becomes "4".
                            addressProofTypeId = String.valueOf(kycData == null ? null : kycData.getAddressProofType());
                            identityProofTypeId = String.valueOf(kycData == null ? null : kycData.getIdentityProofType());
                            vehicleProofTypeId = String.valueOf(kycData == null ? null : kycData.getVehicleProofType());
                            // Binding runs after the ids are copied, so a submit without changes
                            // resends the saved types.
                            bindKycData(Objects.requireNonNull(kycData));
                        }
                    });
        }
    }

    /**
     * Linear search comparing each spinner id, parsed as an int, to the saved type. It returns ""
     * if nothing matches or the list is empty; for example, a list holding ("2", "Passport") with
     * type 2 gives "Passport".
     */
    private String getAddressProofText(int addressProofType) {
        String proofTypeText = "";
        for (SpinnerItem category : mAddressProofDocumentType) {
            if (Integer.parseInt(category.getSpinnerId()) == addressProofType) {
                proofTypeText = category.getSpinnerText();
                break;
            }
        }
        return proofTypeText;
    }

    /**
     * Same lookup as getAddressProofText, over the identity list.
     */
    private String getIdentityProofText(int identityProofType) {
        String proofTypeText = "";
        for (SpinnerItem category : mIdentityProofDocumentType) {
            if (Integer.parseInt(category.getSpinnerId()) == identityProofType) {
                proofTypeText = category.getSpinnerText();
                break;
            }
        }
        return proofTypeText;
    }

    /**
     * Same lookup as getAddressProofText, over the vehicle list.
     */
    private String getVehicleProofText(int vehicleProofType) {
        String proofTypeText = "";
        for (SpinnerItem category : mVehicleProofDocumentType) {
            if (Integer.parseInt(category.getSpinnerId()) == vehicleProofType) {
                proofTypeText = category.getSpinnerText();
                break;
            }
        }
        return proofTypeText;
    }

    /**
     * Fetches the three category lists, turns each entry into a SpinnerItem whose id is the
     * category id as text, and appends it to the matching field. When isLocationEnabled() is
     * false, it shows the no-internet dialog instead.
     */
    private void loadProofCategories() {
        if (isLocationEnabled()) {
            showLoading();
            getApiService().getProofCategoryDropdownData(userId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ApiResponse<KYCProofCategoryItem>>(this) {
                        @Override
                        public void handleSuccess(@NonNull ApiResponse<KYCProofCategoryItem> response) {
                            hideLoading();

                            KYCProofCategoryItem categoryItem = response.getData();
                            if (categoryItem != null) {
                                ArrayList<SpinnerItem> addressProofItems = new ArrayList<>();
                                for (KYCProofCategoryItem.CategoryData categoryData : categoryItem.getAddressProofType()) {
                                    addressProofItems.add(new SpinnerItem(String.valueOf(categoryData.getCategoryId()), categoryData.getType()));
                                }
                                // addAll appends to the existing list, so a second successful load
                                // would list each entry twice.
                                mAddressProofDocumentType.addAll(addressProofItems);

                                ArrayList<SpinnerItem> identityProofItems = new ArrayList<>();
                                for (KYCProofCategoryItem.CategoryData categoryData : categoryItem.getIdentityProofType()) {
                                    identityProofItems.add(new SpinnerItem(String.valueOf(categoryData.getCategoryId()), categoryData.getType()));
                                }
                                mIdentityProofDocumentType.addAll(identityProofItems);

                                ArrayList<SpinnerItem> vehicleProofItems = new ArrayList<>();
                                for (KYCProofCategoryItem.CategoryData categoryData : categoryItem.getVehicleProofType()) {
                                    vehicleProofItems.add(new SpinnerItem(String.valueOf(categoryData.getCategoryId()), categoryData.getType()));
                                }
                                mVehicleProofDocumentType.addAll(vehicleProofItems);
                            }
                            // Loading the saved record only after the lists are filled lets
                            // bindKycData resolve type names; a null payload still reaches this
                            // step.
                            if (isEditMode) {
                                loadKycDetail();
                            }
                        }
                    });

        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Called right after onFilePicked stores the file for the current proofCategory. It marks that
     * row as having a local image, reveals its thumbnail and loads the file into it.
     */
    private void showAttachmentImage() {
        if (proofCategory == IMAGE_TYPE_ADDRESS) {
            hasAddressProofImage = true;
            getBinding().ivAddressProof.setVisibility(View.VISIBLE);
            loadImage(Objects.requireNonNull(addressProofFile).getAbsolutePath(), getBinding().ivAddressProof);
        } else if (proofCategory == IMAGE_TYPE_IDENTITY) {
            hasIdentityProofImage = true;
            getBinding().ivIdentityProof.setVisibility(View.VISIBLE);
            loadImage(Objects.requireNonNull(identityProofFile).getAbsolutePath(), getBinding().ivIdentityProof);
        } else if (proofCategory == IMAGE_TYPE_VEHICLE) {
            hasVehicleProofImage = true;
            getBinding().ivVehicleProof.setVisibility(View.VISIBLE);
            loadImage(Objects.requireNonNull(vehicleProofFile).getAbsolutePath(), getBinding().ivVehicleProof);
        }
    }

    /**
     * Both callbacks hide the fullscreen spinner and return false, so Glide still applies its own
     * error or bitmap handling. Thumbnail loads also pass through here and hide that spinner.
     */
    private void loadImage(String uri, AppCompatImageView imageView) {
        ImageLoadingKt.loadImage(imageView, Objects.requireNonNull(uri), new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                getBinding().pbImageLoading.setVisibility(View.GONE);
                return false; // let Glide handle the error placeholder
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                getBinding().pbImageLoading.setVisibility(View.GONE);
                return false; // let Glide handle the image setting
            }
        });
    }

    /**
     * Passes the row's current id so the dialog can mark the existing choice; checkId is "-1" when
     * nothing has been chosen yet.
     */
    private void showProofSelectionDialog(ArrayList<SpinnerItem> spinnerItemList, String checkId) {
        mSingleChoiceDialog.setTitle(getString(R.string.document_type_selection_hint));
        mSingleChoiceDialog.setItems(spinnerItemList, Objects.requireNonNull(checkId));
        mSingleChoiceDialog.show();
    }

    /**
     * Proof numbers are trimmed and sent as text/plain parts; the type ids are parsed to int,
     * which validateAndSubmit has already checked. Each attachment part is built only from a
     * non-null file and is sent only when its has-image flag is set, so edit mode can leave
     * unchanged attachments out.
     */
    private void submitKycData() {
        RequestBody addressProofName = RequestBody.Companion.create(StringsKt.trim(Objects.requireNonNull(getBinding().tvAddressProofNumber.getValueText())).toString(), MediaType.Companion.parse("text/plain"));
        RequestBody identityProofName = RequestBody.Companion.create(StringsKt.trim(Objects.requireNonNull(getBinding().tvIdentityProofNumber.getValueText())).toString(), MediaType.Companion.parse("text/plain"));
        RequestBody vehicleProofName = RequestBody.Companion.create(StringsKt.trim(Objects.requireNonNull(getBinding().tvVehicleProofNumber.getValueText())).toString(), MediaType.Companion.parse("text/plain"));

        // an attachment part is only built for a file that was picked
        MultipartBody.Part addressProofBody = addressProofFile == null ? null : MultipartBody.Part.Companion.createFormData("address_proof_attachment", addressProofFile.getName(), RequestBody.Companion.create(addressProofFile, MediaType.Companion.parse("image/*")));
        MultipartBody.Part identityProofBody = identityProofFile == null ? null : MultipartBody.Part.Companion.createFormData("identity_proof_attachment", identityProofFile.getName(), RequestBody.Companion.create(identityProofFile, MediaType.Companion.parse("image/*")));
        MultipartBody.Part vehicleProofBody = vehicleProofFile == null ? null : MultipartBody.Part.Companion.createFormData("vehicle_proof_attachment", vehicleProofFile.getName(), RequestBody.Companion.create(vehicleProofFile, MediaType.Companion.parse("image/*")));

        // The parts above are built before this connectivity check; without a connection the
        // no-internet dialog is shown and nothing is sent.
        if (isLocationEnabled()) {
            showLoading();
            getApiService().updateVehicleKycData(userId, Integer.parseInt("37"), vehicleId, Integer.parseInt(addressProofTypeId),
                    addressProofName, Integer.parseInt(identityProofTypeId), identityProofName, Integer.parseInt(vehicleProofTypeId),
                    vehicleProofName, hasAddressProofImage ? addressProofBody : null, hasIdentityProofImage ? identityProofBody : null,
                    hasVehicleProofImage ? vehicleProofBody : null)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ApiResponse<Object>>(this) {
                        @Override
                        public void handleSuccess(@NonNull ApiResponse<Object> response) {
                            hideLoading();
                            int messageText;
                            // On success the caller gets RESULT_OK and the screen finishes; the
                            // toast is still shown after finish(). A false isSuccess shows the
                            // generic server error instead.
                            if (response.isSuccess()) {
                                setResult(Activity.RESULT_OK);
                                finish();

                                messageText = R.string.kyc_data_updated_message;
                            } else {
                                messageText = R.string.oops_something_wrong_server;
                            }
                            showToast(getString(messageText));
                        }
                    });
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Fills every row from the saved record: type names come from the lookups, numbers are shown
     * as saved, and all three thumbnails are shown and loaded from the attachment URLs. The
     * has-image flags stay false, so previews keep using those URLs until a new pick.
     */
    private void bindKycData(KYCDetailItem.KYCData kycData) {
        getBinding().tvAddressProofType.setValueText(getAddressProofText(kycData.getAddressProofType()));
        getBinding().tvIdentityProofType.setValueText(getIdentityProofText(kycData.getIdentityProofType()));
        getBinding().tvVehicleProofType.setValueText(getVehicleProofText(kycData.getVehicleProofType()));

        getBinding().tvAddressProofNumber.setValueText(kycData.getAddressProofProofNo());
        getBinding().tvIdentityProofNumber.setValueText(kycData.getIdentityProofProofNo());
        getBinding().tvVehicleProofNumber.setValueText(kycData.getVehicleProofProofNo());

        getBinding().ivAddressProof.setVisibility(View.VISIBLE);
        getBinding().ivIdentityProof.setVisibility(View.VISIBLE);
        getBinding().ivVehicleProof.setVisibility(View.VISIBLE);

        loadImage(kycData.getAddressProofAttachment(), getBinding().ivAddressProof);
        loadImage(kycData.getIdentityProofAttachment(), getBinding().ivIdentityProof);
        loadImage(kycData.getVehicleProofAttachment(), getBinding().ivVehicleProof);
    }

    /**
     * Checks in a fixed order and toasts the first failure: types, then number lengths, then
     * attachments (skipped in edit mode). For example, with all types set and an address number of
     * "1234", length 4 is below 5, so the address number message is shown.
     */
    private void validateAndSubmit() {
        int messageText;
        if (Integer.parseInt(addressProofTypeId) < 0)
            messageText = R.string.address_proof_type_validation_message;
        else if (Integer.parseInt(identityProofTypeId) < 0)
            messageText = R.string.identity_proof_type_validation_message;
        else if (Integer.parseInt(vehicleProofTypeId) < 0)
            messageText = R.string.vehicle_proof_type_validation_message;
        else if (Objects.requireNonNull(getBinding().tvAddressProofNumber.getValueText()).length() < KYC_PROOF_NUMBER_MIN_LENGTH)
            messageText = R.string.address_proof_number_validation_message;
        else if (Objects.requireNonNull(getBinding().tvIdentityProofNumber.getValueText()).length() < KYC_PROOF_NUMBER_MIN_LENGTH)
            messageText = R.string.identity_proof_number_validation_message;
        else if (Objects.requireNonNull(getBinding().tvVehicleProofNumber.getValueText()).length() < KYC_PROOF_NUMBER_MIN_LENGTH)
            messageText = R.string.vehicle_proof_number_validation_message;
        else if (isEditMode) {   // in edit mode only the fields are checked, attachments are not required
            submitKycData();
            return;
        } else if (!hasAddressProofImage)
            messageText = R.string.address_proof_attachment_validation_message;
        else if (!hasIdentityProofImage)
            messageText = R.string.identity_proof_attachment_validation_message;
        else if (!hasVehicleProofImage)
            messageText = R.string.vehicle_proof_attachment_validation_message;
        else {
            submitKycData();
            return;
        }
        showToast(getString(messageText));
    }

    /**
     * Extras are read before any request, because userId and vehicleId go into the calls started
     * by loadProofCategories.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();
        setActionBarTitle(getString(R.string.kyc_attachment));

        //Get intent data
        if (getIntent() != null) {
            vehicleId = getIntent().getIntExtra("vehicle_id", 0);
            userId = getIntent().getIntExtra("userId", 0);

            isEditMode = getIntent().getBooleanExtra("isEditMode", false);
            kycStatus = getIntent().getIntExtra("kycStatus", 0);
            kycSkip = getIntent().getBooleanExtra("kycSkip", false);
        }

        // The dialog and lists are created before loadProofCategories so its callback has lists to
        // append to.
        mSingleChoiceDialog = new SelectionDialog(this, R.style.FullScreenDialogFilter);
        mAddressProofDocumentType = new ArrayList<>();
        mIdentityProofDocumentType = new ArrayList<>();
        mVehicleProofDocumentType = new ArrayList<>();

        // The request is asynchronous; its result arrives on the main thread after onCreate has
        // set up the listeners below.
        loadProofCategories();
        TextView addressProofLabel = getBinding().tvAddressProofTitle.getLabelTextView();
        if (addressProofLabel != null) {
            addressProofLabel.setTypeface(Typeface.DEFAULT_BOLD);
        }
        TextView identityProofLabel = getBinding().tvIdentityProofTitle.getLabelTextView();
        if (identityProofLabel != null) {
            identityProofLabel.setTypeface(Typeface.DEFAULT_BOLD);
        }
        TextView vehicleProofLabel = getBinding().tvVehicleProofTitle.getLabelTextView();
        if (vehicleProofLabel != null) {
            vehicleProofLabel.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // The proof titles head their sections: nothing to choose there, so no arrow.
        getBinding().tvAddressProofTitle.setReadOnly(true);
        getBinding().tvIdentityProofTitle.setReadOnly(true);
        getBinding().tvVehicleProofTitle.setReadOnly(true);

        // Thumbnails stay hidden until a pick or bindKycData reveals them.
        getBinding().ivAddressProof.setVisibility(View.GONE);
        getBinding().ivIdentityProof.setVisibility(View.GONE);
        getBinding().ivVehicleProof.setVisibility(View.GONE);

        // Each type row records which list it opened before showing the shared dialog, so the
        // listener below knows which id to set.
        getBinding().tvAddressProofType.setOnValueTextViewClick(() -> {
            proofListType = LIST_TYPE_ADDRESS;
            showProofSelectionDialog(mAddressProofDocumentType, addressProofTypeId);
            return Unit.INSTANCE;
        });
        getBinding().tvIdentityProofType.setOnValueTextViewClick(() -> {
            proofListType = LIST_TYPE_IDENTITY;
            showProofSelectionDialog(mIdentityProofDocumentType, identityProofTypeId);
            return Unit.INSTANCE;
        });
        getBinding().tvVehicleProofType.setOnValueTextViewClick(() -> {
            proofListType = LIST_TYPE_VEHICLE;
            showProofSelectionDialog(mVehicleProofDocumentType, vehicleProofTypeId);
            return Unit.INSTANCE;
        });

        // Each attachment row sets proofCategory before the chooser opens, because the label and
        // onFilePicked both read it.
        getBinding().tvAddressProofAttachment.setOnValueTextViewClick(() -> {
            proofCategory = IMAGE_TYPE_ADDRESS;
            showImageChooser(getProofCategoryLabel());
            return Unit.INSTANCE;
        });
        getBinding().tvIdentityProofAttachment.setOnValueTextViewClick(() -> {
            proofCategory = IMAGE_TYPE_IDENTITY;
            showImageChooser(getProofCategoryLabel());
            return Unit.INSTANCE;
        });
        getBinding().tvVehicleProofAttachment.setOnValueTextViewClick(() -> {
            proofCategory = IMAGE_TYPE_VEHICLE;
            showImageChooser(getProofCategoryLabel());
            return Unit.INSTANCE;
        });

        // Thumbnails open the fullscreen preview; the close icon and the submit button are wired
        // the same way.
        getBinding().ivAddressProof.setOnClickListener(it -> onAddressProofPreviewClick(this, it));
        getBinding().ivIdentityProof.setOnClickListener(it -> onIdentityProofPreviewClick(this, it));
        getBinding().ivVehicleProof.setOnClickListener(it -> onVehicleProofPreviewClick(this, it));
        getBinding().ivCloseFullscreen.setOnClickListener(it -> hideFullscreenPreview(this, it));
        getBinding().btnSubmit.setOnClickListener(it -> onSubmitClick(this, it));

        // Writes the chosen id and name into the row recorded in proofListType; any other value is
        // ignored.
        mSingleChoiceDialog.setItemSelectListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(@NonNull String checkId, @NonNull String checkName) {
                switch (proofListType) {
                    case LIST_TYPE_ADDRESS:
                        addressProofTypeId = checkId;
                        getBinding().tvAddressProofType.setValueText(checkName);
                        break;
                    case LIST_TYPE_IDENTITY:
                        identityProofTypeId = checkId;
                        getBinding().tvIdentityProofType.setValueText(checkName);
                        break;
                    case LIST_TYPE_VEHICLE:
                        vehicleProofTypeId = checkId;
                        getBinding().tvVehicleProofType.setValueText(checkName);
                        break;
                }
            }
        });
    }

    /**
     * Files with isFromRecorder set are ignored. Other files are stored in the field for the
     * current proofCategory and then displayed.
     */
    @Override
    public void onFilePicked(@NonNull File imageFile, boolean isFromRecorder) {
        if (!isFromRecorder) {
            switch (proofCategory) {
                case IMAGE_TYPE_ADDRESS:
                    addressProofFile = imageFile;
                    break;
                case IMAGE_TYPE_IDENTITY:
                    identityProofFile = imageFile;
                    break;
                case IMAGE_TYPE_VEHICLE:
                    vehicleProofFile = imageFile;
                    break;
            }

            showAttachmentImage();
        }
    }

    /**
     * Back closes an open preview first and leaves the screen only when no preview is showing.
     */
    @Override
    public void onBackPressed() {
        if (getBinding().layoutFullscreen.getVisibility() == View.VISIBLE) {
            getBinding().layoutFullscreen.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    // The menu item is shown only when the kycSkip extra is set
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_kyc_verification, menu);
        // findItem is used only when the menu is non-null, and visibility is set only when the
        // item exists.
        MenuItem kycSkip = menu == null ? null : menu.findItem(R.id.menu_kyc_verification);
        if (kycSkip != null) {
            kycSkip.setVisible(this.kycSkip);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Both are set from intent extras in onCreate: kycStatus decides whether the remark is shown,
     * and kycSkip decides whether the menu item is visible.
     */
    private int kycStatus;
    private boolean kycSkip;

    /**
     * Choosing the skip item finishes the screen without setting a result; the event is still
     * passed to super.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_kyc_verification) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
