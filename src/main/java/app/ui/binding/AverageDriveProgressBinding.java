package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Loading and retry panel included by the dashboard widgets: a progress bar while a widget loads,
 * an error panel with a retry button when it fails.
 */
public final class AverageDriveProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final ProgressBar progressBar;

  /** The same view as btnRetry, under the name other callers use. */
  @NonNull
  public final AppCompatButton retryButton;

  /** The same view as layoutError, under the name other callers use. */
  @NonNull
  public final LinearLayout errorLayout;

  /** The same view as layoutError, under the name other callers use. */
  @NonNull
  public final LinearLayout errorView;

  /** The same view as layoutError, under the name other callers use. */
  @NonNull
  public final LinearLayout retryLayout;

  /** The same view as progressBar, under the name other callers use. */
  @NonNull
  public final ProgressBar loadingView;

  private AverageDriveProgressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetry,
      @NonNull LinearLayout layoutError,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.layoutError = layoutError;
    this.progressBar = progressBar;
    this.retryButton = btnRetry;
    this.errorLayout = layoutError;
    this.errorView = layoutError;
    this.retryLayout = layoutError;
    this.loadingView = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AverageDriveProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AverageDriveProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_average_drive_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AverageDriveProgressBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new AverageDriveProgressBinding((LinearLayout) rootView,
          btnRetry,
          layoutError,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
