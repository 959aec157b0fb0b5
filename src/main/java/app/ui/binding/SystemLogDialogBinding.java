/*
 * Inflates or wraps the system-log dialog layout and exposes its bottom panel, log list, and data
 * and error-code text views. inflate leads to bind, which first takes the root itself as main.
 * bind then requires panelBottom, rvSystemLog, tvDataString, tvSystemErrorCode, view and view_line
 * in that order before constructing the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SystemLogDialogBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final FrameLayout panelBottom;

  @NonNull public final BaseRecyclerView rvSystemLog;

  @NonNull public final AppCompatTextView tvDataString;

  @NonNull public final AppCompatTextView tvSystemErrorCode;

  /**
   * bind requires main, view and viewLine and passes them in, but no field keeps them; main is the
   * same object as rootView.
   */
  private SystemLogDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull FrameLayout panelBottom,
      @NonNull BaseRecyclerView rvSystemLog,
      @NonNull AppCompatTextView tvDataString, @NonNull AppCompatTextView tvSystemErrorCode,
      @NonNull AppCompatImageView view, @NonNull View viewLine) {
    this.rootView = rootView;
    this.panelBottom = panelBottom;
    this.rvSystemLog = rvSystemLog;
    this.tvDataString = tvDataString;
    this.tvSystemErrorCode = tvSystemErrorCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemLogDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemLogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without adding it; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_system_log_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemLogDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root doubles as main through a cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any id is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.panelBottom;
      FrameLayout panelBottom = ViewBindings.findChildViewById(rootView, id);
      if (panelBottom == null) {
        break missingId;
      }

      id = R.id.rvSystemLog;
      BaseRecyclerView rvSystemLog = ViewBindings.findChildViewById(rootView, id);
      if (rvSystemLog == null) {
        break missingId;
      }

      id = R.id.tvDataString;
      AppCompatTextView tvDataString = ViewBindings.findChildViewById(rootView, id);
      if (tvDataString == null) {
        break missingId;
      }

      id = R.id.tvSystemErrorCode;
      AppCompatTextView tvSystemErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemErrorCode == null) {
        break missingId;
      }

      id = R.id.view;
      // The generic lookup is cast on assignment, so the view under R.id.view must be an
      // AppCompatImageView or ClassCastException is thrown; view_line below is taken as a plain
      // View, so any view type passes there.
      AppCompatImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new SystemLogDialogBinding((ConstraintLayout) rootView, main, panelBottom, rvSystemLog,
          tvDataString, tvSystemErrorCode, view, viewLine);
    }
    // Example: if only view_line is missing, every earlier check passes, id ends as
    // R.id.view_line, and the message ends with id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
