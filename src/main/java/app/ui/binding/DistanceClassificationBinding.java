/*
 * Wraps an already-inflated distance-classification card and gives typed references to its header,
 * filter, loading panel, no-data text, total and four numbered rows. Instances are created along
 * one path: inflate builds the view tree and optionally attaches it, then bind looks up every
 * required id below the root, and finally the private constructor stores the references. bind
 * stops at the first id it cannot find. Holders read the public final fields afterwards, so no
 * lookup happens once binding is done.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Views of the distance classification card (DistanceWidget): header, date filter, four classes
 * (label, value, proportional bar), total distance and the loading panel.
 */
public final class DistanceClassificationBinding implements ViewBinding {
  /**
   * Returned by getRoot, so callers attach or detach the whole card through that method rather
   * than through a field.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Holds the binding of the included loading panel rather than its raw view, so the panel's own
   * children are reached through this object.
   */
  @NonNull
  public final WidgetProgressBinding layLoading;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvWidgetHeader;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvLabel2;

  @NonNull
  public final AppCompatTextView tvLabel3;

  @NonNull
  public final AppCompatTextView tvLabel4;

  @NonNull
  public final AppCompatTextView tvValue1;

  @NonNull
  public final AppCompatTextView tvValue2;

  @NonNull
  public final AppCompatTextView tvValue3;

  @NonNull
  public final AppCompatTextView tvValue4;

  @NonNull
  public final AppCompatTextView tvTotalDistance;

  @NonNull
  public final AppCompatTextView tvTotalDistanceUnit;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Rows are numbered 1 to 4, and each number lines up with tvLabelN, tvValueN and viewBarN; code
   * that fills row 2 uses tvLabel2, tvValue2, viewBar2 and layItem2 together.
   */
  @NonNull
  public final View layItem1;

  @NonNull
  public final View layItem2;

  @NonNull
  public final View layItem3;

  @NonNull
  public final View layItem4;

  @NonNull
  public final View viewBar1;

  @NonNull
  public final View viewBar2;

  @NonNull
  public final View viewBar3;

  @NonNull
  public final View viewBar4;

  /**
   * Private so that only bind builds instances, which means every stored reference was found
   * non-null first.
   */
  private DistanceClassificationBinding(@NonNull CardView rootView, @NonNull WidgetProgressBinding layLoading,
      @NonNull AppCompatTextView tvFilter,
      @NonNull AppCompatTextView tvWidgetHeader,
      @NonNull AppCompatTextView tvLabel1,
      @NonNull AppCompatTextView tvLabel2,
      @NonNull AppCompatTextView tvLabel3,
      @NonNull AppCompatTextView tvLabel4,
      @NonNull AppCompatTextView tvValue1,
      @NonNull AppCompatTextView tvValue2,
      @NonNull AppCompatTextView tvValue3,
      @NonNull AppCompatTextView tvValue4,
      @NonNull AppCompatTextView tvTotalDistance,
      @NonNull AppCompatTextView tvTotalDistanceUnit,
      @NonNull AppCompatTextView tvNoData,
      @NonNull View layItem1,
      @NonNull View layItem2,
      @NonNull View layItem3,
      @NonNull View layItem4,
      @NonNull View viewBar1,
      @NonNull View viewBar2,
      @NonNull View viewBar3,
      @NonNull View viewBar4) {
    this.rootView = rootView;
    this.layLoading = layLoading;
    this.tvFilter = tvFilter;
    this.tvWidgetHeader = tvWidgetHeader;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDistanceUnit = tvTotalDistanceUnit;
    this.tvNoData = tvNoData;
    this.layItem1 = layItem1;
    this.layItem2 = layItem2;
    this.layItem3 = layItem3;
    this.layItem4 = layItem4;
    this.viewBar1 = viewBar1;
    this.viewBar2 = viewBar2;
    this.viewBar3 = viewBar3;
    this.viewBar4 = viewBar4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout attributes take effect only once it is added to a parent.
   */
  @NonNull
  public static DistanceClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistanceClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens solely through the addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.lay_widget_distance_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each required id up in a fixed order; the first one that is absent aborts the whole
   * bind, so a partial binding is never returned.
   */
  @NonNull
  public static DistanceClassificationBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup at each step, so after a break it names exactly the view
    // that was not found.
    int id;
    // A break leaves this labeled block and falls through to the throw below, while the success
    // path returns from inside the block and never reaches the throw.
    missingId:
    {
      id = R.id.layLoading;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant carries the id.
      View layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }
      // The included panel's root is wrapped in its own binding, and that binding is what the
      // public layLoading field holds.
      WidgetProgressBinding binding_layLoading = WidgetProgressBinding.bind(layLoading);

      id = R.id.tvFilter;
      // The generic lookup is cast to AppCompatTextView on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvWidgetHeader;
      AppCompatTextView tvWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetHeader == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      AppCompatTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      AppCompatTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      AppCompatTextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvLabel4;
      AppCompatTextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      AppCompatTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      AppCompatTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      AppCompatTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tvValue4;
      AppCompatTextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      AppCompatTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalDistanceUnit;
      AppCompatTextView tvTotalDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Row containers and bars are plain View lookups, so a view of any class with these ids
      // satisfies them.
      id = R.id.layItem1;
      View layItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layItem1 == null) {
        break missingId;
      }

      id = R.id.layItem2;
      View layItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layItem2 == null) {
        break missingId;
      }

      id = R.id.layItem3;
      View layItem3 = ViewBindings.findChildViewById(rootView, id);
      if (layItem3 == null) {
        break missingId;
      }

      id = R.id.layItem4;
      View layItem4 = ViewBindings.findChildViewById(rootView, id);
      if (layItem4 == null) {
        break missingId;
      }

      id = R.id.viewBar1;
      View viewBar1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBar1 == null) {
        break missingId;
      }

      id = R.id.viewBar2;
      View viewBar2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBar2 == null) {
        break missingId;
      }

      id = R.id.viewBar3;
      View viewBar3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBar3 == null) {
        break missingId;
      }

      id = R.id.viewBar4;
      View viewBar4 = ViewBindings.findChildViewById(rootView, id);
      if (viewBar4 == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the cast requires the layout root to be a
      // CardView and throws ClassCastException otherwise.
      return new DistanceClassificationBinding((CardView) rootView, binding_layLoading, tvFilter, tvWidgetHeader, tvLabel1, tvLabel2, tvLabel3, tvLabel4, tvValue1, tvValue2, tvValue3, tvValue4, tvTotalDistance, tvTotalDistanceUnit, tvNoData, layItem1, layItem2, layItem3, layItem4, viewBar1, viewBar2, viewBar3, viewBar4);
    }
    // Example: if tvValue3 is absent, id still holds R.id.tvValue3 here, and getResourceName
    // returns its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource exception, and the name of the missing id
    // is in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
