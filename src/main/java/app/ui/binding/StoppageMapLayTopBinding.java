/*
 * Gives typed access to the top panel of the stoppage map: one image view and four text views
 * under a LinearLayout root. Both inflate overloads end in bind. bind checks the five children in
 * order and either wraps them with the root or throws, naming the first id it cannot find.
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
 * Panel included by the layout of ActivityStoppageMapBinding, with the views its callers reach
 * through it.
 */
public final class StoppageMapLayTopBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; bind's cast means the layout's top-level view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivStoppage;

  @NonNull
  public final AppCompatTextView tvBatteryStatus;

  @NonNull
  public final AppCompatTextView tvBatteryTitle;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvLocation;

  private StoppageMapLayTopBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivStoppage,
      @NonNull AppCompatTextView tvBatteryStatus,
      @NonNull AppCompatTextView tvBatteryTitle,
      @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
    this.ivStoppage = ivStoppage;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvDateTime = tvDateTime;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageMapLayTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root gets no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageMapLayTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so root is the panel itself rather than the parent; when
    // attachToParent is true the view is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.stoppage_map_lay_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageMapLayTopBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // The first null lookup breaks out of this block with id naming that view. For example, if
    // tvDateTime is absent, three lookups pass, id holds R.id.tvDateTime and tvLocation is never
    // searched.
    missingId: {
      id = R.id.ivStoppage;
      // The found view is taken as the declared type without a check, so a view of another class
      // under this id throws ClassCastException.
      AppCompatImageView ivStoppage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoppage == null) {
        break missingId;
      }

      id = R.id.tvBatteryStatus;
      AppCompatTextView tvBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tvBatteryTitle;
      AppCompatTextView tvBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Only reached when all five views were found; the cast requires a LinearLayout root.
      return new StoppageMapLayTopBinding((LinearLayout) rootView,
          ivStoppage,
          tvBatteryStatus,
          tvBatteryTitle,
          tvDateTime,
          tvLocation);
    }
    // Turns the int id into its resource name so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
