/*
 * Binds one condition row: bind finds a name text and a delete icon under a LinearLayout root and
 * keeps them with it. The only way to inflate a new row is the three-argument inflate, which
 * passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding for R.layout.row_schedule_condition, with the views its caller uses:
 * ConditionAdapter (one condition of a scheduled command and its delete icon).
 */
public final class RowScheduleConditionBinding implements ViewBinding {
  /**
   * The row root is a LinearLayout here, unlike the ConstraintLayout roots of the other row
   * bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConditionName;

  @NonNull
  public final ImageView ivConditionDelete;

  private RowScheduleConditionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConditionName, @NonNull ImageView ivConditionDelete) {
    this.rootView = rootView;
    this.tvConditionName = tvConditionName;
    this.ivConditionDelete = ivConditionDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No one-argument overload exists, so callers always state a parent (possibly null) and whether
   * to attach.
   */
  @NonNull
  public static RowScheduleConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below, which fails
    // on a null parent.
    View root = inflater.inflate(R.layout.row_schedule_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScheduleConditionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id on the missing view and jumps past the return to the error.
    missingId: {
      id = R.id.tvConditionName;
      TextView tvConditionName = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionName == null) {
        break missingId;
      }

      id = R.id.ivConditionDelete;
      ImageView ivConditionDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivConditionDelete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new RowScheduleConditionBinding((LinearLayout) rootView, tvConditionName,
          ivConditionDelete);
    }
    // The message names the first absent view, e.g. one ending in id/ivConditionDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
