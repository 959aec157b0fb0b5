/*
 * Holds typed references to the views of one inflated stoppage detail panel, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind. bind looks up ten required
 * children in a fixed order, stops at the first one absent and throws with its id. Otherwise it
 * wraps the root, cast to LinearLayout, together with the ten views in one instance whose fields
 * are all final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Panel included by the layout of ActivityStoppageMapBinding, with the views its callers reach
 * through it.
 */
public final class StoppageMapDetailPanelBinding implements ViewBinding {
  /**
   * The view this binding was built from, returned unchanged by getRoot; bind casts it, so the
   * panel's top-level view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final LinearLayout arrivalRow;

  @NonNull
  public final LinearLayout departureRow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvDurationLabel;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvStartDateTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every view passed
   * here.
   */
  private StoppageMapDetailPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionRow,
      @NonNull LinearLayout arrivalRow,
      @NonNull LinearLayout departureRow,
      @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvDurationLabel,
      @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvStartDateTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.actionRow = actionRow;
    this.arrivalRow = arrivalRow;
    this.departureRow = departureRow;
    this.ivIcon = ivIcon;
    this.tvDuration = tvDuration;
    this.tvDurationLabel = tvDurationLabel;
    this.tvLocation = tvLocation;
    this.tvNumber = tvNumber;
    this.tvStartDateTime = tvStartDateTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageMapDetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageMapDetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the panel's own root rather than the
    // parent, while parent still supplies layout params; adding it by hand afterwards keeps root
    // pointing at the panel, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.stoppage_map_detail_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageMapDetailPanelBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Labeled block: a failed lookup breaks out with id still set, skips the return and reaches
    // the throw below. For example, if ivIcon is missing, the first three lookups succeed, id
    // holds R.id.ivIcon and the last six are never tried.
    missingId: {
      id = R.id.actionRow;
      // findChildViewById searches the root's descendants and returns null when none has this id;
      // the result is taken as the declared type unchecked, so a view of another class under this
      // id fails with ClassCastException.
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.arrivalRow;
      LinearLayout arrivalRow = ViewBindings.findChildViewById(rootView, id);
      if (arrivalRow == null) {
        break missingId;
      }

      id = R.id.departureRow;
      LinearLayout departureRow = ViewBindings.findChildViewById(rootView, id);
      if (departureRow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationLabel;
      AppCompatTextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvStartDateTime;
      AppCompatTextView tvStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new StoppageMapDetailPanelBinding((LinearLayout) rootView,
          actionRow,
          arrivalRow,
          departureRow,
          ivIcon,
          tvDuration,
          tvDurationLabel,
          tvLocation,
          tvNumber,
          tvStartDateTime,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
