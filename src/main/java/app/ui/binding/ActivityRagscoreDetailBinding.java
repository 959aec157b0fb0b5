/*
 * Holds the views of the activity_ragscore_detail layout: a LinearLayout root and the RecyclerView
 * belroTecList. Callers either call inflate, which inflates the layout and passes its root to
 * bind, or call bind on a view they already have. bind throws a NullPointerException naming the id
 * when it cannot find belroTecList.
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
 * Hand-written binding (the generated one is missing) for R.layout.activity_ragscore_detail, with
 * the views its callers use: BelroTecDetailActivity, BelroTecDetailActivity$Inflater.
 */
public final class ActivityRagscoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView belroTecList;

  private ActivityRagscoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView belroTecList) {
    this.rootView = rootView;
    this.belroTecList = belroTecList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRagscoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root comes back detached from any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRagscoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only lets the inflater build LayoutParams from the
    // root's layout attributes; adding the view is left to the lines below.
    View root = inflater.inflate(R.layout.activity_ragscore_detail, parent, false);
    // When this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRagscoreDetailBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // The id is stored before each lookup, so a break out of this block leaves id pointing at the
    // view that was not found.
    missingId: {
      id = R.id.belroTecList;
      RecyclerView belroTecList = ViewBindings.findChildViewById(rootView, id);
      if (belroTecList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRagscoreDetailBinding((LinearLayout) rootView,
          belroTecList);
    }
    // Reached only through the break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
