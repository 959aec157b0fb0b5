/*
 * Binds the drawer item layout, a LinearLayout root that contains another LinearLayout, an image
 * view and a text view. bind resolves the three by id in order and throws for the first absent
 * one. Otherwise it builds a binding whose fields are all non-null.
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
 * Hand-written binding (the generated one is missing) for R.layout.lay_drawer_item, with the views
 * its callers use: DrawerItemInflater, DrawerMenuAdapter.
 */
public final class LayDrawerItemBinding implements ViewBinding {
  /**
   * The outer layout root, set from the view bind was given and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMenuIcon;

  /**
   * A second LinearLayout nested under the root. It cannot be the root itself, because
   * findChildViewById skips rootView.
   */
  @NonNull
  public final LinearLayout menuItemLayout;

  @NonNull
  public final AppCompatTextView tvMenuName;

  /**
   * Reached only from bind once all three child lookups have returned views.
   */
  private LayDrawerItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMenuIcon,
      @NonNull LinearLayout menuItemLayout,
      @NonNull AppCompatTextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.menuItemLayout = menuItemLayout;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind sees the item's own root. Attaching, when asked for,
    // happens by the addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDrawerItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.ivMenuIcon;
      AppCompatImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.menuItemLayout;
      // The view carrying this id must be a LinearLayout or subclass, or the assignment throws a
      // ClassCastException.
      LinearLayout menuItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuItemLayout == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      AppCompatTextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new LayDrawerItemBinding((LinearLayout) rootView,
          ivMenuIcon,
          menuItemLayout,
          tvMenuName);
    }
    // With ivMenuIcon and tvMenuName both absent, ivMenuIcon is reported because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
