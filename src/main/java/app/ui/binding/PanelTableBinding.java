/*
 * Binds the panel_table layout, whose LinearLayout root contains a FixTableLayout, and exposes
 * that view through two fields. Both inflate overloads funnel into bind. bind looks the table up,
 * constructs the binding, or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

/**
 * Report table panel included by the report screens (ReportBaseBinding, MasterReport*Binding). tableLayout is the
 * same FixTableLayout as fixTableLayout; callers use both names.
 */
public final class PanelTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under R.id.fixTableLayout, searched among the root's children.
   */
  @NonNull
  public final FixTableLayout fixTableLayout;

  /**
   * Filled by a second lookup of R.id.fixTableLayout, so it refers to the same FixTableLayout
   * object as fixTableLayout.
   */
  @NonNull
  public final FixTableLayout tableLayout;

  private PanelTableBinding(@NonNull LinearLayout rootView, @NonNull FixTableLayout fixTableLayout,
      @NonNull FixTableLayout tableLayout) {
    this.rootView = rootView;
    this.fixTableLayout = fixTableLayout;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time makes this return the LinearLayout root itself, which bind
    // casts. The parent only lends its layout params.
    View root = inflater.inflate(R.layout.panel_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fixTableLayout;
      FixTableLayout fixTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixTableLayout == null) {
        break missingId;
      }

      // This lookup repeats the first one's id. It can therefore fail only when the first did, and
      // that case has already broken out.
      id = R.id.fixTableLayout;
      FixTableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new PanelTableBinding((LinearLayout) rootView, fixTableLayout, tableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
