/*
 * Binds the fuel_vs_distance_widget layout to final fields: a date filter button, a bar chart,
 * three text views, and an included progress layout that gets its own nested binding. inflate
 * builds the tree and passes it to bind. bind looks up each id in a fixed order and throws on the
 * first one absent, so the private constructor runs only once all six parts are found.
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

import com.github.mikephil.charting.charts.BarChart;
import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.fuel_vs_distance_widget, with
 * the views its callers use: FuelVsDistanceChartView.
 */
public final class FuelVsDistanceWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDateFilter;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final AppCompatTextView tvLabelOne;

  @NonNull
  public final AppCompatTextView tvLabelTwo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A binding of its own, built from the included view, so callers reach that layout's children
   * through it instead of through this class.
   */
  @NonNull
  public final AverageDriveProgressBinding usageProgress;

  private FuelVsDistanceWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDateFilter,
      @NonNull BarChart chart,
      @NonNull AppCompatTextView tvLabelOne,
      @NonNull AppCompatTextView tvLabelTwo,
      @NonNull AppCompatTextView tvTitle,
      @NonNull AverageDriveProgressBinding usageProgress) {
    this.rootView = rootView;
    this.btnDateFilter = btnDateFilter;
    this.chart = chart;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvTitle = tvTitle;
    this.usageProgress = usageProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelVsDistanceWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelVsDistanceWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fuel_vs_distance_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelVsDistanceWidgetBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // A break leaves id set to the lookup that failed, so the thrown message names that view. For
    // example, with btnDateFilter and chart present but tvLabelOne absent, it names tvLabelOne.
    missingId: {
      id = R.id.btnDateFilter;
      AppCompatButton btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tvLabelOne;
      AppCompatTextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.tvLabelTwo;
      AppCompatTextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.usageProgress;
      // Fetched as a plain View because it is the root of an included layout, which is then handed
      // to that layout's binding.
      View usageProgressView = ViewBindings.findChildViewById(rootView, id);
      if (usageProgressView == null) {
        break missingId;
      }
      // Runs after the null check, so a missing include is reported by its id. A failure inside
      // the nested bind surfaces from that call instead of through the report below.
      AverageDriveProgressBinding usageProgress =
          AverageDriveProgressBinding.bind(usageProgressView);

      return new FuelVsDistanceWidgetBinding((LinearLayout) rootView,
          btnDateFilter,
          chart,
          tvLabelOne,
          tvLabelTwo,
          tvTitle,
          usageProgress);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
