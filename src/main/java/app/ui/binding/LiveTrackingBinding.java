/*
 * Binds the live tracking map screen: five card buttons, a status icon with name and count text, a
 * list of object-status filters and a map container. inflate builds the layout and passes its root
 * to bind. bind looks up each id in a fixed order and breaks out at the first one that is absent;
 * otherwise it hands all the views to the private constructor. The root must be a
 * CoordinatorLayout, and the map container must exist although it is not exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

public final class LiveTrackingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView btnAreaMeasurement;

  @NonNull
  public final CardView btnCurrentLocation;

  @NonNull
  public final CardView btnMapType;

  @NonNull
  public final CardView btnShare;

  @NonNull
  public final CardView btnStatusFilter;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final RecyclerView rvObjectStatusFilter;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final CustomTextView tvName;

  private LiveTrackingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView btnAreaMeasurement, @NonNull CardView btnCurrentLocation,
      @NonNull CardView btnMapType, @NonNull CardView btnShare, @NonNull CardView btnStatusFilter,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView ivStatus,
      @NonNull FrameLayout mapContainer, @NonNull RecyclerView rvObjectStatusFilter,
      @NonNull AppCompatTextView tvCount, @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.btnAreaMeasurement = btnAreaMeasurement;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnMapType = btnMapType;
    this.btnShare = btnShare;
    this.btnStatusFilter = btnStatusFilter;
    this.ivStatus = ivStatus;
    this.rvObjectStatusFilter = rvObjectStatusFilter;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers pass null and false explicitly to inflate
   * without a parent; passing true with a null parent fails at addView.
   */
  @NonNull
  public static LiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTrackingBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The card buttons come first in the lookup order, so a layout missing both a button and a
      // later view reports the button.
      id = R.id.btnAreaMeasurement;
      CardView btnAreaMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (btnAreaMeasurement == null) {
        break missingId;
      }

      id = R.id.btnCurrentLocation;
      CardView btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.btnMapType;
      CardView btnMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnMapType == null) {
        break missingId;
      }

      id = R.id.btnShare;
      CardView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnStatusFilter;
      CardView btnStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusFilter == null) {
        break missingId;
      }

      // The coordinator is the root itself, not a looked-up child, since findChildViewById never
      // matches rootView; the cast throws ClassCastException if the root is of another type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The layout must contain map_container for bind to succeed, although the resulting binding
      // does not expose it.
      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.rvObjectStatusFilter;
      RecyclerView rvObjectStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvObjectStatusFilter == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      // tvName is cast to the custom text view class on assignment, so a view of any other class
      // under this id throws ClassCastException instead of breaking out to the missing-id message.
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all ten lookups pass; the root is passed twice, once as rootView and
      // once as coordinatorLayout.
      return new LiveTrackingBinding((CoordinatorLayout) rootView, btnAreaMeasurement,
          btnCurrentLocation, btnMapType, btnShare, btnStatusFilter, coordinatorLayout, ivStatus,
          mapContainer, rvObjectStatusFilter, tvCount, tvName);
    }
    // Example: if rvObjectStatusFilter is absent, id holds its id here and the exception message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
