/*
 * Binds the lay_filter layout, a RelativeLayout holding a custom check box with id ch_main and a
 * name text view with id tv_name. bind finds both by id and throws a NullPointerException naming
 * whichever one is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.CustomCheckBox;

public final class LayFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCheckBox checkBox;

  @NonNull
  public final AppCompatTextView nameText;

  private LayFilterBinding(@NonNull RelativeLayout rootView, @NonNull CustomCheckBox checkBox,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lay_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // ch_main is checked before tv_name, so when both are absent the message names ch_main.
      id = R.id.ch_main;
      CustomCheckBox checkBox = (CustomCheckBox) ViewBindings.findChildViewById(rootView, R.id.ch_main);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast after both lookups; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new LayFilterBinding((RelativeLayout) rootView, checkBox, nameText);
    }
    // The message uses the full package:type/entry resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
