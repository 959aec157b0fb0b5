/*
 * Wraps an already-inflated axle diagram view so that its tier image children can be reached as
 * typed fields. The only entry point is bind. It looks up six child ids under the given root in a
 * fixed order and calls the private constructor only when all six are found. The root and four
 * tier images become final fields. There is no inflate method, so the caller inflates or includes
 * the layout first and then passes its root in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rmadeindia.rvms.bike.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AxleDiagramBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout, and getRoot hands it back
   * unchanged.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView ivBottomTierFirst;

  @NonNull public final AppCompatImageView ivBottomTierSecond;

  @NonNull public final AppCompatImageView ivTopTierFirst;

  @NonNull public final AppCompatImageView ivTopTierSecond;

  /**
   * Receives all six looked-up views but stores only the root and the four tier images; bind
   * requires appCompatImageView2 and ivMainAxleLine to be present, yet no field keeps them.
   */
  private AxleDiagramBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView ivBottomTierFirst,
      @NonNull AppCompatImageView ivBottomTierSecond,
      @NonNull AppCompatImageView ivMainAxleLine, @NonNull AppCompatImageView ivTopTierFirst,
      @NonNull AppCompatImageView ivTopTierSecond) {
    this.rootView = rootView;
    this.ivBottomTierFirst = ivBottomTierFirst;
    this.ivBottomTierSecond = ivBottomTierSecond;
    this.ivTopTierFirst = ivTopTierFirst;
    this.ivTopTierSecond = ivTopTierSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout; the cast happens only in the return, so a root of another
   * type throws ClassCastException after every lookup has already succeeded.
   */
  @NonNull
  public static AxleDiagramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.ivBottomTierFirst;
      AppCompatImageView ivBottomTierFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTierFirst == null) {
        break missingId;
      }

      id = R.id.ivBottomTierSecond;
      AppCompatImageView ivBottomTierSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTierSecond == null) {
        break missingId;
      }

      id = R.id.ivMainAxleLine;
      AppCompatImageView ivMainAxleLine = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAxleLine == null) {
        break missingId;
      }

      id = R.id.ivTopTierFirst;
      AppCompatImageView ivTopTierFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTierFirst == null) {
        break missingId;
      }

      id = R.id.ivTopTierSecond;
      AppCompatImageView ivTopTierSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTierSecond == null) {
        break missingId;
      }

      return new AxleDiagramBinding((ConstraintLayout) rootView, appCompatImageView2,
          ivBottomTierFirst, ivBottomTierSecond, ivMainAxleLine, ivTopTierFirst, ivTopTierSecond);
    }
    // Example: if both ivBottomTierFirst and ivMainAxleLine are absent, the block exits at
    // ivBottomTierFirst, so the message names only that id, as a full resource name ending in
    // id/ivBottomTierFirst.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
