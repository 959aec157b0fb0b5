/*
 * Wraps an analog port panel, a LinearLayout with an image view and two text views. Unlike the
 * id-by-id checks in the other bindings here, its bind tests only rootView for null and passes
 * each lookup result straight into the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rmadeindia.rvms.bike.R;

/**
 * Analog port panel included by the report detail screen; no caller reaches into it.
 */
public final class AnalogPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The port's icon, name and current value (analog data detail header). */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView portText;

  @NonNull
  public final AppCompatTextView valueText;

  private AnalogPortBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView portText, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.portText = portText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalogPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalogPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. The panel is attached by hand below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.analog_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalogPortBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView, before the cast and the lookups are
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The three lookups run in argument order, imageView, portText, valueText, and their results
    // go to the constructor as returned; rootView must be a LinearLayout for the cast.
    return new AnalogPortBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.imageView),
        ViewBindings.findChildViewById(rootView, R.id.portText),
        ViewBindings.findChildViewById(rootView, R.id.valueText));
  }
}
