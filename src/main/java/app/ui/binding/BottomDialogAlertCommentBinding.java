/*
 * Binds the bottom comment dialog layout, rooted in a CoordinatorLayout, and exposes the comment
 * edit text and the save text view. Inflation ends in bind, which requires etComment, tvLabel and
 * tvSave in that order and throws on the first one absent. The label is required but not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class BottomDialogAlertCommentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * tvLabel is accepted so that bind requires it, yet no field holds it.
   */
  private BottomDialogAlertCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText etComment, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogAlertCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogAlertCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding explicitly keeps parent's layout params on the root.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_dialog_alert_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogAlertCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With tvLabel and tvSave both absent, the message names tvLabel because it is checked first.
    missingId: {
      id = R.id.etComment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root other than a CoordinatorLayout.
      return new BottomDialogAlertCommentBinding((CoordinatorLayout) rootView, etComment, tvLabel,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
