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
 * Hand-written binding (the generated one is missing) for R.layout.drawer_item, with the views its
 * callers use: DrawerAdapter, DrawerAdapter2.
 */
public final class DrawerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout mRootView;

  @NonNull
  public final TooltipLabelTextView tvTitle;

  @NonNull
  public final AppCompatImageView ivDrawerImg;

  @NonNull
  public final View rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout layoutItem;

  private DrawerItemBinding(@NonNull LinearLayout mRootView,
      @NonNull TooltipLabelTextView tvTitle,
      @NonNull AppCompatImageView ivDrawerImg,
      @NonNull View rootView,
      @NonNull View dividerLine,
      @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout layoutItem) {
    this.mRootView = mRootView;
    this.tvTitle = tvTitle;
    this.ivDrawerImg = ivDrawerImg;
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivIcon = ivIcon;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return mRootView;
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
  public static DrawerItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TooltipLabelTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivDrawerImg;
      AppCompatImageView ivDrawerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerImg == null) {
        break missingId;
      }

      id = R.id.rootView;
      View rootViewChild = ViewBindings.findChildViewById(rootView, id);
      if (rootViewChild == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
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

      return new DrawerItemBinding((LinearLayout) rootView,
          tvTitle,
          ivDrawerImg,
          rootViewChild,
          dividerLine,
          ivIcon,
          layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
