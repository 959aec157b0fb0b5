/*
 * Binds the report table panel: a LinearLayout root holding one FixTableLayout. Both inflate
 * overloads end in bind, which either finds the table view and wraps it with the root or throws,
 * naming its id.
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
 * Table panel of the report detail screen, holding the report table.
 */
public final class TableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixTableLayout fixTableLayout;

  private TableBinding(@NonNull LinearLayout rootView,
      @NonNull FixTableLayout fixTableLayout) {
    this.rootView = rootView;
    this.fixTableLayout = fixTableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the panel's own root because attach is false; parent only supplies
    // layout params. When attachToParent is true, parent must be non-null for the manual add.
    View root = inflater.inflate(R.layout.table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // With one required child, the exception below is raised only when fixTableLayout is absent.
    missingId: {
      id = R.id.fixTableLayout;
      FixTableLayout fixTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixTableLayout == null) {
        break missingId;
      }

      // Requires the panel's top-level view to be a LinearLayout; another type fails with
      // ClassCastException.
      return new TableBinding((LinearLayout) rootView,
          fixTableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
