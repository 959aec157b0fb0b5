/*
 * Displays a web page whose address arrives as the "announcementData" intent extra, under a
 * toolbar titled with the announcement string. onCreate runs init, which reads the extra, shows
 * the progress indicator, installs a WebViewClient and then starts the load. The client hides the
 * indicator once a finished page reports full progress, and it keeps each followed link inside the
 * same WebView.
 */
package welratec.trakzee.main;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseActivity;

import app.ui.binding.AnnouncementWebViewBinding;

public final class AnnouncementWebViewActivity extends BaseActivity<AnnouncementWebViewBinding> {
    private String announcementUrl="";

    public AnnouncementWebViewActivity() {
        super(AnnouncementWebViewInflater.INSTANCE);
    }



    private void init(){
        setupToolbar();
        setActionBarTitle(getString(R.string.announcement));
        String announcementData = getIntent().getStringExtra("announcementData");
        if(announcementData!=null){
            announcementUrl = announcementData;
        }
        toggleProgress(true);
        getBinding().announcementWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Checking the view's progress as well as the callback means the indicator is
                // hidden only when the view reports the load at 100; at any lower value it stays
                // shown.
                boolean isComplete = view != null && view.getProgress() == 100;
                if (isComplete) toggleProgress(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (view != null) {
                    view.loadUrl(request.getUrl().toString());
                }
                // Returning true marks the navigation as handled here, so the link opens in this
                // same view and is not passed to another app.
                return true;
            }
        });
        getBinding().announcementWebView.loadUrl(announcementUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
}
