/*
 * Binds the single tvPosition text view of lay_valmedor_detail_card_item, keeping the root as a
 * LinearLayout. inflate hands the new root to bind, which throws at once if tvPosition is absent.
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
 * Hand-written binding for R.layout.lay_valmedor_detail_card_item, with the views its caller uses:
 * reportadapters.ValmeDorDetailAdapter.
 */
public final class LayValmedorDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvPosition;

  /**
   * Private, so the only way in is through bind, after tvPosition has been found.
   */
  private LayValmedorDetailCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvPosition) {
    this.rootView = rootView;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayValmedorDetailCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayValmedorDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, with attach always false. The add below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_valmedor_detail_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayValmedorDetailCardItemBinding bind(@NonNull View rootView) {
    // With one lookup there is no labelled block: the failure is thrown right here, with the id
    // resolved to its resource name.
    int id = R.id.tvPosition;
    AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
    if (tvPosition == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the layout's top element to be a LinearLayout. Otherwise it throws
    // ClassCastException.
    return new LayValmedorDetailCardItemBinding((LinearLayout) rootView, tvPosition);
  }
}
