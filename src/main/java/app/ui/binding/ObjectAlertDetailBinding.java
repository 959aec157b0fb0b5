/*
 * Gives typed access to the eight views of an alert detail card in a ConstraintLayout: six text
 * views, dateTime, location, driver, comment, totalDuration and hrsLabel, and two image views,
 * smsIcon and emailIcon. bind resolves them in declaration order and hands all eight to the
 * private constructor only when every lookup succeeded; the inflate overloads inflate
 * R.layout.object_alert_detail and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Card of the object alert detail report (AlertDetailAdapter).
 */
public final class ObjectAlertDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateTime;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final AppCompatTextView driver;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final AppCompatTextView totalDuration;

  @NonNull
  public final AppCompatTextView hrsLabel;

  @NonNull
  public final AppCompatImageView smsIcon;

  @NonNull
  public final AppCompatImageView emailIcon;

  /**
   * Private; bind is the only caller, so none of the eight fields is ever null.
   */
  private ObjectAlertDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateTime, @NonNull AppCompatTextView location,
      @NonNull AppCompatTextView driver, @NonNull AppCompatTextView comment,
      @NonNull AppCompatTextView totalDuration, @NonNull AppCompatTextView hrsLabel,
      @NonNull AppCompatImageView smsIcon, @NonNull AppCompatImageView emailIcon) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.location = location;
    this.driver = driver;
    this.comment = comment;
    this.totalDuration = totalDuration;
    this.hrsLabel = hrsLabel;
    this.smsIcon = smsIcon;
    this.emailIcon = emailIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectAlertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout's own root, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.object_alert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectAlertDetailBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order and the first failure ends the block; if driver and
    // emailIcon are both absent, id holds R.id.driver at the throw and emailIcon is never looked
    // up.
    missingId: {
      id = R.id.dateTime;
      AppCompatTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.driver;
      AppCompatTextView driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.comment;
      AppCompatTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.totalDuration;
      AppCompatTextView totalDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      id = R.id.hrsLabel;
      AppCompatTextView hrsLabel = ViewBindings.findChildViewById(rootView, id);
      if (hrsLabel == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than yielding null.
      id = R.id.smsIcon;
      AppCompatImageView smsIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsIcon == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      AppCompatImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; it runs only after all eight views were
      // found.
      return new ObjectAlertDetailBinding((ConstraintLayout) rootView, dateTime, location, driver,
          comment, totalDuration, hrsLabel, smsIcon, emailIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
