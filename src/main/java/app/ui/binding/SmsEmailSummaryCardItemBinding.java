/*
 * Binds one card of the SMS/e-mail summary. bind finds an object-number text and the sent-SMS and
 * sent-email texts among the root's children and stores them with the root. inflate loads the card
 * layout and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Card of the SMS/e-mail summary report (SmsEmailSummaryAdapter).
 */
public final class SmsEmailSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three fields are text views, so any counts shown in them are set as text by the caller.
   */
  @NonNull
  public final AppCompatTextView tvObjectNumber;

  @NonNull
  public final AppCompatTextView tvSentSms;

  @NonNull
  public final AppCompatTextView tvSentEmail;

  private SmsEmailSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvObjectNumber, @NonNull AppCompatTextView tvSentSms,
      @NonNull AppCompatTextView tvSentEmail) {
    this.rootView = rootView;
    this.tvObjectNumber = tvObjectNumber;
    this.tvSentSms = tvSentSms;
    this.tvSentEmail = tvSentEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsEmailSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsEmailSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sms_email_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsEmailSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run object number, SMS, e-mail; the first missing one breaks out with id set to it.
    missingId: {
      id = R.id.tvObjectNumber;
      AppCompatTextView tvObjectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectNumber == null) {
        break missingId;
      }

      id = R.id.tvSentSms;
      AppCompatTextView tvSentSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSentSms == null) {
        break missingId;
      }

      id = R.id.tvSentEmail;
      AppCompatTextView tvSentEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSentEmail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SmsEmailSummaryCardItemBinding((ConstraintLayout) rootView, tvObjectNumber,
          tvSentSms, tvSentEmail);
    }
    // The message names the first missing view, e.g. one ending in id/tvSentEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
