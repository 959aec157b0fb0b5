/*
 * Binds the analog data detail card layout and exposes its LinearLayout root and five text views.
 * Three of them are AppCompatTextView and two are plain TextView. Both inflate overloads funnel
 * into bind. bind finds each view by id in a fixed order, then constructs the binding or throws
 * naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.lay_analog_data_detail_card,
 * with the views its callers use: AnalogDataDetailAdapter, AnalogDataDetailInflater.
 */
public final class LayAnalogDataDetailCardBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCurrentVal;

  @NonNull
  public final AppCompatTextView tvDataTime;

  /**
   * Declared as plain TextView, so any TextView subclass carrying this id is accepted. This field
   * and tvSpeed are the only two not narrowed to AppCompatTextView.
   */
  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final AppCompatTextView tvIgnition;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private; bind calls it once every lookup has returned a view, keeping all fields non-null.
   */
  private LayAnalogDataDetailCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCurrentVal,
      @NonNull AppCompatTextView tvDataTime,
      @NonNull TextView tvDistance,
      @NonNull AppCompatTextView tvIgnition,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.tvCurrentVal = tvCurrentVal;
    this.tvDataTime = tvDataTime;
    this.tvDistance = tvDistance;
    this.tvIgnition = tvIgnition;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAnalogDataDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAnalogDataDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here is always false so the returned view is the card's root. A true
    // attachToParent is honoured by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_analog_data_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAnalogDataDetailCardBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.tvCurrentVal;
      // The declared AppCompatTextView type is checked on assignment, so a view with this id of a
      // different class throws a ClassCastException.
      AppCompatTextView tvCurrentVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVal == null) {
        break missingId;
      }

      id = R.id.tvDataTime;
      AppCompatTextView tvDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTime == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      // Accepts either TextView or any subclass, since the local is typed TextView.
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvIgnition;
      AppCompatTextView tvIgnition = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnition == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new LayAnalogDataDetailCardBinding((LinearLayout) rootView,
          tvCurrentVal,
          tvDataTime,
          tvDistance,
          tvIgnition,
          tvSpeed);
    }
    // For example, with tvIgnition and tvSpeed both absent, id holds R.id.tvIgnition when the
    // block exits, so only tvIgnition is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
