/*
 * Binds the feedback screen layout. inflate builds the tree from R.layout.activity_feedback under
 * a LinearLayout root, and bind checks fifteen child ids before creating the binding. Callers get
 * the submit button, the comment field and the five rating radio buttons as public final fields.
 * The app bar, the images, the guideline, the rating panel and the three labels are only required
 * to exist. A failed lookup ends in a NullPointerException naming the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.DashboardLabelEditText;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class FeedbackBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatButton submitButton;

  @NonNull public final DashboardLabelEditText commentInput;

  /**
   * The five rating fields are separate references, and nothing in this class groups them or
   * decides which one is checked.
   */
  @NonNull public final AppCompatRadioButton ratingFiveRadio;

  @NonNull public final AppCompatRadioButton ratingFourRadio;

  @NonNull public final AppCompatRadioButton ratingOneRadio;

  @NonNull public final AppCompatRadioButton ratingThreeRadio;

  @NonNull public final AppCompatRadioButton ratingTwoRadio;

  /**
   * Private, and bind has confirmed all fifteen views non-null before calling it. Only seven of
   * them, plus the root, are kept.
   */
  private FeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageView appCompatImage, @NonNull AppCompatButton submitButton,
      @NonNull DashboardLabelEditText commentInput, @NonNull Guideline guideline5,
      @NonNull AppCompatImageView feedbackImage, @NonNull LinearLayout ratingPanel,
      @NonNull AppCompatRadioButton ratingFiveRadio,
      @NonNull AppCompatRadioButton ratingFourRadio, @NonNull AppCompatRadioButton ratingOneRadio,
      @NonNull AppCompatRadioButton ratingThreeRadio,
      @NonNull AppCompatRadioButton ratingTwoRadio,
      @NonNull DashboardLabelTextView extremelyLabel, @NonNull DashboardLabelTextView howHappyLabel,
      @NonNull DashboardLabelTextView notAtAllLabel) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.commentInput = commentInput;
    this.ratingFiveRadio = ratingFiveRadio;
    this.ratingFourRadio = ratingFourRadio;
    this.ratingOneRadio = ratingOneRadio;
    this.ratingThreeRadio = ratingThreeRadio;
    this.ratingTwoRadio = ratingTwoRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root that bind needs, whereas true would
    // return parent instead. parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // The lookup order is alphabetical by id name, and it decides which id is reported. If
    // edComment and rbTwo are both missing, the exception names edComment.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImage = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImage == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.edComment;
      DashboardLabelEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.guideline5;
      // Guideline is a ConstraintLayout helper view, so it is found by id like any other child. A
      // view with this id of another class throws ClassCastException on assignment.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imgFeedback;
      AppCompatImageView feedbackImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImage == null) {
        break missingId;
      }

      id = R.id.panelRadioButton;
      LinearLayout ratingPanel = ViewBindings.findChildViewById(rootView, id);
      if (ratingPanel == null) {
        break missingId;
      }

      // Rating buttons are looked up as rbFive, rbFour, rbOne, rbThree, rbTwo, following the id
      // names rather than the rating value.
      id = R.id.rbFive;
      AppCompatRadioButton ratingFiveRadio = ViewBindings.findChildViewById(rootView, id);
      if (ratingFiveRadio == null) {
        break missingId;
      }

      id = R.id.rbFour;
      AppCompatRadioButton ratingFourRadio = ViewBindings.findChildViewById(rootView, id);
      if (ratingFourRadio == null) {
        break missingId;
      }

      id = R.id.rbOne;
      AppCompatRadioButton ratingOneRadio = ViewBindings.findChildViewById(rootView, id);
      if (ratingOneRadio == null) {
        break missingId;
      }

      id = R.id.rbThree;
      AppCompatRadioButton ratingThreeRadio = ViewBindings.findChildViewById(rootView, id);
      if (ratingThreeRadio == null) {
        break missingId;
      }

      id = R.id.rbTwo;
      AppCompatRadioButton ratingTwoRadio = ViewBindings.findChildViewById(rootView, id);
      if (ratingTwoRadio == null) {
        break missingId;
      }

      id = R.id.tvExtremely;
      DashboardLabelTextView extremelyLabel = ViewBindings.findChildViewById(rootView, id);
      if (extremelyLabel == null) {
        break missingId;
      }

      id = R.id.tvHowHappy;
      DashboardLabelTextView howHappyLabel = ViewBindings.findChildViewById(rootView, id);
      if (howHappyLabel == null) {
        break missingId;
      }

      id = R.id.tvNotAtAll;
      DashboardLabelTextView notAtAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (notAtAllLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout with no earlier check, so a layout rooted in another
      // class fails here with ClassCastException.
      return new FeedbackBinding((LinearLayout) rootView, appBarLayout, appCompatImage,
          submitButton, commentInput, guideline5, feedbackImage, ratingPanel, ratingFiveRadio,
          ratingFourRadio, ratingOneRadio, ratingThreeRadio, ratingTwoRadio, extremelyLabel,
          howHappyLabel, notAtAllLabel);
    }
    // id still holds the last value assigned before the break, so getResourceName resolves exactly
    // the lookup that failed. A missing btnSubmit, for example, produces a message ending in
    // id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
