/*
 * Inflates or wraps the object profile layout and holds its root LinearLayout with ten detail
 * views found beneath it. Eight of the ten are ReportDetailTextView, and mileageDistance and
 * mileageDuration are ReportDetailEditText. Both inflate overloads end in bind, which runs ten
 * lookups in a fixed order and calls the private constructor only if every one returns a view.
 * Otherwise bind throws a NullPointerException naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Hand-written binding (the generated one is missing) for R.layout.fragment_object_profile, with
 * the views its callers use: ObjectProfileFragment.
 */
public final class FragmentObjectProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first id bind looks up; if it is missing, the other nine lookups are skipped.
   */
  @NonNull
  public final ReportDetailTextView engineNumber;

  @NonNull
  public final ReportDetailTextView installationDate;

  @NonNull
  public final ReportDetailTextView manufactureDate;

  /**
   * This field and mileageDuration are the only ReportDetailEditText fields; bind's assignment to
   * that type means a view of another class with either id throws ClassCastException.
   */
  @NonNull
  public final ReportDetailEditText mileageDistance;

  @NonNull
  public final ReportDetailEditText mileageDuration;

  @NonNull
  public final ReportDetailTextView objectType;

  @NonNull
  public final ReportDetailTextView plateNumber;

  @NonNull
  public final ReportDetailTextView purchaseDate;

  @NonNull
  public final ReportDetailTextView registrationNumber;

  @NonNull
  public final ReportDetailTextView vinNumber;

  /**
   * The parameters follow the same order as bind's lookups, and each is stored once in its own
   * final field.
   */
  private FragmentObjectProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailTextView engineNumber,
      @NonNull ReportDetailTextView installationDate,
      @NonNull ReportDetailTextView manufactureDate,
      @NonNull ReportDetailEditText mileageDistance,
      @NonNull ReportDetailEditText mileageDuration,
      @NonNull ReportDetailTextView objectType,
      @NonNull ReportDetailTextView plateNumber,
      @NonNull ReportDetailTextView purchaseDate,
      @NonNull ReportDetailTextView registrationNumber,
      @NonNull ReportDetailTextView vinNumber) {
    this.rootView = rootView;
    this.engineNumber = engineNumber;
    this.installationDate = installationDate;
    this.manufactureDate = manufactureDate;
    this.mileageDistance = mileageDistance;
    this.mileageDuration = mileageDuration;
    this.objectType = objectType;
    this.plateNumber = plateNumber;
    this.purchaseDate = purchaseDate;
    this.registrationNumber = registrationNumber;
    this.vinNumber = vinNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, supplies layout params, and the addView
    // below attaches only on request. With attachToParent true and parent null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_object_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectProfileBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // id is overwritten before each lookup, so when the block is left it holds exactly the id that
    // returned null. The order is engineNumber, installationDate, manufactureDate,
    // mileageDistance, mileageDuration, objectType, plateNumber, purchaseDate, registrationNumber,
    // vinNumber. For example, if purchaseDate and vinNumber are both missing, only purchaseDate is
    // reported, after seven earlier lookups have succeeded.
    missingId: {
      id = R.id.engineNumber;
      ReportDetailTextView engineNumber = ViewBindings.findChildViewById(rootView, id);
      if (engineNumber == null) {
        break missingId;
      }

      id = R.id.installationDate;
      ReportDetailTextView installationDate = ViewBindings.findChildViewById(rootView, id);
      if (installationDate == null) {
        break missingId;
      }

      id = R.id.manufactureDate;
      ReportDetailTextView manufactureDate = ViewBindings.findChildViewById(rootView, id);
      if (manufactureDate == null) {
        break missingId;
      }

      id = R.id.mileageDistance;
      // The generic lookup takes its type from this assignment, so here the found view must be a
      // ReportDetailEditText, unlike the neighbouring text view lookups.
      ReportDetailEditText mileageDistance = ViewBindings.findChildViewById(rootView, id);
      if (mileageDistance == null) {
        break missingId;
      }

      id = R.id.mileageDuration;
      ReportDetailEditText mileageDuration = ViewBindings.findChildViewById(rootView, id);
      if (mileageDuration == null) {
        break missingId;
      }

      id = R.id.objectType;
      ReportDetailTextView objectType = ViewBindings.findChildViewById(rootView, id);
      if (objectType == null) {
        break missingId;
      }

      id = R.id.plateNumber;
      ReportDetailTextView plateNumber = ViewBindings.findChildViewById(rootView, id);
      if (plateNumber == null) {
        break missingId;
      }

      id = R.id.purchaseDate;
      ReportDetailTextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      id = R.id.registrationNumber;
      ReportDetailTextView registrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumber == null) {
        break missingId;
      }

      id = R.id.vinNumber;
      ReportDetailTextView vinNumber = ViewBindings.findChildViewById(rootView, id);
      if (vinNumber == null) {
        break missingId;
      }

      // Runs only after all ten checks pass; the cast requires the layout's root to be a
      // LinearLayout, or it throws ClassCastException.
      return new FragmentObjectProfileBinding((LinearLayout) rootView,
          engineNumber,
          installationDate,
          manufactureDate,
          mileageDistance,
          mileageDuration,
          objectType,
          plateNumber,
          purchaseDate,
          registrationNumber,
          vinNumber);
    }
    // The failing id's resource name, in package:type/entry form, completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
