/*
 * Binds the error_item layout: a LinearLayout root holding an icon and three text views, tvError,
 * title and subtitle. Inflating leads to bind, which finds each child by id in that order and
 * returns a binding only when all four exist. Otherwise it throws a NullPointerException naming
 * the first missing id.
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
 * Hand-written binding (the generated one is missing) for R.layout.error_item, with the views its
 * callers use: DtcDescriptionAdapter, DtcDescriptionInflater, ErrorCodeAdapter, ErrorCodeInflater,
 * ErrorListAdapter.
 */
public final class ErrorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an AppCompatImageView or a subclass in the layout, since bind's assignment checks the
   * class.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * tvError, title and subtitle share one type, so bind cannot tell them apart by class; only
   * their ids keep them in the right fields.
   */
  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * Parameters are in field order: bind passes icon first, then the three text views in the same
   * order.
   */
  private ErrorItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvError = tvError;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned root is the item itself. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Lookups run in the order icon, tvError, title, subtitle. For example, if title is missing,
    // id holds R.id.title when the block exits, and subtitle is never looked up.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ErrorItemBinding((LinearLayout) rootView,
          icon,
          tvError, title, subtitle);
    }
    // getResourceName gives the full package:type/name form of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
