/*
 * Inflates or wraps the available vehicle layout and holds its root LinearLayout, a TableBinding
 * built from the panelTableView view, and the placeOrderButton. Both inflate overloads finish in
 * bind. bind first finds the panel view and hands it to TableBinding.bind, then finds the button.
 * It calls the private constructor only when both views exist, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.fragment_vor_available_vehicle,
 * with the views its callers use: AvailableVehicleFragment.
 */
public final class FragmentVorAvailableVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TableBinding that bind built from the view with id panelTableView, not that view
   * itself.
   */
  @NonNull
  public final TableBinding panelTableView;

  @NonNull
  public final AppCompatButton placeOrderButton;

  private FragmentVorAvailableVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull TableBinding panelTableView,
      @NonNull AppCompatButton placeOrderButton) {
    this.rootView = rootView;
    this.panelTableView = panelTableView;
    this.placeOrderButton = placeOrderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVorAvailableVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is built without a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVorAvailableVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation; attaching is a separate step below, done
    // only when attachToParent is true. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_vor_available_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVorAvailableVehicleBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // id holds the lookup in progress, so a break names that id. panelTableView is checked before
    // placeOrderButton, so with both absent the error names panelTableView.
    missingId: {
      id = R.id.panelTableView;
      View panelTableViewView = ViewBindings.findChildViewById(rootView, id);
      if (panelTableViewView == null) {
        break missingId;
      }
      // Runs before the button lookup, so when the panel is present but the button is missing,
      // TableBinding.bind has already been called before the error is thrown.
      TableBinding panelTableView = TableBinding.bind(panelTableViewView);

      id = R.id.placeOrderButton;
      AppCompatButton placeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new FragmentVorAvailableVehicleBinding((LinearLayout) rootView,
          panelTableView,
          placeOrderButton);
    }
    // The failing id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
