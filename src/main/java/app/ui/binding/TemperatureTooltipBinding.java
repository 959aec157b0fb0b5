/*
 * Binds the lay_tooltip_temperature_info layout, which holds a temperature RecyclerView and a
 * Group of views for a no-data state. inflate builds the tree and passes its root to bind, which
 * requires five children and throws, naming the first one that is absent. Only the root, the Group
 * and the RecyclerView are kept for callers.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class TemperatureTooltipBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Group groupNoData;

	@NonNull
	public final RecyclerView rvTemperature;

	/**
	 * The two image views and the label are required by bind but are not stored.
	 */
	private TemperatureTooltipBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupNoData,
			@NonNull AppCompatImageView ivNoDataTemperature, @NonNull AppCompatImageView ivTemperature,
			@NonNull RecyclerView rvTemperature, @NonNull AppCompatTextView tvNoDataTemperatureLabel) {
		this.rootView = rootView;
		// The field named groupNoData receives the view found under R.id.groupNoDataTemperature;
		// the field name and the id differ.
		this.groupNoData = groupNoData;
		this.rvTemperature = rvTemperature;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TemperatureTooltipBinding inflate(@NonNull LayoutInflater inflater) {
		// Same as the three-argument form with no parent and no attachment.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TemperatureTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// attachToRoot stays false, so bind receives the tooltip's own root. When attachToParent
		// is true, the caller's parent must be non-null for addView.
		View root = inflater.inflate(R.layout.lay_tooltip_temperature_info, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TemperatureTooltipBinding bind(@NonNull View rootView) {
		// Each lookup records its id so a missing view can be named in the exception.
		int id;
		// The Group lookup comes first, so a layout missing both it and rvTemperature reports
		// groupNoDataTemperature.
		missingId: {
			id = R.id.groupNoDataTemperature;
			Group groupNoDataTemperature = ViewBindings.findChildViewById(rootView, R.id.groupNoDataTemperature);
			if (groupNoDataTemperature == null) {
				break missingId;
			}

			id = R.id.ivNoDataTemperature;
			AppCompatImageView ivNoDataTemperature = ViewBindings.findChildViewById(rootView, R.id.ivNoDataTemperature);
			if (ivNoDataTemperature == null) {
				break missingId;
			}

			id = R.id.ivTemperature;
			AppCompatImageView ivTemperature = ViewBindings.findChildViewById(rootView, R.id.ivTemperature);
			if (ivTemperature == null) {
				break missingId;
			}

			id = R.id.rvTemperature;
			RecyclerView rvTemperature = ViewBindings.findChildViewById(rootView, R.id.rvTemperature);
			if (rvTemperature == null) {
				break missingId;
			}

			id = R.id.tvNoDataTemperatureLabel;
			AppCompatTextView tvNoDataTemperatureLabel = ViewBindings.findChildViewById(rootView, R.id.tvNoDataTemperatureLabel);
			if (tvNoDataTemperatureLabel == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout, or this cast throws ClassCastException.
			return new TemperatureTooltipBinding((ConstraintLayout) rootView, groupNoDataTemperature, ivNoDataTemperature,
					ivTemperature, rvTemperature, tvNoDataTemperatureLabel);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
