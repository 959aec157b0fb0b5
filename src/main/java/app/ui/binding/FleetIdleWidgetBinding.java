/*
 * Wraps an inflated lay_widget_fleet_idle tile, whose root is a CardView, and exposes its date
 * filter, titles, label and value texts, nested progress panel and next-level view as typed final
 * fields. Callers either call inflate, which inflates the layout, optionally adds it to a parent
 * and then calls bind, or call bind directly on a view they already inflated. bind looks up each
 * required child id in a fixed order and either builds the binding or throws a
 * NullPointerException that names the first id it could not find. Every field is set once in the
 * private constructor and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * View binding for the fleet idle dashboard widget tile ({@code lay_widget_fleet_idle}).
 */
public final class FleetIdleWidgetBinding implements ViewBinding {
    /**
     * Same object as cardModelRoot, because bind passes the cast root view into both constructor
     * slots.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final AppCompatTextView btnDateFilter;

    @NonNull
    public final AverageDriveProgressBinding fleetIdleProgressPanel;

    @NonNull
    public final CardView cardModelRoot;

    @NonNull
    public final DashboardLabelTextView tvFleetIdleApproxFuelLabel;

    @NonNull
    public final AppCompatTextView tvFleetIdleApproxFuelValue;

    @NonNull
    public final DashboardLabelTextView tvFleetIdleNote;

    @NonNull
    public final AppCompatTextView tvNotesLabel;

    @NonNull
    public final DashboardLabelTextView tvTitle;

    @NonNull
    public final DashboardLabelTextView tvTotalFleetIdleLabel;

    @NonNull
    public final AppCompatTextView tvTotalFleetIdleValue;

    @NonNull
    public final View viewNextLevel;

    /**
     * Takes every view that bind found, including the arrow, icon, line, panel and tile-side
     * views, but keeps only those that have a field; bind still requires the others to exist
     * before it gets here.
     */
    private FleetIdleWidgetBinding(@NonNull CardView root, @NonNull AppCompatTextView btnDateFilter,
       @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivFleetIdleApproxFuel,
       @NonNull AppCompatImageView ivFleetTotalIdle, @NonNull View line1,
       @NonNull View line2, @NonNull View line3, @NonNull View panelFleetIdle,
       @NonNull AverageDriveProgressBinding fleetIdleProgressPanel, @NonNull View panelFuelWaste,
       @NonNull CardView cardModelRoot, @NonNull DashboardLabelTextView tvFleetIdleApproxFuelLabel,
       @NonNull AppCompatTextView tvFleetIdleApproxFuelValue, @NonNull DashboardLabelTextView tvFleetIdleNote,
       @NonNull AppCompatTextView tvNotesLabel, @NonNull DashboardLabelTextView tvTitle,
       @NonNull DashboardLabelTextView tvTotalFleetIdleLabel, @NonNull AppCompatTextView tvTotalFleetIdleValue,
       @NonNull View viewNextLevel, @NonNull AppCompatImageView viewTileSide) {
        this.root = root;
        this.btnDateFilter = btnDateFilter;
        this.fleetIdleProgressPanel = fleetIdleProgressPanel;
        this.cardModelRoot = cardModelRoot;
        this.tvFleetIdleApproxFuelLabel = tvFleetIdleApproxFuelLabel;
        this.tvFleetIdleApproxFuelValue = tvFleetIdleApproxFuelValue;
        this.tvFleetIdleNote = tvFleetIdleNote;
        this.tvNotesLabel = tvNotesLabel;
        this.tvTitle = tvTitle;
        this.tvTotalFleetIdleLabel = tvTotalFleetIdleLabel;
        this.tvTotalFleetIdleValue = tvTotalFleetIdleValue;
        this.viewNextLevel = viewNextLevel;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the tile has no layout params from a
     * parent until a caller adds it to one.
     */
    @NonNull
    public static FleetIdleWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FleetIdleWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, because inflating with true would
        // return the parent instead of the tile; the parent only supplies layout params, and the
        // tile is added by hand below so that bind always gets the tile root.
        View root = inflater.inflate(R.layout.lay_widget_fleet_idle, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FleetIdleWidgetBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when a break leaves the block, id still holds the view
        // that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path after it; a
        // successful run returns from inside, so code after the block runs only when a view is
        // missing.
        missingId:
        {
            id = R.id.btnDateFilter;
            // findChildViewById searches the descendants of rootView, and null means the inflated
            // tree has no view with this id.
            AppCompatTextView btnDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnDateFilter == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivFleetIdleApproxFuel;
            AppCompatImageView ivFleetIdleApproxFuel = ViewBindings.findChildViewById(rootView, id);
            if (ivFleetIdleApproxFuel == null) {
                break missingId;
            }

            id = R.id.ivFleetTotalIdle;
            AppCompatImageView ivFleetTotalIdle = ViewBindings.findChildViewById(rootView, id);
            if (ivFleetTotalIdle == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.panelFleetIdle;
            View panelFleetIdle = ViewBindings.findChildViewById(rootView, id);
            if (panelFleetIdle == null) {
                break missingId;
            }

            id = R.id.panelFleetIdleProgress;
            View fleetIdleProgressPanelView = ViewBindings.findChildViewById(rootView, id);
            if (fleetIdleProgressPanelView == null) {
                break missingId;
            }
            // The nested panel is bound only after its own view is found, so if it is absent the
            // error names panelFleetIdleProgress.
            AverageDriveProgressBinding fleetIdleProgressPanel =
                    AverageDriveProgressBinding.bind(fleetIdleProgressPanelView);

            id = R.id.panelFuelWaste;
            View panelFuelWaste = ViewBindings.findChildViewById(rootView, id);
            if (panelFuelWaste == null) {
                break missingId;
            }

            // The tile root has to be a CardView; any other root type fails here with a
            // ClassCastException instead of the missing-view error.
            CardView cardModelRoot = (CardView) rootView;

            id = R.id.tvFleetIdleApproxFuelLabel;
            DashboardLabelTextView tvFleetIdleApproxFuelLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFleetIdleApproxFuelLabel == null) {
                break missingId;
            }

            id = R.id.tvFleetIdleApproxFuelValue;
            AppCompatTextView tvFleetIdleApproxFuelValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFleetIdleApproxFuelValue == null) {
                break missingId;
            }

            id = R.id.tvFleetIdleNote;
            DashboardLabelTextView tvFleetIdleNote = ViewBindings.findChildViewById(rootView, id);
            if (tvFleetIdleNote == null) {
                break missingId;
            }

            id = R.id.tvNotesLabel;
            AppCompatTextView tvNotesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNotesLabel == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            DashboardLabelTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalFleetIdleLabel;
            DashboardLabelTextView tvTotalFleetIdleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFleetIdleLabel == null) {
                break missingId;
            }

            id = R.id.tvTotalFleetIdleValue;
            AppCompatTextView tvTotalFleetIdleValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFleetIdleValue == null) {
                break missingId;
            }

            id = R.id.viewNextLevel;
            View viewNextLevel = ViewBindings.findChildViewById(rootView, id);
            if (viewNextLevel == null) {
                break missingId;
            }

            // This is the last required lookup, so construction happens only after all twenty ids
            // have resolved.
            id = R.id.viewTileSide;
            AppCompatImageView viewTileSide = ViewBindings.findChildViewById(rootView, id);
            if (viewTileSide == null) {
                break missingId;
            }

            // cardModelRoot fills both the root and the cardModelRoot parameter, so getRoot() and
            // the public field give back the same view.
            return new FleetIdleWidgetBinding(cardModelRoot, btnDateFilter, ivArrow,
                    ivFleetIdleApproxFuel, ivFleetTotalIdle, line1, line2, line3,
                    panelFleetIdle, fleetIdleProgressPanel, panelFuelWaste, cardModelRoot,
                    tvFleetIdleApproxFuelLabel, tvFleetIdleApproxFuelValue, tvFleetIdleNote,
                    tvNotesLabel, tvTitle, tvTotalFleetIdleLabel, tvTotalFleetIdleValue,
                    viewNextLevel, viewTileSide);
        }
        // getResourceName turns the numeric id into package:type/entry form; for example, a
        // missing tvTitle gives a message that ends in id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never gets a binding with only some of its
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
