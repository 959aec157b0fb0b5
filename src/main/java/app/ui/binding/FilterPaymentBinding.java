/*
 * Binds the payment filter screen: a toolbar panel, a search box, a radio group of four filter
 * choices, a filter list and an empty-data panel. inflate builds the screen from its layout and
 * hands the root to bind. bind checks every required id in turn, wraps the two included panels in
 * their own bindings and passes everything to the private constructor. Only part of what bind
 * verifies is exposed as fields, but the other views must still exist for bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class FilterPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included no-data panel, which is found under the id panel_no_data rather than
   * under a name matching this field.
   */
  @NonNull
  public final EmptyPanelBinding noDataPanel;

  @NonNull
  public final CustomRadioButton rbAdmin;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbInvoiceFor;

  @NonNull
  public final CustomRadioButton rbReseller;

  @NonNull
  public final BaseRecyclerView recyclerFilter;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarPanelBinding toolbar;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * found non-null.
   */
  private FilterPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout linearLayout5, @NonNull EmptyPanelBinding noDataPanel,
      @NonNull CustomRadioButton rbAdmin, @NonNull CustomRadioButton rbCompany,
      @NonNull CustomRadioButton rbInvoiceFor, @NonNull CustomRadioButton rbReseller,
      @NonNull BaseRecyclerView recyclerFilter, @NonNull RadioGroup rgGrpFilter,
      @NonNull SearchView searchView, @NonNull ToolbarPanelBinding toolbar) {
    this.rootView = rootView;
    this.noDataPanel = noDataPanel;
    this.rbAdmin = rbAdmin;
    this.rbCompany = rbCompany;
    this.rbInvoiceFor = rbInvoiceFor;
    this.rbReseller = rbReseller;
    this.recyclerFilter = recyclerFilter;
    this.rgGrpFilter = rgGrpFilter;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens through addView when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The lookup order decides which id the error names when several are missing: the first one
      // in this sequence wins.
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.f_container;
      FrameLayout fContainer = ViewBindings.findChildViewById(rootView, id);
      if (fContainer == null) {
        break missingId;
      }

      // Taken from the root itself instead of by id, because findChildViewById only searches below
      // rootView; the cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout linearLayout5 = (LinearLayout) rootView;

      id = R.id.panel_no_data;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      // EmptyPanelBinding.bind receives the included panel's root, not this screen's root.
      EmptyPanelBinding noDataPanel = EmptyPanelBinding.bind(panelNoData);

      id = R.id.rbAdmin;
      CustomRadioButton rbAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rbAdmin == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbInvoiceFor;
      CustomRadioButton rbInvoiceFor = ViewBindings.findChildViewById(rootView, id);
      if (rbInvoiceFor == null) {
        break missingId;
      }

      id = R.id.rbReseller;
      CustomRadioButton rbReseller = ViewBindings.findChildViewById(rootView, id);
      if (rbReseller == null) {
        break missingId;
      }

      id = R.id.recyclerFilter;
      BaseRecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.rgGrpFilter;
      RadioGroup rgGrpFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgGrpFilter == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include follows the same pattern: the view found becomes a
      // ToolbarPanelBinding, and the toolbar field holds that binding instead of the raw view.
      ToolbarPanelBinding binding_toolbar = ToolbarPanelBinding.bind(toolbar);

      return new FilterPaymentBinding((LinearLayout) rootView, appBarLayout5, fContainer,
          linearLayout5, noDataPanel, rbAdmin, rbCompany, rbInvoiceFor, rbReseller, recyclerFilter,
          rgGrpFilter, searchView, binding_toolbar);
    }
    // Reached only via break; for example, if rbReseller is absent, id still equals
    // R.id.rbReseller and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
