/*
 * Gives typed access to the nameText and valueText views of an OBD health value row in a
 * ConstraintLayout; the view ids match those of the OBD parameter row, but inflate uses
 * R.layout.obd_value before handing the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Value row of the OBD health list (ObdHealthAdapter).
 */
public final class ObdValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView valueText;

  private ObdValueBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObdValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObdValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams fitting that parent; attaching is
    // left to the explicit addView.
    View root = inflater.inflate(R.layout.obd_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObdValueBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and falls through to the throw with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Both views were found; a root that is not a ConstraintLayout throws ClassCastException
      // from this cast.
      return new ObdValueBinding((ConstraintLayout) rootView, nameText, valueText);
    }
    // For example, a missing valueText yields a message ending in id/valueText, the entry part of
    // the name from Resources.getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
