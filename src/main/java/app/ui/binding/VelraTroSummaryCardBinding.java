/*
 * Holds typed references to the four text views of one tire event summary card: serial number,
 * brand, event count and last event date. The inflate overloads create the layout and pass it to
 * bind, which finds each view by id under the root and builds the instance, or throws if any view
 * is absent. Nothing here sets text; callers write into the public fields after binding.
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
 * Card of the tire event summary report (VelraTroSummaryAdapter).
 */
public final class VelraTroSummaryCardBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, narrowed to ConstraintLayout; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView serialNoText;

  @NonNull
  public final AppCompatTextView tireBrandText;

  @NonNull
  public final AppCompatTextView totalEventsText;

  @NonNull
  public final AppCompatTextView lastEventDateText;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private VelraTroSummaryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView serialNoText, @NonNull AppCompatTextView tireBrandText,
      @NonNull AppCompatTextView totalEventsText, @NonNull AppCompatTextView lastEventDateText) {
    this.rootView = rootView;
    this.serialNoText = serialNoText;
    this.tireBrandText = tireBrandText;
    this.totalEventsText = totalEventsText;
    this.lastEventDateText = lastEventDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so any size or margin set on the layout's root tag is not applied until a
   * parent adds the view.
   */
  @NonNull
  public static VelraTroSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls parent.addView, so parent must then be non-null; with false the view
   * is returned unattached.
   */
  @NonNull
  public static VelraTroSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.velra_tro_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent view, in field order, aborts the lookups; id is assigned before each search
   * so the break leaves the failing id in it.
   */
  @NonNull
  public static VelraTroSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.serialNoText;
      AppCompatTextView serialNoText = ViewBindings.findChildViewById(rootView, id);
      if (serialNoText == null) {
        break missingId;
      }

      id = R.id.tireBrandText;
      AppCompatTextView tireBrandText = ViewBindings.findChildViewById(rootView, id);
      if (tireBrandText == null) {
        break missingId;
      }

      id = R.id.totalEventsText;
      AppCompatTextView totalEventsText = ViewBindings.findChildViewById(rootView, id);
      if (totalEventsText == null) {
        break missingId;
      }

      id = R.id.lastEventDateText;
      AppCompatTextView lastEventDateText = ViewBindings.findChildViewById(rootView, id);
      if (lastEventDateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new VelraTroSummaryCardBinding((ConstraintLayout) rootView, serialNoText,
          tireBrandText, totalEventsText, lastEventDateText);
    }
    // The resource name, not the raw int, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
