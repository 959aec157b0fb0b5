/*
 * Binds the lay_obd_range_parameter layout to typed fields. The layout is a ConstraintLayout
 * holding a range container, title, value and percentage text views, and two plain divider views.
 * bind resolves six children by id in order and throws a NullPointerException naming the first one
 * missing. Field names differ from the ids, so the mapping is fixed by bind's argument order and
 * the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

public final class ObdRangeParameterBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LinearLayout found under the id layRange.
   */
  @NonNull
  public final LinearLayout rangeLayout;

  /**
   * Found under the id tvPercentage; rangeTitle and rangeValueText below come from tvRangeTitle
   * and tvRangeValue.
   */
  @NonNull
  public final AppCompatTextView percentageText;

  @NonNull
  public final CustomTextView rangeTitle;

  @NonNull
  public final AppCompatTextView rangeValueText;

  /**
   * View found under the id viewPercentage, not line1; line1 is checked in bind but has no field.
   */
  @NonNull
  public final View percentageDivider;

  /**
   * Arguments are matched by position. The final View argument, viewPercentage, becomes
   * percentageDivider, while rangeDivider receives line1.
   */
  private ObdRangeParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layRange, @NonNull View rangeDivider,
      @NonNull AppCompatTextView tvPercentage, @NonNull CustomTextView tvRangeTitle,
      @NonNull AppCompatTextView tvRangeValue, @NonNull View percentageDivider) {
    this.rootView = rootView;
    this.rangeLayout = layRange;
    this.percentageText = tvPercentage;
    this.rangeTitle = tvRangeTitle;
    this.rangeValueText = tvRangeValue;
    this.percentageDivider = percentageDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObdRangeParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lay_obd_range_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObdRangeParameterBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id set to the missing view's id for the message below.
    missingId: {
      id = R.id.layRange;
      LinearLayout layRange = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layRange);
      if (layRange == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 only has to exist; it is fetched as a plain View, so its type is not checked.
      View rangeDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rangeDivider == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      AppCompatTextView tvPercentage = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvPercentage);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvRangeTitle;
      CustomTextView tvRangeTitle = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvRangeTitle);
      if (tvRangeTitle == null) {
        break missingId;
      }

      id = R.id.tvRangeValue;
      AppCompatTextView tvRangeValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvRangeValue);
      if (tvRangeValue == null) {
        break missingId;
      }

      id = R.id.viewPercentage;
      View viewPercentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPercentage == null) {
        break missingId;
      }

      // The root is cast only after all six children are found; a root of another type throws
      // ClassCastException.
      return new ObdRangeParameterBinding((ConstraintLayout) rootView, layRange, rangeDivider,
          tvPercentage, tvRangeTitle, tvRangeValue, viewPercentage);
    }
    // For example, a missing tvRangeValue produces a message ending in id/tvRangeValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
