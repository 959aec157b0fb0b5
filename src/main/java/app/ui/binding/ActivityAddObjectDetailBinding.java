/*
 * Wraps the view tree of the add-object detail layout so callers get typed references instead of
 * repeated lookups. inflate builds the tree from R.layout.activity_add_object_detail and hands it
 * to bind. bind checks each required child ID in a fixed order, wraps the two included sub-layouts
 * in their own binding classes, and builds the instance, or throws on the first ID it cannot find.
 * Only the root and seven child references are kept in fields; the other views are checked for and
 * then dropped.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

public final class ActivityAddObjectDetailBinding implements ViewBinding {
  /**
   * The root that was inflated or bound, returned by getRoot. bind casts it to ConstraintLayout,
   * so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group deviceActivationGroup;

  /**
   * Binding for the included panel_object_general sub-layout, built by
   * PanelObjectGeneralBinding.bind during bind. Callers reach that panel's children through this
   * object's fields, not by looking up IDs here.
   */
  @NonNull
  public final PanelObjectGeneralBinding content;

  /**
   * Holds the view found under R.id.tvDocument, which the constructor receives as documentText.
   * The field name does not match the ID, so look up by ID when you match this field to the
   * layout.
   */
  @NonNull
  public final CustomTextView documentCount;

  /**
   * viewDeviceActivation, viewDocument, viewProfile and viewSensors come from the IDs of the same
   * names. Their matching ...BG views are looked up but not kept.
   */
  @NonNull
  public final View viewDeviceActivation;

  @NonNull
  public final View viewDocument;

  @NonNull
  public final View viewProfile;

  @NonNull
  public final View viewSensors;

  /**
   * Takes every view bind looked up, in bind's order, but stores only the root and seven of them.
   * The container, the app bar, the toolbar binding, the icons, the lines and the background views
   * are not assigned to fields.
   */
  private ActivityAddObjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout container,
      @NonNull Group deviceActivationGroup, @NonNull ImageView deviceActivationImageView,
      @NonNull ImageView documentImageView, @NonNull ImageView profileImageView,
      @NonNull ImageView sensorImageView, @NonNull View deviceActivationBottomLine,
      @NonNull View documentBottomLine, @NonNull View profileBottomLine,
      @NonNull View sensorBottomLine, @NonNull View tabLayoutBottomLine,
      @NonNull View tabLayoutTopLine, @NonNull FragmentContainerView navHostFragment,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull PanelObjectGeneralBinding panelObjectGeneral, @NonNull ToolbarBinding toolbarBinding,
      @NonNull CustomTextView tvDeviceActivation, @NonNull CustomTextView documentText,
      @NonNull CustomTextView tvProfile, @NonNull CustomTextView tvSensors,
      @NonNull View deviceActivationView, @NonNull View deviceActivationBgView,
      @NonNull View documentView, @NonNull View documentBgView, @NonNull View profileView,
      @NonNull View profileBgView, @NonNull View sensorsView, @NonNull View sensorsBgView) {
    this.rootView = rootView;
    this.deviceActivationGroup = deviceActivationGroup;
    // content holds the nested binding, not a raw View, so callers go through that panel's own
    // typed fields.
    this.content = panelObjectGeneral;
    this.documentCount = documentText;
    this.viewDeviceActivation = deviceActivationView;
    this.viewDocument = documentView;
    this.viewProfile = profileView;
    this.viewSensors = sensorsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddObjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent. With a null parent the inflater has no ViewGroup to build layout params
    // from, so the root's own layout params are not generated here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddObjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach. The parent only
    // supplies layout params, and the add happens explicitly below.
    View root = inflater.inflate(R.layout.activity_add_object_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs the same checks whether the tree was inflated here or obtained some other way.
    return bind(root);
  }

  @NonNull
  public static ActivityAddObjectDetailBinding bind(@NonNull View rootView) {
    // Set just before each break, so the code after the labeled block knows which lookup failed.
    int id;
    // A break out of this block means a required view is missing. The only other way out is the
    // return at its end, so the throw below runs only after a failed lookup.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both line1 and toolbar were
      // absent, the message would name only line1.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
      if (appBarLayout == null) {
        id = R.id.appBarLayout;
        break missingId;
      }

      // The root itself serves as the container; it is not a child found by ID. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and that happens only after the
      // app bar check has passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      Group groupDeviceActivation = ViewBindings.findChildViewById(rootView, R.id.groupDeviceActivation);
      if (groupDeviceActivation == null) {
        id = R.id.groupDeviceActivation;
        break missingId;
      }

      ImageView ivDeviceActivation = ViewBindings.findChildViewById(rootView, R.id.ivDeviceActivation);
      if (ivDeviceActivation == null) {
        id = R.id.ivDeviceActivation;
        break missingId;
      }

      ImageView ivDocument = ViewBindings.findChildViewById(rootView, R.id.ivDocument);
      if (ivDocument == null) {
        id = R.id.ivDocument;
        break missingId;
      }

      ImageView ivProfile = ViewBindings.findChildViewById(rootView, R.id.ivProfile);
      if (ivProfile == null) {
        id = R.id.ivProfile;
        break missingId;
      }

      ImageView ivSensors = ViewBindings.findChildViewById(rootView, R.id.ivSensors);
      if (ivSensors == null) {
        id = R.id.ivSensors;
        break missingId;
      }

      View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
      if (line1 == null) {
        id = R.id.line1;
        break missingId;
      }

      View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
      if (line2 == null) {
        id = R.id.line2;
        break missingId;
      }

      View line24 = ViewBindings.findChildViewById(rootView, R.id.line24);
      if (line24 == null) {
        id = R.id.line24;
        break missingId;
      }

      View line25 = ViewBindings.findChildViewById(rootView, R.id.line25);
      if (line25 == null) {
        id = R.id.line25;
        break missingId;
      }

      View line26 = ViewBindings.findChildViewById(rootView, R.id.line26);
      if (line26 == null) {
        id = R.id.line26;
        break missingId;
      }

      View line3 = ViewBindings.findChildViewById(rootView, R.id.line3);
      if (line3 == null) {
        id = R.id.line3;
        break missingId;
      }

      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, R.id.navHostFragment);
      if (navHostFragment == null) {
        id = R.id.navHostFragment;
        break missingId;
      }

      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
      if (nestedScrollView == null) {
        id = R.id.nestedScrollView;
        break missingId;
      }

      // The include is first found as a plain View, then bound through its own binding class,
      // which does its own lookups inside that sub-tree.
      View panelObjectGeneral = ViewBindings.findChildViewById(rootView, R.id.panel_object_general);
      if (panelObjectGeneral == null) {
        id = R.id.panel_object_general;
        break missingId;
      }
      PanelObjectGeneralBinding binding_panelObjectGeneral = PanelObjectGeneralBinding.bind(panelObjectGeneral);

      // Same two steps for the toolbar include: presence is checked here, then ToolbarBinding.bind
      // wraps it.
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      CustomTextView tvDeviceActivation = ViewBindings.findChildViewById(rootView, R.id.tvDeviceActivation);
      if (tvDeviceActivation == null) {
        id = R.id.tvDeviceActivation;
        break missingId;
      }

      CustomTextView tvDocument = ViewBindings.findChildViewById(rootView, R.id.tvDocument);
      if (tvDocument == null) {
        id = R.id.tvDocument;
        break missingId;
      }

      CustomTextView tvProfile = ViewBindings.findChildViewById(rootView, R.id.tvProfile);
      if (tvProfile == null) {
        id = R.id.tvProfile;
        break missingId;
      }

      CustomTextView tvSensors = ViewBindings.findChildViewById(rootView, R.id.tvSensors);
      if (tvSensors == null) {
        id = R.id.tvSensors;
        break missingId;
      }

      View viewDeviceActivation = ViewBindings.findChildViewById(rootView, R.id.viewDeviceActivation);
      if (viewDeviceActivation == null) {
        id = R.id.viewDeviceActivation;
        break missingId;
      }

      View viewDeviceActivationBG = ViewBindings.findChildViewById(rootView, R.id.viewDeviceActivationBG);
      if (viewDeviceActivationBG == null) {
        id = R.id.viewDeviceActivationBG;
        break missingId;
      }

      View viewDocument = ViewBindings.findChildViewById(rootView, R.id.viewDocument);
      if (viewDocument == null) {
        id = R.id.viewDocument;
        break missingId;
      }

      View viewDocumentBG = ViewBindings.findChildViewById(rootView, R.id.viewDocumentBG);
      if (viewDocumentBG == null) {
        id = R.id.viewDocumentBG;
        break missingId;
      }

      View viewProfile = ViewBindings.findChildViewById(rootView, R.id.viewProfile);
      if (viewProfile == null) {
        id = R.id.viewProfile;
        break missingId;
      }

      View viewProfileBG = ViewBindings.findChildViewById(rootView, R.id.viewProfileBG);
      if (viewProfileBG == null) {
        id = R.id.viewProfileBG;
        break missingId;
      }

      View viewSensors = ViewBindings.findChildViewById(rootView, R.id.viewSensors);
      if (viewSensors == null) {
        id = R.id.viewSensors;
        break missingId;
      }

      View viewSensorsBG = ViewBindings.findChildViewById(rootView, R.id.viewSensorsBG);
      if (viewSensorsBG == null) {
        id = R.id.viewSensorsBG;
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed twice, once as the root and
      // once as container.
      return new ActivityAddObjectDetailBinding((ConstraintLayout) rootView, appBarLayout, container,
          groupDeviceActivation, ivDeviceActivation, ivDocument, ivProfile, ivSensors, line1, line2,
          line24, line25, line26, line3, navHostFragment, nestedScrollView,
          binding_panelObjectGeneral, binding_toolbar, tvDeviceActivation, tvDocument, tvProfile,
          tvSensors, viewDeviceActivation, viewDeviceActivationBG, viewDocument, viewDocumentBG,
          viewProfile, viewProfileBG, viewSensors, viewSensorsBG);
    }
    // Turns the numeric ID into its resource name in the package:type/entry form, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout and this class must keep the same set of IDs. Any ID removed from the layout
    // makes every bind call fail here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
