/*
 * Wraps the views of the lay_ac_detail_card layout in typed fields, so callers need no per-view
 * lookups. inflate builds the tree and hands its top view to bind, or a caller passes an already
 * inflated tree straight to bind. bind looks up fourteen child views by id in a fixed order and
 * throws with the resource name of the first one that is absent. Otherwise it builds a binding
 * whose fields are all final and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class AcDetailCardBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot. bind casts the passed view to ConstraintLayout
     * only at the end, so a root of another type throws ClassCastException once every lookup has
     * succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintCard;

    @NonNull
    public final AppCompatImageView ivMap;

    @NonNull
    public final LinearLayout map;

    @NonNull
    public final AppCompatTextView tvEndLocation;

    @NonNull
    public final AppCompatTextView tvEndTime;

    @NonNull
    public final AppCompatTextView tvIdle;

    @NonNull
    public final AppCompatTextView tvRunning;

    @NonNull
    public final AppCompatTextView tvStartLocation;

    @NonNull
    public final AppCompatTextView tvStartTime;

    /**
     * Receives every view bind resolved. cvTripCard, dash, ivArrow, ivEndLocation and
     * ivStartLocation are accepted but not kept, so they can be reached only by searching from
     * getRoot.
     */
    private AcDetailCardBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout constraintCard, @NonNull CardView cvTripCard,
                                @NonNull View dash, @NonNull AppCompatImageView ivArrow,
                                @NonNull AppCompatImageView ivEndLocation,
                                @NonNull AppCompatImageView ivMap,
                                @NonNull AppCompatImageView ivStartLocation,
                                @NonNull LinearLayout map,
                                @NonNull AppCompatTextView tvEndLocation,
                                @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvIdle,
                                @NonNull AppCompatTextView tvRunning,
                                @NonNull AppCompatTextView tvStartLocation,
                                @NonNull AppCompatTextView tvStartTime) {
        this.rootView = rootView;
        this.constraintCard = constraintCard;
        this.ivMap = ivMap;
        this.map = map;
        this.tvEndLocation = tvEndLocation;
        this.tvEndTime = tvEndTime;
        this.tvIdle = tvIdle;
        this.tvRunning = tvRunning;
        this.tvStartLocation = tvStartLocation;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcDetailCardBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given. The parent still supplies
        // layout parameters, and inflate then returns the layout's own top view rather than the
        // parent, which is what bind needs as its root.
        View root = inflater.inflate(R.layout.lay_ac_detail_card, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcDetailCardBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, reported if that view is missing.
        int id;
        // Each step sets id before searching, and any miss breaks out of this block to the throw
        // below. For example, if only tvIdle is absent, the ten lookups before it succeed and the
        // error names the tvIdle id.
        missingId: {
            id = R.id.constraintCard;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself, and returns null when no view has the id. The result is
            // assigned to the declared type, so a view of another type throws ClassCastException.
            ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
            if (constraintCard == null) {
                break missingId;
            }

            id = R.id.cvTripCard;
            CardView cvTripCard = ViewBindings.findChildViewById(rootView, id);
            if (cvTripCard == null) {
                break missingId;
            }

            id = R.id.dash;
            View dash = ViewBindings.findChildViewById(rootView, id);
            if (dash == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivEndLocation;
            AppCompatImageView ivEndLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivEndLocation == null) {
                break missingId;
            }

            id = R.id.ivMap;
            AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
            if (ivMap == null) {
                break missingId;
            }

            id = R.id.ivStartLocation;
            AppCompatImageView ivStartLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivStartLocation == null) {
                break missingId;
            }

            id = R.id.map;
            LinearLayout map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.tvEndLocation;
            AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvEndLocation == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tvIdle;
            AppCompatTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
            if (tvIdle == null) {
                break missingId;
            }

            id = R.id.tvRunning;
            AppCompatTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
            if (tvRunning == null) {
                break missingId;
            }

            id = R.id.tvStartLocation;
            AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvStartLocation == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            return new AcDetailCardBinding((ConstraintLayout) rootView, constraintCard, cvTripCard,
                    dash, ivArrow, ivEndLocation, ivMap, ivStartLocation, map, tvEndLocation,
                    tvEndTime, tvIdle, tvRunning, tvStartLocation, tvStartTime);
        }
        // getResourceName expands the id to its full name in the form package:id/entry, so the
        // message reads like Missing required view with ID: <package>:id/tvIdle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
