/*
 * Inflates or wraps the widget edit layout and holds its root LinearLayout with the
 * btnArrangeWidget button and the rvWidgets list found under it. The two inflate overloads both
 * end in bind, which checks each lookup in turn before calling the private constructor. A missing
 * id ends bind with a NullPointerException naming that id, so a returned binding always has every
 * field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.fragment_dashboard_widget_edit,
 * with the views its callers use: DashboardWidgetEditFragment, WidgetEditInflater.
 */
public final class FragmentDashboardWidgetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because bind assigns the lookup result to an AppCompatButton, a view of another class with
   * this id throws ClassCastException there instead of the missing-view error.
   */
  @NonNull
  public final AppCompatButton btnArrangeWidget;

  @NonNull
  public final RecyclerView rvWidgets;

  private FragmentDashboardWidgetEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnArrangeWidget,
      @NonNull RecyclerView rvWidgets) {
    this.rootView = rootView;
    this.btnArrangeWidget = btnArrangeWidget;
    this.rvWidgets = rvWidgets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardWidgetEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is built without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only receives parent for layout params; attaching happens in the next step, and
    // only when asked. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_dashboard_widget_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardWidgetEditBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // The button is looked up before the list, so with both absent only btnArrangeWidget is
    // reported; id always holds the id of the lookup that failed.
    missingId: {
      id = R.id.btnArrangeWidget;
      AppCompatButton btnArrangeWidget = ViewBindings.findChildViewById(rootView, id);
      if (btnArrangeWidget == null) {
        break missingId;
      }

      id = R.id.rvWidgets;
      RecyclerView rvWidgets = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgets == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast with
      // ClassCastException.
      return new FragmentDashboardWidgetEditBinding((LinearLayout) rootView,
          btnArrangeWidget,
          rvWidgets);
    }
    // The failing id's full resource name, in package:type/entry form, is concatenated onto the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
