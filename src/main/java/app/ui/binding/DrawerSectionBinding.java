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
import com.welratec.report.detail.widget.CustomTextView;

/**
 * Hand-written binding (the generated one is missing) for R.layout.drawer_section, with the views
 * its callers use: DrawerAdapter.
 */
public final class DrawerSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout mRootView;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final AppCompatImageView ivDrawerImg;

  @NonNull
  public final View rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final CustomTextView tvSection;

  @NonNull
  public final View line1;

  private DrawerSectionBinding(@NonNull LinearLayout mRootView,
      @NonNull CustomTextView tvTitle,
      @NonNull AppCompatImageView ivDrawerImg,
      @NonNull View rootView,
      @NonNull View dividerLine,
      @NonNull CustomTextView tvSection,
      @NonNull View line1) {
    this.mRootView = mRootView;
    this.tvTitle = tvTitle;
    this.ivDrawerImg = ivDrawerImg;
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.tvSection = tvSection;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return mRootView;
  }

  @NonNull
  public static DrawerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerSectionBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvSection;
      CustomTextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      return new DrawerSectionBinding((LinearLayout) rootView,
          tvTitle,
          ivDrawerImg,
          rootViewChild,
          dividerLine,
          tvSection,
          line1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
