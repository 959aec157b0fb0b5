/*
 * Turns one port-specification row into typed view references. inflate loads the row layout and
 * passes its root to bind. bind looks up a name label, a check box and a settings icon among the
 * root's children and packs them into an immutable holder. Whether callers inflate a fresh row or
 * bind an existing root, both paths end in bind, so a missing view fails the same way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Row of the port specification list of the object form (PortSpecificationAdapter).
 */
public final class PortSpecificationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPortName;

  @NonNull
  public final AppCompatCheckBox cbProperty;

  @NonNull
  public final AppCompatImageView btnPortSetting;

  private PortSpecificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPortName, @NonNull AppCompatCheckBox cbProperty,
      @NonNull AppCompatImageView btnPortSetting) {
    this.rootView = rootView;
    this.tvPortName = tvPortName;
    this.cbProperty = cbProperty;
    this.btnPortSetting = btnPortSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not applied until the row is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params, but the view is never attached here.
    // Attaching is done by hand below, so bind always receives the row root and not the parent.
    View root = inflater.inflate(R.layout.port_specification, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortSpecificationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. Reaching the return inside means all three views exist.
    missingId: {
      id = R.id.tvPortName;
      AppCompatTextView tvPortName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortName == null) {
        break missingId;
      }

      id = R.id.cbProperty;
      AppCompatCheckBox cbProperty = ViewBindings.findChildViewById(rootView, id);
      if (cbProperty == null) {
        break missingId;
      }

      id = R.id.btnPortSetting;
      AppCompatImageView btnPortSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnPortSetting == null) {
        break missingId;
      }

      return new PortSpecificationBinding((ConstraintLayout) rootView, tvPortName, cbProperty,
          btnPortSetting);
    }
    // getResourceName expands the numeric id into its full resource name, so a missing check box
    // yields a message ending in id/cbProperty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
