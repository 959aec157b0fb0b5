/*
 * Binds the activity_master_report_detail_summary layout, which nests a panel table view bound by
 * PanelTableBinding. bind requires the app bar and the panel table view, passes the panel view to
 * PanelTableBinding.bind, and keeps only the root and the nested binding for callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;

public final class MasterReportDetailSummaryBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final PanelTableBinding panelTable;

	/**
	 * appBarLayout10 and backgroundWhite are taken only so that bind can insist they exist;
	 * neither is stored.
	 */
	private MasterReportDetailSummaryBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppBarLayout appBarLayout10, @NonNull ConstraintLayout backgroundWhite,
			@NonNull PanelTableBinding panelTableView) {
		this.rootView = rootView;
		this.panelTable = panelTableView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MasterReportDetailSummaryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MasterReportDetailSummaryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_master_report_detail_summary, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MasterReportDetailSummaryBinding bind(@NonNull View rootView) {
		// Each lookup records its id so a missing view can be named in the exception.
		int id;
		missingId: {
			id = R.id.appBarLayout10;
			AppBarLayout appBarLayout10 = ViewBindings.findChildViewById(rootView, R.id.appBarLayout10);
			if (appBarLayout10 == null) {
				break missingId;
			}

			// backgroundWhite is the root view itself rather than a lookup, so it needs no
			// missing-id check. The cast throws ClassCastException if the root is not a
			// ConstraintLayout.
			ConstraintLayout backgroundWhite = (ConstraintLayout) rootView;

			id = R.id.panelTableView;
			View panelTableView = ViewBindings.findChildViewById(rootView, R.id.panelTableView);
			if (panelTableView == null) {
				break missingId;
			}
			// Lookups inside the panel are left to PanelTableBinding.bind; this method only checks
			// that the panel's own view exists.
			PanelTableBinding binding_panelTableView = PanelTableBinding.bind(panelTableView);

			return new MasterReportDetailSummaryBinding((ConstraintLayout) rootView, appBarLayout10, backgroundWhite,
					binding_panelTableView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
