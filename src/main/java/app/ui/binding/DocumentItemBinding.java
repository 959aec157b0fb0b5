/*
 * Gives callers direct references to the views of one document list row: four image views, a
 * progress bar and a name text view. The inflate overloads build a row and hand it to bind. bind
 * resolves the six ids in a fixed order and builds an immutable holder. It throws a
 * NullPointerException naming the first id it cannot find, so a row binding never holds a null
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.document_item, with the views
 * its callers use: DocumentAdapter.
 */
public final class DocumentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDocument;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivPdf;

  @NonNull
  public final AppCompatImageView ivView;

  /**
   * Unlike the other fields, this is a platform ProgressBar, not an AppCompat widget.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvDocumentName;

  /**
   * The constructor is private and reached only from bind, once all six views have been found.
   */
  private DocumentItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDocument,
      @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivPdf,
      @NonNull AppCompatImageView ivView,
      @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvDocumentName) {
    this.rootView = rootView;
    this.ivDocument = ivDocument;
    this.ivDownload = ivDownload;
    this.ivPdf = ivPdf;
    this.ivView = ivView;
    this.progressBar = progressBar;
    this.tvDocumentName = tvDocumentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a row with no parent, so it is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the row's own root is what bind receives. When
    // attachToParent is true the row is added below, which throws if parent is null.
    View root = inflater.inflate(R.layout.document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // A failed lookup breaks out of this labelled block to the throw, skipping every later lookup
    // and the constructor.
    missingId: {
      id = R.id.ivDocument;
      // This searches the subtree under rootView, excluding rootView itself. A view with this id
      // that is not an AppCompatImageView throws ClassCastException.
      AppCompatImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivPdf;
      AppCompatImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.ivView;
      AppCompatImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The declared type is the platform ProgressBar, so any subclass found under this id is
      // accepted.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      AppCompatTextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, or this cast throws ClassCastException.
      return new DocumentItemBinding((LinearLayout) rootView,
          ivDocument,
          ivDownload,
          ivPdf,
          ivView,
          progressBar,
          tvDocumentName);
    }
    // id records the failing lookup. With only ivView missing, id is R.id.ivView and
    // getResourceName gives the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
