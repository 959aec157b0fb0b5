/*
 * Gives callers direct references to the reminder input dialog's two text fields and two buttons.
 * The inflate overloads build the layout and hand the root to bind. bind looks up four ids in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. On success it
 * builds an immutable holder, and getRoot returns the LinearLayout the views were found under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.dialog_reminder_input, with the
 * views its callers use: ReminderVehicleListFragment.
 */
public final class DialogReminderInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatEditText distanceEdit;

  @NonNull
  public final AppCompatEditText lastReminderDateEdit;

  @NonNull
  public final AppCompatButton saveButton;

  /**
   * The constructor is private, so every instance passes through bind and carries four non-null
   * views.
   */
  private DialogReminderInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatEditText distanceEdit,
      @NonNull AppCompatEditText lastReminderDateEdit,
      @NonNull AppCompatButton saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.distanceEdit = distanceEdit;
    this.lastReminderDateEdit = lastReminderDateEdit;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because true would make it return the parent.
    // Attaching is done separately below, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_reminder_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderInputBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // This is a labelled block whose breaks skip the return, so a binding is built only when all
    // four views were found.
    missingId: {
      id = R.id.cancelButton;
      // This returns null when no descendant of rootView has the id; a view of another class with
      // the id throws ClassCastException on assignment.
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.distanceEdit;
      AppCompatEditText distanceEdit = ViewBindings.findChildViewById(rootView, id);
      if (distanceEdit == null) {
        break missingId;
      }

      id = R.id.lastReminderDateEdit;
      AppCompatEditText lastReminderDateEdit = ViewBindings.findChildViewById(rootView, id);
      if (lastReminderDateEdit == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogReminderInputBinding((LinearLayout) rootView,
          cancelButton,
          distanceEdit,
          lastReminderDateEdit,
          saveButton);
    }
    // id keeps the last attempted lookup. If the save button is the only one absent, id is
    // R.id.saveButton and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
