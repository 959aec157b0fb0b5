/*
 * Wraps the bottom_sheet layout: four nested LinearLayout sections and four text views for
 * departure, arrival and the start and end places. The inflate overloads create the tree and pass
 * its root to bind. bind checks eight ids in declaration order and either builds the binding with
 * all eight views or throws a NullPointerException naming the first one absent. Every field is
 * final and non-null once constructed, so callers may use them without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Bottom sheet of the fuel-usage, AC and ignition detail maps: header and content parts whose
 * heights set the sheet's peek height, and the start and end of the trip.
 */
public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetContent;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout peekLayout;

  @NonNull
  public final AppCompatTextView tvArrive;

  @NonNull
  public final AppCompatTextView tvDepart;

  @NonNull
  public final AppCompatTextView tvEndLocation;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  /**
   * Private, so instances only come from bind, which first makes sure all eight views exist in the
   * tree passed in.
   */
  private BottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetContent,
      @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout peekLayout,
      @NonNull AppCompatTextView tvArrive,
      @NonNull AppCompatTextView tvDepart,
      @NonNull AppCompatTextView tvEndLocation,
      @NonNull AppCompatTextView tvStartLocation) {
    this.rootView = rootView;
    this.bottomSheetContent = bottomSheetContent;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.peekLayout = peekLayout;
    this.tvArrive = tvArrive;
    this.tvDepart = tvDepart;
    this.tvEndLocation = tvEndLocation;
    this.tvStartLocation = tvStartLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout_ attributes on the sheet's root, so its
   * size comes from whatever container later adds it.
   */
  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching is left to the addView below, so bind
    // gets the sheet root itself.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Any null breaks here with id still set to that lookup. A sheet lacking tvDepart reports
    // tvDepart even if tvEndLocation and tvStartLocation are also absent.
    missingId: {
      id = R.id.bottomSheetContent;
      LinearLayout bottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContent == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.peekLayout;
      LinearLayout peekLayout = ViewBindings.findChildViewById(rootView, id);
      if (peekLayout == null) {
        break missingId;
      }

      id = R.id.tvArrive;
      AppCompatTextView tvArrive = ViewBindings.findChildViewById(rootView, id);
      if (tvArrive == null) {
        break missingId;
      }

      id = R.id.tvDepart;
      AppCompatTextView tvDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root throws
      // ClassCastException after all lookups have passed.
      return new BottomSheetBinding((LinearLayout) rootView,
          bottomSheetContent,
          contentLayout,
          headerLayout,
          peekLayout,
          tvArrive,
          tvDepart,
          tvEndLocation,
          tvStartLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
