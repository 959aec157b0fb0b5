/*
 * Wraps the error code detail layout: three lists, a subtitle text view and two LinearLayout
 * sections. bind looks up the six ids in a fixed order and passes the views to the private
 * constructor in that same order. It returns only when all six views are found and otherwise
 * throws a NullPointerException that names the first missing id. The top view must be a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_error_code_detail,
 * with the views its callers use: ErrorCodeDetailActivity.
 */
public final class ActivityErrorCodeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dtcLayout;

  @NonNull
  public final RecyclerView dtcRecyclerView;

  @NonNull
  public final RecyclerView possibleCausesRecyclerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout symptomsContainer;

  @NonNull
  public final RecyclerView symptomsRecyclerView;

  /**
   * Arguments are positional, and the three RecyclerViews and two LinearLayouts share types, so a
   * swapped pair compiles and binds the wrong view to a field with no error.
   */
  private ActivityErrorCodeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dtcLayout,
      @NonNull RecyclerView dtcRecyclerView,
      @NonNull RecyclerView possibleCausesRecyclerView,
      @NonNull AppCompatTextView subtitleText,
      @NonNull LinearLayout symptomsContainer,
      @NonNull RecyclerView symptomsRecyclerView) {
    this.rootView = rootView;
    this.dtcLayout = dtcLayout;
    this.dtcRecyclerView = dtcRecyclerView;
    this.possibleCausesRecyclerView = possibleCausesRecyclerView;
    this.subtitleText = subtitleText;
    this.symptomsContainer = symptomsContainer;
    this.symptomsRecyclerView = symptomsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorCodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_error_code_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorCodeDetailBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      // Lookups run in constructor order and stop at the first miss.
      id = R.id.dtcLayout;
      LinearLayout dtcLayout = ViewBindings.findChildViewById(rootView, id);
      if (dtcLayout == null) {
        break missingId;
      }

      id = R.id.dtcRecyclerView;
      RecyclerView dtcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dtcRecyclerView == null) {
        break missingId;
      }

      id = R.id.possibleCausesRecyclerView;
      RecyclerView possibleCausesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (possibleCausesRecyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      // The generic lookup casts here, so a view with this id that is not an AppCompatTextView
      // throws ClassCastException instead of the missing-view error.
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.symptomsContainer;
      LinearLayout symptomsContainer = ViewBindings.findChildViewById(rootView, id);
      if (symptomsContainer == null) {
        break missingId;
      }

      id = R.id.symptomsRecyclerView;
      RecyclerView symptomsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (symptomsRecyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a LinearLayout.
      return new ActivityErrorCodeDetailBinding((LinearLayout) rootView,
          dtcLayout,
          dtcRecyclerView,
          possibleCausesRecyclerView,
          subtitleText,
          symptomsContainer,
          symptomsRecyclerView);
    }
    // For example, if symptomsContainer is absent, the first four lookups pass, id is left at
    // R.id.symptomsContainer, and symptomsRecyclerView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
