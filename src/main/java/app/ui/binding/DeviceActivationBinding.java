/*
 * Wraps the activity_device_activation layout. inflate builds the view tree and hands its root to
 * bind, which looks up each required child by id and either returns a binding holding them or
 * throws, naming the first one that is absent. Callers then use getRoot as the content view and
 * the public fields for the activate button, the image and the three ReportDetailEditText inputs.
 * The app bar must be present for bind to succeed, but it is not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;

public final class DeviceActivationBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AppCompatButton btnActivate;

	@NonNull
	public final AppCompatImageView ivGif;

	@NonNull
	public final ReportDetailEditText rdEtApn;

	@NonNull
	public final ReportDetailEditText rdEtPassword;

	@NonNull
	public final ReportDetailEditText rdEtUserName;

	/**
	 * appBarLayout is accepted only so that bind can require it; no field stores it.
	 */
	private DeviceActivationBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
			@NonNull AppCompatButton btnActivate, @NonNull AppCompatImageView ivGif,
			@NonNull ReportDetailEditText rdEtApn, @NonNull ReportDetailEditText rdEtPassword,
			@NonNull ReportDetailEditText rdEtUserName) {
		this.rootView = rootView;
		this.btnActivate = btnActivate;
		this.ivGif = ivGif;
		this.rdEtApn = rdEtApn;
		this.rdEtPassword = rdEtPassword;
		this.rdEtUserName = rdEtUserName;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DeviceActivationBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with no parent and no attachment, so the inflated root gets no layout params
		// from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DeviceActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing false for attachToRoot still lets the inflater use parent to build layout
		// params. Attaching is done by addView below, so bind always receives the layout root
		// rather than the parent. When attachToParent is true, parent must not be null, or addView
		// throws NullPointerException.
		View root = inflater.inflate(R.layout.activity_device_activation, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DeviceActivationBinding bind(@NonNull View rootView) {
		// Each lookup records its id so a missing view can be named in the exception.
		int id;
		// A break from this labeled block skips the return and falls through to the throw, with id
		// still holding the lookup that failed. For example, if btnActivate is found but ivGif is
		// not, the message names ivGif.
		missingId: {
			id = R.id.appBarLayout;
			AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
			if (appBarLayout == null) {
				break missingId;
			}

			id = R.id.btnActivate;
			AppCompatButton btnActivate = ViewBindings.findChildViewById(rootView, R.id.btnActivate);
			if (btnActivate == null) {
				break missingId;
			}

			id = R.id.ivGif;
			AppCompatImageView ivGif = ViewBindings.findChildViewById(rootView, R.id.ivGif);
			if (ivGif == null) {
				break missingId;
			}

			id = R.id.rdEtApn;
			ReportDetailEditText rdEtApn = ViewBindings.findChildViewById(rootView, R.id.rdEtApn);
			if (rdEtApn == null) {
				break missingId;
			}

			id = R.id.rdEtPassword;
			ReportDetailEditText rdEtPassword = ViewBindings.findChildViewById(rootView, R.id.rdEtPassword);
			if (rdEtPassword == null) {
				break missingId;
			}

			id = R.id.rdEtUserName;
			ReportDetailEditText rdEtUserName = ViewBindings.findChildViewById(rootView, R.id.rdEtUserName);
			if (rdEtUserName == null) {
				break missingId;
			}

			// The cast assumes the layout root is a ConstraintLayout; any other root type throws
			// ClassCastException here.
			return new DeviceActivationBinding((ConstraintLayout) rootView, appBarLayout, btnActivate, ivGif, rdEtApn,
					rdEtPassword, rdEtUserName);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
