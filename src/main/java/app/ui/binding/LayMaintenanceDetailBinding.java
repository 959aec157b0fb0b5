/*
 * Binds a detail layout with a LinearLayout root and nine required children. They are held in
 * single-letter fields typed as one plain View, one ReportDetailEditText and seven
 * ReportDetailTextView. Both inflate overloads end in bind, which looks the children up in the
 * order b through j and builds the binding only if all are present. The first absent child stops
 * the lookups and is reported by resource name. Nothing but the view references is stored.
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

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Hand-written binding (the generated one is missing) for R.layout.lay_maintenance_detail, with
 * the views its callers use: MaintenanceDetailActivity.
 */
public final class LayMaintenanceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final ReportDetailTextView c;

  @NonNull
  public final ReportDetailEditText d;

  @NonNull
  public final ReportDetailTextView e;

  @NonNull
  public final ReportDetailTextView f;

  @NonNull
  public final ReportDetailTextView g;

  @NonNull
  public final ReportDetailTextView h;

  @NonNull
  public final ReportDetailTextView i;

  @NonNull
  public final ReportDetailTextView j;

  /**
   * Callable only from bind, so all nine fields hold views found in the same inflated tree.
   */
  private LayMaintenanceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View b,
      @NonNull ReportDetailTextView c,
      @NonNull ReportDetailEditText d,
      @NonNull ReportDetailTextView e,
      @NonNull ReportDetailTextView f,
      @NonNull ReportDetailTextView g,
      @NonNull ReportDetailTextView h,
      @NonNull ReportDetailTextView i,
      @NonNull ReportDetailTextView j) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, since no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs;
    // attaching follows only if requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.lay_maintenance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMaintenanceDetailBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // A labeled block instead of nested ifs: any null lookup breaks out past the return, with id
    // left at the failing view's id.
    missingId: {
      id = R.id.b;
      // Being typed View, this lookup can fail only by absence; the lookups below also throw
      // ClassCastException if the found view is not of the declared class.
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      ReportDetailTextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ReportDetailEditText d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      ReportDetailTextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      ReportDetailTextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      ReportDetailTextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      ReportDetailTextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      ReportDetailTextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      ReportDetailTextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // Reached with all nine views found; the root itself must be a LinearLayout for this cast to
      // succeed.
      return new LayMaintenanceDetailBinding((LinearLayout) rootView,
          b,
          c,
          d,
          e,
          f,
          g,
          h,
          i,
          j);
    }
    // If, for example, d were absent, id would hold R.id.d here and the message would carry that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
