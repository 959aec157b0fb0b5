/*
 * Binds the fragment_reminder_vehicle_list layout and exposes a button, a RecyclerView and a text
 * view as typed fields. inflate inflates the layout and passes its root to bind. bind looks up the
 * three views by ID in a fixed order and builds the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class FragmentReminderVehicleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as android.widget.Button, so the layout's view with this ID must be a Button or a
   * subclass, or bind fails its cast.
   */
  @NonNull
  public final Button btnAddVehicle;

  @NonNull
  public final RecyclerView rvReminderVehicleList;

  @NonNull
  public final AppCompatTextView tvNoData;

  private FragmentReminderVehicleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddVehicle, @NonNull RecyclerView rvReminderVehicleList,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.btnAddVehicle = btnAddVehicle;
    this.rvReminderVehicleList = rvReminderVehicleList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here. When attachToParent is true, parent must be non-null, since
   * the root is added to it with addView.
   */
  @NonNull
  public static FragmentReminderVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reminder_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderVehicleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing: with both
      // btnAddVehicle and tvNoData absent, the break happens at btnAddVehicle and only that ID is
      // named.
      id = R.id.btnAddVehicle;
      Button btnAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVehicle == null) {
        break missingId;
      }

      id = R.id.rvReminderVehicleList;
      RecyclerView rvReminderVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (rvReminderVehicleList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all three views were found.
      return new FragmentReminderVehicleListBinding((ConstraintLayout) rootView, btnAddVehicle,
          rvReminderVehicleList, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
