/*
 * Binds the object document dialog layout. It exposes the document name editor and the text rows
 * for attachment type, document type, expiry date and issue date. inflate creates the view tree
 * from the layout resource, and bind resolves each child by id in a fixed order. The app bar must
 * also be present for bind to succeed, and any absent view makes bind throw a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ObjectDocumentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText documentNameEditText;

  @NonNull
  public final ReportDetailTextView attachmentTypeText;

  @NonNull
  public final ReportDetailTextView documentTypeText;

  @NonNull
  public final ReportDetailTextView expiryDateText;

  @NonNull
  public final ReportDetailTextView issueDateText;

  /**
   * Private, and bind is its only caller; bind passes views it has already checked for null.
   */
  private ObjectDocumentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ReportDetailEditText documentNameEditText,
      @NonNull ReportDetailTextView attachmentTypeText,
      @NonNull ReportDetailTextView documentTypeText, @NonNull ReportDetailTextView expiryDateText,
      @NonNull ReportDetailTextView issueDateText) {
    this.rootView = rootView;
    this.documentNameEditText = documentNameEditText;
    this.attachmentTypeText = attachmentTypeText;
    this.documentTypeText = documentTypeText;
    this.expiryDateText = expiryDateText;
    this.issueDateText = issueDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectDocumentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the dialog root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectDocumentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and attached manually, so bind receives the
    // layout root. A null parent with attachToParent set to true makes addView throw.
    View root = inflater.inflate(R.layout.activity_object_document_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectDocumentDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view being sought when a check fails. For example, if
    // rdTvDocumentType were absent, the message would name that id even if later ids were also
    // missing.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rdEtDocumentName;
      ReportDetailEditText documentNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentNameEditText == null) {
        break missingId;
      }

      id = R.id.rdTvAttachmentType;
      ReportDetailTextView attachmentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTypeText == null) {
        break missingId;
      }

      id = R.id.rdTvDocumentType;
      ReportDetailTextView documentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeText == null) {
        break missingId;
      }

      id = R.id.rdTvExpiryDate;
      ReportDetailTextView expiryDateText = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateText == null) {
        break missingId;
      }

      id = R.id.rdTvIssueDate;
      ReportDetailTextView issueDateText = ViewBindings.findChildViewById(rootView, id);
      if (issueDateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ObjectDocumentDialogBinding((LinearLayout) rootView, appBarLayout, documentNameEditText,
          attachmentTypeText, documentTypeText, expiryDateText, issueDateText);
    }
    // getResourceName turns the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
