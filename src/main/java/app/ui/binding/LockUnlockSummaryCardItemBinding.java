/*
 * Gives typed access to the five text views of a lock/unlock summary card whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks the views up in a fixed order and
 * either hands them to the private constructor or throws, naming the first id it could not find.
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
 * Hand-written binding (the generated one is missing) for R.layout.lock_unlock_summary_card_item,
 * with the views its callers use: LockUnlockBindingInflater, LockUnlockSummaryAdapter.
 */
public final class LockUnlockSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView lock;

  @NonNull
  public final AppCompatTextView lockDuration;

  @NonNull
  public final AppCompatTextView unlock;

  @NonNull
  public final AppCompatTextView unlockDuration;

  @NonNull
  public final AppCompatTextView vehicle;

  /**
   * Private, so every instance comes from bind after all five views were found.
   */
  private LockUnlockSummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView lock,
      @NonNull AppCompatTextView lockDuration,
      @NonNull AppCompatTextView unlock,
      @NonNull AppCompatTextView unlockDuration,
      @NonNull AppCompatTextView vehicle) {
    this.rootView = rootView;
    this.lock = lock;
    this.lockDuration = lockDuration;
    this.unlock = unlock;
    this.unlockDuration = unlockDuration;
    this.vehicle = vehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the layout's root element are not turned into
   * LayoutParams at inflation.
   */
  @NonNull
  public static LockUnlockSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockUnlockSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false: the parent only supplies LayoutParams, and the addView
    // below does any attaching, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.lock_unlock_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockUnlockSummaryCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // The first null lookup breaks out, skipping the later lookups and the constructor; if
    // lockDuration is absent, id still holds R.id.lockDuration at the throw.
    missingId: {
      id = R.id.lock;
      AppCompatTextView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lockDuration;
      AppCompatTextView lockDuration = ViewBindings.findChildViewById(rootView, id);
      if (lockDuration == null) {
        break missingId;
      }

      id = R.id.unlock;
      AppCompatTextView unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.unlockDuration;
      AppCompatTextView unlockDuration = ViewBindings.findChildViewById(rootView, id);
      if (unlockDuration == null) {
        break missingId;
      }

      id = R.id.vehicle;
      AppCompatTextView vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every view was found.
      return new LockUnlockSummaryCardItemBinding((LinearLayout) rootView,
          lock,
          lockDuration,
          unlock,
          unlockDuration,
          vehicle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
