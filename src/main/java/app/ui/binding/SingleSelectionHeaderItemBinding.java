/*
 * Binds one row of a single-selection dialog: a LinearLayout root holding header and item panels,
 * a radio button, header and name text views, and two line views. The only inflate takes a parent
 * and an attach flag and passes the tree to bind. bind looks up each child in a fixed order and
 * throws with the resource name of the first missing id. Only the radio button, the header text
 * and the name text are exposed; the panels and lines are checked for presence only.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import com.welratec.report.detail.widget.CustomTextView;

public final class SingleSelectionHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view at id radioButton.
   */
  @NonNull
  public final AppCompatRadioButton radioButton;

  /**
   * Filled from the view at id tvHeader.
   */
  @NonNull
  public final CustomTextView headerText;

  /**
   * Filled from the view at id tvName.
   */
  @NonNull
  public final AppCompatTextView nameText;

  /**
   * The two leading View parameters and the two ConstraintLayout parameters share types, so
   * swapping them at the call site would still compile.
   */
  private SingleSelectionHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull View v,
      @NonNull View view, @NonNull ConstraintLayout panelHeader, @NonNull ConstraintLayout panelItem,
      @NonNull AppCompatRadioButton radioButton, @NonNull CustomTextView headerText,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.headerText = headerText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The view is attached below only when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(
        com.rmadeindia.rvms.bike.R.layout.lay_single_selection_dialog_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectionHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The imported R and the fully qualified com.rmadeindia.rvms.bike.R used below are the same
      // class, so both spellings resolve ids from one resource table.
      id = R.id.line1;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Like every step here, id is set before the test, so a missing line2 is the id reported
      // after break missingId.
      id = com.rmadeindia.rvms.bike.R.id.line2;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = com.rmadeindia.rvms.bike.R.id.panelHeader;
      ConstraintLayout panelHeader = ViewBindings.findChildViewById(rootView, id);
      if (panelHeader == null) {
        break missingId;
      }

      id = com.rmadeindia.rvms.bike.R.id.panelItem;
      ConstraintLayout panelItem = ViewBindings.findChildViewById(rootView, id);
      if (panelItem == null) {
        break missingId;
      }

      id = com.rmadeindia.rvms.bike.R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = com.rmadeindia.rvms.bike.R.id.tvHeader;
      CustomTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = com.rmadeindia.rvms.bike.R.id.tvName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new SingleSelectionHeaderItemBinding((LinearLayout) rootView, v, view, panelHeader,
          panelItem, radioButton, headerText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
