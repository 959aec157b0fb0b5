/*
 * Binds the panel_location layout's root LinearLayout and six views below it into final public
 * fields, so callers reach them without repeated lookups. inflate creates the view tree and passes
 * its root to bind. bind looks up each id in a fixed order and either builds a binding with every
 * field set or throws, naming the first id it could not find. An instance holds only these
 * references, each assigned once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelLocation) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelLocationBinding implements ViewBinding {
  /**
   * Same view that getRoot returns; bind casts the given root to LinearLayout, so any other root
   * type is rejected there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dateInput;




  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final ReportDetailRadioButton rdRbLocationScheduleType;

  @NonNull
  public final AppCompatImageView rdTvRepeatTime;

  @NonNull
  public final ReportDetailTextView rdTvScheduleTime;



  @NonNull
  public final LinearLayout valueLayout;

  private PanelLocationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView dateInput,
      @NonNull AppCompatImageView ivInfo, @NonNull ReportDetailRadioButton rdRbLocationScheduleType,
      @NonNull AppCompatImageView rdTvRepeatTime, @NonNull ReportDetailTextView rdTvScheduleTime,
      @NonNull LinearLayout valueLayout) {
    this.rootView = rootView;
    this.dateInput = dateInput;
    this.ivInfo = ivInfo;
    this.rdRbLocationScheduleType = rdRbLocationScheduleType;
    this.rdTvRepeatTime = rdTvRepeatTime;
    this.rdTvScheduleTime = rdTvScheduleTime;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, because attach is false here; attaching happens
    // explicitly below when requested. The layout root itself is what reaches bind.
    View root = inflater.inflate(R.layout.panel_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelLocationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed, and the
    // code after the block turns that id into a name.
    int id;
    missingId: {
      id = R.id.dateInput;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent. The first null breaks out of the labelled block at once, so later lookups are
      // skipped.
      AppCompatTextView dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rdRbLocationScheduleType;
      ReportDetailRadioButton rdRbLocationScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (rdRbLocationScheduleType == null) {
        break missingId;
      }

      id = R.id.rdTvRepeatTime;
      AppCompatImageView rdTvRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (rdTvRepeatTime == null) {
        break missingId;
      }

      id = R.id.rdTvScheduleTime;
      ReportDetailTextView rdTvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (rdTvScheduleTime == null) {
        break missingId;
      }

      id = R.id.valueLayout;
      LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The casts and constructor argument order must
      // match the field order; two fields of the same type, such as ivInfo and rdTvRepeatTime,
      // would be swapped silently if reordered.
      return new PanelLocationBinding((LinearLayout) rootView, dateInput, ivInfo,
          rdRbLocationScheduleType, rdTvRepeatTime, rdTvScheduleTime, valueLayout);
    }
    // getResourceName yields the full resource name, of the form package:type/entry. Example: if
    // ivInfo and valueLayout are both absent, the sequence stops at ivInfo, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
