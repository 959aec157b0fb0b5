/*
 * Wraps the inflated activity_add_geofence layout and exposes twelve of its child views as final
 * fields, so callers reach them without their own findViewById calls. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each view by id in a fixed order
 * and passes the results to the private constructor. A binding is created only when every
 * looked-up view exists, so none of the public fields is ever null. The object holds references
 * only, and all state lives in the views themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_add_geofence, with the
 * views its callers use: AddGeofenceActivity.
 */
public final class ActivityAddGeofenceBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the passed root to LinearLayout, so a
   * layout whose top element is another type fails with ClassCastException before this field is
   * set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView ivColorPicker;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final FloatingActionButton ivUndo;

  @NonNull
  public final ReportDetailEditText rdEtDescription;

  @NonNull
  public final ReportDetailEditText rdEtGeofenceName;

  @NonNull
  public final ReportDetailTextView rdTvCategory;

  @NonNull
  public final ReportDetailTextView rdTvCompany;

  @NonNull
  public final ReportDetailTextView rdTvTolerance;

  @NonNull
  public final ReportDetailTextView rdTvType;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * Only bind calls this constructor, after checking each argument against null, so the fields
   * keep their non-null promise.
   */
  private ActivityAddGeofenceBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatImageView ivColorPicker,
      @NonNull AppCompatImageView ivHelp,
      @NonNull AppCompatImageView ivSearch,
      @NonNull FloatingActionButton ivUndo,
      @NonNull ReportDetailEditText rdEtDescription,
      @NonNull ReportDetailEditText rdEtGeofenceName,
      @NonNull ReportDetailTextView rdTvCategory,
      @NonNull ReportDetailTextView rdTvCompany,
      @NonNull ReportDetailTextView rdTvTolerance,
      @NonNull ReportDetailTextView rdTvType,
      @NonNull AppCompatSeekBar seekBar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.ivColorPicker = ivColorPicker;
    this.ivHelp = ivHelp;
    this.ivSearch = ivSearch;
    this.ivUndo = ivUndo;
    this.rdEtDescription = rdEtDescription;
    this.rdEtGeofenceName = rdEtGeofenceName;
    this.rdTvCategory = rdTvCategory;
    this.rdTvCompany = rdTvCompany;
    this.rdTvTolerance = rdTvTolerance;
    this.rdTvType = rdTvType;
    this.seekBar = seekBar;
  }

  /**
   * Returns the view to hand to setContentView or to add to a parent; it is the same object that
   * was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so layout params declared on the XML root are not
   * applied by the inflater; this suits an activity's setContentView.
   */
  @NonNull
  public static ActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by
   * parent.addView after inflation.
   */
  @NonNull
  public static ActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. parent still supplies layout params,
    // and the call returns the layout's own root rather than parent, which bind needs so it can
    // cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_add_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example by an activity, and fails fast on the
   * first absent view.
   */
  @NonNull
  public static ActivityAddGeofenceBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing,
    // which skips the constructor call. Lookups run in field order, so if both ivHelp and seekBar
    // were absent the message would name ivHelp.
    missingId: {
      id = R.id.coordinatorLayout;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but another class throws ClassCastException here instead of returning
      // null.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ivColorPicker;
      AppCompatImageView ivColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (ivColorPicker == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivUndo;
      FloatingActionButton ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.rdEtDescription;
      ReportDetailEditText rdEtDescription = ViewBindings.findChildViewById(rootView, id);
      if (rdEtDescription == null) {
        break missingId;
      }

      id = R.id.rdEtGeofenceName;
      ReportDetailEditText rdEtGeofenceName = ViewBindings.findChildViewById(rootView, id);
      if (rdEtGeofenceName == null) {
        break missingId;
      }

      id = R.id.rdTvCategory;
      ReportDetailTextView rdTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCategory == null) {
        break missingId;
      }

      id = R.id.rdTvCompany;
      ReportDetailTextView rdTvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCompany == null) {
        break missingId;
      }

      id = R.id.rdTvTolerance;
      ReportDetailTextView rdTvTolerance = ViewBindings.findChildViewById(rootView, id);
      if (rdTvTolerance == null) {
        break missingId;
      }

      id = R.id.rdTvType;
      ReportDetailTextView rdTvType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvType == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivityAddGeofenceBinding((LinearLayout) rootView,
          coordinatorLayout,
          ivColorPicker,
          ivHelp,
          ivSearch,
          ivUndo,
          rdEtDescription,
          rdEtGeofenceName,
          rdTvCategory,
          rdTvCompany,
          rdTvTolerance,
          rdTvType,
          seekBar);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/name, which makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
