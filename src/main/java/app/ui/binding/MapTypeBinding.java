/*
 * Binds the map type panel layout, whose root is a ConstraintLayout, exposing its list of map
 * types and the traffic layer switch. inflate creates the views detached and passes them to bind.
 * bind checks six required children in order and throws a NullPointerException naming the first
 * one it cannot find; the binding is built only when all six are present. Field names differ from
 * the layout ids: mapTypeList comes from rvMapType and trafficLayerSwitch from swTrafficLayer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import com.welratec.report.detail.widget.CustomSwitchCompat;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class MapTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Backed by the rvMapType id, not an id matching the field name, so look it up under that id
   * when editing the layout.
   */
  @NonNull
  public final BaseRecyclerView mapTypeList;

  @NonNull
  public final CustomSwitchCompat trafficLayerSwitch;

  private MapTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull BaseRecyclerView mapTypeList,
      @NonNull CustomSwitchCompat trafficLayerSwitch, @NonNull View viewTrafficLayer) {
    this.rootView = rootView;
    this.mapTypeList = mapTypeList;
    this.trafficLayerSwitch = trafficLayerSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies LayoutParams. A true attachToParent with a null
    // parent throws from addView.
    View root = inflater.inflate(com.rmadeindia.rvms.bike.R.layout.lay_map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the throw after this block reports whichever view made it
    // break.
    missingId: {
      // line3, line4, line5 and viewTrafficLayer are only checked for presence and are not kept.
      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = com.rmadeindia.rvms.bike.R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = com.rmadeindia.rvms.bike.R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = com.rmadeindia.rvms.bike.R.id.rvMapType;
      // The lookup result is cast on assignment. The views under rvMapType and swTrafficLayer must
      // be instances of these custom types, or bind fails with ClassCastException.
      BaseRecyclerView mapTypeList = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeList == null) {
        break missingId;
      }

      id = com.rmadeindia.rvms.bike.R.id.swTrafficLayer;
      CustomSwitchCompat trafficLayerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trafficLayerSwitch == null) {
        break missingId;
      }

      id = com.rmadeindia.rvms.bike.R.id.viewTrafficLayer;
      View viewTrafficLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewTrafficLayer == null) {
        break missingId;
      }

      // The cast makes a root that is not a ConstraintLayout fail with ClassCastException, even
      // after all six children were found.
      return new MapTypeBinding((ConstraintLayout) rootView, line3, line4, line5, mapTypeList,
          trafficLayerSwitch, viewTrafficLayer);
    }
    // For example, a layout without swTrafficLayer stops at that step after the list was found, so
    // the message ends with id/swTrafficLayer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
