/*
 * Binds adasdetail_map_detail_panel: an action row and two text views, for the event time and the
 * location, under a LinearLayout root. inflate inflates the layout and hands its root to bind.
 * bind searches for actionRow, tvEventTime and tvLocation in that order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Panel included by the layout of ActivityAdasdetailMapBinding, with the views its callers reach
 * through it.
 */
public final class AdasdetailMapDetailPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child, unlike the two text fields; it is looked up with the same generic call,
   * which returns it already typed.
   */
  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final AppCompatTextView tvEventTime;

  @NonNull
  public final AppCompatTextView tvLocation;

  private AdasdetailMapDetailPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionRow,
      @NonNull AppCompatTextView tvEventTime,
      @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
    this.actionRow = actionRow;
    this.tvEventTime = tvEventTime;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdasdetailMapDetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdasdetailMapDetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, since attachToRoot is false; attaching is left
    // to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adasdetail_map_detail_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdasdetailMapDetailPanelBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // id is updated before each lookup. For example, with actionRow and tvEventTime found but
    // tvLocation absent, id is R.id.tvLocation when the block is left, and that name goes into the
    // exception.
    missingId: {
      id = R.id.actionRow;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      AppCompatTextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Built only when all three lookups succeed; the root must be a LinearLayout.
      return new AdasdetailMapDetailPanelBinding((LinearLayout) rootView,
          actionRow,
          tvEventTime,
          tvLocation);
    }
    // Runs only after a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
