/*
 * Holds the ten child views of an expandable event detail card row together with its root, so list
 * code sets texts and button handlers through plain fields. Each inflate overload parses the
 * layout and passes the result to bind. bind checks the ids in declaration order and either
 * returns a binding whose fields are all set or throws an exception naming the first id it could
 * not resolve. Callers therefore get every view or none.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for
 * R.layout.lay_object_adas_dms_details_item, with the views its callers use:
 * AdasDmsObjectDetailAdapter.
 */
public final class LayObjectAdasDmsDetailsItemBinding implements ViewBinding {
  /**
   * The row's top view and the value of getRoot; bind casts the inflated root to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final AppCompatTextView driverText;

  @NonNull
  public final AppCompatTextView eventNameText;

  @NonNull
  public final AppCompatTextView eventTimeText;

  @NonNull
  public final AppCompatTextView eventTypeText;

  /**
   * Looked up like every other view; findViewById ignores visibility, so this container is found
   * even while it is hidden or gone.
   */
  @NonNull
  public final LinearLayout expandedContainer;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatButton openUrlButton;

  @NonNull
  public final AppCompatButton playVideoButton;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * for null.
   */
  private LayObjectAdasDmsDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintCard,
      @NonNull AppCompatTextView driverText,
      @NonNull AppCompatTextView eventNameText,
      @NonNull AppCompatTextView eventTimeText,
      @NonNull AppCompatTextView eventTypeText,
      @NonNull LinearLayout expandedContainer,
      @NonNull AppCompatTextView locationText,
      @NonNull AppCompatButton openUrlButton,
      @NonNull AppCompatButton playVideoButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintCard = constraintCard;
    this.driverText = driverText;
    this.eventNameText = eventNameText;
    this.eventTimeText = eventTimeText;
    this.eventTypeText = eventTypeText;
    this.expandedContainer = expandedContainer;
    this.locationText = locationText;
    this.openUrlButton = openUrlButton;
    this.playVideoButton = playVideoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObjectAdasDmsDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the root's
    // own layout width and height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayObjectAdasDmsDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_object_adas_dms_details_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObjectAdasDmsDetailsItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      // Checked first; the order of these lookups decides which id the exception names when
      // several are absent.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.driverText;
      AppCompatTextView driverText = ViewBindings.findChildViewById(rootView, id);
      if (driverText == null) {
        break missingId;
      }

      id = R.id.eventNameText;
      AppCompatTextView eventNameText = ViewBindings.findChildViewById(rootView, id);
      if (eventNameText == null) {
        break missingId;
      }

      id = R.id.eventTimeText;
      AppCompatTextView eventTimeText = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeText == null) {
        break missingId;
      }

      id = R.id.eventTypeText;
      AppCompatTextView eventTypeText = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeText == null) {
        break missingId;
      }

      id = R.id.expandedContainer;
      LinearLayout expandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedContainer == null) {
        break missingId;
      }

      id = R.id.locationText;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.openUrlButton;
      AppCompatButton openUrlButton = ViewBindings.findChildViewById(rootView, id);
      if (openUrlButton == null) {
        break missingId;
      }

      id = R.id.playVideoButton;
      AppCompatButton playVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (playVideoButton == null) {
        // Example: with the nine earlier views present and this button absent, all nine lookups
        // succeed, then control jumps past the return and the message names playVideoButton.
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new LayObjectAdasDmsDetailsItemBinding((LinearLayout) rootView,
          cardView,
          constraintCard,
          driverText,
          eventNameText,
          eventTimeText,
          eventTypeText,
          expandedContainer,
          locationText,
          openUrlButton,
          playVideoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an unchecked NullPointerException at bind time rather than as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
