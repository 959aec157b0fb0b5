/*
 * Binds the single selection row layout, a LinearLayout holding two image views, a radio button
 * and a title text view. Every view is resolved by id in bind, which both inflate overloads call.
 * A binding exists only once all four lookups succeed; otherwise bind throws for the first absent
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.item_single_selection_dialog,
 * with the views its callers use: SingleSelectionAdapter, SingleSelectionInflater.
 */
public final class ItemSingleSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView playPauseButton;

  @NonNull
  public final AppCompatRadioButton selectionRadio;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so bind is the only way to build an instance, and each field is set exactly once
   * here.
   */
  private ItemSingleSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView playPauseButton,
      @NonNull AppCompatRadioButton selectionRadio,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.playPauseButton = playPauseButton;
    this.selectionRadio = selectionRadio;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the inflated view itself, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.item_single_selection_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleSelectionDialogBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.icon;
      // The result of findChildViewById is cast to the declared local type on assignment. A view
      // that has this id but is not an AppCompatImageView throws a ClassCastException rather than
      // reaching the missing-id branch.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      AppCompatImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.selectionRadio;
      // A radio button found under this id must be an AppCompatRadioButton for the assignment to
      // succeed.
      AppCompatRadioButton selectionRadio = ViewBindings.findChildViewById(rootView, id);
      if (selectionRadio == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The rootView cast assumes the layout's top element is a LinearLayout.
      return new ItemSingleSelectionDialogBinding((LinearLayout) rootView,
          icon,
          playPauseButton,
          selectionRadio,
          titleText);
    }
    // When several views are absent, only the first in lookup order is named. With icon and
    // titleText both gone, the message names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
