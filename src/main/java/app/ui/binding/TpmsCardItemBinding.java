/*
 * Binds the lay_tpms_bs_card_item layout. inflate creates the tree, and bind checks for the card,
 * a RecyclerView and the axle name text before building the binding. The RecyclerView and the text
 * view are exposed as fields, while the card must exist but is not kept.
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

/**
 * ViewBinding implementation for lay_tpms_bs_card_item.xml
 */
public final class TpmsCardItemBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView tpmsItemsList;

  @NonNull public final AppCompatTextView axleNameLabel;

  private TpmsCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView tpmsCard, @NonNull RecyclerView tpmsItemsList,
      @NonNull AppCompatTextView axleNameLabel) {
    this.rootView = rootView;
    this.tpmsItemsList = tpmsItemsList;
    this.axleNameLabel = axleNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here, so callers always state a parent and whether to
   * attach. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static TpmsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item's own root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.lay_tpms_bs_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpmsCardItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.cvTpmsCard;
      CardView tpmsCard = ViewBindings.findChildViewById(rootView, id);
      if (tpmsCard == null) {
        break missingId;
      }

      id = R.id.rvTpmsCardItems;
      RecyclerView tpmsItemsList = ViewBindings.findChildViewById(rootView, id);
      if (tpmsItemsList == null) {
        break missingId;
      }

      id = R.id.tvAxleName;
      AppCompatTextView axleNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (axleNameLabel == null) {
        break missingId;
      }

      return new TpmsCardItemBinding((ConstraintLayout) rootView, tpmsCard, tpmsItemsList,
          axleNameLabel);
    }
    // id is left at the failed lookup, so a missing rvTpmsCardItems produces a message ending in
    // id/rvTpmsCardItems.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
