/*
 * Binds one TPMS object card, whose root is a ConstraintLayout, and exposes its empty-state
 * sub-binding, the TPMS RecyclerView and the vehicle number text. There is only the three-argument
 * inflate, so callers have to pass a parent choice, which fits a card inflated for a list or
 * container. bind requires five child ids in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class TpmsObjectCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Wrapper created by NoDataLayoutBinding.bind over the child with id noData.
   */
  @NonNull
  public final NoDataLayoutBinding emptyState;

  /**
   * Bound from id rvTPMS.
   */
  @NonNull
  public final RecyclerView tpmsList;

  /**
   * Bound from id tvVehicleNo.
   */
  @NonNull
  public final AppCompatTextView vehicleNoView;

  /**
   * The card and the title layout, from cvTravelCard and layVehicleName, are required by bind but
   * are not kept.
   */
  private TpmsObjectCardBinding(@NonNull ConstraintLayout root, @NonNull CardView tpmsCard,
      @NonNull ConstraintLayout tpmsTitle, @NonNull NoDataLayoutBinding emptyState,
      @NonNull RecyclerView tpmsList, @NonNull AppCompatTextView vehicleNoView) {
    this.root = root;
    this.emptyState = emptyState;
    this.tpmsList = tpmsList;
    this.vehicleNoView = vehicleNoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TpmsObjectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind gets the card root; attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_tpms_object_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpmsObjectCardBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that fails breaks to the throw below, with id set to the id it was looking for.
    missingId: {
      id = R.id.cvTravelCard;
      CardView tpmsCard = ViewBindings.findChildViewById(rootView, id);
      if (tpmsCard == null) {
        break missingId;
      }

      id = R.id.layVehicleName;
      ConstraintLayout tpmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpmsTitle == null) {
        break missingId;
      }

      id = R.id.noData;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // Built only after the noData view is found, so its absence is reported under noData.
      NoDataLayoutBinding emptyState = NoDataLayoutBinding.bind(emptyStateView);

      id = R.id.rvTPMS;
      RecyclerView tpmsList = ViewBindings.findChildViewById(rootView, id);
      if (tpmsList == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView vehicleNoView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoView == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if the card layout root is not a
      // ConstraintLayout.
      return new TpmsObjectCardBinding((ConstraintLayout) rootView, tpmsCard, tpmsTitle, emptyState,
          tpmsList, vehicleNoView);
    }
    // For example, a missing list gives a message that ends in id/rvTPMS.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
