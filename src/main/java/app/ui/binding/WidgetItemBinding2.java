/*
 * Binds one dashboard status card: a header, four labels, a value with its unit and an extra text,
 * a container and icon for the value, and an included loading panel. The inflate overloads inflate
 * the card and call bind. bind finds the ten direct views, then passes the included panel's root
 * to WidgetProgressBinding.bind and keeps the returned binding as progress. Callers fill the texts
 * here and control the loading and error state through progress; the object holds only these final
 * references.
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
 * Dashboard status widget card (DashboardWidgetAdapter).
 */
public final class WidgetItemBinding2 implements ViewBinding {
  /**
   * The card root handed to bind and cast to ConstraintLayout there; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * label1 to label4 are four separate required views; each must exist with its own id or bind
   * throws.
   */
  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatTextView extraText;

  /**
   * Group that holds the value row; it is a ConstraintLayout, so the view with this id must be
   * one.
   */
  @NonNull
  public final ConstraintLayout valueContainer;

  @NonNull
  public final AppCompatImageView valueIcon;

  /**
   * Binding for the included panel, found under the id panelProgress although the field is named
   * progress; its fields give that panel's views.
   */
  @NonNull
  public final WidgetProgressBinding progress;

  /**
   * Private; bind is the only caller, after all eleven lookups have returned views.
   */
  private WidgetItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3,
      @NonNull AppCompatTextView label4, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView unitText, @NonNull AppCompatTextView extraText,
      @NonNull ConstraintLayout valueContainer, @NonNull AppCompatImageView valueIcon,
      @NonNull WidgetProgressBinding progress) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.valueText = valueText;
    this.unitText = unitText;
    this.extraText = extraText;
    this.valueContainer = valueContainer;
    this.valueIcon = valueIcon;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root tag's layout_ attributes are not resolved at this
   * point.
   */
  @NonNull
  public static WidgetItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it.
   */
  @NonNull
  public static WidgetItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is searched under rootView in field order; id is updated before each search, so the
   * first miss breaks out of the block with that id.
   */
  @NonNull
  public static WidgetItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.label1;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.unitText;
      AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.extraText;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Looked up as ConstraintLayout; any other view type with this id fails the cast inside the
      // lookup.
      id = R.id.valueContainer;
      ConstraintLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      id = R.id.valueIcon;
      AppCompatImageView valueIcon = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      // The id differs from the field name, so renaming the include in the layout means updating
      // this id, not the field.
      id = R.id.panelProgress;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // A missing view inside the panel makes this call throw with the inner id, so the error
      // names that view, not panelProgress.
      WidgetProgressBinding progress = WidgetProgressBinding.bind(progressView);

      return new WidgetItemBinding2((ConstraintLayout) rootView, headerText, label1, label2, label3,
          label4, valueText, unitText, extraText, valueContainer, valueIcon, progress);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
