/*
 * Binds the master report screen: a date-filter row with its button and title, and an included
 * table panel. Both inflate overloads end in bind. bind resolves the views by id in order, wraps
 * the table include in PanelTableBinding, and throws naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

public final class MasterReportMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageButton btnDateFilter;

  public final RelativeLayout panelDateFilter;

  /**
   * Binding for the included table panel rather than the panel's raw view.
   */
  public final PanelTableBinding panelTableView;

  public final CustomTextView tvDateFilterTitle;

  private MasterReportMainBinding(LinearLayout rootView,
      AppCompatImageButton btnDateFilter, RelativeLayout panelDateFilter,
      LinearLayout rrLayout, PanelTableBinding panelTableView,
      CustomTextView tvDateFilterTitle) {
    this.rootView = rootView;
    this.btnDateFilter = btnDateFilter;
    this.panelDateFilter = panelDateFilter;
    this.panelTableView = panelTableView;
    this.tvDateFilterTitle = tvDateFilterTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MasterReportMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it after
   * inflating detached.
   */
  public static MasterReportMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_master_report_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MasterReportMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnDateFilter;
      AppCompatImageButton btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      id = R.id.panelDateFilter;
      RelativeLayout panelDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (panelDateFilter == null) {
        break missingId;
      }

      // The root doubles as rrLayout; the cast fails with ClassCastException unless the top
      // element is a LinearLayout, and the constructor does not keep rrLayout.
      LinearLayout rrLayout = (LinearLayout) rootView;

      id = R.id.panelTableView;
      View panelTableView = ViewBindings.findChildViewById(rootView, id);
      if (panelTableView == null) {
        break missingId;
      }
      // The include's root is handed to PanelTableBinding so that its own children are looked up
      // inside it.
      PanelTableBinding bindingPanelTableView = PanelTableBinding.bind(panelTableView);

      id = R.id.tvDateFilterTitle;
      CustomTextView tvDateFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFilterTitle == null) {
        break missingId;
      }

      return new MasterReportMainBinding((LinearLayout) rootView, btnDateFilter, panelDateFilter,
          rrLayout, bindingPanelTableView, tvDateFilterTitle);
    }
    // id still holds the lookup that failed, for example tvDateFilterTitle when only that view is
    // missing, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
