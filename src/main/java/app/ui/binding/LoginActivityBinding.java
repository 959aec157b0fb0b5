/*
 * Gives typed, final references to the views of the activity_login layout, whose root is a
 * NestedScrollView. Both inflate overloads create the layout and pass its root to bind. bind looks
 * up thirteen child ids in a fixed order, then either builds the binding through the private
 * constructor or throws naming the first absent id. Ten of those views become public fields; the
 * other three are checked for presence and then dropped.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.PasswordEditText;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton imeiButton;

  @NonNull
  public final Button loginConnectButton;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final AppCompatCheckBox rememberMeCheck;

  @NonNull
  public final PasswordEditText passwordInput;

  @NonNull
  public final AppCompatAutoCompleteTextView userNameInput;

  @NonNull
  public final AppCompatTextView powerByLabel;

  @NonNull
  public final AppCompatTextView powerByValue;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final AppCompatTextView logoText;

  /**
   * Receives all thirteen views in bind's lookup order but stores ten. The TextInputLayouts
   * password and userName and the text view tvBoldLine are dropped; they can be reached again
   * through getRoot().
   */
  private LoginActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnImei, @NonNull Button btnLoginConnect,
      @NonNull Button btnSignUp, @NonNull AppCompatCheckBox chRememberMe,
      @NonNull PasswordEditText edPassword, @NonNull AppCompatAutoCompleteTextView edUserName,
      @NonNull TextInputLayout password, @NonNull AppCompatTextView powerByLabel,
      @NonNull AppCompatTextView powerByValue, @NonNull AppCompatTextView tvBoldLine,
      @NonNull TextView tvForgotPassword, @NonNull AppCompatTextView tvLogo,
      @NonNull TextInputLayout userName) {
    this.rootView = rootView;
    this.imeiButton = btnImei;
    this.loginConnectButton = btnLoginConnect;
    this.signUpButton = btnSignUp;
    this.rememberMeCheck = chRememberMe;
    this.passwordInput = edPassword;
    this.userNameInput = edUserName;
    this.powerByLabel = powerByLabel;
    this.powerByValue = powerByValue;
    this.forgotPasswordText = tvForgotPassword;
    this.logoText = tvLogo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater generates no layout params for the root, so its sizing is left
    // to whatever container later receives getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false. That way layout params are built from the
    // parent's type, while attachment stays under the flag below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null one makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing-view failure here leaves the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves this labeled block and skips the return, so the code after the block runs
    // only when some lookup returned null.
    missingId: {
      id = R.id.btnImei;
      // findChildViewById is generic. A view found under this id but of another class fails the
      // implicit cast on assignment with ClassCastException instead of yielding null.
      AppCompatImageButton btnImei = ViewBindings.findChildViewById(rootView, id);
      if (btnImei == null) {
        break missingId;
      }

      id = R.id.btn_login_connect;
      Button btnLoginConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginConnect == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.ch_remember_me;
      AppCompatCheckBox chRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (chRememberMe == null) {
        break missingId;
      }

      id = R.id.ed_password;
      PasswordEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_user_name;
      AppCompatAutoCompleteTextView edUserName = ViewBindings.findChildViewById(rootView, id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.powerByLabel;
      AppCompatTextView powerByLabel = ViewBindings.findChildViewById(rootView, id);
      if (powerByLabel == null) {
        break missingId;
      }

      id = R.id.powerByValue;
      AppCompatTextView powerByValue = ViewBindings.findChildViewById(rootView, id);
      if (powerByValue == null) {
        break missingId;
      }

      id = R.id.tv_bold_line;
      AppCompatTextView tvBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBoldLine == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      AppCompatTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextInputLayout userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new LoginActivityBinding((NestedScrollView) rootView, btnImei, btnLoginConnect,
          btnSignUp, chRememberMe, edPassword, edUserName, password, powerByLabel, powerByValue,
          tvBoldLine, tvForgotPassword, tvLogo, userName);
    }
    // Example: if ed_password is absent while the four earlier ids resolve, id still holds
    // R.id.ed_password here. Later ids such as tv_logo are never queried, and the message carries
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch therefore surfaces at bind time as an unchecked exception, rather than
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
