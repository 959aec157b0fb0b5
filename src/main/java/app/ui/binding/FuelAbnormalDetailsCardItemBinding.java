/*
 * Wraps an inflated fuel_abnormal_details_card_item layout in a ViewBinding whose final fields
 * hold fifteen text views and two buttons, so callers read each view once instead of calling
 * findViewById on every use. Both inflate overloads end in bind, which looks up every view by id
 * in a fixed order and constructs the binding only when all seventeen are found. The first missing
 * view stops the lookups and raises a NullPointerException that names its id, so a layout edit
 * that drops or renames an id fails as soon as a row is inflated, not later when a field is read.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for
 * R.layout.fuel_abnormal_details_card_item, with the views its callers use:
 * FuelAbnormalDetailsAdapter, FuelAbnormalDetailsBindingInflater.
 */
public final class FuelAbnormalDetailsCardItemBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null because bind refuses to construct the binding while
   * any lookup has failed; acceptButton and rejectButton are the only buttons, the rest are text
   * views.
   */
  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final AppCompatTextView consumption;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final AppCompatTextView driver;

  @NonNull
  public final AppCompatTextView endLocation;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView idle;

  @NonNull
  public final AppCompatTextView mileageDistance;

  @NonNull
  public final AppCompatTextView mileageDistanceVariation;

  @NonNull
  public final AppCompatTextView mileageDuration;

  @NonNull
  public final AppCompatTextView mileageDurationVariation;

  @NonNull
  public final AppCompatButton rejectButton;

  @NonNull
  public final AppCompatTextView running;

  @NonNull
  public final AppCompatTextView startLocation;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final AppCompatTextView stop;

  @NonNull
  public final AppCompatTextView workHours;

  /**
   * Private so that bind is the only way to build an instance; the argument order in bind must
   * match this list exactly, because most parameters share the AppCompatTextView type and a swap
   * would still compile but wire the wrong view to a field.
   */
  private FuelAbnormalDetailsCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acceptButton,
      @NonNull AppCompatTextView consumption,
      @NonNull AppCompatTextView distance,
      @NonNull AppCompatTextView driver,
      @NonNull AppCompatTextView endLocation,
      @NonNull AppCompatTextView endTime,
      @NonNull AppCompatTextView idle,
      @NonNull AppCompatTextView mileageDistance,
      @NonNull AppCompatTextView mileageDistanceVariation,
      @NonNull AppCompatTextView mileageDuration,
      @NonNull AppCompatTextView mileageDurationVariation,
      @NonNull AppCompatButton rejectButton,
      @NonNull AppCompatTextView running,
      @NonNull AppCompatTextView startLocation,
      @NonNull AppCompatTextView startTime,
      @NonNull AppCompatTextView stop,
      @NonNull AppCompatTextView workHours) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.consumption = consumption;
    this.distance = distance;
    this.driver = driver;
    this.endLocation = endLocation;
    this.endTime = endTime;
    this.idle = idle;
    this.mileageDistance = mileageDistance;
    this.mileageDistanceVariation = mileageDistanceVariation;
    this.mileageDuration = mileageDuration;
    this.mileageDurationVariation = mileageDurationVariation;
    this.rejectButton = rejectButton;
    this.running = running;
    this.startLocation = startLocation;
    this.startTime = startTime;
    this.stop = stop;
    this.workHours = workHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which is what a list row or parent container
    // should display.
    return rootView;
  }

  @NonNull
  public static FuelAbnormalDetailsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container; the three-argument overload gives correct layout params when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelAbnormalDetailsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.fuel_abnormal_details_card_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id still throws even though the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FuelAbnormalDetailsCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out past the return, so only a complete set of
    // views ever reaches the constructor.
    missingId: {
      id = R.id.acceptButton;
      // findChildViewById returns null when no view with this id is found under rootView; a view
      // of another class carrying this id instead fails the typed assignment with a
      // ClassCastException.
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.consumption;
      AppCompatTextView consumption = ViewBindings.findChildViewById(rootView, id);
      if (consumption == null) {
        break missingId;
      }

      id = R.id.distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.driver;
      AppCompatTextView driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.endLocation;
      AppCompatTextView endLocation = ViewBindings.findChildViewById(rootView, id);
      if (endLocation == null) {
        break missingId;
      }

      id = R.id.endTime;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.idle;
      AppCompatTextView idle = ViewBindings.findChildViewById(rootView, id);
      if (idle == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order; adding a view means a new lookup here, a
      // field, a constructor parameter and an argument in the call below.
      id = R.id.mileageDistance;
      AppCompatTextView mileageDistance = ViewBindings.findChildViewById(rootView, id);
      if (mileageDistance == null) {
        break missingId;
      }

      id = R.id.mileageDistanceVariation;
      AppCompatTextView mileageDistanceVariation = ViewBindings.findChildViewById(rootView, id);
      if (mileageDistanceVariation == null) {
        break missingId;
      }

      id = R.id.mileageDuration;
      AppCompatTextView mileageDuration = ViewBindings.findChildViewById(rootView, id);
      if (mileageDuration == null) {
        break missingId;
      }

      id = R.id.mileageDurationVariation;
      AppCompatTextView mileageDurationVariation = ViewBindings.findChildViewById(rootView, id);
      if (mileageDurationVariation == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      AppCompatButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.running;
      AppCompatTextView running = ViewBindings.findChildViewById(rootView, id);
      if (running == null) {
        break missingId;
      }

      id = R.id.startLocation;
      AppCompatTextView startLocation = ViewBindings.findChildViewById(rootView, id);
      if (startLocation == null) {
        break missingId;
      }

      id = R.id.startTime;
      AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.stop;
      AppCompatTextView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.workHours;
      AppCompatTextView workHours = ViewBindings.findChildViewById(rootView, id);
      if (workHours == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new FuelAbnormalDetailsCardItemBinding((LinearLayout) rootView,
          acceptButton,
          consumption,
          distance,
          driver,
          endLocation,
          endTime,
          idle,
          mileageDistance,
          mileageDistanceVariation,
          mileageDuration,
          mileageDurationVariation,
          rejectButton,
          running,
          startLocation,
          startTime,
          stop,
          workHours);
    }
    // Reached only through a break, so id still holds the id whose lookup failed; getResourceName
    // turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at inflate or bind time rather than later, when a null field would first be touched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
