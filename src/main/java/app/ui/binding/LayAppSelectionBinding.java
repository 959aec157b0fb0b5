/*
 * Binds the app selection layout, a LinearLayout root holding one RecyclerView. inflate creates
 * the tree and bind either returns the binding or throws when the list is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.lay_app_selection, with the
 * views its callers use: ApplicationSelectionFragment.
 */
public final class LayAppSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view bound. bind guarantees it is non-null.
   */
  @NonNull
  public final RecyclerView rvOverview;

  private LayAppSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOverview) {
    this.rootView = rootView;
    this.rvOverview = rvOverview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAppSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAppSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back for bind. The parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.lay_app_selection, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAppSelectionBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.rvOverview;
      // The search covers views below rootView only, not rootView itself.
      RecyclerView rvOverview = ViewBindings.findChildViewById(rootView, id);
      if (rvOverview == null) {
        break missingId;
      }

      return new LayAppSelectionBinding((LinearLayout) rootView,
          rvOverview);
    }
    // The only id that can be reported here is rvOverview, named in the package:id/rvOverview
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
