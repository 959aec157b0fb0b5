/*
 * Binds the start-up screen choice layout: a radio group and three radio buttons under a
 * LinearLayout root. inflate parses the layout and hands it to bind. bind resolves the group
 * first, then each button in turn, and either returns a binding whose five fields are all set or
 * throws an exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.MyRadioGroup;

/**
 * Hand-written binding (the generated one is missing) for R.layout.lay_startup_screen, with the
 * views its callers use: StartUpScreenBindingInflater, StartUpScreenSelectionFragment.
 */
public final class LayStartupScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MyRadioGroup, so the view with this id must be that class or a subclass; another
   * type fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final MyRadioGroup radioGroup;

  /**
   * Each radio button field refers to a view inside the inflated tree, so state set through it
   * shows directly on screen.
   */
  @NonNull
  public final AppCompatRadioButton rbDashboard;

  @NonNull
  public final AppCompatRadioButton rbLiveTracking;

  @NonNull
  public final AppCompatRadioButton rbObjectStatus;

  private LayStartupScreenBinding(@NonNull LinearLayout rootView,
      @NonNull MyRadioGroup radioGroup,
      @NonNull AppCompatRadioButton rbDashboard,
      @NonNull AppCompatRadioButton rbLiveTracking,
      @NonNull AppCompatRadioButton rbObjectStatus) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbDashboard = rbDashboard;
    this.rbLiveTracking = rbLiveTracking;
    this.rbObjectStatus = rbObjectStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStartupScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayStartupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView; with false, the caller adds
    // getRoot wherever it needs.
    View root = inflater.inflate(R.layout.lay_startup_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStartupScreenBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      // Group is found before the buttons; if it is absent, no button lookup runs and the message
      // names radioGroup.
      id = R.id.radioGroup;
      MyRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbDashboard;
      AppCompatRadioButton rbDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rbDashboard == null) {
        break missingId;
      }

      id = R.id.rbLiveTracking;
      AppCompatRadioButton rbLiveTracking = ViewBindings.findChildViewById(rootView, id);
      if (rbLiveTracking == null) {
        break missingId;
      }

      // Last lookup: reaching here means the group and both earlier buttons exist.
      id = R.id.rbObjectStatus;
      AppCompatRadioButton rbObjectStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbObjectStatus == null) {
        break missingId;
      }

      // Constructed only when all four lookups succeed; the root cast requires a LinearLayout top
      // element.
      return new LayStartupScreenBinding((LinearLayout) rootView,
          radioGroup,
          rbDashboard,
          rbLiveTracking,
          rbObjectStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
