/*
 * Inflates the activity_tpms layout, or binds an existing root. It exposes the back icon, the TPMS
 * recycler, a no-data panel and a bottom-sheet panel, with the last two as nested bindings. Both
 * inflate overloads end in bind. bind looks up six ids in order and builds each nested binding as
 * soon as its view is found. It then calls the private constructor, and getRoot returns the
 * CoordinatorLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

public final class TpmsActivity implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Nested binding for the view with id R.id.noData.
   */
  @NonNull
  public final NoDataLayoutBinding noDataPanel;

  /**
   * Holds a nested TpmsBottomSheetPanel binding, not the raw view; it is built from the view with
   * id R.id.panelTpmsBottomSheet.
   */
  @NonNull
  public final TpmsBottomSheetPanel panelTpmsBottomSheet;

  @NonNull
  public final RecyclerView rvTPMS;

  private TpmsActivity(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivTpms, @NonNull NoDataLayoutBinding noDataPanel,
      @NonNull TpmsBottomSheetPanel panelTpmsBottomSheet, @NonNull RecyclerView rvTPMS,
      @NonNull AppCompatTextView tvTpmsLabel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.noDataPanel = noDataPanel;
    this.panelTpmsBottomSheet = panelTpmsBottomSheet;
    this.rvTPMS = rvTPMS;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpmsActivity inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no parent layout parameters are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpmsActivity inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs, while parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_tpms, parent, false);
    // attachToParent true requires a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpmsActivity bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTpms;
      AppCompatImageView ivTpms = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivTpms == null) {
        break missingId;
      }

      id = R.id.noData;
      View noData = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      NoDataLayoutBinding noDataPanel = NoDataLayoutBinding.bind(noData);

      id = R.id.panelTpmsBottomSheet;
      View panelTpmsBottomSheet = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (panelTpmsBottomSheet == null) {
        break missingId;
      }
      // The found view is replaced by its nested binding here, and only the binding reaches the
      // constructor.
      TpmsBottomSheetPanel tpmsPanel = TpmsBottomSheetPanel.bind(panelTpmsBottomSheet);

      id = R.id.rvTPMS;
      RecyclerView rvTPMS = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvTPMS == null) {
        break missingId;
      }

      id = R.id.tvTpmsLabel;
      AppCompatTextView tvTpmsLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTpmsLabel == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all six lookups succeed, so a root of
      // another type fails only once every child has been found.
      return new TpmsActivity((CoordinatorLayout) rootView, ivBack, ivTpms, noDataPanel, tpmsPanel,
          rvTPMS, tvTpmsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
