/*
 * Gives callers direct access to the security PIN dialog's single edit text. bind finds that view
 * below the root and returns a holder, or throws a NullPointerException naming the id when it is
 * absent. The inflate overloads create the layout and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.dialog_security_pin, with the
 * views its callers use: ImmobilizeActivity.
 */
public final class DialogSecurityPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSecurityPin;

  /**
   * The constructor is private, so instances exist only after bind has found the edit text.
   */
  private DialogSecurityPinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSecurityPin) {
    this.rootView = rootView;
    this.etSecurityPin = etSecurityPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecurityPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecurityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned root as this layout's own view. The manual
    // addView below throws when true is passed with a null parent.
    View root = inflater.inflate(R.layout.dialog_security_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecurityPinBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.etSecurityPin;
      // The search covers descendants of rootView only; a matching view that is not an
      // AppCompatEditText throws ClassCastException.
      AppCompatEditText etSecurityPin = ViewBindings.findChildViewById(rootView, id);
      if (etSecurityPin == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new DialogSecurityPinBinding((LinearLayout) rootView,
          etSecurityPin);
    }
    // The only possible failing lookup is R.id.etSecurityPin, so that id's resource name is what
    // the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
