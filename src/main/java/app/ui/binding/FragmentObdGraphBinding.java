/*
 * Binds the OBD graph layout, rooted in a LinearLayout, to a temperature line chart, a scatter
 * chart, and two text views for the label and the no-data message. Only the three-argument inflate
 * is offered, and it ends in bind. bind requires five children in a fixed order and throws on the
 * first one absent. The viewGraph container is required but not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.widget.chart.BaseScatterChart;
import welratec.trakzee.widget.chart.EngineTemperatureLineChart;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentObdGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EngineTemperatureLineChart lineChart;

  @NonNull
  public final BaseScatterChart scatterChart;

  @NonNull
  public final CustomTextView tvGraphLabel;

  @NonNull
  public final CustomTextView tvNoData;

  /**
   * viewGraph comes last and is not stored; its lookup in bind only makes its presence mandatory.
   */
  private FragmentObdGraphBinding(@NonNull LinearLayout rootView,
      @NonNull EngineTemperatureLineChart lineChart, @NonNull BaseScatterChart scatterChart,
      @NonNull CustomTextView tvGraphLabel, @NonNull CustomTextView tvNoData,
      @NonNull LinearLayout viewGraph) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.scatterChart = scatterChart;
    this.tvGraphLabel = tvGraphLabel;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObdGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attach is false. The explicit addView follows only when
    // asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_obd_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObdGraphBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run lineChart, scatterChart, tvGraphLabel, tvNoData, viewGraph. With tvNoData and
    // viewGraph both absent, the message names tvNoData.
    missingId: {
      id = R.id.lineChart;
      EngineTemperatureLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.scatterChart;
      BaseScatterChart scatterChart = ViewBindings.findChildViewById(rootView, id);
      if (scatterChart == null) {
        break missingId;
      }

      id = R.id.tvGraphLabel;
      CustomTextView tvGraphLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphLabel == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.viewGraph;
      LinearLayout viewGraph = ViewBindings.findChildViewById(rootView, id);
      if (viewGraph == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentObdGraphBinding((LinearLayout) rootView, lineChart, scatterChart,
          tvGraphLabel, tvNoData, viewGraph);
    }
    // getResourceName gives the package:id/name form of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
