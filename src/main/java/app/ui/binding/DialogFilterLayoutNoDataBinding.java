/*
 * Wraps the no-data panel around its single text view. bind finds that view below the root and
 * returns a holder, or throws a NullPointerException naming the id when the view is absent. The
 * inflate overloads create the panel and pass it to bind.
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
 * Panel included by the layout of DialogFilterBinding, with the views its callers reach through
 * it.
 */
public final class DialogFilterLayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * The constructor is private, so instances come only from bind, after the text view has been
   * found.
   */
  private DialogFilterLayoutNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the returned root is always the panel rather than
    // the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_filter_layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterLayoutNoDataBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.tvNoData;
      // The view must be a descendant of rootView with exactly this id and an AppCompatTextView
      // type; a different type throws ClassCastException.
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the panel's root to be a LinearLayout.
      return new DialogFilterLayoutNoDataBinding((LinearLayout) rootView,
          tvNoData);
    }
    // id can only be R.id.tvNoData here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
