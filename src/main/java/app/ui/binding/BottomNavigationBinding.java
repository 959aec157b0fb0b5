/*
 * Binds the drawer-based shell layout activity_bottom_navigation: a DrawerLayout root holding a
 * toolbar, a fragment host, a bottom navigation bar and a side panel with a title and a list.
 * inflate builds the tree and passes it to bind. bind finds six child views in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. The root itself is exposed
 * twice, through getRoot and through the drawerLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rmadeindia.rvms.bike.R;

/**
 * Holds the views of activity_bottom_navigation, the main shell (BottomNavigationActivity).
 */
public final class BottomNavigationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout drawerPanel;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final RecyclerView rvDrawer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDrawerTitle;

  private BottomNavigationBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull LinearLayout drawerPanel,
      @NonNull FragmentContainerView navHostFragment, @NonNull RecyclerView rvDrawer,
      @NonNull Toolbar toolbar, @NonNull TextView tvDrawerTitle) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    // drawerLayout is not looked up, because it is the root itself and findChildViewById does not
    // search the root; it simply aliases rootView and is the same object getRoot returns.
    this.drawerLayout = rootView;
    this.drawerPanel = drawerPanel;
    this.navHostFragment = navHostFragment;
    this.rvDrawer = rvDrawer;
    this.toolbar = toolbar;
    this.tvDrawerTitle = tvDrawerTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the returned view is this layout's DrawerLayout, not
    // the parent. The addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it still names the view that was absent.
    int id;
    missingId: {
      // Lookups run in field order and the first null breaks out. A layout lacking both rvDrawer
      // and toolbar is reported as missing rvDrawer only.
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.drawerPanel;
      LinearLayout drawerPanel = ViewBindings.findChildViewById(rootView, id);
      if (drawerPanel == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.rvDrawer;
      RecyclerView rvDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDrawerTitle;
      TextView tvDrawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a DrawerLayout; any other root type throws
      // ClassCastException here even when all six children were found.
      return new BottomNavigationBinding((DrawerLayout) rootView, bottomNavigation, drawerPanel,
          navHostFragment, rvDrawer, toolbar, tvDrawerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
