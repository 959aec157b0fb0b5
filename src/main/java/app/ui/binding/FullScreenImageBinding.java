/*
 * Binds activity_full_screen_image, exposing four icon images, a progress bar and two date text
 * views under field names that differ from their layout IDs. For example, ivClose becomes
 * closeIcon and pbFullScreen becomes progressBar. bind looks up each ID in order and throws naming
 * the first absent one. layoutDocumentDetail is never looked up: it is the root itself, cast to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

public final class FullScreenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final AppCompatImageView fullScreenIcon;

  @NonNull
  public final AppCompatImageView pdfDocumentIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView expireDate;

  @NonNull
  public final CustomTextView issueDate;

  /**
   * Every argument except layoutDocumentDetail is stored. That one is the same object as rootView
   * and is kept only under that name.
   */
  private FullScreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView editIcon,
      @NonNull AppCompatImageView fullScreenIcon, @NonNull AppCompatImageView pdfDocumentIcon,
      @NonNull ConstraintLayout layoutDocumentDetail, @NonNull ProgressBar progressBar,
      @NonNull CustomTextView expireDate, @NonNull CustomTextView issueDate) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.editIcon = editIcon;
    this.fullScreenIcon = fullScreenIcon;
    this.pdfDocumentIcon = pdfDocumentIcon;
    this.progressBar = progressBar;
    this.expireDate = expireDate;
    this.issueDate = issueDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the inflater is told not to attach, it returns the inflated ConstraintLayout instead
   * of the parent, which is the view bind needs. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      AppCompatImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivPDFDocument;
      AppCompatImageView ivPDFDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivPDFDocument == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before pbFullScreen, tvExpireDate and tvIssueDate are checked,
      // and never reaches the missing-ID message.
      ConstraintLayout layoutDocumentDetail = (ConstraintLayout) rootView;

      id = R.id.pbFullScreen;
      ProgressBar pbFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (pbFullScreen == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      CustomTextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvIssueDate;
      CustomTextView tvIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDate == null) {
        break missingId;
      }

      return new FullScreenImageBinding((ConstraintLayout) rootView, ivClose, ivEdit, ivFullScreen,
          ivPDFDocument, layoutDocumentDetail, pbFullScreen, tvExpireDate, tvIssueDate);
    }
    // id still holds the value set just before the failing lookup. For example, it is
    // R.id.pbFullScreen if the progress bar is absent, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
