/*
 * Wraps a no-data panel, a LinearLayout with a message text view and an inner LinearLayout. Both
 * inflate overloads end in bind, which looks up noDataMessage and then noDataPanel and throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Panel included by the layout of ActivityAnnouncementsBinding, with the views its callers reach
 * through it.
 */
public final class AnnouncementsLayNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView noDataMessage;

  /**
   * An inner LinearLayout found by id under the root; it is a different view from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout noDataPanel;

  private AnnouncementsLayNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView noDataMessage,
      @NonNull LinearLayout noDataPanel) {
    this.rootView = rootView;
    this.noDataMessage = noDataMessage;
    this.noDataPanel = noDataPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementsLayNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementsLayNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.announcements_lay_no_data, parent, false);
    // With attachToParent true, parent must be non-null. The root is added here so that bind
    // receives the panel rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementsLayNoDataBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.noDataMessage;
      AppCompatTextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.noDataPanel;
      // findChildViewById looks only below rootView, so even if the root itself carried the
      // noDataPanel id it would not match here.
      LinearLayout noDataPanel = ViewBindings.findChildViewById(rootView, id);
      if (noDataPanel == null) {
        break missingId;
      }

      return new AnnouncementsLayNoDataBinding((LinearLayout) rootView,
          noDataMessage,
          noDataPanel);
    }
    // If both views are absent, noDataMessage is checked first, so id is R.id.noDataMessage and
    // that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
