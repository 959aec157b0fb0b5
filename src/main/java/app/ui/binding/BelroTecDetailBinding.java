/*
 * Wraps the views of the activity_belrotec_detail layout so callers reach the list through a typed
 * field instead of looking it up by ID. Both inflate overloads lead into bind. bind checks six
 * required child IDs in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws, naming the first ID that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

/**
 * Binding for activity_belrotec_detail. Only the RecyclerView is exposed, as belroTecList. The app
 * bar, card, panel and both text views must still exist for bind to succeed.
 */
public final class BelroTecDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView belroTecList;

  /**
   * Receives every view that bind verified but keeps only the root and the RecyclerView, so the
   * other arguments are dropped once the constructor returns.
   */
  private BelroTecDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CardView cvBelroTec, @NonNull RelativeLayout panelBelroTec,
      @NonNull RecyclerView rvBelroTec, @NonNull CustomTextView tvBelroTecLabel,
      @NonNull TextView tvBelroTecValue) {
    this.rootView = rootView;
    this.belroTecList = rvBelroTec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BelroTecDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets matching layout params. Attaching
   * is done by addView afterwards, so with attachToParent true a null parent fails there.
   */
  @NonNull
  public static BelroTecDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_belrotec_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BelroTecDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. A break leaves it set to the ID that failed, and the
    // error message reports that ID.
    int id;
    missingId: {
      id = R.id.appBarLayout10;
      AppBarLayout appBarLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout10 == null) {
        break missingId;
      }

      id = R.id.cvBelroTec;
      CardView cvBelroTec = ViewBindings.findChildViewById(rootView, id);
      if (cvBelroTec == null) {
        break missingId;
      }

      id = R.id.panelBelroTec;
      RelativeLayout panelBelroTec = ViewBindings.findChildViewById(rootView, id);
      if (panelBelroTec == null) {
        break missingId;
      }

      id = R.id.rvBelroTec;
      RecyclerView rvBelroTec = ViewBindings.findChildViewById(rootView, id);
      if (rvBelroTec == null) {
        break missingId;
      }

      id = R.id.tvBelroTecLabel;
      CustomTextView tvBelroTecLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBelroTecLabel == null) {
        break missingId;
      }

      id = R.id.tvBelroTecValue;
      TextView tvBelroTecValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBelroTecValue == null) {
        break missingId;
      }

      // The cast assumes the passed root is a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all six lookups have succeeded.
      return new BelroTecDetailBinding((LinearLayout) rootView, appBarLayout10, cvBelroTec, panelBelroTec,
          rvBelroTec, tvBelroTecLabel, tvBelroTecValue);
    }
    // getResourceName gives a package:type/entry name, so a missing cvBelroTec is reported by its
    // full resource name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
