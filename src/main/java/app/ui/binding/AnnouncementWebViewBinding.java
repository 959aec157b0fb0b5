/*
 * Wraps the announcement screen layout. inflate builds the view tree from
 * R.layout.announcement_webview_fragment and passes its root to bind. bind requires both the app
 * bar and the WebView to be present, then keeps the WebView and the root for callers. Instances
 * come only from bind, so every stored view is known to be non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;

public final class AnnouncementWebViewBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final WebView announcementWebView;

  private AnnouncementWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull WebView announcementWebView) {
    this.rootView = rootView;
    this.announcementWebView = announcementWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent, and the parent, when given, only supplies layout parameters. Attaching happens just
    // below, and a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.announcement_webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementWebViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.appBarLayout10;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.wvAnnouncement;
      WebView announcementWebView = ViewBindings.findChildViewById(rootView, id);
      if (announcementWebView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, because any other root class fails this cast with
      // ClassCastException.
      return new AnnouncementWebViewBinding((ConstraintLayout) rootView, appBarLayout,
          announcementWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
