/*
 * Binds the drawer_group layout: a LinearLayout root holding a divider view, an icon, an inner
 * item LinearLayout and a title text view. inflate creates the tree and hands it to bind, which
 * resolves the four children in order and throws a NullPointerException naming the first absent
 * id. The binding keeps no other state; its fields are fixed at construction.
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
 * Hand-written binding (the generated one is missing) for R.layout.drawer_group, with the views
 * its callers use: DrawerAdapter2.
 */
public final class DrawerGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * A child LinearLayout found by id, distinct from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DrawerGroupBinding(@NonNull LinearLayout rootView,
      @NonNull View divider,
      @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout layoutItem,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.layoutItem = layoutItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the new root. addView then attaches it when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.drawer_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerGroupBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Lookups run in the order divider, ivIcon, layoutItem, tvTitle. The first null one exits the
    // block with id still set to it, so only that id is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast requires the bound root to be a LinearLayout.
      return new DrawerGroupBinding((LinearLayout) rootView,
          divider,
          ivIcon,
          layoutItem,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
