/*
 * Binds the activity_soc screen, exposing its socList and a nested binding for the no-data panel.
 * inflate builds the layout and passes its root to bind. bind resolves four ids in order and wraps
 * the included panel in NoDataLayoutBinding. At the first id not found, it throws a
 * NullPointerException carrying that id's resource name.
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

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class SocBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final BaseRecyclerView socList;

  @NonNull public final NoDataLayoutBinding noDataPanel;

  private SocBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull View line, @NonNull NoDataLayoutBinding noDataPanel,
      @NonNull BaseRecyclerView socList) {
    this.rootView = rootView;
    this.noDataPanel = noDataPanel;
    this.socList = socList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built for the root until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root; attachToParent true adds it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_soc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // A break skips the return and reaches the throw with id naming the lookup that failed, the
    // earliest in this order.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.panelNoData;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      // The panel was already found above, so a failure inside this nested bind is not reported
      // under panelNoData.
      NoDataLayoutBinding noDataPanel = NoDataLayoutBinding.bind(panelNoData);

      id = R.id.rvSOC;
      // socList is filled from the id rvSOC and must be the custom recycler type, or the typed
      // assignment throws ClassCastException.
      BaseRecyclerView socList = ViewBindings.findChildViewById(rootView, id);
      if (socList == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a ConstraintLayout.
      return new SocBinding((ConstraintLayout) rootView, appBarLayout, line, noDataPanel, socList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
