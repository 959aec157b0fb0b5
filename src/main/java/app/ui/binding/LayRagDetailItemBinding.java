/*
 * Binds a name and value row with a divider, giving callers three typed views under a LinearLayout
 * root. inflate parses the layout and hands it to bind, which resolves divider, then tvName, then
 * tvValue, and throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.lay_rag_detail_item, with the
 * views its callers use: RagDetailAdapter, RagDetailInflater.
 */
public final class LayRagDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind; only the two text
   * views must be AppCompatTextView or subclasses.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvValue;

  private LayRagDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull View divider,
      @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRagDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRagDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters; attaching happens below and only on request, with a
    // non-null parent required then.
    View root = inflater.inflate(R.layout.lay_rag_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRagDetailItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      // Divider is checked first, so a layout missing both divider and tvValue reports divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new LayRagDetailItemBinding((LinearLayout) rootView,
          divider,
          tvName,
          tvValue);
    }
    // Converts the int id held when the lookup broke off into its package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
