/*
 * Binds the bottom announcement dialog layout, whose root must be a CoordinatorLayout, and checks
 * that its close button and its two text views are present. Both inflate overloads end in bind.
 * bind looks up each required child in a fixed order and throws an exception naming the first id
 * it cannot find. Only the root is kept, and callers reach it through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class AnnouncementDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private AnnouncementDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton tvBottomSheetClose, @NonNull TextView tvFullMessage,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a parent, and the view is never
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. addView attaches it only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_dialog_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its null test. After break missingId leaves the block, id still
    // holds the id that was absent. For example, if tvFullMessage is missing, the message names
    // that resource and tvSubject is never looked up.
    missingId: {
      id = R.id.tvBottomSheetClose;
      AppCompatButton tvBottomSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetClose == null) {
        break missingId;
      }

      id = R.id.tvFullMessage;
      TextView tvFullMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFullMessage == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException, even when
      // all three children were found.
      return new AnnouncementDialogBinding((CoordinatorLayout) rootView, tvBottomSheetClose,
          tvFullMessage, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
