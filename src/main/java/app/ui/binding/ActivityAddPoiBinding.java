/*
 * Wraps the inflated activity_add_poi layout and exposes a button, two edit texts, two text views
 * and a nested ToolbarBinding as final fields. The inflate overloads create the tree and delegate
 * to bind. bind looks up each view by id and stops at the first absent one; otherwise it builds
 * the binding through the private constructor. Every field is therefore non-null once an instance
 * exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_add_poi, with the
 * views its callers use: AddPOIActivity.
 */
public final class ActivityAddPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnMoveToUser;

  @NonNull
  public final ReportDetailEditText etPlaceName;

  @NonNull
  public final ReportDetailEditText etPoiDescription;

  @NonNull
  public final ReportDetailTextView rdTvCompany;

  /**
   * Binding of the included layout found under R.id.toolbar, built by ToolbarBinding.bind from
   * that view; the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar2;

  @NonNull
  public final ReportDetailTextView tvPoiType;

  private ActivityAddPoiBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnMoveToUser,
      @NonNull ReportDetailEditText etPlaceName,
      @NonNull ReportDetailEditText etPoiDescription,
      @NonNull ReportDetailTextView rdTvCompany,
      @NonNull ToolbarBinding toolbar2,
      @NonNull ReportDetailTextView tvPoiType) {
    this.rootView = rootView;
    this.btnMoveToUser = btnMoveToUser;
    this.etPlaceName = etPlaceName;
    this.etPoiDescription = etPoiDescription;
    this.rdTvCompany = rdTvCompany;
    this.toolbar2 = toolbar2;
    this.tvPoiType = tvPoiType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind casts. When
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_add_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPoiBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.btnMoveToUser;
      AppCompatButton btnMoveToUser = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveToUser == null) {
        break missingId;
      }

      id = R.id.etPlaceName;
      ReportDetailEditText etPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (etPlaceName == null) {
        break missingId;
      }

      id = R.id.etPoiDescription;
      ReportDetailEditText etPoiDescription = ViewBindings.findChildViewById(rootView, id);
      if (etPoiDescription == null) {
        break missingId;
      }

      id = R.id.rdTvCompany;
      ReportDetailTextView rdTvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCompany == null) {
        break missingId;
      }

      // The field is named toolbar2 but the lookup uses R.id.toolbar, so the missing-view message
      // reports the name toolbar.
      id = R.id.toolbar;
      View toolbar2View = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2View == null) {
        break missingId;
      }
      // The nested bind runs after the null check. Any exception it throws propagates directly and
      // is not reported through missingId.
      ToolbarBinding toolbar2 = ToolbarBinding.bind(toolbar2View);

      id = R.id.tvPoiType;
      ReportDetailTextView tvPoiType = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiType == null) {
        break missingId;
      }

      return new ActivityAddPoiBinding((LinearLayout) rootView,
          btnMoveToUser,
          etPlaceName,
          etPoiDescription,
          rdTvCompany,
          toolbar2,
          tvPoiType);
    }
    // Reached only by a break, when id holds the first lookup that returned null. For example, it
    // is R.id.etPlaceName if the button was found but that edit text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
