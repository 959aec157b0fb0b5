/*
 * Gives typed access to a list row with vehicleNameText, valueText and a ProgressBar inside a
 * ConstraintLayout. inflate builds the row from R.layout.object_with_more_alert and calls bind,
 * which requires all three views and throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Row of the objects-with-more-alerts widget list (MoreObjectAlertAdapter).
 */
public final class ObjectWithMoreAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vehicleNameText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final ProgressBar progressBar;

  private ObjectWithMoreAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView vehicleNameText, @NonNull AppCompatTextView valueText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.vehicleNameText = vehicleNameText;
    this.valueText = valueText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectWithMoreAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row's root layout attributes produce no LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectWithMoreAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root, not the parent, is passed to bind; attaching happens
    // below when asked.
    View root = inflater.inflate(R.layout.object_with_more_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectWithMoreAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vehicleNameText;
      AppCompatTextView vehicleNameText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameText == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // ProgressBar is the only non-text view here; it is looked up last, so a missing text view
      // is reported before it.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException from this
      // cast.
      return new ObjectWithMoreAlertBinding((ConstraintLayout) rootView, vehicleNameText, valueText,
          progressBar);
    }
    // A missing progressBar gives a message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
