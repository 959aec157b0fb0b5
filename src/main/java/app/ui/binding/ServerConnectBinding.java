/*
 * Binds the server connection screen's layout. It holds a connect button, an address input, a tab
 * strip and a label, all under a LinearLayout root. inflate loads the layout and passes its root
 * to bind, which looks the four views up by id in order and fails on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.rmadeindia.rvms.bike.R;

/**
 * Holds the views of activity_server_connect (ServerConnectActivity).
 */
public final class ServerConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain platform Button, so any click handling is attached by the caller.
   */
  @NonNull
  public final Button btnConnect;

  @NonNull
  public final EditText edServerConnect;

  /**
   * Material Components TabLayout; tabs are not added here, so it holds whatever the layout
   * declares.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvServerLabel;

  private ServerConnectBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnect,
      @NonNull EditText edServerConnect, @NonNull TabLayout tabLayout,
      @NonNull TextView tvServerLabel) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.edServerConnect = edServerConnect;
    this.tabLayout = tabLayout;
    this.tvServerLabel = tvServerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches it, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_server_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerConnectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, input, tabs, label. The first missing one breaks out with id set to it.
    missingId: {
      id = R.id.btnConnect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.edServerConnect;
      EditText edServerConnect = ViewBindings.findChildViewById(rootView, id);
      if (edServerConnect == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvServerLabel;
      TextView tvServerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServerLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ServerConnectBinding((LinearLayout) rootView, btnConnect, edServerConnect,
          tabLayout, tvServerLabel);
    }
    // The message names the missing view, e.g. one ending in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
