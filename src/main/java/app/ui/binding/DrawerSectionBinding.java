/*
 * Binds the drawer_section layout: a LinearLayout root with two plain views (dividerLine and
 * line1), an image, an inner LinearLayout with the id rootView and two CustomTextView labels for
 * the section and the title. inflate builds the tree, and bind looks up the six children in a
 * fixed order. It constructs the binding only when every child exists. The first missing id ends
 * the lookup with a NullPointerException that names it.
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
import com.welratec.report.detail.widget.CustomTextView;

/**
 * Holds the views of drawer_section, a drawer row that opens a section with its title
 * (DrawerAdapter).
 */
public final class DrawerSectionBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; the public rootView field below is a different, nested
   * view.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatImageView ivDrawerImg;

  /**
   * line1 and dividerLine are typed as plain View, so they accept any view class carrying those
   * ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout rootView;

  /**
   * tvSection and tvTitle must be CustomTextView instances in the layout. A different class with
   * these ids fails with ClassCastException during bind.
   */
  @NonNull
  public final CustomTextView tvSection;

  @NonNull
  public final CustomTextView tvTitle;

  private DrawerSectionBinding(@NonNull LinearLayout root, @NonNull View dividerLine,
      @NonNull AppCompatImageView ivDrawerImg, @NonNull View line1,
      @NonNull LinearLayout rootView, @NonNull CustomTextView tvSection,
      @NonNull CustomTextView tvTitle) {
    this.root = root;
    this.dividerLine = dividerLine;
    this.ivDrawerImg = ivDrawerImg;
    this.line1 = line1;
    this.rootView = rootView;
    this.tvSection = tvSection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrawerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Attaching happens through addView, so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.drawer_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerSectionBinding bind(@NonNull View root) {
    // id is overwritten before each lookup, so after a break it still names the lookup that
    // failed.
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

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(root, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootView = ViewBindings.findChildViewById(root, id);
      if (rootView == null) {
        break missingId;
      }

      id = R.id.tvSection;
      CustomTextView tvSection = ViewBindings.findChildViewById(root, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DrawerSectionBinding((LinearLayout) root, dividerLine, ivDrawerImg, line1,
          rootView, tvSection, tvTitle);
    }
    // Example: with dividerLine, ivDrawerImg and line1 present but rootView absent, id is
    // R.id.rootView here. The message names rootView, and tvSection and tvTitle are never looked
    // up.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
