/*
 * Binds the share-location screen. It holds a toolbar, a vehicle label and list container, four
 * text inputs, a validity-type radio group and a share button. inflate loads the layout and hands
 * its root to bind, which finds the nine views in declaration order. The constructor stores them
 * only after all are found, so a holder never has a partly filled set of fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding for R.layout.activity_share_location (ShareLocationActivity).
 */
public final class ShareLocationBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * The androidx Toolbar, not the platform one; setting it as an action bar is left to the caller.
   */
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvVehicle;
  /**
   * A LinearLayout container; this binding adds no children to it.
   */
  @NonNull
  public final LinearLayout llVehicles;
  /**
   * The four inputs are plain EditText fields; no input type, length or format is checked by this
   * binding.
   */
  @NonNull
  public final EditText edReceiverName;
  @NonNull
  public final EditText edMobileNumber;
  @NonNull
  public final EditText edEmail;
  /**
   * The validity value, read together with rgValidityType, whose checked button the binding leaves
   * as the layout sets it.
   */
  @NonNull
  public final EditText edValidity;
  /**
   * A RadioGroup, so at most one of its radio buttons is checked at a time.
   */
  @NonNull
  public final RadioGroup rgValidityType;
  @NonNull
  public final Button btnShareLocation;

  private ShareLocationBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvVehicle, @NonNull LinearLayout llVehicles, @NonNull EditText edReceiverName,
      @NonNull EditText edMobileNumber, @NonNull EditText edEmail, @NonNull EditText edValidity,
      @NonNull RadioGroup rgValidityType, @NonNull Button btnShareLocation) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvVehicle = tvVehicle;
    this.llVehicles = llVehicles;
    this.edReceiverName = edReceiverName;
    this.edMobileNumber = edMobileNumber;
    this.edEmail = edEmail;
    this.edValidity = edValidity;
    this.rgValidityType = rgValidityType;
    this.btnShareLocation = btnShareLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so any one-line break leaves id on the view that was not found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      // The order toolbar, vehicle, list, name, mobile, email, validity, radio group, button
      // decides which view is reported when several are missing.
      if (toolbar == null) break missingId;
      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) break missingId;
      id = R.id.llVehicles;
      LinearLayout llVehicles = ViewBindings.findChildViewById(rootView, id);
      if (llVehicles == null) break missingId;
      id = R.id.edReceiverName;
      EditText edReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (edReceiverName == null) break missingId;
      id = R.id.edMobileNumber;
      EditText edMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edMobileNumber == null) break missingId;
      id = R.id.edEmail;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) break missingId;
      id = R.id.edValidity;
      EditText edValidity = ViewBindings.findChildViewById(rootView, id);
      if (edValidity == null) break missingId;
      id = R.id.rgValidityType;
      RadioGroup rgValidityType = ViewBindings.findChildViewById(rootView, id);
      if (rgValidityType == null) break missingId;
      id = R.id.btnShareLocation;
      Button btnShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLocation == null) break missingId;
      // Throws ClassCastException if the root is not a LinearLayout.
      return new ShareLocationBinding((LinearLayout) rootView, toolbar, tvVehicle, llVehicles,
          edReceiverName, edMobileNumber, edEmail, edValidity, rgValidityType, btnShareLocation);
    }
    // For example, a layout without the share button yields a message ending in
    // id/btnShareLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
