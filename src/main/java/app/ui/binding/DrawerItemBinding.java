/*
 * Binds the drawer_item layout, whose LinearLayout root holds a divider line, an image, an inner
 * LinearLayout with the id rootView and a tooltip label title. inflate produces the tree, and bind
 * resolves the four children by id. It returns a binding only when all four are present; otherwise
 * it throws a NullPointerException with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * Holds the views of drawer_item, a drawer row that continues its section (DrawerAdapter).
 */
public final class DrawerItemBinding implements ViewBinding {
  /**
   * The binding's own top-level view, returned by getRoot; it is not the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatImageView ivDrawerImg;

  /**
   * A child found by the id rootView inside root, not the root itself. Code that needs the
   * top-level view must use getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TooltipLabelTextView tvTitle;

  private DrawerItemBinding(@NonNull LinearLayout root, @NonNull View dividerLine,
      @NonNull AppCompatImageView ivDrawerImg, @NonNull LinearLayout rootView,
      @NonNull TooltipLabelTextView tvTitle) {
    this.root = root;
    this.dividerLine = dividerLine;
    this.ivDrawerImg = ivDrawerImg;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemBinding bind(@NonNull View root) {
    // Set to the id being looked up at each step, so after a break it names the missing view for
    // the message below.
    int id;
    missingId: {
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(root, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ivDrawerImg;
      AppCompatImageView ivDrawerImg = ViewBindings.findChildViewById(root, id);
      if (ivDrawerImg == null) {
        break missingId;
      }

      // Finds the descendant with id rootView, which is a separate view from the root parameter.
      id = R.id.rootView;
      LinearLayout rootView = ViewBindings.findChildViewById(root, id);
      if (rootView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TooltipLabelTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting root requires the layout's top view to be a LinearLayout; otherwise this throws
      // ClassCastException.
      return new DrawerItemBinding((LinearLayout) root, dividerLine, ivDrawerImg, rootView, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
