/*
 * Binds the lay_rfid_summary_card_item layout, a card item with six text views: bar code, date and
 * time, driver, location, step-in and vehicle number. inflate creates the tree and hands it to
 * bind, which checks all nine children in a fixed order and throws, naming the first one that is
 * absent. Only the root and the six text views are kept. The card, the vehicle-name layout and the
 * bottom divider are checked and then dropped.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class RfidSummaryCardBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AppCompatTextView tvBarCode;

	@NonNull
	public final AppCompatTextView tvDateTime;

	@NonNull
	public final AppCompatTextView tvDriver;

	@NonNull
	public final AppCompatTextView tvLocation;

	@NonNull
	public final AppCompatTextView tvStepIn;

	@NonNull
	public final AppCompatTextView tvVehicleNumber;

	/**
	 * cvTripCard, layVehicleName and viewBottomDivider are taken only so that bind can require
	 * them; no field stores them.
	 */
	private RfidSummaryCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvTripCard,
			@NonNull ConstraintLayout layVehicleName, @NonNull AppCompatTextView tvBarCode,
			@NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvDriver,
			@NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvStepIn,
			@NonNull AppCompatTextView tvVehicleNumber, @NonNull View viewBottomDivider) {
		this.rootView = rootView;
		this.tvBarCode = tvBarCode;
		this.tvDateTime = tvDateTime;
		this.tvDriver = tvDriver;
		this.tvLocation = tvLocation;
		this.tvStepIn = tvStepIn;
		this.tvVehicleNumber = tvVehicleNumber;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Only this three-argument form is offered, so callers always pass a parent, which may be
	 * null, and an attach choice. parent must be non-null when attachToParent is true, since
	 * addView is called on it.
	 */
	@NonNull
	public static RfidSummaryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// attachToRoot is false, so the inflater returns the item's own root, with layout params
		// taken from parent. That root is what bind expects.
		View root = inflater.inflate(R.layout.lay_rfid_summary_card_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RfidSummaryCardBinding bind(@NonNull View rootView) {
		// Each lookup records its id so a missing view can be named in the exception.
		int id;
		// Lookups run in the order the constructor takes its views, and the first null breaks out
		// with id naming it. For example, a layout that lacks tvDriver but has every view before
		// it reports tvDriver, even if later ids are also absent.
		missingId: {
			id = R.id.cvTripCard;
			CardView cvTripCard = ViewBindings.findChildViewById(rootView, R.id.cvTripCard);
			if (cvTripCard == null) {
				break missingId;
			}

			id = R.id.layVehicleName;
			ConstraintLayout layVehicleName = ViewBindings.findChildViewById(rootView, R.id.layVehicleName);
			if (layVehicleName == null) {
				break missingId;
			}

			id = R.id.tvBarCode;
			AppCompatTextView tvBarCode = ViewBindings.findChildViewById(rootView, R.id.tvBarCode);
			if (tvBarCode == null) {
				break missingId;
			}

			id = R.id.tvDateTime;
			AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, R.id.tvDateTime);
			if (tvDateTime == null) {
				break missingId;
			}

			id = R.id.tvDriver;
			AppCompatTextView tvDriver = ViewBindings.findChildViewById(rootView, R.id.tvDriver);
			if (tvDriver == null) {
				break missingId;
			}

			id = R.id.tvLocation;
			AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tvLocation);
			if (tvLocation == null) {
				break missingId;
			}

			id = R.id.tvStepIn;
			AppCompatTextView tvStepIn = ViewBindings.findChildViewById(rootView, R.id.tvStepIn);
			if (tvStepIn == null) {
				break missingId;
			}

			id = R.id.tvVehicleNumber;
			AppCompatTextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, R.id.tvVehicleNumber);
			if (tvVehicleNumber == null) {
				break missingId;
			}

			id = R.id.viewBottomDivider;
			View viewBottomDivider = ViewBindings.findChildViewById(rootView, R.id.viewBottomDivider);
			if (viewBottomDivider == null) {
				break missingId;
			}

			return new RfidSummaryCardBinding((ConstraintLayout) rootView, cvTripCard, layVehicleName, tvBarCode,
					tvDateTime, tvDriver, tvLocation, tvStepIn, tvVehicleNumber, viewBottomDivider);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
