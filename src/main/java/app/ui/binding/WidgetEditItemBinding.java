/*
 * Binds one row of the widget arrangement list: a custom checkbox and a divider view inside a
 * ConstraintLayout root. The inflate overloads create the row and call bind, which requires both
 * views and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomCheckBox;

/**
 * Row of the dashboard widget arrangement list (WidgetArrangementAdapter3).
 */
public final class WidgetEditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCheckBox checkBox;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private WidgetEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCheckBox checkBox, @NonNull View divider) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the row's root layout_ attributes take effect only once a parent
   * adds it.
   */
  @NonNull
  public static WidgetEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static WidgetEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checkbox is looked up first, so if both views are absent the message names the checkbox.
   */
  @NonNull
  public static WidgetEditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      CustomCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new WidgetEditItemBinding((ConstraintLayout) rootView, checkBox, divider);
    }
    // The int id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
