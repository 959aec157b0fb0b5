/*
 * Binds the form in activity_registration: a register button, one ReportDetailRadioButton and six
 * ReportDetailEditText fields under a LinearLayout root. inflate inflates the layout and delegates
 * to bind. bind looks up each view by id in a fixed order, stops at the first one it cannot find,
 * and throws a NullPointerException carrying that id's resource name. Every field is final and set
 * once in the private constructor, so an instance exists only when all eight views were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailEditText;

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_registration, with the
 * views its callers use: RegistrationActivity.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRegisterUser;

  @NonNull
  public final ReportDetailEditText email;

  @NonNull
  public final ReportDetailEditText fName;

  @NonNull
  public final ReportDetailEditText oName;

  @NonNull
  public final ReportDetailEditText password;

  @NonNull
  public final ReportDetailEditText phoneno;

  @NonNull
  public final ReportDetailRadioButton rdRbProjects;

  @NonNull
  public final ReportDetailEditText retypePassword;

  /**
   * Private, so bind is the only way to build an instance; it stores the views exactly as bind
   * found them.
   */
  private ActivityRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRegisterUser,
      @NonNull ReportDetailEditText email,
      @NonNull ReportDetailEditText fName,
      @NonNull ReportDetailEditText oName,
      @NonNull ReportDetailEditText password,
      @NonNull ReportDetailEditText phoneno,
      @NonNull ReportDetailRadioButton rdRbProjects,
      @NonNull ReportDetailEditText retypePassword) {
    this.rootView = rootView;
    this.btnRegisterUser = btnRegisterUser;
    this.email = email;
    this.fName = fName;
    this.oName = oName;
    this.password = password;
    this.phoneno = phoneno;
    this.rdRbProjects = rdRbProjects;
    this.retypePassword = retypePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent supplies only LayoutParams; with attachToRoot false the view joins the
    // parent only through addView below.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // The lookups run in the order below, and only the first missing view is reported; later ones
    // are never checked. For example, if btnRegisterUser and email are found but fName is absent,
    // id is R.id.fName when the break leaves the block, so the message names fName.
    missingId: {
      id = R.id.btnRegisterUser;
      AppCompatButton btnRegisterUser = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterUser == null) {
        break missingId;
      }

      id = R.id.email;
      ReportDetailEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fName;
      ReportDetailEditText fName = ViewBindings.findChildViewById(rootView, id);
      if (fName == null) {
        break missingId;
      }

      id = R.id.oName;
      ReportDetailEditText oName = ViewBindings.findChildViewById(rootView, id);
      if (oName == null) {
        break missingId;
      }

      id = R.id.password;
      ReportDetailEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phoneno;
      ReportDetailEditText phoneno = ViewBindings.findChildViewById(rootView, id);
      if (phoneno == null) {
        break missingId;
      }

      id = R.id.rdRbProjects;
      ReportDetailRadioButton rdRbProjects = ViewBindings.findChildViewById(rootView, id);
      if (rdRbProjects == null) {
        break missingId;
      }

      id = R.id.retypePassword;
      ReportDetailEditText retypePassword = ViewBindings.findChildViewById(rootView, id);
      if (retypePassword == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityRegistrationBinding((LinearLayout) rootView,
          btnRegisterUser,
          email,
          fName,
          oName,
          password,
          phoneno,
          rdRbProjects,
          retypePassword);
    }
    // Runs only after a break, while id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
