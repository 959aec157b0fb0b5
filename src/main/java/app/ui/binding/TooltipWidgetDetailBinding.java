/*
 * Binds activity_tooltip_widget_detail and exposes its back button, icon, sub-widget list and name
 * label. bind looks up four required children in a fixed order and throws, naming the first one
 * absent. The inflate overloads end in bind, and the private constructor stores the four views it
 * receives along with the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.widget.TooltipLabelTextView;

public final class TooltipWidgetDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from layout ids: backButton is btnBack, widgetIcon is ivWidgetIcon,
   * subWidgetList is rvSubWidgetData, and widgetName is tvWidgetName.
   */
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageView widgetIcon;

  @NonNull
  public final RecyclerView subWidgetList;

  @NonNull
  public final TooltipLabelTextView widgetName;

  private TooltipWidgetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageView widgetIcon,
      @NonNull RecyclerView subWidgetList, @NonNull TooltipLabelTextView widgetName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.widgetIcon = widgetIcon;
    this.subWidgetList = subWidgetList;
    this.widgetName = widgetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipWidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_tooltip_widget_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipWidgetDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error after the block names the one that
    // failed.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivWidgetIcon;
      AppCompatImageView widgetIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (widgetIcon == null) {
        break missingId;
      }

      id = R.id.rvSubWidgetData;
      RecyclerView subWidgetList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (subWidgetList == null) {
        break missingId;
      }

      id = R.id.tvWidgetName;
      TooltipLabelTextView widgetName = (TooltipLabelTextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetName == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups, so a missing child is reported before a
      // wrong root type would be.
      return new TooltipWidgetDetailBinding((ConstraintLayout) rootView, backButton, widgetIcon,
          subWidgetList, widgetName);
    }
    // Example: btnBack and ivWidgetIcon are found but rvSubWidgetData is absent. id is then
    // R.id.rvSubWidgetData, the message ends with its resource name, and tvWidgetName is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
