/*
 * Binds the job checkpoints fragment layout, whose only required child is the checkpoint recycler.
 * inflate builds the view tree and hands its root to bind. bind throws a NullPointerException
 * naming the id when the recycler is missing.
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
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class CalmeRoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView checkPointsRecycler;

  private CalmeRoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView checkPointsRecycler) {
    this.rootView = rootView;
    this.checkPointsRecycler = checkPointsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalmeRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root rather than parent. parent must
    // be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_job_checkpoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalmeRoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field name differs from the layout id rvCheckPoints. The layout id is the one the
      // error message reports when the view is absent.
      id = R.id.rvCheckPoints;
      BaseRecyclerView checkPointsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (checkPointsRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CalmeRoBinding((ConstraintLayout) rootView, checkPointsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
