/*
 * Binds the activity_vor_vehicle layout, whose root is a ConstraintLayout. bind looks up
 * appBarLayout, vorTabLayout and vorViewPager in that order and throws naming the first id it
 * cannot find. The binding exposes the tab layout and the ViewPager, both under field names that
 * differ from their ids.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.CustomTabLayout;

public final class VorVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id vorTabLayout, not tabLayout; a rename on either side must keep this
   * mapping.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  /**
   * Found under the id vorViewPager.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * appBarLayout is checked by bind and passed here but not stored.
   */
  private VorVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CustomTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VorVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VorVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's own root; attaching with a null parent would
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_vor_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VorVehicleBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if that view is missing.
    int id;
    // Each step sets id before its search, so a miss breaks out to the throw with that id. For
    // example, if only vorViewPager is missing, the two earlier lookups succeed and the message
    // names vorViewPager.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.vorTabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vorViewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new VorVehicleBinding((ConstraintLayout) rootView, appBarLayout, tabLayout,
          viewPager);
    }
    // getResourceName gives the full name package:id/entry for the last id tried, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
