/*
 * Binds a single tooltip digital-port item, a ConstraintLayout whose only required child is the
 * image at id ivPort, exposed as portImage. inflate takes a parent and an attach flag and
 * delegates to bind. bind throws with that id's resource name if the image is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class TooltipDigitalPortItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView portImage;

  private TooltipDigitalPortItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView portImage) {
    this.rootView = rootView;
    this.portImage = portImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipDigitalPortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. addView below runs only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_tooltip_digital_port_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipDigitalPortItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can report is ivPort.
    missingId: {
      id = R.id.ivPort;
      AppCompatImageView portImage = ViewBindings.findChildViewById(rootView, id);
      if (portImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when the image
      // exists.
      return new TooltipDigitalPortItemBinding((ConstraintLayout) rootView, portImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
