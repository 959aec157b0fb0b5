/*
 * Wraps one analog data summary card, a LinearLayout holding an icon, a nested LinearLayout and
 * six text views, each exposed as a final field. bind checks all eight ids in the order ivIcon,
 * llImeiInfo, tvAiPortNo, tvCurrentVal, tvLastDataTime, tvMaxVal, tvMinVal, tvVehicleNo. It throws
 * a NullPointerException naming the first one it cannot find.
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

/**
 * Hand-written binding (the generated one is missing) for R.layout.analog_data_summary_card_item,
 * with the views its callers use: AnalogDataSummaryAdapter, AnalogDataSummaryInflater.
 */
public final class AnalogDataSummaryCardItemBinding implements ViewBinding {
  /**
   * The card's outermost view, returned by getRoot and the one inflate adds to parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llImeiInfo;

  @NonNull
  public final AppCompatTextView tvAiPortNo;

  @NonNull
  public final AppCompatTextView tvCurrentVal;

  @NonNull
  public final AppCompatTextView tvLastDataTime;

  @NonNull
  public final AppCompatTextView tvMaxVal;

  @NonNull
  public final AppCompatTextView tvMinVal;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  private AnalogDataSummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llImeiInfo,
      @NonNull AppCompatTextView tvAiPortNo,
      @NonNull AppCompatTextView tvCurrentVal,
      @NonNull AppCompatTextView tvLastDataTime,
      @NonNull AppCompatTextView tvMaxVal,
      @NonNull AppCompatTextView tvMinVal,
      @NonNull AppCompatTextView tvVehicleNo) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llImeiInfo = llImeiInfo;
    this.tvAiPortNo = tvAiPortNo;
    this.tvCurrentVal = tvCurrentVal;
    this.tvLastDataTime = tvLastDataTime;
    this.tvMaxVal = tvMaxVal;
    this.tvMinVal = tvMinVal;
    this.tvVehicleNo = tvVehicleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the layout_ attributes on the card's root, so the caller
   * supplies layout params when adding getRoot() to a container.
   */
  @NonNull
  public static AnalogDataSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalogDataSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // container while still returning the card itself.
    View root = inflater.inflate(R.layout.analog_data_summary_card_item, parent, false);
    // With attachToParent true and a null parent, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalogDataSummaryCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llImeiInfo;
      // llImeiInfo must be a LinearLayout under rootView. The lookup is generic, so a view of
      // another type under that id fails with a ClassCastException rather than returning null.
      LinearLayout llImeiInfo = ViewBindings.findChildViewById(rootView, id);
      if (llImeiInfo == null) {
        break missingId;
      }

      id = R.id.tvAiPortNo;
      AppCompatTextView tvAiPortNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPortNo == null) {
        break missingId;
      }

      id = R.id.tvCurrentVal;
      AppCompatTextView tvCurrentVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVal == null) {
        break missingId;
      }

      id = R.id.tvLastDataTime;
      AppCompatTextView tvLastDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDataTime == null) {
        break missingId;
      }

      id = R.id.tvMaxVal;
      AppCompatTextView tvMaxVal = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxVal == null) {
        break missingId;
      }

      id = R.id.tvMinVal;
      AppCompatTextView tvMinVal = ViewBindings.findChildViewById(rootView, id);
      if (tvMinVal == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast then needs rootView
      // to be a LinearLayout.
      return new AnalogDataSummaryCardItemBinding((LinearLayout) rootView,
          ivIcon,
          llImeiInfo,
          tvAiPortNo,
          tvCurrentVal,
          tvLastDataTime,
          tvMaxVal,
          tvMinVal,
          tvVehicleNo);
    }
    // id still holds the last lookup attempted. If the card lacks tvMaxVal and tvMinVal, the
    // search stops at tvMaxVal, so the message names it and tvMinVal is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
