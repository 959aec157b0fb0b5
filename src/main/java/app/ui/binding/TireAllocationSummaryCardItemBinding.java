/*
 * Binds one tire allocation summary card: three text views, six axle panels and a no-data panel.
 * Each panel is held as its own nested binding rather than as a raw view. bind finds each direct
 * child by id and, for a panel, binds its view straight away with that panel's binding class. It
 * throws at the first missing view, so a card instance exists only after every lookup and nested
 * bind has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Card of the tire allocation summary report: the main axle and up to five sub-axles (TireAllocationAdapter).
 */
public final class TireAllocationSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvVehicle;

  @NonNull
  public final AppCompatTextView tvTotalAxles;

  @NonNull
  public final AppCompatTextView tvTotalTires;

  /**
   * The first of six axle panels sharing one binding class; each panel wraps a separate included
   * view, so their icons and connectors are distinct views despite having the same child ids.
   */
  @NonNull
  public final TireAllocationPanelBinding panelMainAxle;

  @NonNull
  public final TireAllocationPanelBinding panelSubAxle1;

  @NonNull
  public final TireAllocationPanelBinding panelSubAxle2;

  @NonNull
  public final TireAllocationPanelBinding panelSubAxle3;

  @NonNull
  public final TireAllocationPanelBinding panelSubAxle4;

  @NonNull
  public final TireAllocationPanelBinding panelSubAxle5;

  /**
   * Nested binding for the card's empty state, built from the view found under panelNoData.
   */
  @NonNull
  public final NoDataLayoutBinding panelNoData;

  private TireAllocationSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvVehicle, @NonNull AppCompatTextView tvTotalAxles,
      @NonNull AppCompatTextView tvTotalTires, @NonNull TireAllocationPanelBinding panelMainAxle,
      @NonNull TireAllocationPanelBinding panelSubAxle1,
      @NonNull TireAllocationPanelBinding panelSubAxle2,
      @NonNull TireAllocationPanelBinding panelSubAxle3,
      @NonNull TireAllocationPanelBinding panelSubAxle4,
      @NonNull TireAllocationPanelBinding panelSubAxle5, @NonNull NoDataLayoutBinding panelNoData) {
    this.rootView = rootView;
    this.tvVehicle = tvVehicle;
    this.tvTotalAxles = tvTotalAxles;
    this.tvTotalTires = tvTotalTires;
    this.panelMainAxle = panelMainAxle;
    this.panelSubAxle1 = panelSubAxle1;
    this.panelSubAxle2 = panelSubAxle2;
    this.panelSubAxle3 = panelSubAxle3;
    this.panelSubAxle4 = panelSubAxle4;
    this.panelSubAxle5 = panelSubAxle5;
    this.panelNoData = panelNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TireAllocationSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TireAllocationSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tire_allocation_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Root is the card itself because attach is false; with attachToParent true the card is added
    // by hand, which needs a non-null parent.
    return bind(root);
  }

  @NonNull
  public static TireAllocationSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // The three text views are checked first, then the main axle, the five sub-axles in number
    // order, and finally the no-data panel; the first absent view decides the message.
    missingId: {
      id = R.id.tvVehicle;
      AppCompatTextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.tvTotalAxles;
      AppCompatTextView tvTotalAxles = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAxles == null) {
        break missingId;
      }

      id = R.id.tvTotalTires;
      AppCompatTextView tvTotalTires = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTires == null) {
        break missingId;
      }

      id = R.id.panelMainAxle;
      // Finds the included panel's root as a plain View; only its presence is checked here, and
      // its children are checked by the nested bind below.
      View panelMainAxleView = ViewBindings.findChildViewById(rootView, id);
      if (panelMainAxleView == null) {
        break missingId;
      }
      // The nested bind searches only inside this panel. Any failure it raises carries the inner
      // view's id, such as ivTopTierFirst, not panelMainAxle. That failure also happens before any
      // later panel is looked up.
      TireAllocationPanelBinding panelMainAxle = TireAllocationPanelBinding.bind(panelMainAxleView);

      id = R.id.panelSubAxle1;
      View panelSubAxle1View = ViewBindings.findChildViewById(rootView, id);
      if (panelSubAxle1View == null) {
        break missingId;
      }
      // Same steps as the main axle. The card's ten direct lookups plus five for each of the six
      // axle panels add up to forty view checks, so a successful bind of this card has verified
      // every one of them.
      TireAllocationPanelBinding panelSubAxle1 = TireAllocationPanelBinding.bind(panelSubAxle1View);

      id = R.id.panelSubAxle2;
      View panelSubAxle2View = ViewBindings.findChildViewById(rootView, id);
      if (panelSubAxle2View == null) {
        break missingId;
      }
      TireAllocationPanelBinding panelSubAxle2 = TireAllocationPanelBinding.bind(panelSubAxle2View);

      id = R.id.panelSubAxle3;
      View panelSubAxle3View = ViewBindings.findChildViewById(rootView, id);
      if (panelSubAxle3View == null) {
        break missingId;
      }
      TireAllocationPanelBinding panelSubAxle3 = TireAllocationPanelBinding.bind(panelSubAxle3View);

      id = R.id.panelSubAxle4;
      View panelSubAxle4View = ViewBindings.findChildViewById(rootView, id);
      if (panelSubAxle4View == null) {
        break missingId;
      }
      TireAllocationPanelBinding panelSubAxle4 = TireAllocationPanelBinding.bind(panelSubAxle4View);

      id = R.id.panelSubAxle5;
      View panelSubAxle5View = ViewBindings.findChildViewById(rootView, id);
      if (panelSubAxle5View == null) {
        break missingId;
      }
      TireAllocationPanelBinding panelSubAxle5 = TireAllocationPanelBinding.bind(panelSubAxle5View);

      id = R.id.panelNoData;
      View panelNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (panelNoDataView == null) {
        break missingId;
      }
      // The no-data view is bound last, so it is reached only when all six axle panels are
      // complete.
      NoDataLayoutBinding panelNoData = NoDataLayoutBinding.bind(panelNoDataView);

      // Reached only when every direct lookup and every nested bind returned; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new TireAllocationSummaryCardItemBinding((ConstraintLayout) rootView, tvVehicle,
          tvTotalAxles, tvTotalTires, panelMainAxle, panelSubAxle1, panelSubAxle2, panelSubAxle3,
          panelSubAxle4, panelSubAxle5, panelNoData);
    }
    // Reached only for a missing direct child of the card, because failures inside a nested bind
    // throw from that bind with the inner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
