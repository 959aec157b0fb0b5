/*
 * Binds the lay_temperature_sensor_voltage_list_item layout, a row with a delete icon plus labels
 * and values for temperature, voltage-from and voltage-to. inflate creates the row and hands it to
 * bind, which requires all eight children in a fixed order and throws, naming the first one that
 * is absent. The constructor keeps the delete icon and the three value text views under shorter
 * field names, and drops the labels and the line1 view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class TemperatureVoltageItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView ivDelete;

	@NonNull
	public final AppCompatTextView temperatureValue;

	@NonNull
	public final AppCompatTextView voltageFromValue;

	@NonNull
	public final AppCompatTextView voltageToValue;

	/**
	 * line1 and the three label views are accepted only so that bind can require them; nothing
	 * stores them.
	 */
	private TemperatureVoltageItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivDelete,
			@NonNull View line1, @NonNull AppCompatTextView tvTemperatureLabel,
			@NonNull AppCompatTextView tvTemperatureValue, @NonNull AppCompatTextView tvVoltageFromLabel,
			@NonNull AppCompatTextView tvVoltageFromValue, @NonNull AppCompatTextView tvVoltageToLabel,
			@NonNull AppCompatTextView tvVoltageToValue) {
		this.rootView = rootView;
		this.ivDelete = ivDelete;
		// Field names drop the tv prefix: temperatureValue holds the view found under
		// R.id.tvTemperatureValue, and the two voltage fields follow the same pattern.
		this.temperatureValue = tvTemperatureValue;
		this.voltageFromValue = tvVoltageFromValue;
		this.voltageToValue = tvVoltageToValue;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Only the three-argument form exists. If attachToParent is true, parent must be non-null,
	 * because addView is called on it directly.
	 */
	@NonNull
	public static TemperatureVoltageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating with attachToRoot false returns the row's own root, so bind and getRoot work
		// on the row, with layout params drawn from parent when one is given.
		View root = inflater.inflate(R.layout.lay_temperature_sensor_voltage_list_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TemperatureVoltageItemBinding bind(@NonNull View rootView) {
		// Each lookup records its id so a missing view can be named in the exception.
		int id;
		// Each label is checked just before its value. So a row missing both tvVoltageFromLabel
		// and tvVoltageFromValue reports the label, and any break lands at the throw below.
		missingId: {
			id = R.id.ivDelete;
			AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.ivDelete);
			if (ivDelete == null) {
				break missingId;
			}

			id = R.id.line1;
			View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
			if (line1 == null) {
				break missingId;
			}

			id = R.id.tvTemperatureLabel;
			AppCompatTextView tvTemperatureLabel = ViewBindings.findChildViewById(rootView, R.id.tvTemperatureLabel);
			if (tvTemperatureLabel == null) {
				break missingId;
			}

			id = R.id.tvTemperatureValue;
			AppCompatTextView tvTemperatureValue = ViewBindings.findChildViewById(rootView, R.id.tvTemperatureValue);
			if (tvTemperatureValue == null) {
				break missingId;
			}

			id = R.id.tvVoltageFromLabel;
			AppCompatTextView tvVoltageFromLabel = ViewBindings.findChildViewById(rootView, R.id.tvVoltageFromLabel);
			if (tvVoltageFromLabel == null) {
				break missingId;
			}

			id = R.id.tvVoltageFromValue;
			AppCompatTextView tvVoltageFromValue = ViewBindings.findChildViewById(rootView, R.id.tvVoltageFromValue);
			if (tvVoltageFromValue == null) {
				break missingId;
			}

			id = R.id.tvVoltageToLabel;
			AppCompatTextView tvVoltageToLabel = ViewBindings.findChildViewById(rootView, R.id.tvVoltageToLabel);
			if (tvVoltageToLabel == null) {
				break missingId;
			}

			id = R.id.tvVoltageToValue;
			AppCompatTextView tvVoltageToValue = ViewBindings.findChildViewById(rootView, R.id.tvVoltageToValue);
			if (tvVoltageToValue == null) {
				break missingId;
			}

			return new TemperatureVoltageItemBinding((ConstraintLayout) rootView, ivDelete, line1, tvTemperatureLabel,
					tvTemperatureValue, tvVoltageFromLabel, tvVoltageFromValue, tvVoltageToLabel, tvVoltageToValue);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
