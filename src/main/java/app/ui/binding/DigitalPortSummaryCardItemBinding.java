/*
 * Gives callers direct references to the eight views of one digital port summary card: seven text
 * views and one image. The inflate overloads build a card and pass it to bind, and an adapter can
 * inflate with a parent but no attaching so the list places the card itself. bind looks up the
 * eight ids in a fixed order and returns an immutable holder. It throws a NullPointerException
 * naming the first id it cannot find.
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
 * Hand-written binding (the generated one is missing) for R.layout.digital_port_summary_card_item,
 * with the views its callers use: DigitalPortSummaryAdapter, DigitalPortSummaryInflater.
 */
public final class DigitalPortSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView closeCountText;

  @NonNull
  public final AppCompatTextView closeDurationText;

  @NonNull
  public final AppCompatTextView driverNameText;

  @NonNull
  public final AppCompatTextView openCountText;

  @NonNull
  public final AppCompatTextView openDurationText;

  /**
   * portImage is the only image view in the card; every other field here is an AppCompatTextView.
   */
  @NonNull
  public final AppCompatImageView portImage;

  @NonNull
  public final AppCompatTextView portText;

  @NonNull
  public final AppCompatTextView vehicleNumberText;

  /**
   * The constructor is private, so each card binding comes from bind with all eight views already
   * found.
   */
  private DigitalPortSummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView closeCountText,
      @NonNull AppCompatTextView closeDurationText,
      @NonNull AppCompatTextView driverNameText,
      @NonNull AppCompatTextView openCountText,
      @NonNull AppCompatTextView openDurationText,
      @NonNull AppCompatImageView portImage,
      @NonNull AppCompatTextView portText,
      @NonNull AppCompatTextView vehicleNumberText) {
    this.rootView = rootView;
    this.closeCountText = closeCountText;
    this.closeDurationText = closeDurationText;
    this.driverNameText = driverNameText;
    this.openCountText = openCountText;
    this.openDurationText = openDurationText;
    this.portImage = portImage;
    this.portText = portText;
    this.vehicleNumberText = vehicleNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalPortSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached card with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalPortSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the inflater returns the card and not the parent, while the
    // parent still supplies layout params. Adding to the parent happens below only when asked, and
    // a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.digital_port_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalPortSummaryCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Each null lookup breaks out of this labelled block to the throw, and the ids after it are
    // not checked.
    missingId: {
      id = R.id.closeCountText;
      // findChildViewById looks only below rootView and yields null for an absent id. The declared
      // type is enforced by a cast, so a mismatch throws ClassCastException.
      AppCompatTextView closeCountText = ViewBindings.findChildViewById(rootView, id);
      if (closeCountText == null) {
        break missingId;
      }

      id = R.id.closeDurationText;
      AppCompatTextView closeDurationText = ViewBindings.findChildViewById(rootView, id);
      if (closeDurationText == null) {
        break missingId;
      }

      id = R.id.driverNameText;
      AppCompatTextView driverNameText = ViewBindings.findChildViewById(rootView, id);
      if (driverNameText == null) {
        break missingId;
      }

      id = R.id.openCountText;
      AppCompatTextView openCountText = ViewBindings.findChildViewById(rootView, id);
      if (openCountText == null) {
        break missingId;
      }

      id = R.id.openDurationText;
      AppCompatTextView openDurationText = ViewBindings.findChildViewById(rootView, id);
      if (openDurationText == null) {
        break missingId;
      }

      id = R.id.portImage;
      // This lookup expects an AppCompatImageView. If the id belongs to a text view, the
      // assignment throws ClassCastException rather than reporting a missing id.
      AppCompatImageView portImage = ViewBindings.findChildViewById(rootView, id);
      if (portImage == null) {
        break missingId;
      }

      id = R.id.portText;
      AppCompatTextView portText = ViewBindings.findChildViewById(rootView, id);
      if (portText == null) {
        break missingId;
      }

      id = R.id.vehicleNumberText;
      AppCompatTextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the card's root is not a LinearLayout.
      return new DigitalPortSummaryCardItemBinding((LinearLayout) rootView,
          closeCountText,
          closeDurationText,
          driverNameText,
          openCountText,
          openDurationText,
          portImage,
          portText,
          vehicleNumberText);
    }
    // id names the failed lookup. If closeCountText and closeDurationText are found but
    // driverNameText is not, id is R.id.driverNameText and the message carries its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
