/*
 * Binds an already inflated view tree whose root is a LinearLayout. It exposes that root again as
 * content, along with the history RecyclerView and the no-data CustomTextView. There is no inflate
 * here, so callers must inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

public final class HistoryListBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout content;

	@NonNull
	public final RecyclerView history;

	@NonNull
	public final CustomTextView noData;

	private HistoryListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
			@NonNull RecyclerView history, @NonNull CustomTextView noData) {
		this.rootView = rootView;
		this.content = content;
		this.history = history;
		this.noData = noData;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HistoryListBinding bind(@NonNull View rootView) {
		// This cast runs before any lookup, so a root that is not a LinearLayout throws
		// ClassCastException before a missing child could be reported. content and rootView end up
		// as the same object.
		LinearLayout content = (LinearLayout) rootView;

		// Each lookup records its id so a missing view can be named in the exception.
		int id;
		missingId: {
			id = R.id.rvHistory;
			RecyclerView history = ViewBindings.findChildViewById(rootView, R.id.rvHistory);
			if (history == null) {
				break missingId;
			}

			id = R.id.tvNoData;
			CustomTextView noData = ViewBindings.findChildViewById(rootView, R.id.tvNoData);
			if (noData == null) {
				break missingId;
			}

			return new HistoryListBinding((LinearLayout) rootView, content, history, noData);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
