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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * Holds typed references to the views of the distance classification card. Only bind creates
 * instances, and it checks every required id first, so each public field is non-null.
 */
public final class DistanceClassificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnDateFilter;

  @NonNull
  public final View panelBusiness;

  @NonNull
  public final FleetUsagePanelBinding panelDistanceProgress;

  @NonNull
  public final View panelInvalid;

  @NonNull
  public final View panelPersonal;

  @NonNull
  public final View panelUnclassified;

  @NonNull
  public final DashboardLabelTextView tvBusinessLabel;

  @NonNull
  public final AppCompatTextView tvBusinessValue;

  @NonNull
  public final DashboardLabelTextView tvInvalidLabel;

  @NonNull
  public final AppCompatTextView tvInvalidValue;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final DashboardLabelTextView tvPersonalLabel;

  @NonNull
  public final AppCompatTextView tvPersonalValue;

  @NonNull
  public final DashboardLabelTextView tvTitle;

  @NonNull
  public final DashboardLabelTextView tvTotalKMLabel;

  @NonNull
  public final AppCompatTextView tvTotalKMValue;

  @NonNull
  public final DashboardLabelTextView tvUnclassifiedLabel;

  @NonNull
  public final AppCompatTextView tvUnclassifiedValue;

  @NonNull
  public final View viewBusiness;

  @NonNull
  public final View viewInvalid;

  @NonNull
  public final View viewPersonal;

  @NonNull
  public final View viewUnclassified;

  /**
   * The arguments follow the same order as the lookups in bind. Keep the two in step when adding
   * or removing a view.
   */
  private DistanceClassificationBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnDateFilter, @NonNull ConstraintLayout constraintLayout,
      @NonNull CardView cvDistanceClassification, @NonNull Group groupDistanceClassification,
      @NonNull View panelBusiness, @NonNull FleetUsagePanelBinding panelDistanceProgress,
      @NonNull View panelInvalid, @NonNull View panelPersonal, @NonNull View panelUnclassified,
      @NonNull DashboardLabelTextView tvBusinessLabel,
      @NonNull AppCompatTextView tvBusinessValue,
      @NonNull DashboardLabelTextView tvInvalidLabel, @NonNull AppCompatTextView tvInvalidValue,
      @NonNull AppCompatTextView tvNoData, @NonNull DashboardLabelTextView tvPersonalLabel,
      @NonNull AppCompatTextView tvPersonalValue, @NonNull DashboardLabelTextView tvTitle,
      @NonNull DashboardLabelTextView tvTotalKMLabel, @NonNull AppCompatTextView tvTotalKMValue,
      @NonNull DashboardLabelTextView tvUnclassifiedLabel,
      @NonNull AppCompatTextView tvUnclassifiedValue, @NonNull View view,
      @NonNull View viewBusiness, @NonNull View viewDivider, @NonNull View viewInvalid,
      @NonNull View viewPersonal, @NonNull AppCompatImageView viewTileSide,
      @NonNull View viewUnclassified) {
    this.rootView = rootView;
    this.btnDateFilter = btnDateFilter;
    this.panelBusiness = panelBusiness;
    this.panelDistanceProgress = panelDistanceProgress;
    this.panelInvalid = panelInvalid;
    this.panelPersonal = panelPersonal;
    this.panelUnclassified = panelUnclassified;
    this.tvBusinessLabel = tvBusinessLabel;
    this.tvBusinessValue = tvBusinessValue;
    this.tvInvalidLabel = tvInvalidLabel;
    this.tvInvalidValue = tvInvalidValue;
    this.tvNoData = tvNoData;
    this.tvPersonalLabel = tvPersonalLabel;
    this.tvPersonalValue = tvPersonalValue;
    this.tvTitle = tvTitle;
    this.tvTotalKMLabel = tvTotalKMLabel;
    this.tvTotalKMValue = tvTotalKMValue;
    this.tvUnclassifiedLabel = tvUnclassifiedLabel;
    this.tvUnclassifiedValue = tvUnclassifiedValue;
    this.viewBusiness = viewBusiness;
    this.viewInvalid = viewInvalid;
    this.viewPersonal = viewPersonal;
    this.viewUnclassified = viewUnclassified;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container. Use the
   * three-argument form if the view will be added to one.
   */
  @NonNull
  public static DistanceClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   * The layout is always inflated with attachToRoot false and added by hand, so bind receives the
   * layout's own root rather than parent. Passing parent still lets the inflater build layout
   * params for the root.
   */
  @NonNull
  public static DistanceClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_widget_distance_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and stops at the first one that is
   * absent. rootView must be the layout's CardView root. Any other type throws ClassCastException
   * at construction, after all lookups have succeeded.
   */
  @NonNull
  public static DistanceClassificationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any break leaves this block and falls through to the throw below. The only way out without
    // an exception is the return at the end of the block.
    missingId:
    {
      id = R.id.btnDateFilter;
      AppCompatTextView btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      // Views such as this one have no public field, but bind still fails if the layout lacks
      // them.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cvDistanceClassification;
      CardView cvDistanceClassification = ViewBindings.findChildViewById(rootView, id);
      if (cvDistanceClassification == null) {
        break missingId;
      }

      id = R.id.groupDistanceClassification;
      Group groupDistanceClassification = ViewBindings.findChildViewById(rootView, id);
      if (groupDistanceClassification == null) {
        break missingId;
      }

      id = R.id.panelBusiness;
      View panelBusiness = ViewBindings.findChildViewById(rootView, id);
      if (panelBusiness == null) {
        break missingId;
      }

      // The progress panel is found under its layout id and then wrapped by
      // FleetUsagePanelBinding, whose own bind may throw for ids missing inside the panel. The
      // field name panelDistanceProgress differs from this id.
      id = R.id.panelDistanceClassificationProgress;
      View panelDistanceClassificationProgress = ViewBindings.findChildViewById(rootView, id);
      if (panelDistanceClassificationProgress == null) {
        break missingId;
      }
      FleetUsagePanelBinding panelDistanceProgress = FleetUsagePanelBinding.bind(panelDistanceClassificationProgress);

      id = R.id.panelInvalid;
      View panelInvalid = ViewBindings.findChildViewById(rootView, id);
      if (panelInvalid == null) {
        break missingId;
      }

      id = R.id.panelPersonal;
      View panelPersonal = ViewBindings.findChildViewById(rootView, id);
      if (panelPersonal == null) {
        break missingId;
      }

      id = R.id.panelUnclassified;
      View panelUnclassified = ViewBindings.findChildViewById(rootView, id);
      if (panelUnclassified == null) {
        break missingId;
      }

      id = R.id.tvBusinessLabel;
      DashboardLabelTextView tvBusinessLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessLabel == null) {
        break missingId;
      }

      id = R.id.tvBusinessValue;
      AppCompatTextView tvBusinessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessValue == null) {
        break missingId;
      }

      id = R.id.tvInvalidLabel;
      DashboardLabelTextView tvInvalidLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidLabel == null) {
        break missingId;
      }

      id = R.id.tvInvalidValue;
      AppCompatTextView tvInvalidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidValue == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvPersonalLabel;
      DashboardLabelTextView tvPersonalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalLabel == null) {
        break missingId;
      }

      id = R.id.tvPersonalValue;
      AppCompatTextView tvPersonalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      DashboardLabelTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalKMLabel;
      DashboardLabelTextView tvTotalKMLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKMLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalKMValue;
      AppCompatTextView tvTotalKMValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKMValue == null) {
        break missingId;
      }

      id = R.id.tvUnclassifiedLabel;
      DashboardLabelTextView tvUnclassifiedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnclassifiedLabel == null) {
        break missingId;
      }

      id = R.id.tvUnclassifiedValue;
      AppCompatTextView tvUnclassifiedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnclassifiedValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewBusiness;
      View viewBusiness = ViewBindings.findChildViewById(rootView, id);
      if (viewBusiness == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewInvalid;
      View viewInvalid = ViewBindings.findChildViewById(rootView, id);
      if (viewInvalid == null) {
        break missingId;
      }

      id = R.id.viewPersonal;
      View viewPersonal = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonal == null) {
        break missingId;
      }

      id = R.id.viewTileSide;
      AppCompatImageView viewTileSide = ViewBindings.findChildViewById(rootView, id);
      if (viewTileSide == null) {
        break missingId;
      }

      id = R.id.viewUnclassified;
      View viewUnclassified = ViewBindings.findChildViewById(rootView, id);
      if (viewUnclassified == null) {
        break missingId;
      }

      return new DistanceClassificationBinding((CardView) rootView, btnDateFilter,
          constraintLayout, cvDistanceClassification, groupDistanceClassification, panelBusiness,
          panelDistanceProgress, panelInvalid, panelPersonal, panelUnclassified, tvBusinessLabel,
          tvBusinessValue, tvInvalidLabel, tvInvalidValue, tvNoData, tvPersonalLabel,
          tvPersonalValue, tvTitle, tvTotalKMLabel, tvTotalKMValue, tvUnclassifiedLabel,
          tvUnclassifiedValue, view, viewBusiness, viewDivider, viewInvalid, viewPersonal,
          viewTileSide, viewUnclassified);
    }
    // The id's name is looked up only on failure, so the message shows the resource name rather
    // than a raw integer. The local variable can share the label's name because Java keeps labels
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
