/*
 * Binds the support_ticket_fragment layout: a swipe-to-refresh container, a custom switch and a
 * WebView, all exposed as public fields. inflate builds the layout and passes its root to bind.
 * bind checks the three ids in order and only then calls the private constructor, and getRoot
 * returns that root as a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomSwitchCompat;

public final class SupportTicketFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.swipe_support_contact; the field name is the camel-case form of that
   * underscored id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeSupportContact;

  @NonNull
  public final CustomSwitchCompat switchShowSupport;

  @NonNull
  public final WebView wvSupportContact;

  private SupportTicketFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout swipeSupportContact,
      @NonNull CustomSwitchCompat switchShowSupport, @NonNull WebView wvSupportContact) {
    this.rootView = rootView;
    this.swipeSupportContact = swipeSupportContact;
    this.switchShowSupport = switchShowSupport;
    this.wvSupportContact = wvSupportContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists; a true attachToParent needs a non-null parent, since the
   * root is added to it after inflation.
   */
  @NonNull
  public static SupportTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.support_ticket_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportTicketFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.swipe_support_contact;
      SwipeRefreshLayout swipeSupportContact = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeSupportContact == null) {
        break missingId;
      }

      id = R.id.switchShowSupport;
      CustomSwitchCompat switchShowSupport = (CustomSwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchShowSupport == null) {
        break missingId;
      }

      id = R.id.wvSupportContact;
      // The WebView is looked up like any other child; a view with this id that is not a WebView
      // fails the cast with ClassCastException.
      WebView wvSupportContact = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wvSupportContact == null) {
        break missingId;
      }

      return new SupportTicketFragmentBinding((ConstraintLayout) rootView, swipeSupportContact,
          switchShowSupport, wvSupportContact);
    }
    // Example: with the switch absent, the refresh container is found first, id holds
    // R.id.switchShowSupport, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
