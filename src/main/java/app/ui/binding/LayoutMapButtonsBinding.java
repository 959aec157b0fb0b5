/*
 * Binds eleven views of the layout_map_buttons layout under a ConstraintLayout root. Three
 * ConstraintLayouts, two LinearLayouts and six image views, each found by its own id. inflate
 * always passes the new root to bind. bind checks the ids in declaration order and either returns
 * an object with every field set or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Map buttons of the single vehicle screen (SingleVehicleBinding.panelMapButtons).
 */
public final class LayoutMapButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnFollow is a ConstraintLayout, not a Button widget. So does btnParking, and so does
   * btnImmobilize.
   */
  @NonNull
  public final ConstraintLayout btnFollow;

  /**
   * Looked up separately from btnFollow, so moving it in the XML does not change how bind finds
   * it.
   */
  @NonNull
  public final AppCompatImageView ivLocation;

  /**
   * layoutParking, btnParking and imgParking are three separate lookups from rootView, so how they
   * nest in the XML does not matter to bind.
   */
  @NonNull
  public final LinearLayout layoutParking;

  @NonNull
  public final ConstraintLayout btnParking;

  @NonNull
  public final AppCompatImageView imgParking;

  @NonNull
  public final LinearLayout layoutImmobilize;

  @NonNull
  public final ConstraintLayout btnImmobilize;

  @NonNull
  public final AppCompatImageView imgImmobilize;

  /**
   * btnMapAction, btnShare and btnTripClassification are plain image views, unlike the three
   * container buttons above.
   */
  @NonNull
  public final AppCompatImageView btnMapAction;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatImageView btnTripClassification;

  /**
   * Private, so only bind constructs it. Six parameters share AppCompatImageView and three share
   * ConstraintLayout. The argument order in bind must match this list, or a swap compiles and
   * wires the wrong view.
   */
  private LayoutMapButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnFollow, @NonNull AppCompatImageView ivLocation,
      @NonNull LinearLayout layoutParking, @NonNull ConstraintLayout btnParking,
      @NonNull AppCompatImageView imgParking, @NonNull LinearLayout layoutImmobilize,
      @NonNull ConstraintLayout btnImmobilize, @NonNull AppCompatImageView imgImmobilize,
      @NonNull AppCompatImageView btnMapAction, @NonNull AppCompatImageView btnShare,
      @NonNull AppCompatImageView btnTripClassification) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivLocation = ivLocation;
    this.layoutParking = layoutParking;
    this.btnParking = btnParking;
    this.imgParking = imgParking;
    this.layoutImmobilize = layoutImmobilize;
    this.btnImmobilize = btnImmobilize;
    this.imgImmobilize = imgImmobilize;
    this.btnMapAction = btnMapAction;
    this.btnShare = btnShare;
    this.btnTripClassification = btnTripClassification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to produce layout params, because attach is false.
    // Attachment happens below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_map_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapButtonsBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so the throw at the end can name the view that
    // was not found.
    int id;
    // Every null lookup breaks out of this block. Since the block ends in a return, reaching the
    // throw always means one lookup failed.
    missingId: {
      id = R.id.btnFollow;
      ConstraintLayout btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.layoutParking;
      LinearLayout layoutParking = ViewBindings.findChildViewById(rootView, id);
      if (layoutParking == null) {
        break missingId;
      }

      id = R.id.btnParking;
      ConstraintLayout btnParking = ViewBindings.findChildViewById(rootView, id);
      if (btnParking == null) {
        break missingId;
      }

      id = R.id.imgParking;
      AppCompatImageView imgParking = ViewBindings.findChildViewById(rootView, id);
      if (imgParking == null) {
        break missingId;
      }

      id = R.id.layoutImmobilize;
      LinearLayout layoutImmobilize = ViewBindings.findChildViewById(rootView, id);
      if (layoutImmobilize == null) {
        break missingId;
      }

      id = R.id.btnImmobilize;
      ConstraintLayout btnImmobilize = ViewBindings.findChildViewById(rootView, id);
      if (btnImmobilize == null) {
        break missingId;
      }

      id = R.id.imgImmobilize;
      AppCompatImageView imgImmobilize = ViewBindings.findChildViewById(rootView, id);
      if (imgImmobilize == null) {
        break missingId;
      }

      id = R.id.btnMapAction;
      AppCompatImageView btnMapAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMapAction == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnTripClassification;
      AppCompatImageView btnTripClassification = ViewBindings.findChildViewById(rootView, id);
      if (btnTripClassification == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast fails with ClassCastException
      // unless the layout's top element is a ConstraintLayout.
      return new LayoutMapButtonsBinding((ConstraintLayout) rootView, btnFollow, ivLocation,
          layoutParking, btnParking, imgParking, layoutImmobilize, btnImmobilize, imgImmobilize,
          btnMapAction, btnShare, btnTripClassification);
    }
    // Resolves the failed id through rootView's resources into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
