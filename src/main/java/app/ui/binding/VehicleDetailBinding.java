/*
 * Binds a vehicle detail header layout to typed views: the back button, the vehicle image and mode
 * icon, the name, and the texts for last update, time since last data, total distance and total
 * duration. Callers pass an already inflated view to bind. bind resolves each required child by id
 * in a fixed order and throws a NullPointerException naming the first absent id. viewCircle and
 * viewCircle2 must exist for binding to succeed but are not exposed as fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VehicleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * one field shows or hides all of them together.
   */
  @NonNull
  public final Group groupTotalDistance;

  /**
   * CircleImageView draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView ivVehicleImage;

  @NonNull
  public final AppCompatImageView ivVehicleMode;

  @NonNull
  public final ConstraintLayout panelVehicleDetail;

  @NonNull
  public final ConstraintLayout panelVehicleSubDetail;

  @NonNull
  public final AppCompatTextView tvLastUpdatedDataTime;

  @NonNull
  public final AppCompatTextView tvSinceLastDataTime;

  @NonNull
  public final AppCompatTextView tvTotalDistance;

  @NonNull
  public final AppCompatTextView tvTotalDuration;

  @NonNull
  public final AppCompatTextView tvVehicleName;

  /**
   * Private; bind checks every argument for null before calling it. Only the root and the public
   * views are stored.
   */
  private VehicleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull Group groupTotalDistance,
      @NonNull CircleImageView ivVehicleImage, @NonNull AppCompatImageView ivVehicleMode,
      @NonNull ConstraintLayout panelVehicleDetail,
      @NonNull ConstraintLayout panelVehicleSubDetail,
      @NonNull AppCompatTextView tvLastUpdatedDataTime,
      @NonNull AppCompatTextView tvSinceLastDataTime, @NonNull AppCompatTextView tvTotalDistance,
      @NonNull AppCompatTextView tvTotalDuration, @NonNull AppCompatTextView tvVehicleName,
      @NonNull View viewCircle, @NonNull View viewCircle2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.groupTotalDistance = groupTotalDistance;
    this.ivVehicleImage = ivVehicleImage;
    this.ivVehicleMode = ivVehicleMode;
    this.panelVehicleDetail = panelVehicleDetail;
    this.panelVehicleSubDetail = panelVehicleSubDetail;
    this.tvLastUpdatedDataTime = tvLastUpdatedDataTime;
    this.tvSinceLastDataTime = tvSinceLastDataTime;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDuration = tvTotalDuration;
    this.tvVehicleName = tvVehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    // Later ids are not checked once one fails.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.groupTotalDistance;
      // findChildViewById finds the Group helper by id like any other child view.
      Group groupTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (groupTotalDistance == null) {
        break missingId;
      }

      id = R.id.ivVehicleImage;
      CircleImageView ivVehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleImage == null) {
        break missingId;
      }

      id = R.id.ivVehicleMode;
      AppCompatImageView ivVehicleMode = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleMode == null) {
        break missingId;
      }

      id = R.id.panelVehicleDetail;
      ConstraintLayout panelVehicleDetail = ViewBindings.findChildViewById(rootView, id);
      if (panelVehicleDetail == null) {
        break missingId;
      }

      id = R.id.panelVehicleSubDetail;
      ConstraintLayout panelVehicleSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (panelVehicleSubDetail == null) {
        break missingId;
      }

      id = R.id.tvLastUpdatedDataTime;
      AppCompatTextView tvLastUpdatedDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdatedDataTime == null) {
        break missingId;
      }

      id = R.id.tvSinceLastDataTime;
      AppCompatTextView tvSinceLastDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSinceLastDataTime == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      AppCompatTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      AppCompatTextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      AppCompatTextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.viewCircle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      id = R.id.viewCircle2;
      View viewCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a ConstraintLayout.
      return new VehicleDetailBinding((ConstraintLayout) rootView, btnBack, groupTotalDistance,
          ivVehicleImage, ivVehicleMode, panelVehicleDetail, panelVehicleSubDetail,
          tvLastUpdatedDataTime, tvSinceLastDataTime, tvTotalDistance, tvTotalDuration, tvVehicleName,
          viewCircle, viewCircle2);
    }
    // getResourceName converts the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
