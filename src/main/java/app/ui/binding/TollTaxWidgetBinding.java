/*
 * Inflates or wraps the toll-tax dashboard widget and exposes its progress panel, cost value,
 * title and vehicle text as typed fields. inflate ends in bind, which checks each child id in a
 * fixed order. bind wraps the panelTollTaxProgress view with AverageDriveProgressBinding as soon
 * as it is found and builds the instance only when every id resolves. The first missing id is
 * reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.DashboardLabelTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TollTaxWidgetBinding implements ViewBinding {
  /**
   * Root of the widget; bind casts the given view to CardView only after all lookups succeed.
   */
  @NonNull private final CardView rootView;

  /**
   * Built from the view under panelTollTaxProgress and typed as AverageDriveProgressBinding.
   */
  @NonNull public final AverageDriveProgressBinding panelTollTaxProgress;

  @NonNull public final AppCompatTextView tvCostValue;

  @NonNull public final DashboardLabelTextView tvTitle;

  @NonNull public final AppCompatTextView tvVehicle;

  /**
   * bind requires clNext, ivArrow, tvNoData, tvTotalCost, view and viewTileSide and passes them
   * in, but no field keeps them.
   */
  private TollTaxWidgetBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clNext,
      @NonNull AppCompatImageView ivArrow, @NonNull AverageDriveProgressBinding panelTollTaxProgress,
      @NonNull AppCompatTextView tvCostValue, @NonNull AppCompatTextView tvNoData,
      @NonNull DashboardLabelTextView tvTitle, @NonNull DashboardLabelTextView tvTotalCost,
      @NonNull AppCompatTextView tvVehicle, @NonNull View view,
      @NonNull AppCompatImageView viewTileSide) {
    this.rootView = rootView;
    this.panelTollTaxProgress = panelTollTaxProgress;
    this.tvCostValue = tvCostValue;
    this.tvTitle = tvTitle;
    this.tvVehicle = tvVehicle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TollTaxWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TollTaxWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without being attached, so it can take layout params
    // from parent; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.lay_widget_tolltax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TollTaxWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.clNext;
      ConstraintLayout clNext = ViewBindings.findChildViewById(rootView, id);
      if (clNext == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.panelTollTaxProgress;
      View panelTollTaxProgress = ViewBindings.findChildViewById(rootView, id);
      if (panelTollTaxProgress == null) {
        break missingId;
      }
      // This nested binding is made before tvCostValue and the later ids are checked; if one of
      // those is missing, it is discarded with the exception.
      AverageDriveProgressBinding binding_panelTollTaxProgress =
          AverageDriveProgressBinding.bind(panelTollTaxProgress);

      id = R.id.tvCostValue;
      AppCompatTextView tvCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCostValue == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The generic lookup is cast on assignment, so a view that is not a DashboardLabelTextView
      // under tvTitle or tvTotalCost throws ClassCastException rather than the missing-id message.
      DashboardLabelTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCost;
      DashboardLabelTextView tvTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCost == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      AppCompatTextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.view;
      // Taken as a plain View, so any view type under R.id.view passes this check.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewTileSide;
      AppCompatImageView viewTileSide = ViewBindings.findChildViewById(rootView, id);
      if (viewTileSide == null) {
        break missingId;
      }

      // The CardView cast runs only here, so a root of another type fails after every id has been
      // found.
      return new TollTaxWidgetBinding((CardView) rootView, clNext, ivArrow,
          binding_panelTollTaxProgress, tvCostValue, tvNoData, tvTitle, tvTotalCost, tvVehicle,
          view, viewTileSide);
    }
    // Example: if both tvNoData and viewTileSide are missing, the message ends in id/tvNoData, the
    // earlier of the two in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
