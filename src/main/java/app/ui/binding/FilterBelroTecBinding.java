/*
 * Binds the filter screen layout, which combines a search view, a radio group of three buttons, a
 * list and two included panels. The one-argument inflate delegates with a null parent; the
 * three-argument form inflates detached, optionally adds the root to the parent, and both end in
 * bind. bind finds each required view by id in order, wraps the two included panels in their own
 * binding classes, and throws naming the first id it cannot find. The app bar, the container and
 * the root passed as cl are needed for construction but not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

/**
 * Binding class for the {@code filter_fragment_rag_score} layout.
 */
public final class FilterBelroTecBinding implements ViewBinding {

    private final LinearLayout root;

    /**
     * Binding for the included no-data panel, built by NoDataLayoutBinding.bind from the view
     * found under panelNoData.
     */
    public final NoDataLayoutBinding panelNoData;

    public final ToolbarBinding panelToolbar;

    public final CustomRadioButton rbBranch;

    public final CustomRadioButton rbCompany;

    public final CustomRadioButton rbBelroTec;

    public final BaseRecyclerView recyclerFilter;

    public final RadioGroup rgGrpFilter;

    public final SearchView searchView;

    private FilterBelroTecBinding(LinearLayout root, AppBarLayout appBarLayout,
            FrameLayout container, LinearLayout cl1, NoDataLayoutBinding panelNoData,
            ToolbarBinding panelToolbar, CustomRadioButton rbBranch, CustomRadioButton rbCompany,
            CustomRadioButton rbBelroTec, BaseRecyclerView recyclerFilter,
            RadioGroup rgGrpFilter, SearchView searchView) {
        this.root = root;
        this.panelNoData = panelNoData;
        this.panelToolbar = panelToolbar;
        this.rbBranch = rbBranch;
        this.rbCompany = rbCompany;
        this.rbBelroTec = rbBelroTec;
        this.recyclerFilter = recyclerFilter;
        this.rgGrpFilter = rgGrpFilter;
        this.searchView = searchView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With a null parent and no attaching, the root comes back unattached and is inflated without
     * a parent to supply layout params.
     */
    public static FilterBelroTecBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilterBelroTecBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps parent for layout params
        // while still returning the inflated root to bind; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.filter_fragment_rag_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterBelroTecBinding bind(View rootView) {
        int id;
        // Each lookup first writes its id into id, so a null result followed by break leaves id
        // pointing at the missing view.
        missingId: {
            id = R.id.appBarLayout5;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.f_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Both this cast and the one in the constructor call need the layout's top element to
            // be a LinearLayout; this one throws ClassCastException before any later view is
            // checked.
            LinearLayout cl = (LinearLayout) rootView;

            id = R.id.panelNoData;
            View panelNoData = ViewBindings.findChildViewById(rootView, id);
            if (panelNoData == null) {
                break missingId;
            }
            // The included panel's root goes to its own binding class, which resolves that panel's
            // children inside it.
            NoDataLayoutBinding bindingPanelNoData = NoDataLayoutBinding.bind(panelNoData);

            id = R.id.panelToolbar;
            View panelToolbar = ViewBindings.findChildViewById(rootView, id);
            if (panelToolbar == null) {
                break missingId;
            }
            // The toolbar include follows the same pattern as the no-data panel and gets its own
            // binding.
            ToolbarBinding bindingPanelToolbar = ToolbarBinding.bind(panelToolbar);

            id = R.id.rbBranch;
            CustomRadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
            if (rbBranch == null) {
                break missingId;
            }

            id = R.id.rbCompany;
            CustomRadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
            if (rbCompany == null) {
                break missingId;
            }

            id = R.id.rbBelroTec;
            CustomRadioButton rbBelroTec = ViewBindings.findChildViewById(rootView, id);
            if (rbBelroTec == null) {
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

            return new FilterBelroTecBinding((LinearLayout) rootView, appBarLayout, container, cl,
                    bindingPanelNoData, bindingPanelToolbar, rbBranch, rbCompany, rbBelroTec,
                    recyclerFilter, rgGrpFilter, searchView);
        }
        // Reached only after a break; the numeric id is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
