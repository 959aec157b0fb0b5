/*
 * Binds one row of the item_object_status_filter layout: a status icon, a count text and a name
 * text, plus a line view that must be present. inflate creates the row under the given parent and
 * hands its root to bind. bind checks the four ids in order and builds the holder, and getRoot
 * returns the row as a ConstraintLayout.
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

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

public final class ObjectStatusFilterItem implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final CustomTextView tvName;

  private ObjectStatusFilterItem(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStatus, View line1, @NonNull AppCompatTextView tvCount,
      @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only a three-argument form exists; attachToParent true requires a non-null parent, because the
   * row is added to it by hand after inflating.
   */
  @NonNull
  public static ObjectStatusFilterItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only for layout parameters and returns the
    // row root itself.
    View root = inflater.inflate(R.layout.item_object_status_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectStatusFilterItem bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ivStatus;
      AppCompatImageView ivStatus = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.line1;
      // The line view is required like the others, so a row layout without R.id.line1 makes bind
      // throw.
      View line1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      // tvName must be a CustomTextView, not just any text view, or the cast throws
      // ClassCastException.
      CustomTextView tvName = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ObjectStatusFilterItem((ConstraintLayout) rootView, ivStatus, line1, tvCount,
          tvName);
    }
    // Example: if tvCount is missing, ivStatus and line1 are found first, id holds R.id.tvCount
    // here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
