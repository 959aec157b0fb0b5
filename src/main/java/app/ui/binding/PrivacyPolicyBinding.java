/*
 * Binds activity_privacy_policy, whose whole layout is one WebView, so the root and the webView
 * field are the same object and bind does no child lookup by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rmadeindia.rvms.bike.R;

import java.util.Objects;

public final class PrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private PrivacyPolicyBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is manual, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message "rootView", since there is no resource id to
    // report.
    Objects.requireNonNull(rootView, "rootView");

    // Any root that is not a WebView throws ClassCastException here.
    WebView webView = (WebView) rootView;

    return new PrivacyPolicyBinding(webView, webView);
  }
}
