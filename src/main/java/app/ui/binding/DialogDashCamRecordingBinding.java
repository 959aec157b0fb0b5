/*
 * Binds the lay_dialog_dash_cam_recording layout, rooted at a ConstraintLayout, to typed fields.
 * These cover the two camera-selection buttons, the cancel and record buttons, the title
 * MotionLayout, the seconds picker and the seconds text. inflate creates the tree, and bind looks
 * up twelve children by id in a fixed order. bind throws a NullPointerException naming the first
 * child that is absent; labels and dividers are checked even though no field exposes them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.widget.rulerview.RulerValuePicker;

public final class DialogDashCamRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Button with id btnCameraSelection; cameraSelection2 below maps to btnCameraSelection2.
   */
  @NonNull
  public final AppCompatButton cameraSelection;

  @NonNull
  public final AppCompatButton cameraSelection2;

  /**
   * Found under the id btnCancel; recordButton below comes from btnRecord.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button recordButton;

  /**
   * Found under the id layDialogTitle.
   */
  @NonNull
  public final MotionLayout titleLayout;

  @NonNull
  public final RulerValuePicker secondSelector;

  /**
   * Text view with id tvSeconds, which is separate from the tvSecLabel label that bind also
   * requires.
   */
  @NonNull
  public final AppCompatTextView secondsText;

  /**
   * Arguments are matched by position, so bind must pass the views in exactly this order.
   */
  private DialogDashCamRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cameraSelection, @NonNull AppCompatButton cameraSelection2,
      @NonNull Button cancelButton, @NonNull Button recordButton, @NonNull MotionLayout titleLayout,
      @NonNull RulerValuePicker secondSelector, @NonNull CustomTextView tvDurationLabel,
      @NonNull CustomTextView tvSecLabel, @NonNull AppCompatTextView secondsText,
      @NonNull View viewBottomDivider, @NonNull View viewButtonDivider,
      @NonNull View viewUpperDivider) {
    this.rootView = rootView;
    this.cameraSelection = cameraSelection;
    this.cameraSelection2 = cameraSelection2;
    this.cancelButton = cancelButton;
    this.recordButton = recordButton;
    this.titleLayout = titleLayout;
    this.secondSelector = secondSelector;
    this.secondsText = secondsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDashCamRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDashCamRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false applies parent's layout params without attaching;
    // attaching happens just below.
    View root = inflater.inflate(R.layout.lay_dialog_dash_cam_recording, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDashCamRecordingBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id set to the missing view's id, and the code after the
    // block turns that id into the error message.
    missingId: {
      id = R.id.btnCameraSelection;
      // The cast throws ClassCastException if the id exists on a view of a different type.
      AppCompatButton cameraSelection = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnCameraSelection);
      if (cameraSelection == null) {
        break missingId;
      }

      id = R.id.btnCameraSelection2;
      AppCompatButton cameraSelection2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnCameraSelection2);
      if (cameraSelection2 == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      Button recordButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btnRecord);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.layDialogTitle;
      MotionLayout titleLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, R.id.layDialogTitle);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.secondSelector;
      RulerValuePicker secondSelector = (RulerValuePicker) ViewBindings.findChildViewById(rootView, R.id.secondSelector);
      if (secondSelector == null) {
        break missingId;
      }

      id = R.id.tvDurationLabel;
      CustomTextView tvDurationLabel = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvDurationLabel);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvSecLabel;
      CustomTextView tvSecLabel = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvSecLabel);
      if (tvSecLabel == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      AppCompatTextView secondsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvSeconds);
      if (secondsText == null) {
        break missingId;
      }

      // Dividers are fetched as plain View, so any view type satisfies them; only their presence
      // is checked.
      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.viewButtonDivider;
      View viewButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonDivider == null) {
        break missingId;
      }

      id = R.id.viewUpperDivider;
      View viewUpperDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewUpperDivider == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root of the wrong type raises
      // ClassCastException instead of the missing-view message.
      return new DialogDashCamRecordingBinding((ConstraintLayout) rootView, cameraSelection,
          cameraSelection2, cancelButton, recordButton, titleLayout, secondSelector, tvDurationLabel,
          tvSecLabel, secondsText, viewBottomDivider, viewButtonDivider, viewUpperDivider);
    }
    // getResourceName gives the package:type/entry name, so a missing tvSeconds yields a message
    // ending in id/tvSeconds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
