/*
 * Binds the sign-up screen layout, exposing its back and QR icons, the IMEI text input and the
 * submit button. inflate creates the view tree and passes its root to bind. bind requires seven
 * ids, found in a fixed order, before it builds the binding. The first id that cannot be found is
 * named in the exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rmadeindia.rvms.bike.R;

public final class SignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatEditText imeiInput;

  @NonNull
  public final Button submit;

  @NonNull
  public final AppCompatImageView qrCode;

  /**
   * The parameter order differs from the field order, with submit first, matching the lookup order
   * in bind. imeiNumber, tvBoldLine and tvLogo are only checked for existence and are not stored.
   */
  private SignUpBinding(@NonNull ConstraintLayout rootView, @NonNull Button submit,
      @NonNull AppCompatEditText imeiInput, @NonNull TextInputLayout imeiNumber,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView qrCode,
      @NonNull AppCompatTextView tvBoldLine, @NonNull AppCompatTextView tvLogo) {
    this.rootView = rootView;
    this.back = back;
    this.imeiInput = imeiInput;
    this.submit = submit;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, goes to bind. Passing
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The lookups run in this order and stop at the first null, so the message names only the
    // earliest missing view. For example, if both ivBack and tv_logo are missing, the exception
    // names ivBack.
    missingId: {
      id = R.id.btnSubmit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.etIMEINumber;
      // imeiInput is the edit text etIMEINumber. It is a separate view from imeiNumber, the
      // TextInputLayout looked up next, which is not kept.
      AppCompatEditText imeiInput = ViewBindings.findChildViewById(rootView, id);
      if (imeiInput == null) {
        break missingId;
      }

      id = R.id.imeiNumber;
      TextInputLayout imeiNumber = ViewBindings.findChildViewById(rootView, id);
      if (imeiNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      AppCompatImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.tv_bold_line;
      AppCompatTextView tvBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBoldLine == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      AppCompatTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed.
      return new SignUpBinding((ConstraintLayout) rootView, submit, imeiInput, imeiNumber, back,
          qrCode, tvBoldLine, tvLogo);
    }
    // Reached only via a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
