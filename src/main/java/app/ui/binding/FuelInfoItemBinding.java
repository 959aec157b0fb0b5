package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.fuel_info_item, with the views
 * its callers use: FuelInfoAdapter.
 */
public final class FuelInfoItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView portNameText;

  private FuelInfoItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView portNameText) {
    this.rootView = rootView;
    this.portNameText = portNameText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fuel_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelInfoItemBinding bind(@NonNull View rootView) {
    // The row is the port name itself (the adapter hands the root to the spinner as its text view).
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    AppCompatTextView portNameText = (AppCompatTextView) rootView;
    return new FuelInfoItemBinding(portNameText, portNameText);
  }
}
