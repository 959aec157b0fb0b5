/*
 * Support settings screen. It fills the profile image, name and contact values from the session,
 * and shows the mobile, mail and WhatsApp rows only when the stored value is longer than one
 * character. A tap on either view of a row opens a dial, mailto or WhatsApp web intent and then
 * records a tracked feature. A switch mirrors and writes the session's show-support-button flag,
 * and it also writes its state into the activity-scoped MainViewModel's loading value.
 */
package welratec.trakzee.fragment.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.map.MarkerIconHelper;
import app.dashboard2.MainViewModel;
import app.filter.BaseBindingFragment;
import app.ui.binding.SupportResellerBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Support details
 * Options to Email, Call, and WhatsApp
 */

public final class SupportFragment extends BaseBindingFragment<SupportResellerBinding> implements View.OnClickListener {
    /**
     * Activity-scoped view model assigned in setupView; the switch listener reads it, so it must
     * be set before the listener can fire.
     */
    private MainViewModel mainViewModel;

    static {
        new Companion(null);
    }

    public SupportFragment() {
        super(SupportBindingInflater.INSTANCE);
    }

    @Override
    protected String getReportKey() {
        String name = SupportResellerBinding.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "SupportResellerBinding::class.java.name");
        return name;
    }

    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        MarkerIconHelper.Companion.loadUserImage(
                requireContext(),
                getBinding().ivSupportPersonProfile,
                getSessionManager().getSupportLogo()
        );

        // Every row starts hidden, so each one is shown only when its own value passes the check
        // below.
        getBinding().groupMobile.setVisibility(View.GONE);
        getBinding().groupMail.setVisibility(View.GONE);
        getBinding().groupWhatsApp.setVisibility(View.GONE);

        getBinding().supportEmail.setVisibility(View.GONE);
        getBinding().supportMobile.setVisibility(View.GONE);
        getBinding().supportWhatsApp.setVisibility(View.GONE);

        // An empty or one-character value keeps the row hidden; at least two characters are needed
        // to show it.
        if (getSessionManager().getSupportCall().length() > 1) {
            getBinding().groupMobile.setVisibility(View.VISIBLE);
            getBinding().supportMobile.setVisibility(View.VISIBLE);
        }

        if (getSessionManager().getSupportMail().length() > 1) {
            getBinding().groupMail.setVisibility(View.VISIBLE);
            getBinding().supportEmail.setVisibility(View.VISIBLE);
        }

        if (getSessionManager().getSupportWhatsAppNumber().length() > 1) {
            getBinding().groupWhatsApp.setVisibility(View.VISIBLE);
            getBinding().supportWhatsApp.setVisibility(View.VISIBLE);
        }

        // Texts are filled even for rows that stay hidden.
        getBinding().supportPersonName.setText(getSessionManager().getSupportName());
        getBinding().supportMailValue.setText(getSessionManager().getSupportMail());
        getBinding().supportMobileValue.setText(getSessionManager().getSupportCall());
        getBinding().supportWhatsAppValue.setText(getSessionManager().getSupportWhatsAppNumber());

        // The value label and the separate click view of each row share this listener, and onClick
        // treats both ids as the same action.
        getBinding().supportMobile.setOnClickListener(this);
        getBinding().supportEmail.setOnClickListener(this);
        getBinding().supportWhatsApp.setOnClickListener(this);

        getBinding().viewMobileClick.setOnClickListener(this);
        getBinding().viewMailClick.setOnClickListener(this);
        getBinding().viewWhatsAppClick.setOnClickListener(this);

        // The saved state is set before the listener is attached, so restoring it writes nothing
        // back to the session or the loading value.
        getBinding().switchShowSupport.setChecked(getSessionManager().isShowSupportButton());
        
        getBinding().switchShowSupport.setOnCheckedChangeListener((buttonView, isChecked) -> {

            mainViewModel.getLoading().setValue(isChecked);

            getSessionManager().setShowSupportButton(isChecked);
        });
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            // The label stays null when no id matches or no mail app handles the intent, and then
            // nothing is tracked.
            String label = null;
            int i = view.getId();
            if (i == R.id.tvSupportMobile || i == R.id.viewMobileClick) {
                String mobileNo = getSessionManager().getSupportCall();
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call
                // and needs no call permission.
                Uri number = Uri.parse("tel:" + mobileNo);
                Intent dial = new Intent(Intent.ACTION_DIAL, number);
                startActivity(dial);
                label = "settings_support_mobile";
            } else if (i == R.id.tvSupportEmail || i == R.id.viewMailClick) {
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setType("text/plain");
                email.setData(Uri.parse("mailto:" + getSessionManager().getSupportMail())); // only email apps should handle this
                email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(email);
                    label = "settings_support_mail";
                } catch (ActivityNotFoundException e) {
                    // No email app is installed, so nothing is opened or tracked.
                }
            } else if (i == R.id.tvSupportWhatsApp || i == R.id.viewWhatsAppClick) {
                Intent whatsApp = new Intent(Intent.ACTION_VIEW);
                String url = "https://api.whatsapp.com/send?phone=" + getSessionManager().getSupportWhatsAppNumber();
                whatsApp.setData(Uri.parse(url));
                // Opens the link in whichever installed app handles it, such as the WhatsApp app
                // or a browser.
                startActivity(whatsApp);
                label = "settings_support_whatsapp";
            }
            if (label != null) {
                // Every support tap is logged under one event name, with the row's label telling
                // them apart.
                trackFeature("settings_support", label);
            }
        }
    }

    /**
     * Has no members beyond its constructors.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
