/*
 * Binds the history layout's views to final fields of a LinearLayout-rooted binding: two image
 * views (command and source) and three text views (result, time and user name). inflate builds the
 * tree and hands it to bind, which looks up the ids in a fixed order. bind stops at the first
 * absent view with a NullPointerException naming it, and otherwise calls the private constructor.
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
 * Hand-written binding (the generated one is missing) for R.layout.history, with the views its
 * callers use: HistoryAdapter, HistoryItemInflater.
 */
public final class HistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCommand;

  @NonNull
  public final AppCompatImageView ivSource;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Stores the views as given; only bind calls it, after its null checks.
   */
  private HistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCommand,
      @NonNull AppCompatImageView ivSource,
      @NonNull AppCompatTextView tvResult,
      @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivCommand = ivCommand;
    this.ivSource = ivSource;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. The addView below performs any attach,
    // and fails with NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Lookups run ivCommand, ivSource, tvResult, tvTime, tvUserName. If ivSource is absent, id is
    // R.id.ivSource at the break, the message names it, and the three text views are never looked
    // up.
    missingId: {
      id = R.id.ivCommand;
      // The generic lookup casts to AppCompatImageView at this assignment, so a view of another
      // type under this id throws ClassCastException.
      AppCompatImageView ivCommand = ViewBindings.findChildViewById(rootView, id);
      if (ivCommand == null) {
        break missingId;
      }

      id = R.id.ivSource;
      AppCompatImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.tvResult;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new HistoryBinding((LinearLayout) rootView,
          ivCommand,
          ivSource,
          tvResult,
          tvTime,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
