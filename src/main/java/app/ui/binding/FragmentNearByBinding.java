/*
 * Inflates fragment_near_by and holds its root LinearLayout with four views: two TextViews, an
 * inner LinearLayout and a RecyclerView. The single inflate overload always takes a parent
 * argument, which may be null, and hands the inflated root to bind. bind reads each view straight
 * from findViewById with a cast and no per-view check, so it never stops with a missing-view
 * error. A field whose id is absent from the layout is left null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rmadeindia.rvms.bike.R;

/**
 * Holds the views of R.layout.fragment_near_by: the vehicle, the category row, the list and its
 * empty text.
 */
public final class FragmentNearByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNearByVehicle;

  @NonNull
  public final LinearLayout llNearByCategories;

  @NonNull
  public final TextView tvNearByEmpty;

  @NonNull
  public final RecyclerView rvNearBy;

  private FragmentNearByBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNearByVehicle,
      @NonNull LinearLayout llNearByCategories, @NonNull TextView tvNearByEmpty,
      @NonNull RecyclerView rvNearBy) {
    this.rootView = rootView;
    this.tvNearByVehicle = tvNearByVehicle;
    this.llNearByCategories = llNearByCategories;
    this.tvNearByEmpty = tvNearByEmpty;
    this.rvNearBy = rvNearBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the root's layout params; the root is
    // added below when attachToParent is true. With that flag true and a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_near_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearByBinding bind(@NonNull View rootView) {
    // There is no lookup order to report from here: all four findViewById calls run, and any null
    // result is stored as is. A view of the wrong class throws ClassCastException at its cast, and
    // a root that is not a LinearLayout fails at the first cast.
    return new FragmentNearByBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.tvNearByVehicle),
        (LinearLayout) rootView.findViewById(R.id.llNearByCategories),
        (TextView) rootView.findViewById(R.id.tvNearByEmpty),
        (RecyclerView) rootView.findViewById(R.id.rvNearBy));
  }
}
