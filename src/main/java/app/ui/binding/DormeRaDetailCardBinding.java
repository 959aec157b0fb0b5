/*
 * Gives typed access to the LinearLayout root and six child views of the dorme_ra_detail_card
 * layout: four text views and two image views. Either inflate overload creates the view tree and
 * passes it to bind. bind looks up each child by id and fails with a NullPointerException naming
 * the first id it cannot find. Instances come only from bind, so a returned binding holds a
 * non-null reference for every view it exposes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.dorme_ra_detail_card, with the
 * views its callers use: DormeRaAdapter2, DormeRaInflater.2.
 */
public final class DormeRaDetailCardBinding implements ViewBinding {
  /**
   * The layout root, reached only through getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. bind constructs only after
   * every lookup has succeeded, so callers can use these fields without null checks.
   */
  @NonNull
  public final AppCompatTextView alertInfoText;

  @NonNull
  public final AppCompatTextView alertTimeText;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView objectNumberText;

  @NonNull
  public final AppCompatImageView smsIcon;

  /**
   * Private, so the only way to get an instance is through bind, which supplies views it has
   * already checked.
   */
  private DormeRaDetailCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView alertInfoText,
      @NonNull AppCompatTextView alertTimeText,
      @NonNull AppCompatImageView emailIcon,
      @NonNull AppCompatTextView locationText,
      @NonNull AppCompatTextView objectNumberText,
      @NonNull AppCompatImageView smsIcon) {
    this.rootView = rootView;
    this.alertInfoText = alertInfoText;
    this.alertTimeText = alertTimeText;
    this.emailIcon = emailIcon;
    this.locationText = locationText;
    this.objectNumberText = objectNumberText;
    this.smsIcon = smsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DormeRaDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams
    // here; a container that adds the root later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DormeRaDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only guides LayoutParams. Attaching is done by
    // the explicit addView, so bind receives the inflated root and not the parent that inflate
    // would return when attaching itself. Passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dorme_ra_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DormeRaDetailCardBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Each null lookup breaks out of this labelled block to the throw below and skips the
    // constructor. Reaching the return means all six views were found.
    missingId: {
      id = R.id.alertInfoText;
      // findChildViewById searches below rootView, and its result type is inferred from the
      // variable. A view with this id but a different class therefore fails with
      // ClassCastException at this assignment.
      AppCompatTextView alertInfoText = ViewBindings.findChildViewById(rootView, id);
      if (alertInfoText == null) {
        break missingId;
      }

      id = R.id.alertTimeText;
      AppCompatTextView alertTimeText = ViewBindings.findChildViewById(rootView, id);
      if (alertTimeText == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      AppCompatImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.locationText;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.objectNumberText;
      AppCompatTextView objectNumberText = ViewBindings.findChildViewById(rootView, id);
      if (objectNumberText == null) {
        break missingId;
      }

      id = R.id.smsIcon;
      AppCompatImageView smsIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsIcon == null) {
        break missingId;
      }

      return new DormeRaDetailCardBinding((LinearLayout) rootView,
          alertInfoText,
          alertTimeText,
          emailIcon,
          locationText,
          objectNumberText,
          smsIcon);
    }
    // Example: if alertInfoText is found but alertTimeText is not, id still holds
    // R.id.alertTimeText here, so the message ends with that id's full resource name. emailIcon
    // and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
