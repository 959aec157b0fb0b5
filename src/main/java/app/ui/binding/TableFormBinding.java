/*
 * Binds the activity_table_form layout, whose root is a LinearLayout. bind checks only for the app
 * bar, then exposes the root itself as content. The app bar is required but not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;

public final class TableFormBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout content;

	private TableFormBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
			@NonNull LinearLayout content) {
		this.rootView = rootView;
		this.content = content;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TableFormBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TableFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// parent is used only for layout params here. Attaching happens through addView, so the
		// returned binding always wraps the layout root. parent must be non-null if attachToParent
		// is true.
		View root = inflater.inflate(R.layout.activity_table_form, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TableFormBinding bind(@NonNull View rootView) {
		// Each lookup records its id so a missing view can be named in the exception.
		int id;
		missingId: {
			id = R.id.appBarLayout;
			AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
			if (appBarLayout == null) {
				break missingId;
			}

			// content is the root view cast again, not a child lookup, so it can never be missing.
			// A root that is not a LinearLayout throws ClassCastException here.
			LinearLayout content = (LinearLayout) rootView;

			return new TableFormBinding((LinearLayout) rootView, appBarLayout, content);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
