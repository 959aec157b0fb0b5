/*
 * Binds the lay_violation_detail_card_item layout, a card with map, tamper and vehicle icons, a
 * map LinearLayout, and duration, location, tamper and time text views. inflate builds the card
 * and passes its root to bind, which requires twelve children in a fixed order and throws, naming
 * the first one that is absent. The constructor keeps nine of them plus the root under renamed
 * fields, which callers reach alongside getRoot.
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

public final class ViolationDetailCardBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * constraintCard comes from an id lookup under the root, unlike rootView, which is the
	 * inflated root itself.
	 */
	@NonNull
	public final ConstraintLayout constraintCard;

	@NonNull
	public final AppCompatImageView mapIcon;

	@NonNull
	public final AppCompatImageView tamperIcon;

	@NonNull
	public final AppCompatImageView vehicleIcon;

	@NonNull
	public final LinearLayout mapLayout;

	@NonNull
	public final AppCompatTextView durationText;

	@NonNull
	public final AppCompatTextView locationText;

	@NonNull
	public final AppCompatTextView tamperText;

	@NonNull
	public final AppCompatTextView timeText;

	/**
	 * cvDormeRa, ivArrow and layVehicleName are taken only so that bind can insist they exist.
	 * They are not stored.
	 */
	private ViolationDetailCardBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout constraintCard, @NonNull CardView cvDormeRa,
			@NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivMap,
			@NonNull AppCompatImageView ivTamper, @NonNull AppCompatImageView ivVehicle,
			@NonNull ConstraintLayout layVehicleName, @NonNull LinearLayout map,
			@NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvLocation,
			@NonNull AppCompatTextView tvTamper, @NonNull AppCompatTextView tvTime) {
		this.rootView = rootView;
		this.constraintCard = constraintCard;
		// Field names differ from the ids: mapIcon holds ivMap, and mapLayout holds the view under
		// R.id.map. Each text field holds the matching tv view, for example durationText from
		// tvDuration.
		this.mapIcon = ivMap;
		this.tamperIcon = ivTamper;
		this.vehicleIcon = ivVehicle;
		this.mapLayout = map;
		this.durationText = tvDuration;
		this.locationText = tvLocation;
		this.tamperText = tvTamper;
		this.timeText = tvTime;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViolationDetailCardBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false, so the returned view is the card's own root. parent, if given,
		// supplies layout params, and it must be non-null when attachToParent is true, because
		// addView is called on it.
		View root = inflater.inflate(R.layout.lay_violation_detail_card_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViolationDetailCardBinding bind(@NonNull View rootView) {
		// Each lookup records its id so a missing view can be named in the exception.
		int id;
		// The lookup order is constraintCard, cvDormeRa, ivArrow, the three icons, layVehicleName,
		// map, then the four text views. A card lacking both ivArrow and tvTime reports ivArrow,
		// because the first null breaks to the throw.
		missingId: {
			id = R.id.constraintCard;
			ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, R.id.constraintCard);
			if (constraintCard == null) {
				break missingId;
			}

			id = R.id.cvDormeRa;
			CardView cvDormeRa = ViewBindings.findChildViewById(rootView, R.id.cvDormeRa);
			if (cvDormeRa == null) {
				break missingId;
			}

			id = R.id.ivArrow;
			AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.ivArrow);
			if (ivArrow == null) {
				break missingId;
			}

			id = R.id.ivMap;
			AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, R.id.ivMap);
			if (ivMap == null) {
				break missingId;
			}

			id = R.id.ivTamper;
			AppCompatImageView ivTamper = ViewBindings.findChildViewById(rootView, R.id.ivTamper);
			if (ivTamper == null) {
				break missingId;
			}

			id = R.id.ivVehicle;
			AppCompatImageView ivVehicle = ViewBindings.findChildViewById(rootView, R.id.ivVehicle);
			if (ivVehicle == null) {
				break missingId;
			}

			id = R.id.layVehicleName;
			ConstraintLayout layVehicleName = ViewBindings.findChildViewById(rootView, R.id.layVehicleName);
			if (layVehicleName == null) {
				break missingId;
			}

			id = R.id.map;
			LinearLayout map = ViewBindings.findChildViewById(rootView, R.id.map);
			if (map == null) {
				break missingId;
			}

			id = R.id.tvDuration;
			AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, R.id.tvDuration);
			if (tvDuration == null) {
				break missingId;
			}

			id = R.id.tvLocation;
			AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tvLocation);
			if (tvLocation == null) {
				break missingId;
			}

			id = R.id.tvTamper;
			AppCompatTextView tvTamper = ViewBindings.findChildViewById(rootView, R.id.tvTamper);
			if (tvTamper == null) {
				break missingId;
			}

			id = R.id.tvTime;
			AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
			if (tvTime == null) {
				break missingId;
			}

			// All twelve found views go to the constructor, which keeps nine. The root cast throws
			// ClassCastException if the layout root is not a ConstraintLayout.
			return new ViolationDetailCardBinding((ConstraintLayout) rootView, constraintCard, cvDormeRa, ivArrow,
					ivMap, ivTamper, ivVehicle, layVehicleName, map, tvDuration, tvLocation, tvTamper, tvTime);
		}
		// getResourceName turns the recorded numeric id into its package:type/entry name for the
		// message, the same form the other bindings here produce.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
