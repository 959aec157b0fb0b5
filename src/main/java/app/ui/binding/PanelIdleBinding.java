/*
 * Binds the panel_idle layout, whose one required child is the MaskedEditText valueEditTextIdle,
 * to a holder that bind builds only once that child is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.vicmikhailau.maskededittext.MaskedEditText;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelIdle) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelIdleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set once in the constructor, so it always refers to the view found during bind.
   */
  @NonNull
  public final MaskedEditText valueEditTextIdle;

  private PanelIdleBinding(@NonNull LinearLayout rootView, @NonNull MaskedEditText valueEditTextIdle) {
    this.rootView = rootView;
    this.valueEditTextIdle = valueEditTextIdle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelIdleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached. Attachment is left to addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.panel_idle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelIdleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If valueEditTextIdle is not found, the break skips the return, and id is already
      // R.id.valueEditTextIdle, the name used in the exception.
      id = R.id.valueEditTextIdle;
      MaskedEditText valueEditTextIdle = ViewBindings.findChildViewById(rootView, id);
      if (valueEditTextIdle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PanelIdleBinding((LinearLayout) rootView, valueEditTextIdle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
