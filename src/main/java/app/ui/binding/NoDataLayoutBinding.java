/*
 * Binds a no-data view that already exists, a RelativeLayout holding the no-data text, and exposes
 * the same two views under several names. There is no inflate method, so callers must pass in a
 * view they already have.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

public final class NoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomTextView noDataText;

  /** The same views under the names the filter dialogs use: the layout and its text. */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RelativeLayout noDataView;

  @NonNull
  public final CustomTextView emptyText;

  /**
   * container, content, emptyView and noDataView all refer to the same RelativeLayout as the root.
   * emptyText refers to the same view as noDataText.
   */
  private NoDataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull CustomTextView noDataText) {
    this.rootView = rootView;
    this.container = container;
    this.noDataText = noDataText;
    this.content = container;
    this.emptyView = container;
    this.noDataView = container;
    this.emptyText = noDataText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataLayoutBinding bind(@NonNull View rootView) {
    // The root is the container. The cast throws ClassCastException for any other root type,
    // before the text lookup runs.
    RelativeLayout container = (RelativeLayout) rootView;

    CustomTextView noDataText = ViewBindings.findChildViewById(rootView, R.id.tv_no_data);
    // With only one required child, a miss is thrown directly instead of going through a labeled
    // block.
    if (noDataText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_no_data)));
    }

    return new NoDataLayoutBinding((RelativeLayout) rootView, container, noDataText);
  }
}
