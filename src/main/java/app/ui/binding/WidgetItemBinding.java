/*
 * Binds one row of the tooltip widget list: a label, a value, an arrow image and a divider under a
 * ConstraintLayout root. Either inflate overload produces the row and passes it to bind, which
 * finds the four views by id and returns them in a new instance, or throws on the first one it
 * cannot find. Callers then set the label and value text and show or hide the arrow and divider
 * through the public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Row of the tooltip widget list (WidgetAdapter).
 */
public final class WidgetItemBinding implements ViewBinding {
  /**
   * The row root returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * Declared as plain View, so the divider may be any view class in the layout.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; instances are built only by bind after all four lookups succeed.
   */
  private WidgetItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvValue, @NonNull AppCompatImageView ivArrow,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.ivArrow = ivArrow;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root tag's layout_ attributes do not become layout params at inflation.
   */
  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView runs only then.
   */
  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and id is set before each one so a break leaves the first missing
   * id in it.
   */
  @NonNull
  public static WidgetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new WidgetItemBinding((ConstraintLayout) rootView, tvLabel, tvValue, ivArrow,
          viewDivider);
    }
    // getResourceName gives the full id name used in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
