/*
 * Binds the fragment_setting_drawer tree, a ConstraintLayout root, to a recycler view, a user-name
 * text and a profile view. bind looks up ten children by id in order, including two panels, two
 * images, two line views and a label that get no field. It constructs the binding only once all
 * ten are present, and the first missing id stops binding with a NullPointerException naming it.
 * inflate builds the tree and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

/**
 * View binding class for R.layout.fragment_setting_drawer
 */
public final class SettingDrawerBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is rootView, cast to ConstraintLayout only when the binding is
     * constructed.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Bound from R.id.rvSettingDrawer, so its field name does not match its id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from R.id.tvUserName; profileView below comes from R.id.viewProfile and is typed as
     * plain View.
     */
    @NonNull
    public final AppCompatTextView userNameText;

    @NonNull
    public final View profileView;

    /**
     * Takes all ten found views plus the root but keeps only three of them and the root.
     */
    private SettingDrawerBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView appCompatImageView14,
            @NonNull AppCompatImageView ivUserName,
            @NonNull View line2,
            @NonNull ConstraintLayout panelProfile,
            @NonNull ConstraintLayout panelSettingDrawer,
            @NonNull RecyclerView recyclerView,
            @NonNull View rvTopLine,
            @NonNull CustomTextView tvProfileLabel,
            @NonNull AppCompatTextView userNameText,
            @NonNull View profileView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.userNameText = userNameText;
        this.profileView = profileView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingDrawerBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a true attachToParent calls parent.addView itself, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_setting_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingDrawerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before searching and breaks on null, so the order here
        // decides which id is reported when several are missing.
        missingId: {
            id = R.id.appCompatImageView14;
            AppCompatImageView appCompatImageView14 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView14 == null) {
                break missingId;
            }

            id = R.id.ivUserName;
            AppCompatImageView ivUserName = ViewBindings.findChildViewById(rootView, id);
            if (ivUserName == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            // Both panel lookups assign the generic findChildViewById result to a ConstraintLayout
            // variable, so a view of another class under that id fails with ClassCastException at
            // the assignment rather than at the missingId message.
            id = R.id.panelProfile;
            ConstraintLayout panelProfile = ViewBindings.findChildViewById(rootView, id);
            if (panelProfile == null) {
                break missingId;
            }

            id = R.id.panelSettingDrawer;
            ConstraintLayout panelSettingDrawer = ViewBindings.findChildViewById(rootView, id);
            if (panelSettingDrawer == null) {
                break missingId;
            }

            id = R.id.rvSettingDrawer;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rvTopLine;
            View rvTopLine = ViewBindings.findChildViewById(rootView, id);
            if (rvTopLine == null) {
                break missingId;
            }

            id = R.id.tvProfileLabel;
            CustomTextView tvProfileLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileLabel == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.viewProfile;
            View viewProfile = ViewBindings.findChildViewById(rootView, id);
            if (viewProfile == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only here, after every lookup, so a missing
            // child is reported before a wrong root type throws ClassCastException.
            return new SettingDrawerBinding((ConstraintLayout) rootView, appCompatImageView14, ivUserName,
                    line2, panelProfile, panelSettingDrawer, recyclerView, rvTopLine, tvProfileLabel,
                    tvUserName, viewProfile);
        }
        // Example: if only R.id.tvProfileLabel is absent, the seven earlier lookups succeed, id is
        // left at R.id.tvProfileLabel, and the message ends in id/tvProfileLabel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
