/*
 * Binds the tpms_bottom_sheet_panel layout, exposing a header layout and a card list alongside the
 * root. bind looks up the two children by id, then reuses the root view for bottomSheet instead of
 * searching for it. As a result, bottomSheet and getRoot() return the same object. Code that
 * configures the sheet through bottomSheet is acting on the very view that inflate may add to a
 * parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Bottom sheet of the TPMS screen (TpmsActivity.panelTpmsBottomSheet). bottomSheet is the root itself, the view
 * BottomSheetBehavior is attached to.
 */
public final class TpmsBottomSheetPanel implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView, kept as its own field so callers can name the sheet view
   * explicitly.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ConstraintLayout bottomSheetHeader;

  @NonNull
  public final RecyclerView rvTpmsCards;

  private TpmsBottomSheetPanel(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ConstraintLayout bottomSheetHeader,
      @NonNull RecyclerView rvTpmsCards) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetHeader = bottomSheetHeader;
    this.rvTpmsCards = rvTpmsCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpmsBottomSheetPanel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpmsBottomSheetPanel inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at inflation. The addView below attaches the view, and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tpms_bottom_sheet_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpmsBottomSheetPanel bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is bottomSheetHeader, then rvTpmsCards. If both are missing, the error names
      // the header.
      id = R.id.bottomSheetHeader;
      ConstraintLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.rvTpmsCards;
      RecyclerView rvTpmsCards = ViewBindings.findChildViewById(rootView, id);
      if (rvTpmsCards == null) {
        break missingId;
      }

      // There is no lookup for bottomSheet: findChildViewById searches only the root's children,
      // so the root cannot be found by its own id and is taken directly. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      return new TpmsBottomSheetPanel((ConstraintLayout) rootView, bottomSheet, bottomSheetHeader,
          rvTpmsCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
