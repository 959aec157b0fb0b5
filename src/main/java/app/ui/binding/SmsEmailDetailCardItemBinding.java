/*
 * Binds one lay_smsemail_detail_card_item row, exposing the SMS and email status icons and the
 * alert type, date-time and total-SMS value text views. Only the three-argument inflate exists, so
 * callers must supply a parent (or null) and the attach flag. bind checks twelve child IDs in a
 * fixed order and hands all of them to the constructor. If one is absent, it throws with the first
 * absent ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class SmsEmailDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found at ivEmailStatus. The public names drop the iv and tv prefixes of the
   * layout IDs.
   */
  @NonNull
  public final AppCompatImageView emailStatus;

  @NonNull
  public final AppCompatImageView smsStatus;

  @NonNull
  public final AppCompatTextView alertType;

  @NonNull
  public final AppCompatTextView dateTime;

  @NonNull
  public final AppCompatTextView totalSmsValue;

  /**
   * Of the twelve views looked up, only emailStatus, smsStatus, alertType, dateTime and
   * totalSmsValue are kept. The card, arrow, time layout, divider, and the tvEmail, tvSms and
   * tvTotalSms views are passed in but not stored.
   */
  private SmsEmailDetailCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvSmsEmail, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView emailStatus, @NonNull AppCompatImageView smsStatus,
      @NonNull ConstraintLayout layTime, @NonNull AppCompatTextView alertType,
      @NonNull AppCompatTextView dateTime, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvSms, @NonNull AppCompatTextView tvTotalSms,
      @NonNull AppCompatTextView totalSmsValue, @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.emailStatus = emailStatus;
    this.smsStatus = smsStatus;
    this.alertType = alertType;
    this.dateTime = dateTime;
    this.totalSmsValue = totalSmsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsEmailDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root itself. With attachToParent true,
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.lay_smsemail_detail_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsEmailDetailCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvSmsEmail;
      CardView cvSmsEmail = ViewBindings.findChildViewById(rootView, id);
      if (cvSmsEmail == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivEmailStatus;
      AppCompatImageView ivEmailStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailStatus == null) {
        break missingId;
      }

      id = R.id.ivSmsStatus;
      AppCompatImageView ivSmsStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsStatus == null) {
        break missingId;
      }

      id = R.id.layTime;
      ConstraintLayout layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null) {
        break missingId;
      }

      id = R.id.tvAlertType;
      AppCompatTextView tvAlertType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertType == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvSms;
      AppCompatTextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tvTotalSms;
      AppCompatTextView tvTotalSms = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSms == null) {
        break missingId;
      }

      id = R.id.tvTotalSmsValue;
      AppCompatTextView tvTotalSmsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSmsValue == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise the cast throws ClassCastException after
      // all twelve lookups have succeeded.
      return new SmsEmailDetailCardItemBinding((ConstraintLayout) rootView, cvSmsEmail, ivArrow,
          ivEmailStatus, ivSmsStatus, layTime, tvAlertType, tvDateTime, tvEmail, tvSms, tvTotalSms,
          tvTotalSmsValue, viewBottomDivider);
    }
    // Example: a layout lacking tvTotalSmsValue passes the first ten checks, and that ID is
    // reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
