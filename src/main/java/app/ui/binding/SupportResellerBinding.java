/*
 * Binds the support-contact layout, whose root is a NestedScrollView. The layout holds a mail, a
 * mobile and a WhatsApp row, each with a group, a click view and label and value text, plus a
 * profile image, a switch and a full-screen image panel. bind resolves 28 child ids in a fixed
 * order and reuses the root itself as mainContainer. It keeps 15 views as public fields and
 * requires the rest only to exist. inflate creates the tree and hands its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomSwitchCompat;
import com.welratec.report.detail.widget.CustomTextView;

public final class SupportResellerBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root type is NestedScrollView, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call can show or hide a whole contact row.
   */
  @NonNull
  public final Group groupMail;

  @NonNull
  public final Group groupMobile;

  @NonNull
  public final Group groupWhatsApp;

  @NonNull
  public final AppCompatImageView ivSupportPersonProfile;

  @NonNull
  public final CustomSwitchCompat switchShowSupport;

  @NonNull
  public final CustomTextView supportEmail;

  @NonNull
  public final AppCompatTextView supportMailValue;

  @NonNull
  public final CustomTextView supportMobile;

  @NonNull
  public final AppCompatTextView supportMobileValue;

  @NonNull
  public final AppCompatTextView supportPersonName;

  @NonNull
  public final CustomTextView supportWhatsApp;

  @NonNull
  public final AppCompatTextView supportWhatsAppValue;

  /**
   * The field is named viewMailClick but is filled from the constructor parameter mailClick. The
   * same applies to viewMobileClick and viewWhatsAppClick.
   */
  @NonNull
  public final View viewMailClick;

  @NonNull
  public final View viewMobileClick;

  @NonNull
  public final View viewWhatsAppClick;

  /**
   * Takes 30 positional views and stores 16 of them, counting the root. Several adjacent
   * parameters share a type, such as CustomTextView or View, so passing arguments in the wrong
   * order still compiles but wires the wrong views to the fields.
   */
  private SupportResellerBinding(@NonNull NestedScrollView rootView, @NonNull Group groupMail,
      @NonNull Group groupMobile, @NonNull Group groupWhatsApp,
      @NonNull ProgressBar imageProgress, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivFullScreen,
      @NonNull AppCompatImageView ivSupportPersonProfile, @NonNull LinearLayout layCallMail,
      @NonNull NestedScrollView mainContainer, @NonNull View line, @NonNull View line1,
      @NonNull View line2, @NonNull View line4, @NonNull FrameLayout panelImageFullScreen,
      @NonNull CustomSwitchCompat switchShowSupport, @NonNull CustomTextView supportEmail,
      @NonNull CustomTextView tvSupportMailLabel, @NonNull AppCompatTextView supportMailValue,
      @NonNull CustomTextView supportMobile, @NonNull CustomTextView tvSupportMobileLabel,
      @NonNull AppCompatTextView supportMobileValue, @NonNull AppCompatTextView supportPersonName,
      @NonNull CustomTextView supportWhatsApp,
      @NonNull CustomTextView tvSupportWhatsAppLabel,
      @NonNull AppCompatTextView supportWhatsAppValue, @NonNull View mailClick,
      @NonNull View mobileClick, @NonNull View viewUpperBackground,
      @NonNull View whatsAppClick) {
    this.rootView = rootView;
    this.groupMail = groupMail;
    this.groupMobile = groupMobile;
    this.groupWhatsApp = groupWhatsApp;
    this.ivSupportPersonProfile = ivSupportPersonProfile;
    this.switchShowSupport = switchShowSupport;
    this.supportEmail = supportEmail;
    this.supportMailValue = supportMailValue;
    this.supportMobile = supportMobile;
    this.supportMobileValue = supportMobileValue;
    this.supportPersonName = supportPersonName;
    this.supportWhatsApp = supportWhatsApp;
    this.supportWhatsAppValue = supportWhatsAppValue;
    this.viewMailClick = mailClick;
    this.viewMobileClick = mobileClick;
    this.viewWhatsAppClick = whatsAppClick;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportResellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets its root. addView then needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lay_support_reseller_and_below, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportResellerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each of the 28 lookups breaks out on null, with id naming the missing view. Lookups stop at
    // the first failure, so later absent views are not reported.
    missingId: {
      id = R.id.groupMail;
      Group groupMail = ViewBindings.findChildViewById(rootView, id);
      if (groupMail == null) {
        break missingId;
      }

      id = R.id.groupMobile;
      Group groupMobile = ViewBindings.findChildViewById(rootView, id);
      if (groupMobile == null) {
        break missingId;
      }

      id = R.id.groupWhatsApp;
      Group groupWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (groupWhatsApp == null) {
        break missingId;
      }

      id = R.id.imageProgress;
      ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      AppCompatImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivSupportPersonProfile;
      AppCompatImageView ivSupportPersonProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportPersonProfile == null) {
        break missingId;
      }

      id = R.id.layCallMail;
      LinearLayout layCallMail = ViewBindings.findChildViewById(rootView, id);
      if (layCallMail == null) {
        break missingId;
      }

      // Unlike the other bindings, the cast sits in the middle of the lookups. A root that is not
      // a NestedScrollView, but has the first eight ids, throws ClassCastException here before
      // line is checked.
      NestedScrollView mainContainer = (NestedScrollView) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.panelImageFullScreen;
      FrameLayout panelImageFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (panelImageFullScreen == null) {
        break missingId;
      }

      id = R.id.switchShowSupport;
      CustomSwitchCompat switchShowSupport = ViewBindings.findChildViewById(rootView, id);
      if (switchShowSupport == null) {
        break missingId;
      }

      id = R.id.tvSupportEmail;
      // Each contact row has three text views; for mail these are tvSupportEmail,
      // tvSupportMailLabel and tvSupportMailValue. Only the first and last of each row are stored.
      CustomTextView supportEmail = ViewBindings.findChildViewById(rootView, id);
      if (supportEmail == null) {
        break missingId;
      }

      id = R.id.tvSupportMailLabel;
      CustomTextView tvSupportMailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMailLabel == null) {
        break missingId;
      }

      id = R.id.tvSupportMailValue;
      AppCompatTextView supportMailValue = ViewBindings.findChildViewById(rootView, id);
      if (supportMailValue == null) {
        break missingId;
      }

      id = R.id.tvSupportMobile;
      CustomTextView supportMobile = ViewBindings.findChildViewById(rootView, id);
      if (supportMobile == null) {
        break missingId;
      }

      id = R.id.tvSupportMobileLabel;
      CustomTextView tvSupportMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMobileLabel == null) {
        break missingId;
      }

      id = R.id.tvSupportMobileValue;
      AppCompatTextView supportMobileValue = ViewBindings.findChildViewById(rootView, id);
      if (supportMobileValue == null) {
        break missingId;
      }

      id = R.id.tvSupportPersonName;
      AppCompatTextView supportPersonName = ViewBindings.findChildViewById(rootView, id);
      if (supportPersonName == null) {
        break missingId;
      }

      id = R.id.tvSupportWhatsApp;
      CustomTextView supportWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (supportWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvSupportWhatsAppLabel;
      CustomTextView tvSupportWhatsAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportWhatsAppLabel == null) {
        break missingId;
      }

      id = R.id.tvSupportWhatsAppValue;
      AppCompatTextView supportWhatsAppValue = ViewBindings.findChildViewById(rootView, id);
      if (supportWhatsAppValue == null) {
        break missingId;
      }

      id = R.id.viewMailClick;
      View viewMailClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMailClick == null) {
        break missingId;
      }

      id = R.id.viewMobileClick;
      View viewMobileClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMobileClick == null) {
        break missingId;
      }

      id = R.id.viewUpperBackground;
      View viewUpperBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewUpperBackground == null) {
        break missingId;
      }

      id = R.id.viewWhatsAppClick;
      View viewWhatsAppClick = ViewBindings.findChildViewById(rootView, id);
      if (viewWhatsAppClick == null) {
        break missingId;
      }

      // mainContainer is passed twice, as rootView and as the mainContainer parameter, because the
      // container is the root rather than a looked-up child.
      return new SupportResellerBinding(mainContainer, groupMail, groupMobile,
          groupWhatsApp, imageProgress, ivClose, ivFullScreen, ivSupportPersonProfile,
          layCallMail, mainContainer, line, line1, line2, line4, panelImageFullScreen,
          switchShowSupport, supportEmail, tvSupportMailLabel, supportMailValue, supportMobile,
          tvSupportMobileLabel, supportMobileValue, supportPersonName, supportWhatsApp,
          tvSupportWhatsAppLabel, supportWhatsAppValue, viewMailClick, viewMobileClick,
          viewUpperBackground, viewWhatsAppClick);
    }
    // Reached only by a break, with id set to the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
