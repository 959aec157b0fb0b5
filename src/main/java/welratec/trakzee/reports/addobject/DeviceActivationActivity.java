/*
 * Collects an APN and optional username and password, then asks the server to send an SMS setup
 * command to a device. The SIM number and owner ids come from intent extras, and any missing one
 * becomes an empty string. Pressing the button checks that the APN is not empty, then checks that
 * location is on before sending. The request runs on the IO scheduler, and its callbacks return on
 * the main thread to update progress and show the reply. The screen closes only when the server
 * reports success.
 */
package welratec.trakzee.reports.addobject;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import app.filter.BaseActivity;

import app.ui.binding.DeviceActivationBinding;

import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import welratec.trakzee.network.ApiResponse;

public final class DeviceActivationActivity extends BaseActivity<DeviceActivationBinding> {

    public DeviceActivationActivity() {
        // The view binding is created by DeviceActivationInflater.INSTANCE.
        super(DeviceActivationInflater.INSTANCE);
    }

    /**
     * These hold the intent values sent with the SMS request, and each is empty rather than null.
     */
    private String simNumber = "";
    private String companyId = "";
    private String gpsDeviceModelTypeId = "";
    private String adminId = "";
    private String resellerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        String string = getString(R.string.activate_device);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.activate_device)");
        setActionBarTitleText(string);
        simNumber = getIntent().getStringExtra("simNumber");
        if (simNumber == null) {
            simNumber = "";
        }
        gpsDeviceModelTypeId = getIntent().getStringExtra("gpsDeviceModelTypeId ");
        if (gpsDeviceModelTypeId == null) {
            gpsDeviceModelTypeId = "";
        }
        adminId = getIntent().getStringExtra("adminId") ;
        if (adminId == null) {
            adminId = "";
        }
        // Reads each extra twice, once to test for null and once to use it, and falls back to an
        // empty string.
        resellerId = getIntent().getStringExtra("resellerId") == null ? "" : getIntent().getStringExtra("resellerId");
        companyId = getIntent().getStringExtra("companyId") == null ? "" : getIntent().getStringExtra("companyId");

        (Glide.with(this).load(R.raw.sms)).into(getBinding().ivGif);

        getBinding().btnActivate.setOnClickListener(view -> onApnButtonClick(DeviceActivationActivity.this, view));
    }

    /**
     * The APN must be non-null and not empty. For example, an empty field fails both checks and
     * shows the enter_valid_apn toast without sending anything.
     */
    private static final void onApnButtonClick(DeviceActivationActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.getBinding().rdEtApn.getValueText() != null) {
            CharSequence valueText = this$0.getBinding().rdEtApn.getValueText();
            Intrinsics.checkNotNull(valueText);
            if (!(valueText.length() == 0)) {
                this$0.submitActivation();
                return;
            }
        }
        this$0.showErrorToast(this$0.getString(R.string.enter_valid_apn));
    }

    private final void submitActivation() {
        // With location off, enableLocation is called and no request is sent, so the user must
        // press the button again.
        if (isLocationEnabled()) {
            toggleProgress(true);
            String username = "";
            // Username and password are optional and are sent as empty strings when their fields
            // return null.
            if (getBinding().rdEtUserName.getValueText() != null) {
                username = getBinding().rdEtUserName.getValueText();
                Intrinsics.checkNotNull(username);
            }
            String password = "";
            if (getBinding().rdEtPassword.getValueText() != null) {
                password = getBinding().rdEtPassword.getValueText();
                Intrinsics.checkNotNull(password);
            }
            // The click handler has already confirmed the APN is not null or empty.
            String apn = getBinding().rdEtApn.getValueText();
            Intrinsics.checkNotNull(apn);

            getApiService().sendSmsCommandToDevice(
                    gpsDeviceModelTypeId,
                    adminId,
                    resellerId,
                    companyId,
                    apn,
                    username,
                    password,
                    simNumber
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponse<Object>>() {

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            Intrinsics.checkNotNullParameter(d, "d");
                            // The subscription is handed to BaseActivity through addDisposable.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull ApiResponse<Object> response) {
                            Intrinsics.checkNotNullParameter(response, "response");
                            toggleProgress(false);
                            // The server's message is shown for both success and failure, with
                            // try_again as the fallback. The activity finishes only when isSuccess
                            // is true.
                            showErrorToast(response.getMessage() != null ? response.getMessage() : getString(R.string.try_again));
                            if (response.isSuccess()) {
                                finish();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Intrinsics.checkNotNullParameter(e, "e");
                            toggleProgress(false);
                            // A transport or stream error stops the progress indicator and shows a
                            // generic error, and the screen stays open for another try.
                            showDefaultError();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            enableLocation();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Home finishes the activity, and super is still called so its result is what gets
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
