/*
 * Binds a tooltip layout that holds a single RecyclerView for multiple info entries. inflate
 * creates the tree and passes its root to bind, which requires that one child id and casts the
 * root to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class TooltipMultipleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id rvMultiInfoWidgetData; the field uses a shorter name than the id.
   */
  @NonNull
  public final RecyclerView widgetData;

  private TooltipMultipleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView widgetData) {
    this.rootView = rootView;
    this.widgetData = widgetData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipMultipleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipMultipleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lay_tooltip_multiple_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipMultipleInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // With a single lookup, the exception can only ever name rvMultiInfoWidgetData.
    missingId: {
      id = R.id.rvMultiInfoWidgetData;
      RecyclerView rvMultiInfoWidgetData = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiInfoWidgetData == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException once the list has
      // been found.
      return new TooltipMultipleInfoBinding((ConstraintLayout) rootView, rvMultiInfoWidgetData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
