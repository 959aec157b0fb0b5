/*
 * Gives typed access to the vehicleNo, adasEventCount and dmsEventCount text views of a summary
 * card whose root is a ConstraintLayout. Construction goes through bind, which both inflate
 * overloads call after inflating R.layout.object_adas_dms_summary_item; bind finds the three views
 * in that order and stops at the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Card of the object ADAS/DMS summary report (AdasDmsSummaryAdapter).
 */
public final class ObjectAdasDmsSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vehicleNo;

  @NonNull
  public final AppCompatTextView adasEventCount;

  @NonNull
  public final AppCompatTextView dmsEventCount;

  private ObjectAdasDmsSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView vehicleNo, @NonNull AppCompatTextView adasEventCount,
      @NonNull AppCompatTextView dmsEventCount) {
    this.rootView = rootView;
    this.vehicleNo = vehicleNo;
    this.adasEventCount = adasEventCount;
    this.dmsEventCount = dmsEventCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectAdasDmsSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card's root layout attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectAdasDmsSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.object_adas_dms_summary_item, parent, false);
    // A true attachToParent with a null parent makes this addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectAdasDmsSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // If both event counts are absent, only adasEventCount is reported, because the block exits at
    // its lookup and dmsEventCount is never searched.
    missingId: {
      id = R.id.vehicleNo;
      AppCompatTextView vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      id = R.id.adasEventCount;
      AppCompatTextView adasEventCount = ViewBindings.findChildViewById(rootView, id);
      if (adasEventCount == null) {
        break missingId;
      }

      id = R.id.dmsEventCount;
      AppCompatTextView dmsEventCount = ViewBindings.findChildViewById(rootView, id);
      if (dmsEventCount == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; otherwise ClassCastException.
      return new ObjectAdasDmsSummaryItemBinding((ConstraintLayout) rootView, vehicleNo,
          adasEventCount, dmsEventCount);
    }
    // Resources.getResourceName turns the id into its full package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
