/*
 * Binds the checkpoint detail row layout, exposing its checkpoint icon, location label, date-time
 * and duration views as fields. inflate builds the row from its layout resource and passes the
 * root to bind. bind resolves six child ids in a fixed order and, at the first one not found,
 * throws a NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.TooltipLabelTextView;

public final class CheckpointDetailBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView checkpointIcon;

  /**
   * location is a custom tooltip label type, so the layout must declare that class at
   * tvCheckPointLocation or the typed assignment in bind throws ClassCastException.
   */
  @NonNull public final TooltipLabelTextView location;

  @NonNull public final AppCompatTextView dateTime;

  @NonNull public final AppCompatTextView duration;

  private CheckpointDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivCheckpoint,
      @NonNull View line, @NonNull TooltipLabelTextView tvCheckPointLocation,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvDuration) {
    this.rootView = rootView;
    this.checkpointIcon = ivCheckpoint;
    this.location = tvCheckPointLocation;
    this.dateTime = tvDateTime;
    this.duration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckpointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself; attachToParent true then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_checkpoints_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckpointDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // Breaking out of this block jumps to the throw with id set to the failed lookup, so the first
    // missing view in this order is the one reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivCheckpoint;
      AppCompatImageView ivCheckpoint = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckpoint == null) {
        break missingId;
      }

      // The search uses the id line3; the local name has no effect on which view is found.
      id = R.id.line3;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvCheckPointLocation;
      TooltipLabelTextView tvCheckPointLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPointLocation == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Casting the root assumes the layout's outermost element is a ConstraintLayout; another
      // type throws ClassCastException.
      return new CheckpointDetailBinding((ConstraintLayout) rootView, guideline, ivCheckpoint, line,
          tvCheckPointLocation, tvDateTime, tvDuration);
    }
    // The id is turned into its resource name so the message identifies the missing view by name,
    // not number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
