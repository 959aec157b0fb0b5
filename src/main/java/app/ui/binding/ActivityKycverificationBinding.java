/*
 * Connects the activity_kycverification layout to twenty-one typed fields of mixed classes: a
 * button, five image views, a nested LinearLayout, a progress bar, ten ReportDetailTextView fields
 * and three ProofNumberEditText fields. inflate creates the views and calls bind. bind resolves
 * every id in declaration order and passes the results, with the LinearLayout root, to the private
 * constructor. Any absent id stops bind with an exception naming that id, so an instance exists
 * only when the layout contains every listed view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import welratec.trakzee.widget.ProofNumberEditText;

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_kycverification, with
 * the views its callers use: KYCVerificationActivity, KYCVerificationBindingInflater.
 */
public final class ActivityKycverificationBinding implements ViewBinding {
  /**
   * The outer view given to bind, cast to LinearLayout. It is returned by getRoot and is a
   * different view from layoutFullscreen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivAddressProof;

  /**
   * ivCloseFullscreen, ivFullscreen and layoutFullscreen are required like the rest. The lookup
   * does not depend on visibility, so they must be in the layout even while hidden.
   */
  @NonNull
  public final AppCompatImageView ivCloseFullscreen;

  @NonNull
  public final AppCompatImageView ivFullscreen;

  @NonNull
  public final AppCompatImageView ivIdentityProof;

  @NonNull
  public final AppCompatImageView ivVehicleProof;

  @NonNull
  public final LinearLayout layoutFullscreen;

  @NonNull
  public final ProgressBar pbImageLoading;

  @NonNull
  public final ReportDetailTextView tvAddressProofAttachment;

  /**
   * The ProofNumber fields have tv names but are typed as ProofNumberEditText. bind takes that
   * type from the declaration, so the layout must use this class for these three ids.
   */
  @NonNull
  public final ProofNumberEditText tvAddressProofNumber;

  @NonNull
  public final ReportDetailTextView tvAddressProofTitle;

  @NonNull
  public final ReportDetailTextView tvAddressProofType;

  @NonNull
  public final ReportDetailTextView tvIdentityProofAttachment;

  @NonNull
  public final ProofNumberEditText tvIdentityProofNumber;

  @NonNull
  public final ReportDetailTextView tvIdentityProofTitle;

  @NonNull
  public final ReportDetailTextView tvIdentityProofType;

  @NonNull
  public final ReportDetailTextView tvRemark;

  @NonNull
  public final ReportDetailTextView tvVehicleProofAttachment;

  @NonNull
  public final ProofNumberEditText tvVehicleProofNumber;

  @NonNull
  public final ReportDetailTextView tvVehicleProofTitle;

  @NonNull
  public final ReportDetailTextView tvVehicleProofType;

  /**
   * The twenty-one views follow the root in field order. Long runs share the type
   * ReportDetailTextView, so the order of bind's arguments alone decides which field each view
   * ends up in.
   */
  private ActivityKycverificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatImageView ivAddressProof,
      @NonNull AppCompatImageView ivCloseFullscreen,
      @NonNull AppCompatImageView ivFullscreen,
      @NonNull AppCompatImageView ivIdentityProof,
      @NonNull AppCompatImageView ivVehicleProof,
      @NonNull LinearLayout layoutFullscreen,
      @NonNull ProgressBar pbImageLoading,
      @NonNull ReportDetailTextView tvAddressProofAttachment,
      @NonNull ProofNumberEditText tvAddressProofNumber,
      @NonNull ReportDetailTextView tvAddressProofTitle,
      @NonNull ReportDetailTextView tvAddressProofType,
      @NonNull ReportDetailTextView tvIdentityProofAttachment,
      @NonNull ProofNumberEditText tvIdentityProofNumber,
      @NonNull ReportDetailTextView tvIdentityProofTitle,
      @NonNull ReportDetailTextView tvIdentityProofType,
      @NonNull ReportDetailTextView tvRemark,
      @NonNull ReportDetailTextView tvVehicleProofAttachment,
      @NonNull ProofNumberEditText tvVehicleProofNumber,
      @NonNull ReportDetailTextView tvVehicleProofTitle,
      @NonNull ReportDetailTextView tvVehicleProofType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivAddressProof = ivAddressProof;
    this.ivCloseFullscreen = ivCloseFullscreen;
    this.ivFullscreen = ivFullscreen;
    this.ivIdentityProof = ivIdentityProof;
    this.ivVehicleProof = ivVehicleProof;
    this.layoutFullscreen = layoutFullscreen;
    this.pbImageLoading = pbImageLoading;
    this.tvAddressProofAttachment = tvAddressProofAttachment;
    this.tvAddressProofNumber = tvAddressProofNumber;
    this.tvAddressProofTitle = tvAddressProofTitle;
    this.tvAddressProofType = tvAddressProofType;
    this.tvIdentityProofAttachment = tvIdentityProofAttachment;
    this.tvIdentityProofNumber = tvIdentityProofNumber;
    this.tvIdentityProofTitle = tvIdentityProofTitle;
    this.tvIdentityProofType = tvIdentityProofType;
    this.tvRemark = tvRemark;
    this.tvVehicleProofAttachment = tvVehicleProofAttachment;
    this.tvVehicleProofNumber = tvVehicleProofNumber;
    this.tvVehicleProofTitle = tvVehicleProofTitle;
    this.tvVehicleProofType = tvVehicleProofType;
  }

  /**
   * Gives back the root passed to bind, typed as LinearLayout rather than ViewBinding's plain
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is inflated without parent layout params and left detached for the caller
   * to place.
   */
  @NonNull
  public static ActivityKycverificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the layout root that bind must search.
    // Returning the parent, as attachToRoot = true would, would make the lookups search the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_kycverification, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches addView on null, so a parent is needed
      // whenever attaching is requested.
      parent.addView(root);
    }
    // bind sees the root in the same state whether or not it was attached, so the lookups behave
    // alike in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityKycverificationBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Control leaves this block either by the return at its end or by a break at the first null
    // lookup. In the second case, id identifies the missing view.
    missingId: {
      id = R.id.btnSubmit;
      // The generic lookup casts to AppCompatButton. A view of an unrelated class under this id
      // throws ClassCastException rather than taking the missing-view path.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivAddressProof;
      AppCompatImageView ivAddressProof = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressProof == null) {
        break missingId;
      }

      id = R.id.ivCloseFullscreen;
      AppCompatImageView ivCloseFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFullscreen == null) {
        break missingId;
      }

      id = R.id.ivFullscreen;
      AppCompatImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.ivIdentityProof;
      AppCompatImageView ivIdentityProof = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityProof == null) {
        break missingId;
      }

      id = R.id.ivVehicleProof;
      AppCompatImageView ivVehicleProof = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleProof == null) {
        break missingId;
      }

      // Found by id beneath the root like any child. Its declared type LinearLayout means the
      // layout must use a LinearLayout, or a subclass of it, for this id.
      id = R.id.layoutFullscreen;
      LinearLayout layoutFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullscreen == null) {
        break missingId;
      }

      id = R.id.pbImageLoading;
      ProgressBar pbImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbImageLoading == null) {
        break missingId;
      }

      id = R.id.tvAddressProofAttachment;
      ReportDetailTextView tvAddressProofAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressProofAttachment == null) {
        break missingId;
      }

      // The first of the three ProofNumberEditText lookups. Its cast depends on the layout using
      // that class here.
      id = R.id.tvAddressProofNumber;
      ProofNumberEditText tvAddressProofNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressProofNumber == null) {
        break missingId;
      }

      id = R.id.tvAddressProofTitle;
      ReportDetailTextView tvAddressProofTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressProofTitle == null) {
        break missingId;
      }

      id = R.id.tvAddressProofType;
      ReportDetailTextView tvAddressProofType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressProofType == null) {
        break missingId;
      }

      id = R.id.tvIdentityProofAttachment;
      ReportDetailTextView tvIdentityProofAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityProofAttachment == null) {
        break missingId;
      }

      id = R.id.tvIdentityProofNumber;
      ProofNumberEditText tvIdentityProofNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityProofNumber == null) {
        break missingId;
      }

      id = R.id.tvIdentityProofTitle;
      ReportDetailTextView tvIdentityProofTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityProofTitle == null) {
        break missingId;
      }

      id = R.id.tvIdentityProofType;
      ReportDetailTextView tvIdentityProofType = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityProofType == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      ReportDetailTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvVehicleProofAttachment;
      ReportDetailTextView tvVehicleProofAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleProofAttachment == null) {
        break missingId;
      }

      id = R.id.tvVehicleProofNumber;
      ProofNumberEditText tvVehicleProofNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleProofNumber == null) {
        break missingId;
      }

      id = R.id.tvVehicleProofTitle;
      ReportDetailTextView tvVehicleProofTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleProofTitle == null) {
        break missingId;
      }

      id = R.id.tvVehicleProofType;
      ReportDetailTextView tvVehicleProofType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleProofType == null) {
        break missingId;
      }

      // Only reached once all twenty-one views are non-null. The root cast can still throw
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityKycverificationBinding((LinearLayout) rootView,
          btnSubmit,
          ivAddressProof,
          ivCloseFullscreen,
          ivFullscreen,
          ivIdentityProof,
          ivVehicleProof,
          layoutFullscreen,
          pbImageLoading,
          tvAddressProofAttachment,
          tvAddressProofNumber,
          tvAddressProofTitle,
          tvAddressProofType,
          tvIdentityProofAttachment,
          tvIdentityProofNumber,
          tvIdentityProofTitle,
          tvIdentityProofType,
          tvRemark,
          tvVehicleProofAttachment,
          tvVehicleProofNumber,
          tvVehicleProofTitle,
          tvVehicleProofType);
    }
    // Example: if tvRemark is the first absent view, the sixteen lookups before it succeed and id
    // equals R.id.tvRemark. The message then ends with a name of the form package:id/tvRemark.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing name. Views checked after it are never looked
    // up, so further gaps show up one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
