/*
 * Binds the playback_video_item layout: a nested ConstraintLayout, two AppCompatTextView views and
 * a plain View under a ConstraintLayout root. Both inflate overloads end in bind, which finds the
 * four children in order. It builds the binding only when all four are present, so a created
 * binding never holds a null field. A missing child raises a NullPointerException naming the first
 * id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Row of the MDVR playback video list (PlaybackVideoAdapter).
 */
public final class PlaybackVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's children by findChildViewById, so this is a view below the root, never
   * the root object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatTextView dateRange;

  @NonNull
  public final View bottomDivider;

  private PlaybackVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView duration,
      @NonNull AppCompatTextView dateRange, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.container = container;
    this.duration = duration;
    this.dateRange = dateRange;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this row's root. A null parent combined
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.playback_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run container, duration, dateRange, bottomDivider, and the first null decides the
      // message. For example, if only dateRange is absent, binding breaks with id =
      // R.id.dateRange, and bottomDivider is not searched.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.dateRange;
      AppCompatTextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class with this id passes.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives anything other than a
      // ConstraintLayout.
      return new PlaybackVideoItemBinding((ConstraintLayout) rootView, container, duration,
          dateRange, bottomDivider);
    }
    // Reached only by a break; the id from the failing step becomes its resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
