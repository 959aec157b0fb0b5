/*
 * Binds the lay_dialog_multi_selection tree, a ConstraintLayout root, to its QR code button, a
 * recycler view, a search view and a nested ToolbarBinding for the toolbar panel. bind looks up
 * six children in order and builds the nested binding from the panel view as soon as that panel is
 * found. It constructs this binding only when all six are present. A one-argument inflate creates
 * the tree with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

/**
 * View binding class for R.layout.lay_dialog_multi_selection
 */
public final class MultiSelectionDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Bound from R.id.ivQrCode; dataList comes from R.id.rvData and searchView from
     * R.id.searchDataDialog.
     */
    @NonNull
    public final AppCompatImageButton qrCodeButton;

    /**
     * A separate binding over the panelToolbar subtree, so the toolbar's own views are reached
     * through it rather than through fields here.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final BaseRecyclerView dataList;

    @NonNull
    public final SearchView searchView;

    /**
     * appBarLayout5 and view9 must be found by bind but are not stored.
     */
    private MultiSelectionDialogBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppBarLayout appBarLayout,
            @NonNull AppCompatImageButton qrCodeButton,
            @NonNull ToolbarBinding toolbar,
            @NonNull BaseRecyclerView dataList,
            @NonNull SearchView searchView,
            @NonNull View view9) {
        this.root = root;
        this.qrCodeButton = qrCodeButton;
        this.toolbar = toolbar;
        this.dataList = dataList;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MultiSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no LayoutParams from the root's layout_ attributes
        // and nothing is attached; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_dialog_multi_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiSelectionDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appBarLayout5;
            AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout5 == null) {
                break missingId;
            }

            id = R.id.ivQrCode;
            AppCompatImageButton ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.panelToolbar;
            View panelToolbar = ViewBindings.findChildViewById(rootView, id);
            if (panelToolbar == null) {
                break missingId;
            }
            // Only the presence of panelToolbar is checked in this block; anything
            // ToolbarBinding.bind throws propagates straight out, bypassing the missingId message.
            ToolbarBinding toolbar = ToolbarBinding.bind(panelToolbar);

            id = R.id.rvData;
            BaseRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.searchDataDialog;
            SearchView searchDataDialog = ViewBindings.findChildViewById(rootView, id);
            if (searchDataDialog == null) {
                break missingId;
            }

            id = R.id.view9;
            View view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a missing child is reported before
            // a root that is not a ConstraintLayout throws ClassCastException.
            return new MultiSelectionDialogBinding((ConstraintLayout) rootView, appBarLayout5, ivQrCode,
                    toolbar, rvData, searchDataDialog, view9);
        }
        // Example: if R.id.rvData is absent after the toolbar binds, id is left at R.id.rvData and
        // the message ends in id/rvData.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
