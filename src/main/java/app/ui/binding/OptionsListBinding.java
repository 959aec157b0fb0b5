/*
 * Binds a layout whose root is a LinearLayout holding a RecyclerView with id rvOptions, exposing
 * the root as container and the list as optionsList.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView optionsList;

  private OptionsListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView optionsList) {
    this.rootView = rootView;
    this.container = container;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, so container and getRoot return the same object. The
      // cast throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rvOptions;
      // The layout id rvOptions is exposed under the field name optionsList.
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      return new OptionsListBinding((LinearLayout) rootView, container, optionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
