/*
 * Binds the dashboard work-efficiency card, rooted at a CardView, to typed fields, including a
 * nested binding for the efficiency progress panel. bind looks up each required child, wraps the
 * panel view in AverageDriveProgressBinding, and the constructor keeps every child except ivArrow
 * and view as fields. Two inflate overloads feed bind: one without a parent, and one that can
 * attach to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayDashboardWorkEffBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout clNextLevel;

    /**
     * Holds the binding built over the panel view, not the panel view itself.
     */
    @NonNull
    public final AverageDriveProgressBinding panelEfficiencyProgress;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView tvHrsValue;

    @NonNull
    public final AppCompatTextView tvPercentValue;

    @NonNull
    public final DashboardLabelTextView tvTitle;

    @NonNull
    public final AppCompatImageView viewTileSide;

    private LayDashboardWorkEffBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout clNextLevel, @NonNull AppCompatImageView ivArrow,
            @NonNull AverageDriveProgressBinding panelEfficiencyProgress,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvHrsValue,
            @NonNull AppCompatTextView tvPercentValue, @NonNull DashboardLabelTextView tvTitle,
            @NonNull View view, @NonNull AppCompatImageView viewTileSide) {
        this.rootView = rootView;
        this.clNextLevel = clNextLevel;
        this.panelEfficiencyProgress = panelEfficiencyProgress;
        this.progressBar = progressBar;
        this.tvHrsValue = tvHrsValue;
        this.tvPercentValue = tvPercentValue;
        this.tvTitle = tvTitle;
        this.viewTileSide = viewTileSide;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayDashboardWorkEffBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so the
        // layout_width and layout_height declared on the card are dropped; the container the card
        // is later added to decides its size.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayDashboardWorkEffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_dashboard_work_eff_widget, parent, false);
        // parent must be non-null when attachToParent is true, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayDashboardWorkEffBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.clNextLevel;
            ConstraintLayout clNextLevel = ViewBindings.findChildViewById(rootView, id);
            if (clNextLevel == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.panelEfficiencyProgress;
            // Looked up as a plain View because only the nested binding uses it further.
            View panelEfficiencyProgress = ViewBindings.findChildViewById(rootView, id);
            if (panelEfficiencyProgress == null) {
                break missingId;
            }
            // Hands the panel view to AverageDriveProgressBinding.bind as that binding's root; any
            // exception thrown there propagates directly instead of reaching this method's
            // missing-id message.
            AverageDriveProgressBinding binding_panelEfficiencyProgress = AverageDriveProgressBinding.bind(panelEfficiencyProgress);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvHrsValue;
            AppCompatTextView tvHrsValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHrsValue == null) {
                break missingId;
            }

            id = R.id.tvPercentValue;
            AppCompatTextView tvPercentValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentValue == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            DashboardLabelTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The id named view must exist even though no field keeps it.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.viewTileSide;
            AppCompatImageView viewTileSide = ViewBindings.findChildViewById(rootView, id);
            if (viewTileSide == null) {
                break missingId;
            }

            // The CardView cast runs only after every lookup and the nested bind have succeeded,
            // so a wrong root type shows up as ClassCastException only for layouts that are
            // otherwise complete.
            return new LayDashboardWorkEffBinding((CardView) rootView, clNextLevel, ivArrow, binding_panelEfficiencyProgress, progressBar, tvHrsValue, tvPercentValue, tvTitle, view, viewTileSide);
        }
        // id holds whichever of the nine direct lookups failed; for example, it names tvTitle if
        // the title view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
