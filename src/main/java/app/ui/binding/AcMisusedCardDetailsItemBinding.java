/*
 * Wraps the card item layout for a misused-AC entry and gives typed access to its views.
 * inflateAndAttach inflates the layout without letting the inflater attach it, optionally adds it
 * to the parent, and passes the root to bind. bind looks up every required child by resource id in
 * a fixed order. It either builds the binding or throws, naming the first id it could not find.
 * The constructor receives every looked-up view but keeps only the root and eight of them, so the
 * others must exist only for bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Binding class for the {@code lay_ac_misused_card_details_item} layout.
 */
public final class AcMisusedCardDetailsItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the inflated view itself, cast in bind, so the layout's top-level
     * element must be a ConstraintLayout.
     */
    private final ConstraintLayout root;

    /**
     * Holds the view found under the constraintCard id, which the constructor receives as
     * clCardWrapper.
     */
    public final ConstraintLayout constraintCard;

    public final AppCompatImageView ivMap;

    public final LinearLayout map;

    public final AppCompatTextView tvAcEndTime;

    public final AppCompatTextView tvAcStartTime;

    public final AppCompatTextView tvAddress;

    public final AppCompatTextView tvDuration;

    /**
     * Holds the view found under the tvNo id; it arrives through the tvIndex parameter.
     */
    public final AppCompatTextView tvNo;

    /**
     * Only bind calls this, and only after every argument has been checked for null; clCard,
     * ivArrow, layVehicleName and tvUnit are accepted but not stored.
     */
    private AcMisusedCardDetailsItemBinding(ConstraintLayout root,
            ConstraintLayout clCardWrapper, CardView clCard, AppCompatImageView ivArrow,
            AppCompatImageView ivMap, ConstraintLayout layVehicleName, LinearLayout map,
            AppCompatTextView tvAcEndTime, AppCompatTextView tvAcStartTime,
            AppCompatTextView tvAddress, AppCompatTextView tvDuration, AppCompatTextView tvUnit,
            AppCompatTextView tvIndex) {
        this.root = root;
        this.constraintCard = clCardWrapper;
        this.ivMap = ivMap;
        this.map = map;
        this.tvAcEndTime = tvAcEndTime;
        this.tvAcStartTime = tvAcStartTime;
        this.tvAddress = tvAddress;
        this.tvDuration = tvDuration;
        this.tvNo = tvIndex;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static AcMisusedCardDetailsItemBinding inflateAndAttach(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but attach false still lets the inflater build layout params
        // from parent; when attachToParent is true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.lay_ac_misused_card_details_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AcMisusedCardDetailsItemBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so when a null result breaks out of
        // this labeled block, id names the view that was missing; the checks run top to bottom and
        // stop at the first gap.
        missingId: {
            id = R.id.constraintCard;
            ConstraintLayout clCardWrapper = ViewBindings.findChildViewById(rootView, id);
            if (clCardWrapper == null) {
                break missingId;
            }

            id = R.id.cvAcDetails;
            CardView clCard = ViewBindings.findChildViewById(rootView, id);
            if (clCard == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivMap;
            AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
            if (ivMap == null) {
                break missingId;
            }

            id = R.id.layVehicleName;
            ConstraintLayout layVehicleName = ViewBindings.findChildViewById(rootView, id);
            if (layVehicleName == null) {
                break missingId;
            }

            id = R.id.map;
            LinearLayout map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.tvAcEndTime;
            AppCompatTextView tvAcEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAcEndTime == null) {
                break missingId;
            }

            id = R.id.tvAcStartTime;
            AppCompatTextView tvAcStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAcStartTime == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvHrsLabel;
            // Looked up under tvHrsLabel and passed on as tvUnit.
            AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tvNo;
            AppCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            return new AcMisusedCardDetailsItemBinding((ConstraintLayout) rootView,
                    clCardWrapper, clCard, ivArrow, ivMap, layVehicleName,
                    map, tvAcEndTime, tvAcStartTime, tvAddress, tvDuration, tvUnit,
                    tvIndex);
        }
        // Reached only by a break; getResourceName turns the numeric id into its full resource
        // name, so a layout lacking tvDuration reports that id's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
