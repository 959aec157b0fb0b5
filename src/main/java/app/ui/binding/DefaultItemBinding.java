/*
 * Binds default_item, a LinearLayout row with a header text, a name text and a radio button.
 * inflate builds the row and passes it to bind, which checks the three ids in order and throws a
 * NullPointerException naming the first one missing. The fields are final, so each binding refers
 * to exactly the views of the row it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.default_item, with the views
 * its callers use: DefaultItemAdapter.
 */
public final class DefaultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Typed as AppCompatRadioButton, so a view of another type under R.id.radioButton fails the
   * generic assignment in bind with a ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton radioButton;

  private DefaultItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView headerText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.nameText = nameText;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // A null at any step breaks with id still naming it. A row lacking nameText reports nameText
    // and never searches for radioButton.
    missingId: {
      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new DefaultItemBinding((LinearLayout) rootView,
          headerText,
          nameText, radioButton);
    }
    // Resolves the numeric id to its resource name for the message; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
