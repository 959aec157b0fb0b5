/*
 * Binds a job card laid out in a ConstraintLayout. bind looks up twenty child ids in order: the
 * guideline, icons, divider lines, panels, labels and values. Once all are present, it builds a
 * binding that exposes the two job panels plus the checkpoint, job name, upcoming and visited text
 * views. There is no inflate, so the card view must already exist before bind is called. The first
 * absent id ends the walk with an exception naming it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.TooltipLabelTextView;

public final class JobCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so no concrete panel class is assumed; visibility or click listeners can
   * still be set through the View API.
   */
  @NonNull
  public final View panelUpcomingJob;

  @NonNull
  public final View panelVisitedJob;

  @NonNull
  public final AppCompatTextView tvCheckPointsValue;

  @NonNull
  public final AppCompatTextView tvJobName;

  @NonNull
  public final AppCompatTextView tvUpComingJobValue;

  @NonNull
  public final AppCompatTextView tvVisitedJobValue;

  /**
   * bind passes the arguments positionally and several share a type. Swapping two
   * AppCompatTextView or TooltipLabelTextView arguments would still compile but would quietly put
   * the wrong view in a field.
   */
  private JobCardBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivCheckpoints, @NonNull AppCompatImageView ivJobStatus,
      @NonNull AppCompatImageView ivUpComingJob,
      @NonNull AppCompatImageView ivUpComingJobNavigateIcon,
      @NonNull AppCompatImageView ivVisitedJob,
      @NonNull AppCompatImageView ivVisitedJobNavigateIcon, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View panelUpcomingJob,
      @NonNull View panelVisitedJob, @NonNull TooltipLabelTextView tvCheckPointsLabel,
      @NonNull AppCompatTextView tvCheckPointsValue, @NonNull AppCompatTextView tvJobName,
      @NonNull TooltipLabelTextView tvJobStatus,
      @NonNull TooltipLabelTextView tvUpComingJobLabel,
      @NonNull AppCompatTextView tvUpComingJobValue,
      @NonNull TooltipLabelTextView tvVisitedJobLabel,
      @NonNull AppCompatTextView tvVisitedJobValue) {
    this.rootView = rootView;
    this.panelUpcomingJob = panelUpcomingJob;
    this.panelVisitedJob = panelVisitedJob;
    this.tvCheckPointsValue = tvCheckPointsValue;
    this.tvJobName = tvJobName;
    this.tvUpComingJobValue = tvUpComingJobValue;
    this.tvVisitedJobValue = tvVisitedJobValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      // Even the Guideline is required, so removing it from the layout makes bind throw with its
      // id.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivCheckpoints;
      AppCompatImageView ivCheckpoints = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckpoints == null) {
        break missingId;
      }

      id = R.id.ivJobStatus;
      AppCompatImageView ivJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivJobStatus == null) {
        break missingId;
      }

      id = R.id.ivUpComingJob;
      AppCompatImageView ivUpComingJob = ViewBindings.findChildViewById(rootView, id);
      if (ivUpComingJob == null) {
        break missingId;
      }

      id = R.id.ivUpComingJobNavigateIcon;
      AppCompatImageView ivUpComingJobNavigateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUpComingJobNavigateIcon == null) {
        break missingId;
      }

      id = R.id.ivVisitedJob;
      AppCompatImageView ivVisitedJob = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitedJob == null) {
        break missingId;
      }

      id = R.id.ivVisitedJobNavigateIcon;
      AppCompatImageView ivVisitedJobNavigateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitedJobNavigateIcon == null) {
        break missingId;
      }

      // The three dividers line1 to line3 are looked up as plain View, so any view class carrying
      // these ids passes the check.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.panelUpcomingJob;
      View panelUpcomingJob = ViewBindings.findChildViewById(rootView, id);
      if (panelUpcomingJob == null) {
        break missingId;
      }

      id = R.id.panelVisitedJob;
      View panelVisitedJob = ViewBindings.findChildViewById(rootView, id);
      if (panelVisitedJob == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // this id but of another class throws ClassCastException here rather than the missing-id
      // exception.
      id = R.id.tvCheckPointsLabel;
      TooltipLabelTextView tvCheckPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPointsLabel == null) {
        break missingId;
      }

      id = R.id.tvCheckPointsValue;
      AppCompatTextView tvCheckPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPointsValue == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      AppCompatTextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvJobStatus;
      TooltipLabelTextView tvJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatus == null) {
        break missingId;
      }

      id = R.id.tvUpComingJobLabel;
      TooltipLabelTextView tvUpComingJobLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpComingJobLabel == null) {
        break missingId;
      }

      id = R.id.tvUpComingJobValue;
      AppCompatTextView tvUpComingJobValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpComingJobValue == null) {
        break missingId;
      }

      id = R.id.tvVisitedJobLabel;
      TooltipLabelTextView tvVisitedJobLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitedJobLabel == null) {
        break missingId;
      }

      id = R.id.tvVisitedJobValue;
      AppCompatTextView tvVisitedJobValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitedJobValue == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root.
      return new JobCardBinding((ConstraintLayout) rootView, guideline, ivCheckpoints, ivJobStatus,
          ivUpComingJob, ivUpComingJobNavigateIcon, ivVisitedJob, ivVisitedJobNavigateIcon, line1,
          line2, line3, panelUpcomingJob, panelVisitedJob, tvCheckPointsLabel, tvCheckPointsValue,
          tvJobName, tvJobStatus, tvUpComingJobLabel, tvUpComingJobValue, tvVisitedJobLabel,
          tvVisitedJobValue);
    }
    // A layout lacking both tvJobName and tvJobStatus reports only tvJobName, since the checks
    // stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
