/*
 * Inflates the receiver list row and exposes its schedule name text view. inflate always goes
 * through bind, which takes the root itself as a ConstraintLayout and then looks up the single
 * required child, tvScheduleName. If that child is absent, the exception names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rmadeindia.rvms.bike.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReceiverListItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatTextView tvScheduleName;

  /**
   * main is the same object as rootView and is not stored separately.
   */
  private ReceiverListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull AppCompatTextView tvScheduleName) {
    this.rootView = rootView;
    this.tvScheduleName = tvScheduleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only a three-argument inflate exists, so callers always state the parent and the attach
   * choice; true requires a non-null parent.
   */
  @NonNull
  public static ReceiverListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_receiver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiverListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast happens before any id is set, so a root of another type fails here with
      // ClassCastException instead of reaching the missing-id path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvScheduleName;
      AppCompatTextView tvScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleName == null) {
        break missingId;
      }

      return new ReceiverListItemBinding((ConstraintLayout) rootView, main, tvScheduleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
