/*
 * Inflates the activity_obd_parameter layout, or binds an existing root. It keeps the two
 * recyclers, the health-issue and OBD icon containers, and the health-issue text as public fields.
 * Both inflate overloads end in bind. bind looks up each of the eleven child ids in a fixed order
 * and calls the private constructor only when all are found. getRoot returns the root as a
 * ConstraintLayout.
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

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class ObdParameterActivity implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the layout must declare this id on a ConstraintLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layHealthIssue;

  @NonNull
  public final ConstraintLayout layObdIcon;

  /**
   * rvOBDList and rvObdIcons differ only in letter case; each maps to its own id, R.id.rvOBDList
   * and R.id.rvObdIcons.
   */
  @NonNull
  public final BaseRecyclerView rvOBDList;

  @NonNull
  public final BaseRecyclerView rvObdIcons;

  @NonNull
  public final AppCompatTextView tvHealthIssue;

  /**
   * Private, so it is reached only from bind, after every lookup has returned a non-null view.
   */
  private ObdParameterActivity(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull AppCompatImageView ivHealthIssue,
      @NonNull ConstraintLayout layHealthIssue, @NonNull ConstraintLayout layObdIcon, View line1,
      View line3, @NonNull BaseRecyclerView rvOBDList, @NonNull BaseRecyclerView rvObdIcons,
      @NonNull AppCompatTextView tvHealthIssue, @NonNull AppCompatTextView tvHealthIssueLabel,
      @NonNull View viewWhiteBg) {
    this.rootView = rootView;
    this.layHealthIssue = layHealthIssue;
    this.layObdIcon = layObdIcon;
    this.rvOBDList = rvOBDList;
    this.rvObdIcons = rvObdIcons;
    this.tvHealthIssue = tvHealthIssue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObdParameterActivity inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root is inflated without parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObdParameterActivity inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind needs, while parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_obd_parameter, parent, false);
    // A true attachToParent requires a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObdParameterActivity bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // Every id here is required, including the app bar, the icon, the divider lines and the
      // background view, so removing any of them from the layout makes bind throw.
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.ivHealthIssue;
      AppCompatImageView ivHealthIssue = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivHealthIssue == null) {
        break missingId;
      }

      id = R.id.layHealthIssue;
      ConstraintLayout layHealthIssue = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layHealthIssue == null) {
        break missingId;
      }

      id = R.id.layObdIcon;
      ConstraintLayout layObdIcon = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layObdIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      // The lines are taken as plain View, so any view class under these ids passes the lookup.
      View line1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.rvOBDList;
      // A view with this id that is not a BaseRecyclerView fails the cast with ClassCastException
      // instead of the missing-view error.
      BaseRecyclerView rvOBDList = (BaseRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvOBDList == null) {
        break missingId;
      }

      id = R.id.rvObdIcons;
      BaseRecyclerView rvObdIcons = (BaseRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvObdIcons == null) {
        break missingId;
      }

      id = R.id.tvHealthIssue;
      AppCompatTextView tvHealthIssue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvHealthIssue == null) {
        break missingId;
      }

      id = R.id.tvHealthIssueLabel;
      AppCompatTextView tvHealthIssueLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvHealthIssueLabel == null) {
        break missingId;
      }

      id = R.id.viewWhiteBg;
      View viewWhiteBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteBg == null) {
        break missingId;
      }

      return new ObdParameterActivity((ConstraintLayout) rootView, appBarLayout2, ivHealthIssue,
          layHealthIssue, layObdIcon, line1, line3, rvOBDList, rvObdIcons, tvHealthIssue,
          tvHealthIssueLabel, viewWhiteBg);
    }
    // Example: if line3 is absent, the five lookups before it succeed and id is R.id.line3 at the
    // break, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
