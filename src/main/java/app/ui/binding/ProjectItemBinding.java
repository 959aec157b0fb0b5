/*
 * Binds a project list row. inflate loads the row layout, and bind finds a row layout and a radio
 * button among the root's children, then stores them with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Row of the project list (ProjectListAdapter).
 */
public final class ProjectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found by id below the root, not rootView itself. findChildViewById
   * searches only the root's children.
   */
  @NonNull
  public final ConstraintLayout projectRow;

  /**
   * Each row holds its own radio button under its own root, so this binding does not group buttons
   * of different rows.
   */
  @NonNull
  public final AppCompatRadioButton projectCheck;

  private ProjectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout projectRow, @NonNull AppCompatRadioButton projectCheck) {
    this.rootView = rootView;
    this.projectRow = projectRow;
    this.projectCheck = projectCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches it, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.project_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the view that was not found.
    missingId: {
      id = R.id.projectRow;
      ConstraintLayout projectRow = ViewBindings.findChildViewById(rootView, id);
      if (projectRow == null) {
        break missingId;
      }

      id = R.id.projectCheck;
      AppCompatRadioButton projectCheck = ViewBindings.findChildViewById(rootView, id);
      if (projectCheck == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ProjectItemBinding((ConstraintLayout) rootView, projectRow, projectCheck);
    }
    // The resource name of the missing id, e.g. one ending in id/projectCheck, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
