/*
 * Binds the views of the activity_immobilize_security layout to typed fields so callers can reach
 * them without repeated ID lookups. A caller gets an instance from one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or calls bind directly on a root inflated
 * elsewhere. bind looks up each required child by ID in a fixed order and wraps the included
 * bottom-sheet layout in its own HistoryListBinding. Only after every lookup succeeds does it run
 * the private constructor, which keeps the root and the views exposed as public final fields. If
 * any lookup returns null, no instance is built and a NullPointerException names the first missing
 * ID.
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
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; inflating again gives a new binding for a new tree.
 */
public final class ActivityImmobilizeSecurityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the wrapper for the included layout rather than its root View, so the views inside the
   * include are reached through HistoryListBinding's own typed fields.
   */
  @NonNull
  public final HistoryListBinding panelBottomSheet;

  @NonNull
  public final ConstraintLayout panelImmobilize;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references, so one call shows or hides that set of views together.
   */
  @NonNull
  public final Group panelImmobilizeButton;

  /**
   * Also a Group, so visibility changes here reach each referenced view at once rather than
   * needing one call per view.
   */
  @NonNull
  public final Group panelImmobilizeLastActivity;

  @NonNull
  public final ConstraintLayout panelSecurity;

  @NonNull
  public final Group panelSecurityButton;

  @NonNull
  public final Group panelSecurityLastActivity;

  /**
   * SwipeRefreshLayout keeps showing its spinner after a pull until setRefreshing(false) is called
   * on it, so the code handling the refresh must reset it through this field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as AppCompatTextView, so text and AppCompat styling calls work on it without a cast.
   */
  @NonNull
  public final AppCompatTextView tvCommandImmobilizeOnOff;

  @NonNull
  public final AppCompatTextView tvCommandSecurityOnOff;

  @NonNull
  public final AppCompatTextView tvImmobilizeAcknowledgement;

  @NonNull
  public final AppCompatTextView tvImmobilizeButton;

  @NonNull
  public final AppCompatTextView tvImmobilizeInactive;

  @NonNull
  public final AppCompatTextView tvImmobilizeOnOff;

  @NonNull
  public final AppCompatTextView tvSecurityAcknowledgement;

  @NonNull
  public final AppCompatTextView tvSecurityButton;

  @NonNull
  public final AppCompatTextView tvSecurityInactive;

  @NonNull
  public final AppCompatTextView tvSecurityOnOff;

  /**
   * Exposed only as a plain View, so callers get View methods such as click listeners and
   * visibility, and need a cast for anything more specific.
   */
  @NonNull
  public final View viewImmobilizeButton;

  @NonNull
  public final View viewImmobilizeHistory;

  @NonNull
  public final View viewSecurityButton;

  @NonNull
  public final View viewSecurityHistory;

  /**
   * Takes one argument for every view bind looks up, including views that get no field, so the
   * parameter list mirrors the lookups. Only bind calls it, after checking each argument for null.
   * Adding a field means adding a parameter here, an assignment below, a lookup in bind and an
   * argument in the same position in the call at the end of bind.
   */
  private ActivityImmobilizeSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView ivImmobilizeHistory,
      @NonNull AppCompatImageView ivSecurityHistory, @NonNull View line1, @NonNull View line10,
      @NonNull View line11, @NonNull View line12, @NonNull View line13, @NonNull View line14,
      @NonNull View line15, @NonNull View line16, @NonNull View line17, @NonNull View line18,
      @NonNull View line19, @NonNull View line20, @NonNull View line21, @NonNull View line6,
      @NonNull View line7, @NonNull View line8, @NonNull View line9,
      @NonNull HistoryListBinding panelBottomSheet, @NonNull ConstraintLayout panelImmobilize,
      @NonNull Group panelImmobilizeButton, @NonNull Group panelImmobilizeLastActivity,
      @NonNull ConstraintLayout panelSecurity, @NonNull Group panelSecurityButton,
      @NonNull Group panelSecurityLastActivity, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull CustomTextView tvCommandImmobilize,
      @NonNull AppCompatTextView tvCommandImmobilizeOnOff,
      @NonNull CustomTextView tvCommandSecurity,
      @NonNull AppCompatTextView tvCommandSecurityOnOff, @NonNull CustomTextView tvImmobilize,
      @NonNull AppCompatTextView tvImmobilizeAcknowledgement,
      @NonNull AppCompatTextView tvImmobilizeButton, @NonNull CustomTextView tvImmobilizeHistory,
      @NonNull AppCompatTextView tvImmobilizeInactive,
      @NonNull CustomTextView tvImmobilizeLabel,
      @NonNull AppCompatTextView tvImmobilizeOnOff, @NonNull CustomTextView tvLastActivity,
      @NonNull CustomTextView tvSecurity,
      @NonNull AppCompatTextView tvSecurityAcknowledgement,
      @NonNull AppCompatTextView tvSecurityButton, @NonNull CustomTextView tvSecurityHistory,
      @NonNull AppCompatTextView tvSecurityInactive,
      @NonNull CustomTextView tvSecurityLabel,
      @NonNull CustomTextView tvSecurityLastActivity,
      @NonNull AppCompatTextView tvSecurityOnOff, @NonNull View viewCommandImmobilizeBg,
      @NonNull View viewCommandSecurityBg, @NonNull View viewImmobilizeBg,
      @NonNull View viewImmobilizeButton, @NonNull View viewImmobilizeButtonBg,
      @NonNull View viewImmobilizeHistory, @NonNull View viewImmobilizeHistoryBg,
      @NonNull View viewSecurityBg, @NonNull View viewSecurityButton,
      @NonNull View viewSecurityButtonBg, @NonNull View viewSecurityHistory,
      @NonNull View viewSecurityHistoryBg) {
    this.rootView = rootView;
    // Stores the wrapper, not the included root view, so callers use panelBottomSheet's fields to
    // reach the views inside the include.
    this.panelBottomSheet = panelBottomSheet;
    this.panelImmobilize = panelImmobilize;
    this.panelImmobilizeButton = panelImmobilizeButton;
    this.panelImmobilizeLastActivity = panelImmobilizeLastActivity;
    this.panelSecurity = panelSecurity;
    this.panelSecurityButton = panelSecurityButton;
    this.panelSecurityLastActivity = panelSecurityLastActivity;
    this.swipeRefresh = swipeRefresh;
    this.tvCommandImmobilizeOnOff = tvCommandImmobilizeOnOff;
    this.tvCommandSecurityOnOff = tvCommandSecurityOnOff;
    this.tvImmobilizeAcknowledgement = tvImmobilizeAcknowledgement;
    this.tvImmobilizeButton = tvImmobilizeButton;
    this.tvImmobilizeInactive = tvImmobilizeInactive;
    this.tvImmobilizeOnOff = tvImmobilizeOnOff;
    this.tvSecurityAcknowledgement = tvSecurityAcknowledgement;
    this.tvSecurityButton = tvSecurityButton;
    this.tvSecurityInactive = tvSecurityInactive;
    this.tvSecurityOnOff = tvSecurityOnOff;
    this.viewImmobilizeButton = viewImmobilizeButton;
    this.viewImmobilizeHistory = viewImmobilizeHistory;
    this.viewSecurityButton = viewSecurityButton;
    this.viewSecurityHistory = viewSecurityHistory;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; the result can be passed straight to
   * an activity's setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: the root is inflated with no parent to build layout params from
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityImmobilizeSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView; with false, parent only supplies layout params.
   */
  @NonNull
  public static ActivityImmobilizeSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is this layout's own root, not
    // parent, which bind needs; passing parent still gives the root layout params built from it.
    View root = inflater.inflate(R.layout.activity_immobilize_security, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing the root is already in
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means. Each child is found by resource ID only, so the method
   * checks that a view with each ID exists and can be cast to the declared type, not that the root
   * came from this particular layout. It either returns a complete binding or throws; it never
   * returns a partial one.
   */
  @NonNull
  public static ActivityImmobilizeSecurityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the code after the labeled block turns into the error message.
    int id;
    // Labeled block used as the single failure exit: each null check breaks out to the error code
    // below, while success returns from inside, so that code runs only when a view is missing. For
    // example, if line10 is absent, id equals R.id.line10 at the break and the exception names
    // that resource.
    missingId: {
      id = R.id.appBarLayout2;
      // findChildViewById searches the views below rootView and returns null when none has the ID;
      // the result is cast to the type of the variable it is assigned to, so a view of another
      // type fails with ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivImmobilizeHistory;
      AppCompatImageView ivImmobilizeHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivImmobilizeHistory == null) {
        break missingId;
      }

      id = R.id.ivSecurityHistory;
      AppCompatImageView ivSecurityHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityHistory == null) {
        break missingId;
      }

      // Each of these views must exist even though the binding keeps no field for it; removing one
      // from the layout makes bind throw unless its lookup and its constructor parameter are
      // removed too.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line13;
      View line13 = ViewBindings.findChildViewById(rootView, id);
      if (line13 == null) {
        break missingId;
      }

      id = R.id.line14;
      View line14 = ViewBindings.findChildViewById(rootView, id);
      if (line14 == null) {
        break missingId;
      }

      id = R.id.line15;
      View line15 = ViewBindings.findChildViewById(rootView, id);
      if (line15 == null) {
        break missingId;
      }

      id = R.id.line16;
      View line16 = ViewBindings.findChildViewById(rootView, id);
      if (line16 == null) {
        break missingId;
      }

      id = R.id.line17;
      View line17 = ViewBindings.findChildViewById(rootView, id);
      if (line17 == null) {
        break missingId;
      }

      id = R.id.line18;
      View line18 = ViewBindings.findChildViewById(rootView, id);
      if (line18 == null) {
        break missingId;
      }

      id = R.id.line19;
      View line19 = ViewBindings.findChildViewById(rootView, id);
      if (line19 == null) {
        break missingId;
      }

      id = R.id.line20;
      View line20 = ViewBindings.findChildViewById(rootView, id);
      if (line20 == null) {
        break missingId;
      }

      id = R.id.line21;
      View line21 = ViewBindings.findChildViewById(rootView, id);
      if (line21 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      // This ID belongs to an included layout, so it is first found as a plain View and then
      // handed to HistoryListBinding.bind, which works out the views inside the include.
      id = R.id.panelBottomSheet;
      View panelBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomSheet == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included root is found, so any exception from
      // HistoryListBinding.bind happens before the remaining lookups and skips the message built
      // after this block.
      HistoryListBinding binding_panelBottomSheet = HistoryListBinding.bind(panelBottomSheet);

      // findChildViewById searches the whole subtree of each child, not only the direct children
      // of rootView, so how deeply a view is nested in the layout does not matter here.
      id = R.id.panelImmobilize;
      ConstraintLayout panelImmobilize = ViewBindings.findChildViewById(rootView, id);
      if (panelImmobilize == null) {
        break missingId;
      }

      id = R.id.panelImmobilizeButton;
      Group panelImmobilizeButton = ViewBindings.findChildViewById(rootView, id);
      if (panelImmobilizeButton == null) {
        break missingId;
      }

      id = R.id.panelImmobilizeLastActivity;
      Group panelImmobilizeLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (panelImmobilizeLastActivity == null) {
        break missingId;
      }

      id = R.id.panelSecurity;
      ConstraintLayout panelSecurity = ViewBindings.findChildViewById(rootView, id);
      if (panelSecurity == null) {
        break missingId;
      }

      id = R.id.panelSecurityButton;
      Group panelSecurityButton = ViewBindings.findChildViewById(rootView, id);
      if (panelSecurityButton == null) {
        break missingId;
      }

      id = R.id.panelSecurityLastActivity;
      Group panelSecurityLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (panelSecurityLastActivity == null) {
        break missingId;
      }

      // swipeRefresh is checked like any other view; its position in this sequence only decides
      // which ID is reported when more than one view is missing.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvCommandImmobilize;
      CustomTextView tvCommandImmobilize = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandImmobilize == null) {
        break missingId;
      }

      id = R.id.tvCommandImmobilizeOnOff;
      AppCompatTextView tvCommandImmobilizeOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandImmobilizeOnOff == null) {
        break missingId;
      }

      id = R.id.tvCommandSecurity;
      CustomTextView tvCommandSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandSecurity == null) {
        break missingId;
      }

      id = R.id.tvCommandSecurityOnOff;
      AppCompatTextView tvCommandSecurityOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandSecurityOnOff == null) {
        break missingId;
      }

      id = R.id.tvImmobilize;
      CustomTextView tvImmobilize = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilize == null) {
        break missingId;
      }

      id = R.id.tvImmobilizeAcknowledgement;
      AppCompatTextView tvImmobilizeAcknowledgement = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilizeAcknowledgement == null) {
        break missingId;
      }

      id = R.id.tvImmobilizeButton;
      AppCompatTextView tvImmobilizeButton = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilizeButton == null) {
        break missingId;
      }

      id = R.id.tvImmobilizeHistory;
      CustomTextView tvImmobilizeHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilizeHistory == null) {
        break missingId;
      }

      id = R.id.tvImmobilizeInactive;
      AppCompatTextView tvImmobilizeInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilizeInactive == null) {
        break missingId;
      }

      id = R.id.tvImmobilizeLabel;
      CustomTextView tvImmobilizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilizeLabel == null) {
        break missingId;
      }

      id = R.id.tvImmobilizeOnOff;
      AppCompatTextView tvImmobilizeOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilizeOnOff == null) {
        break missingId;
      }

      id = R.id.tvLastActivity;
      CustomTextView tvLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvLastActivity == null) {
        break missingId;
      }

      id = R.id.tvSecurity;
      CustomTextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tvSecurityAcknowledgement;
      AppCompatTextView tvSecurityAcknowledgement = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityAcknowledgement == null) {
        break missingId;
      }

      id = R.id.tvSecurityButton;
      AppCompatTextView tvSecurityButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityButton == null) {
        break missingId;
      }

      id = R.id.tvSecurityHistory;
      CustomTextView tvSecurityHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityHistory == null) {
        break missingId;
      }

      id = R.id.tvSecurityInactive;
      AppCompatTextView tvSecurityInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityInactive == null) {
        break missingId;
      }

      id = R.id.tvSecurityLabel;
      CustomTextView tvSecurityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityLabel == null) {
        break missingId;
      }

      id = R.id.tvSecurityLastActivity;
      CustomTextView tvSecurityLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityLastActivity == null) {
        break missingId;
      }

      id = R.id.tvSecurityOnOff;
      AppCompatTextView tvSecurityOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityOnOff == null) {
        break missingId;
      }

      // The layout IDs end in BG while the variables and parameters end in Bg; the link between a
      // view and its argument is the resource ID and the argument position, not the name.
      id = R.id.viewCommandImmobilizeBG;
      View viewCommandImmobilizeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCommandImmobilizeBg == null) {
        break missingId;
      }

      id = R.id.viewCommandSecurityBG;
      View viewCommandSecurityBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCommandSecurityBg == null) {
        break missingId;
      }

      id = R.id.viewImmobilizeBG;
      View viewImmobilizeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewImmobilizeBg == null) {
        break missingId;
      }

      id = R.id.viewImmobilizeButton;
      View viewImmobilizeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewImmobilizeButton == null) {
        break missingId;
      }

      id = R.id.viewImmobilizeButtonBG;
      View viewImmobilizeButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (viewImmobilizeButtonBg == null) {
        break missingId;
      }

      id = R.id.viewImmobilizeHistory;
      View viewImmobilizeHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewImmobilizeHistory == null) {
        break missingId;
      }

      id = R.id.viewImmobilizeHistoryBG;
      View viewImmobilizeHistoryBg = ViewBindings.findChildViewById(rootView, id);
      if (viewImmobilizeHistoryBg == null) {
        break missingId;
      }

      id = R.id.viewSecurityBG;
      View viewSecurityBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSecurityBg == null) {
        break missingId;
      }

      id = R.id.viewSecurityButton;
      View viewSecurityButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSecurityButton == null) {
        break missingId;
      }

      id = R.id.viewSecurityButtonBG;
      View viewSecurityButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSecurityButtonBg == null) {
        break missingId;
      }

      id = R.id.viewSecurityHistory;
      View viewSecurityHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewSecurityHistory == null) {
        break missingId;
      }

      id = R.id.viewSecurityHistoryBG;
      View viewSecurityHistoryBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSecurityHistoryBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to ConstraintLayout runs
      // last, so a root of another type throws ClassCastException only after all children were
      // found. Argument order must match the constructor exactly: many parameters share the type
      // View, so a swap would still compile but would bind the wrong views to fields.
      return new ActivityImmobilizeSecurityBinding((ConstraintLayout) rootView, appBarLayout,
          ivImmobilizeHistory, ivSecurityHistory, line1, line10, line11, line12, line13, line14,
          line15, line16, line17, line18, line19, line20, line21, line6, line7, line8, line9,
          binding_panelBottomSheet, panelImmobilize, panelImmobilizeButton,
          panelImmobilizeLastActivity, panelSecurity, panelSecurityButton,
          panelSecurityLastActivity, swipeRefresh, tvCommandImmobilize, tvCommandImmobilizeOnOff,
          tvCommandSecurity, tvCommandSecurityOnOff, tvImmobilize, tvImmobilizeAcknowledgement,
          tvImmobilizeButton, tvImmobilizeHistory, tvImmobilizeInactive, tvImmobilizeLabel,
          tvImmobilizeOnOff, tvLastActivity, tvSecurity, tvSecurityAcknowledgement,
          tvSecurityButton, tvSecurityHistory, tvSecurityInactive, tvSecurityLabel,
          tvSecurityLastActivity, tvSecurityOnOff, viewCommandImmobilizeBg, viewCommandSecurityBg,
          viewImmobilizeBg, viewImmobilizeButton, viewImmobilizeButtonBg, viewImmobilizeHistory,
          viewImmobilizeHistoryBg, viewSecurityBg, viewSecurityButton, viewSecurityButtonBg,
          viewSecurityHistory, viewSecurityHistoryBg);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form, so a missing
    // tvSecurityOnOff gives a message ending in id/tvSecurityOnOff.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate receive either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
