/*
 * Holds the root and ten text views of the summary card layout, each found once by id, so callers
 * set text through fields. Both inflate methods lead into bind. bind checks the views in field
 * order and either returns a full binding or throws for the first one missing. Every view is
 * required; none is optional.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.ac_summary_card, with the views
 * its callers use: AcSummaryAdapter, AcSummaryInflater.
 */
public final class AcSummaryCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view a caller adds to a list or container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is final and is set only through the private constructor, which bind calls.
   * Every binding therefore holds views found under its own root.
   */
  @NonNull
  public final AppCompatTextView tvDriver;

  @NonNull
  public final AppCompatTextView tvIdle;

  @NonNull
  public final AppCompatTextView tvOffDistance;

  @NonNull
  public final AppCompatTextView tvOffDuration;

  @NonNull
  public final AppCompatTextView tvOffTimes;

  @NonNull
  public final AppCompatTextView tvOnDistance;

  @NonNull
  public final AppCompatTextView tvOnDuration;

  @NonNull
  public final AppCompatTextView tvOnTimes;

  @NonNull
  public final AppCompatTextView tvRunning;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  private AcSummaryCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDriver,
      @NonNull AppCompatTextView tvIdle,
      @NonNull AppCompatTextView tvOffDistance,
      @NonNull AppCompatTextView tvOffDuration,
      @NonNull AppCompatTextView tvOffTimes,
      @NonNull AppCompatTextView tvOnDistance,
      @NonNull AppCompatTextView tvOnDuration,
      @NonNull AppCompatTextView tvOnTimes,
      @NonNull AppCompatTextView tvRunning,
      @NonNull AppCompatTextView tvVehicleNo) {
    this.rootView = rootView;
    this.tvDriver = tvDriver;
    this.tvIdle = tvIdle;
    this.tvOffDistance = tvOffDistance;
    this.tvOffDuration = tvOffDuration;
    this.tvOffTimes = tvOffTimes;
    this.tvOnDistance = tvOnDistance;
    this.tvOnDuration = tvOnDuration;
    this.tvOnTimes = tvOnTimes;
    this.tvRunning = tvRunning;
    this.tvVehicleNo = tvVehicleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build the root's layout parameters from.
    // The card root's layout attributes are then ignored, and the container it is later added to
    // applies its default parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the parent's layout parameters for the root while leaving
    // the add to the next step. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSummaryCardBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      // Lookups run in the order of the fields. Renaming or removing any of these ids in the
      // layout makes every bind throw at that id.
      id = R.id.tvDriver;
      AppCompatTextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      AppCompatTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvOffDistance;
      AppCompatTextView tvOffDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvOffDistance == null) {
        break missingId;
      }

      id = R.id.tvOffDuration;
      AppCompatTextView tvOffDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOffDuration == null) {
        break missingId;
      }

      id = R.id.tvOffTimes;
      AppCompatTextView tvOffTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTimes == null) {
        break missingId;
      }

      id = R.id.tvOnDistance;
      AppCompatTextView tvOnDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDistance == null) {
        break missingId;
      }

      id = R.id.tvOnDuration;
      AppCompatTextView tvOnDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDuration == null) {
        break missingId;
      }

      id = R.id.tvOnTimes;
      AppCompatTextView tvOnTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTimes == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      AppCompatTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new AcSummaryCardBinding((LinearLayout) rootView,
          tvDriver,
          tvIdle,
          tvOffDistance,
          tvOffDuration,
          tvOffTimes,
          tvOnDistance,
          tvOnDuration,
          tvOnTimes,
          tvRunning,
          tvVehicleNo);
    }
    // id still holds the last id tried, so getResourceName yields that view's name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
