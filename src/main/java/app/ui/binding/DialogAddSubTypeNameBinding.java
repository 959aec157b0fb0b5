/*
 * Wraps the dialog_add_sub_type_name layout in a holder that exposes its cancel button, save
 * button and text input as typed fields. Both inflate overloads end in bind, and callers may also
 * pass an already inflated view straight to bind. bind looks up each required child by id and
 * throws before any instance exists if one is absent, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rmadeindia.rvms.bike.R;

public final class DialogAddSubTypeNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatEditText subTypeNameInput;

  /**
   * Parameter names follow the layout ids while fields use their own names, so btnCancel becomes
   * cancelButton and etAddSubType becomes subTypeNameInput; bind still insists the subTypeName
   * TextInputLayout is present.
   */
  private DialogAddSubTypeNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatEditText etAddSubType, @NonNull TextInputLayout subTypeName) {
    this.rootView = rootView;
    this.cancelButton = btnCancel;
    this.saveButton = btnSave;
    this.subTypeNameInput = etAddSubType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSubTypeNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the inflated root gets no parent-derived
    // layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSubTypeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false so the call returns the inflated root rather than the parent, and attaching is
    // done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_add_sub_type_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSubTypeNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first view that was
    // not found; if btnSave is absent, the exception names btnSave even though btnCancel was
    // already found.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etAddSubType;
      AppCompatEditText etAddSubType = ViewBindings.findChildViewById(rootView, id);
      if (etAddSubType == null) {
        break missingId;
      }

      id = R.id.subTypeName;
      TextInputLayout subTypeName = ViewBindings.findChildViewById(rootView, id);
      if (subTypeName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException instead of the missing-view message.
      return new DialogAddSubTypeNameBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          etAddSubType, subTypeName);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
