/*
 * Binds the add-alert filter layout: a search view, a radio group with three filter options, a
 * result list, and two included sub-layouts for the empty-data view and the toolbar, each wrapped
 * in its own binding class. bind checks the ids in a fixed order, stops at the first one it cannot
 * find, and throws a NullPointerException naming that id. When every id is found, bind returns an
 * instance holding the typed views and the two nested bindings. The inflate overloads only create
 * the tree and pass it on to bind.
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

public final class FilterFragmentAddAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoDataLayoutBinding noDataView;

    @NonNull
    public final CustomRadioButton branchRadioButton;

    @NonNull
    public final CustomRadioButton companyRadioButton;

    @NonNull
    public final CustomRadioButton typeRadioButton;

    @NonNull
    public final BaseRecyclerView filterList;

    @NonNull
    public final RadioGroup filterGroup;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final ToolbarBinding toolbarAlert;

    /**
     * The first and fourth arguments are the same root view from bind; the app bar, container and
     * object layout parameters are accepted but only the root and the remaining eight values are
     * assigned.
     */
    private FilterFragmentAddAlertBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout container,
            @NonNull LinearLayout objectLayout, @NonNull NoDataLayoutBinding noDataView,
            @NonNull CustomRadioButton branchRadioButton,
            @NonNull CustomRadioButton companyRadioButton,
            @NonNull CustomRadioButton typeRadioButton,
            @NonNull BaseRecyclerView filterList,
            @NonNull RadioGroup filterGroup,
            @NonNull SearchView searchView,
            @NonNull ToolbarBinding toolbarAlert) {
        this.rootView = rootView;
        this.noDataView = noDataView;
        this.branchRadioButton = branchRadioButton;
        this.companyRadioButton = companyRadioButton;
        this.typeRadioButton = typeRadioButton;
        this.filterList = filterList;
        this.filterGroup = filterGroup;
        this.searchView = searchView;
        this.toolbarAlert = toolbarAlert;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterFragmentAddAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterFragmentAddAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the tree itself; when attachToParent is true the root is
        // added explicitly afterwards, so bind always sees the layout's own LinearLayout root.
        View root = inflater.inflate(R.layout.filter_fragment_add_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterFragmentAddAlertBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // On the first null lookup control breaks out here with id still set to the failing id; no
        // later id is searched and no binding is created.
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

            // The object layout is the root itself rather than a child lookup, so this cast needs
            // no id check but throws ClassCastException if the root is not a LinearLayout.
            LinearLayout objectLayout = (LinearLayout) rootView;

            // Included layouts are found by the id of their include tag; the raw view is checked
            // for null here, and its own binding then resolves the views inside it.
            id = R.id.no_data_view;
            View noDatalayout = ViewBindings.findChildViewById(rootView, id);
            if (noDatalayout == null) {
                break missingId;
            }
            // Delegates to the included layout's binding, which runs its own lookups; a failure
            // there throws from that bind and escapes this method directly instead of breaking out
            // of the block.
            NoDataLayoutBinding noDataView = NoDataLayoutBinding.bind(noDatalayout);

            id = R.id.rbBranch;
            CustomRadioButton branchRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (branchRadioButton == null) {
                break missingId;
            }

            id = R.id.rbCompany;
            CustomRadioButton companyRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (companyRadioButton == null) {
                break missingId;
            }

            id = R.id.rbType;
            CustomRadioButton typeRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (typeRadioButton == null) {
                break missingId;
            }

            id = R.id.recyclerFilter;
            BaseRecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            id = R.id.rgGrpFilter;
            RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
            if (filterGroup == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            // Same two-step pattern as the empty-data view: the included toolbar root must exist
            // here before ToolbarBinding binds its inner views.
            id = R.id.toolBarAlert;
            View toolbarAlert = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAlert == null) {
                break missingId;
            }
            ToolbarBinding toolbarAlertBinding = ToolbarBinding.bind(toolbarAlert);

            // objectLayout is passed twice, once as the binding root returned by getRoot and once
            // in the object layout slot, because both refer to the same root view.
            return new FilterFragmentAddAlertBinding(objectLayout, appBarLayout,
                    container, objectLayout, noDataView,
                    branchRadioButton, companyRadioButton, typeRadioButton,
                    filterList, filterGroup, searchView, toolbarAlertBinding);
        }
        // Reached only when a lookup in this method returned null; failures inside the nested
        // binds have already thrown with their own messages.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
