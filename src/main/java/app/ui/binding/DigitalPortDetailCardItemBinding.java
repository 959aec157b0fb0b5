/*
 * Resolves sixteen child views of one digital-port detail card layout and keeps ten of them, plus
 * the root, as final fields for callers to fill. inflate builds the view tree from the layout
 * resource and hands the top view to bind. bind checks each ID in a fixed order and either
 * constructs the binding or throws, naming the first ID it could not find. getRoot returns the top
 * ConstraintLayout, which is the view the caller attaches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class DigitalPortDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout. One
   * call on this field can therefore show or hide all the end-location views together.
   */
  @NonNull
  public final Group endLocationGroup;

  @NonNull
  public final AppCompatImageView ivStartLocation;

  @NonNull
  public final AppCompatTextView tvDriverName;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvEndLocation;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvInactiveValue;

  @NonNull
  public final AppCompatTextView tvPort;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Private, so only bind creates instances, after every argument has been found. The argument
   * order at the return in bind must follow this parameter list exactly, because most of the
   * parameters share a type and a swap would still compile.
   */
  private DigitalPortDetailCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvAnalogCard, @NonNull View dash, @NonNull Group endLocationGroup,
      @NonNull AppCompatImageView ivEndLocation, @NonNull AppCompatImageView ivStartLocation,
      @NonNull ConstraintLayout layVehicleName, @NonNull AppCompatTextView tvDriverName,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvEndLocation,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvInactive,
      @NonNull AppCompatTextView tvInactiveValue, @NonNull AppCompatTextView tvPort,
      @NonNull AppCompatTextView tvStartLocation, @NonNull AppCompatTextView tvStartTime,
      @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.endLocationGroup = endLocationGroup;
    this.ivStartLocation = ivStartLocation;
    this.tvDriverName = tvDriverName;
    this.tvDuration = tvDuration;
    this.tvEndLocation = tvEndLocation;
    this.tvEndTime = tvEndTime;
    this.tvInactiveValue = tvInactiveValue;
    this.tvPort = tvPort;
    this.tvStartLocation = tvStartLocation;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalPortDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here a non-null parent only provides layout parameters. The view is attached by
    // the addView call below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.lay_digital_port_detail_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalPortDetailCardItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one ends in an exception naming its ID.
    int id;
    // Each break leaves this labeled block with id still set to the ID whose lookup returned null,
    // and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.cvAnalogCard;
      CardView cvAnalogCard = ViewBindings.findChildViewById(rootView, id);
      if (cvAnalogCard == null) {
        break missingId;
      }

      // Looked up as a plain View, so any widget class with this ID passes. Only its presence is
      // checked.
      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      // A Group draws nothing, yet it is found like any other child. The layout must still give it
      // this ID or bind fails at this point.
      id = R.id.endLocationGroup;
      Group endLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (endLocationGroup == null) {
        break missingId;
      }

      // Needed only for bind to succeed; the constructor keeps ivStartLocation as a field but not
      // this end-location icon.
      id = R.id.ivEndLocation;
      AppCompatImageView ivEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivEndLocation == null) {
        break missingId;
      }

      id = R.id.ivStartLocation;
      AppCompatImageView ivStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivStartLocation == null) {
        break missingId;
      }

      id = R.id.layVehicleName;
      ConstraintLayout layVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (layVehicleName == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      AppCompatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvInactive;
      AppCompatTextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tvInactiveValue;
      AppCompatTextView tvInactiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveValue == null) {
        break missingId;
      }

      id = R.id.tvPort;
      AppCompatTextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The ID viewBottomDivider2 feeds the constructor parameter viewBottomDivider. Keep that
      // pairing aligned if the layout ID changes.
      id = R.id.viewBottomDivider2;
      View viewBottomDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider2 == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded. The cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new DigitalPortDetailCardItemBinding((ConstraintLayout) rootView, cvAnalogCard, dash,
          endLocationGroup, ivEndLocation, ivStartLocation, layVehicleName, tvDriverName, tvDuration,
          tvEndLocation, tvEndTime, tvInactive, tvInactiveValue, tvPort, tvStartLocation,
          tvStartTime, viewBottomDivider2);
    }
    // Example: if only ivStartLocation is missing, the block breaks at the fifth lookup. The
    // message then ends with that view's resource name, such as "<package>:id/ivStartLocation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
