/*
 * Binds a date range row made of a selection marker image, an inner container and the range text.
 * inflate parses the layout and delegates to bind, which finds the three children in order and
 * returns a binding only when every one exists, else throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.lay_report_date_range_item,
 * with the views its callers use: DateRangeAdapter.
 */
public final class LayReportDateRangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image that callers can show or hide to mark the chosen range; the binding itself does not set
   * its state.
   */
  @NonNull
  public final AppCompatImageView ivSelectedDate;

  /**
   * A LinearLayout nested inside the root and found by id, distinct from rootView even though both
   * have the same type.
   */
  @NonNull
  public final LinearLayout layoutDateRange;

  @NonNull
  public final AppCompatTextView tvDateRange;

  private LayReportDateRangeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelectedDate,
      @NonNull LinearLayout layoutDateRange,
      @NonNull AppCompatTextView tvDateRange) {
    this.rootView = rootView;
    this.ivSelectedDate = ivSelectedDate;
    this.layoutDateRange = layoutDateRange;
    this.tvDateRange = tvDateRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayReportDateRangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayReportDateRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it without a check.
    View root = inflater.inflate(R.layout.lay_report_date_range_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayReportDateRangeItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.ivSelectedDate;
      AppCompatImageView ivSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedDate == null) {
        break missingId;
      }

      // Reached only if ivSelectedDate was found; a missing container stops the search here.
      id = R.id.layoutDateRange;
      LinearLayout layoutDateRange = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateRange == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      AppCompatTextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new LayReportDateRangeItemBinding((LinearLayout) rootView,
          ivSelectedDate,
          layoutDateRange,
          tvDateRange);
    }
    // Example: if only tvDateRange is missing, id equals R.id.tvDateRange here and the message
    // ends in id/tvDateRange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
