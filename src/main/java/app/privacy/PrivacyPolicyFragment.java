/*
 * Shows the privacy policy page in a WebView. setupView sets the action bar title. Then, if the
 * internet is available, it shows the progress indicator, configures the WebView and loads the URL
 * from ApplicationPrefs; otherwise it calls showLocationDialog instead. The page-finished callback
 * hides the progress indicator again. The binding is inflated through a function-reference object
 * handed to the base class constructor.
 */
package app.privacy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.filter.BaseBindingFragment;
import app.ui.binding.PrivacyPolicyBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import welratec.trakzee.extra.ApplicationPrefs;

public final class PrivacyPolicyFragment extends BaseBindingFragment<PrivacyPolicyBinding> {
   /**
    * The client is attached before loadPolicyUrl runs, so onPageFinished sees the first load;
    * JavaScript is turned on and the horizontal scrollbar hidden.
    */
   @SuppressLint({"SetJavaScriptEnabled"})
   private final void setupWebView() {
      ((PrivacyPolicyBinding)this.getBinding()).webView.setWebViewClient(new WebViewClient() {
         @Override
         public void onPageFinished(WebView view, String url) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
            super.onPageFinished(view, url);
            // Hides the indicator shown in setupView; this runs for every finished page, later
            // navigations included.
            PrivacyPolicyFragment.this.setProgressVisible(false);
         }
      });
      ((PrivacyPolicyBinding)this.getBinding()).webView.getSettings().setJavaScriptEnabled(true);
      ((PrivacyPolicyBinding)this.getBinding()).webView.setHorizontalScrollBarEnabled(false);
   }

   private final void loadPolicyUrl() {
      ((PrivacyPolicyBinding)this.getBinding()).webView.loadUrl(ApplicationPrefs.Companion.getPrivacyPolicyUrl());
   }

   public PrivacyPolicyFragment() {
      super(PrivacyPolicyFragment.PrivacyPolicyInflater.INSTANCE);
   }

   @Override
   protected String getReportKey() {
      return "privacy_policy";
   }

   @Override
   protected void setupView(View rootView, Bundle bundle) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rootView, "rootView");
      String title = this.getString(com.rmadeindia.rvms.bike.R.string.drawer_9999);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.drawer_9999)");
      this.setActionBarTitle(title);
      // Progress is turned on before the load starts, so it stays visible until onPageFinished.
      if (this.isInternetAvailable()) {
         this.setProgressVisible(true);
         this.setupWebView();
         this.loadPolicyUrl();
      } else {
         // Without a connection no WebView setup or load happens.
         this.showLocationDialog();
      }

   }

   // Inflates the binding for this fragment.
   static final class PrivacyPolicyInflater extends FunctionReferenceImpl implements Function3 {
      public static final PrivacyPolicyFragment.PrivacyPolicyInflater INSTANCE = new PrivacyPolicyFragment.PrivacyPolicyInflater();

      PrivacyPolicyInflater() {
         // Registers arity 3 and the inflate method's name and signature with the Kotlin
         // function-reference base.
         super(3, PrivacyPolicyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/ActivityPrivacyPolicyBinding;", 0);
      }

      @Override
      public Object invoke(Object inflater, Object parent, Object attachToParent) {
         // Unboxes the generic arguments; a null or non-Boolean third argument throws.
         return this.invoke((LayoutInflater)inflater, (ViewGroup)parent, ((Boolean)attachToParent).booleanValue());
      }

      public final PrivacyPolicyBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "p0");
         return PrivacyPolicyBinding.inflate(inflater, parent, attachToParent);
      }
   }
}
