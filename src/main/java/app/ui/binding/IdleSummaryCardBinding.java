/*
 * Binds the idle_summary_card layout to final fields: three containers (a ConstraintLayout and two
 * LinearLayouts) plus six text views. The text views hold the vehicle number, the total idle
 * figures, and the longest idle's address, duration and time. The containers are bound alongside
 * the texts, so callers get them without a second lookup. inflate builds the tree and passes it to
 * bind, which resolves all nine ids in a fixed order and throws on the first absent one. So the
 * private constructor only ever receives non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.idle_summary_card, with the
 * views its callers use: IdleSummaryAdapter.
 */
public final class IdleSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly as its id R.id.ConstraintSummery; renaming the field does not change the id that
   * bind looks up.
   */
  @NonNull
  public final ConstraintLayout ConstraintSummery;

  /**
   * A LinearLayout child, distinct from the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutIdleSummary;

  @NonNull
  public final LinearLayout layoutMaxIdle;

  @NonNull
  public final AppCompatTextView tvMaxIdleAddress;

  @NonNull
  public final AppCompatTextView tvMaxIdleDuration;

  @NonNull
  public final AppCompatTextView tvMaxIdleTime;

  @NonNull
  public final AppCompatTextView tvTotalIdle;

  @NonNull
  public final AppCompatTextView tvTotalIdleTime;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  /**
   * Only bind calls this, after checking each of the nine views for null.
   */
  private IdleSummaryCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ConstraintSummery,
      @NonNull LinearLayout layoutIdleSummary,
      @NonNull LinearLayout layoutMaxIdle,
      @NonNull AppCompatTextView tvMaxIdleAddress,
      @NonNull AppCompatTextView tvMaxIdleDuration,
      @NonNull AppCompatTextView tvMaxIdleTime,
      @NonNull AppCompatTextView tvTotalIdle,
      @NonNull AppCompatTextView tvTotalIdleTime,
      @NonNull AppCompatTextView tvVehicleNo) {
    this.rootView = rootView;
    this.ConstraintSummery = ConstraintSummery;
    this.layoutIdleSummary = layoutIdleSummary;
    this.layoutMaxIdle = layoutMaxIdle;
    this.tvMaxIdleAddress = tvMaxIdleAddress;
    this.tvMaxIdleDuration = tvMaxIdleDuration;
    this.tvMaxIdleTime = tvMaxIdleTime;
    this.tvTotalIdle = tvTotalIdle;
    this.tvTotalIdleTime = tvTotalIdleTime;
    this.tvVehicleNo = tvVehicleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdleSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdleSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.idle_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdleSummaryCardBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // A break keeps id at the failed lookup, so the first absent view in this order is the one
    // reported. For example, with the three containers present but tvMaxIdleAddress absent, the
    // message names tvMaxIdleAddress and the five later text views are never looked up.
    missingId: {
      id = R.id.ConstraintSummery;
      ConstraintLayout ConstraintSummery = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintSummery == null) {
        break missingId;
      }

      id = R.id.layoutIdleSummary;
      // Cast to LinearLayout at this assignment, so a view of another type under this id throws
      // ClassCastException instead of reaching the null check.
      LinearLayout layoutIdleSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdleSummary == null) {
        break missingId;
      }

      id = R.id.layoutMaxIdle;
      LinearLayout layoutMaxIdle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxIdle == null) {
        break missingId;
      }

      id = R.id.tvMaxIdleAddress;
      AppCompatTextView tvMaxIdleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxIdleAddress == null) {
        break missingId;
      }

      id = R.id.tvMaxIdleDuration;
      AppCompatTextView tvMaxIdleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxIdleDuration == null) {
        break missingId;
      }

      id = R.id.tvMaxIdleTime;
      AppCompatTextView tvMaxIdleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxIdleTime == null) {
        break missingId;
      }

      id = R.id.tvTotalIdle;
      AppCompatTextView tvTotalIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIdle == null) {
        break missingId;
      }

      id = R.id.tvTotalIdleTime;
      AppCompatTextView tvTotalIdleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIdleTime == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new IdleSummaryCardBinding((LinearLayout) rootView,
          ConstraintSummery,
          layoutIdleSummary,
          layoutMaxIdle,
          tvMaxIdleAddress,
          tvMaxIdleDuration,
          tvMaxIdleTime,
          tvTotalIdle,
          tvTotalIdleTime,
          tvVehicleNo);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
