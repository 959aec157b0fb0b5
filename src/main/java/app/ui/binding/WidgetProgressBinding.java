/*
 * Binds the loading and error panel: two progress bars, two error layouts, two no-data texts and
 * three buttons under a LinearLayout root. Other bindings find the included panel's root by id and
 * call bind on it, and inflate exists for standalone use. bind requires all nine views, so every
 * layout that includes the panel gets the complete set even when a screen uses only some of them.
 * Callers show or hide these views through the public fields; the class holds only these final
 * references and never changes them after bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Loading and error panel included by the dashboard widget layouts (WidgetItemBinding2, WidgetTableBinding,
 * WidgetDashboardChartBinding, VehicleFilterBinding). The screens name its views differently, so it holds each
 * of them.
 */
public final class WidgetProgressBinding implements ViewBinding {
  /**
   * The panel root, so bind requires the view it is given, whether inflated here or found inside
   * another layout, to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * progressBar and progressLoading are separate required views; both must be present, though a
   * caller may show only one.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * errorContent and layError are both LinearLayouts; the cast inside each lookup fails if the
   * view with that id is of another type.
   */
  @NonNull
  public final LinearLayout errorContent;

  @NonNull
  public final LinearLayout layError;

  /**
   * noDataText and noDataView are distinct views with distinct ids, both required.
   */
  @NonNull
  public final AppCompatTextView noDataText;

  @NonNull
  public final AppCompatTextView noDataView;

  /**
   * retryButton, btnRetry and refreshButton are three separate buttons, each needing its own id in
   * the layout.
   */
  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final AppCompatButton refreshButton;

  /**
   * Only bind calls this, once all nine lookups have returned views.
   */
  private WidgetProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressLoading, @NonNull LinearLayout errorContent,
      @NonNull LinearLayout layError, @NonNull AppCompatTextView noDataText,
      @NonNull AppCompatTextView noDataView, @NonNull AppCompatButton retryButton,
      @NonNull AppCompatButton btnRetry, @NonNull AppCompatButton refreshButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressLoading = progressLoading;
    this.errorContent = errorContent;
    this.layError = layError;
    this.noDataText = noDataText;
    this.noDataView = noDataView;
    this.retryButton = retryButton;
    this.btnRetry = btnRetry;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the panel's root tag are not applied at inflation.
   */
  @NonNull
  public static WidgetProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is then called.
   */
  @NonNull
  public static WidgetProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView in field order and stops at the first view not found; an enclosing
   * binding that calls this gets the exception from here, naming the inner id.
   */
  @NonNull
  public static WidgetProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.errorContent;
      LinearLayout errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.layError;
      LinearLayout layError = ViewBindings.findChildViewById(rootView, id);
      if (layError == null) {
        break missingId;
      }

      id = R.id.noDataText;
      AppCompatTextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.noDataView;
      AppCompatTextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      AppCompatButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the given root is of any other type.
      return new WidgetProgressBinding((LinearLayout) rootView, progressBar, progressLoading,
          errorContent, layError, noDataText, noDataView, retryButton, btnRetry, refreshButton);
    }
    // Builds the message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
