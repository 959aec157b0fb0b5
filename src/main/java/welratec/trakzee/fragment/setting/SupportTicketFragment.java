/*
 * Support-ticket screen that embeds a web portal in a WebView with swipe-to-refresh and connects
 * the page's file inputs to the system content picker. setupView configures the WebView settings
 * and clients, then loads the url field; each refresh installs the clients again and reloads that
 * field, not the page the user has navigated to. A file request stores the WebView's callback and
 * launches a chooser. The launcher result hands back at most one URI, or null, and then clears the
 * callback. The show-support switch writes the session flag and the activity MainViewModel's
 * loading value.
 */
package welratec.trakzee.fragment.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import app.dashboard2.MainViewModel;
import app.filter.BaseBindingFragment;
import app.ui.binding.SupportTicketFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SupportTicketFragment extends BaseBindingFragment<SupportTicketFragmentBinding> {

    private MainViewModel mainViewModel;

    /**
     * WebView expects one onReceiveValue call per file request; null tells the page that nothing
     * was picked.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Registered in a field initializer because the activity result API requires registration
     * before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> fileChooserLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (ActivityResultCallback<ActivityResult>) result -> {
                Uri[] results = null;
                // Reads only the single data URI; a cancelled result or one with no data leaves
                // results null.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    String dataString = result.getData().getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(results);
                }
                // Cleared after delivery, so a later result cannot call the same callback again.
                filePathCallback = null;
            }
    );

    /**
     * Portal address that setupWebView loads; setupView may replace it before the first load.
     */
    private String url = "https://support.trackvendor.example/portal/home";

    public SupportTicketFragment() {
        super(SupportTicketBindingInflater.INSTANCE);
    }

    @Override
    protected String getReportKey() {
        String name = SupportTicketFragmentBinding.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "SupportTicketFragmentBinding::class.java.name");
        return name;
    }

    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // Build-time application id compared with the partner build's id
        if ("com.example.fleetapp".equals("com.example.partnerapp")) {
            url = "https://desk.zoho.in/portal/partnerportal/signin";
        }

        configureWebView();
        // The checked state is restored before the listener is attached, so restoring it does not
        // write back or change the loading value.
        getBinding().switchShowSupport.setChecked(getSessionManager().isShowSupportButton());
        getBinding().switchShowSupport.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mainViewModel.getLoading().setValue(isChecked);
            getSessionManager().setShowSupportButton(isChecked);
        });
    }

    private void setupWebView() {
        // Replaces the plain WebChromeClient that configureWebView installs; only this client
        // handles file inputs.
        getBinding().wvSupportContact.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Intrinsics.checkNotNullParameter(webView, "webView");
                Intrinsics.checkNotNullParameter(filePathCallback, "filePathCallback");
                Intrinsics.checkNotNullParameter(fileChooserParams, "fileChooserParams");
                SupportTicketFragment.this.filePathCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Offers every MIME type; the page's accept types in fileChooserParams are not
                // applied.
                intent.setType("*/*");
                fileChooserLauncher.launch(Intent.createChooser(intent, "File Chooser"));
                // Returning true tells the WebView that the callback will be answered, here by the
                // launcher result.
                return true;
            }
        });

        getBinding().wvSupportContact.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress indicator is hidden only when the page reports 100 percent;
                // otherwise it stays visible.
                boolean progressDone = view != null && view.getProgress() == 100;
                if (progressDone) {
                    setProgressVisible(false);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                if (url != null && view != null) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        getBinding().wvSupportContact.loadUrl(url);
    }

    private void configureWebView() {
        // Shown before loading starts and hidden by onPageFinished.
        setProgressVisible(true);
        // Lets pages in this WebView set and read cookies for domains other than the page's own.
        CookieManager.getInstance().setAcceptThirdPartyCookies(getBinding().wvSupportContact, true);
        getBinding().wvSupportContact.setWebChromeClient(new WebChromeClient());
        WebSettings settings = getBinding().wvSupportContact.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // With no cache, each load and refresh fetches the portal from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        setupWebView();

        getBinding().swipeSupportContact.setOnRefreshListener(() -> {
            // A refresh re-creates both clients and reloads the url field; the swipe spinner stops
            // at once rather than when the page finishes.
            setupWebView();
            getBinding().swipeSupportContact.setRefreshing(false);
        });
    }
}
