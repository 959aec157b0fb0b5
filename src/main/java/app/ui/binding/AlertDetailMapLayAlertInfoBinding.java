/*
 * Holds the views of one alert info panel, a LinearLayout with an image view and five text views,
 * as final fields. Both inflate overloads end in bind, which also accepts a view inflated
 * elsewhere. bind looks up each child id in a fixed order and builds the object only when all six
 * are found; otherwise it throws a NullPointerException naming the first id it could not find.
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
 * Panel included by the layout of ActivityAlertDetailMapBinding, with the views its callers reach
 * through it.
 */
public final class AlertDetailMapLayAlertInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlertIcon;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvInfoTitle;

  @NonNull
  public final AppCompatTextView tvInfoValue;

  @NonNull
  public final AppCompatTextView tvLocation;

  private AlertDetailMapLayAlertInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAlertIcon,
      @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvInfoTitle,
      @NonNull AppCompatTextView tvInfoValue,
      @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
    this.ivAlertIcon = ivAlertIcon;
    this.tvComment = tvComment;
    this.tvDateTime = tvDateTime;
    this.tvInfoTitle = tvInfoTitle;
    this.tvInfoValue = tvInfoValue;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDetailMapLayAlertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDetailMapLayAlertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. A non-null parent still gives the
    // root layout params for that container. Adding the view by hand below means bind receives the
    // panel's own root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.alert_detail_map_lay_alert_info, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDetailMapLayAlertInfoBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.ivAlertIcon;
      // findChildViewById searches the children under rootView, so rootView's own id never matches
      // here; the first null result skips straight to the throw below.
      AppCompatImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      AppCompatTextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvInfoValue;
      AppCompatTextView tvInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoValue == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new AlertDetailMapLayAlertInfoBinding((LinearLayout) rootView,
          ivAlertIcon,
          tvComment,
          tvDateTime,
          tvInfoTitle,
          tvInfoValue,
          tvLocation);
    }
    // Reached only through a break, so id holds the lookup that failed. If tvComment and
    // tvLocation are both absent, the search stops at tvComment and the message ends in its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
