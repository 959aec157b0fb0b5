/*
 * Binds the lay_filter_radio tree, a RelativeLayout root, to its radio button, name text and a
 * view_all view, and exposes the radio button and name text a second time under the fields
 * checkbox and name. bind requires five children, including the status image and count text that
 * get no field. It throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * View binding class for R.layout.lay_filter_radio
 */
public final class FilterRadioBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object that bind also passes as the lay argument.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Bound from R.id.rb_main.
     */
    @NonNull
    public final AppCompatRadioButton mainRadioButton;

    /**
     * Bound from R.id.tv_name.
     */
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Bound from R.id.view_all and typed as plain View.
     */
    @NonNull
    public final View viewAll;

    /** The same views under the names ValmeDorFilterAdapter uses. */
    @NonNull
    public final AppCompatTextView name;

    /**
     * Assigned the same radio button object as mainRadioButton, so checked state or listeners set
     * through either field affect one view.
     */
    @NonNull
    public final AppCompatRadioButton checkbox;

    /**
     * statusImage and countText must be found by bind but are not stored; root and lay both
     * receive rootView2.
     */
    private FilterRadioBinding(
            @NonNull RelativeLayout root,
            @NonNull AppCompatImageView statusImage,
            @NonNull RelativeLayout lay,
            @NonNull AppCompatRadioButton mainRadioButton,
            @NonNull AppCompatTextView countText,
            @NonNull AppCompatTextView nameText,
            @NonNull View viewAll) {
        this.root = root;
        this.mainRadioButton = mainRadioButton;
        this.nameText = nameText;
        this.viewAll = viewAll;
        this.name = nameText;
        this.checkbox = mainRadioButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FilterRadioBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, since parent.addView is then called
        // directly after an inflation that never attaches.
        View root = inflater.inflate(R.layout.lay_filter_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterRadioBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_status;
            AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            // Cast after the iv_status check, so a missing status image is reported as a missing
            // id before a root that is not a RelativeLayout throws ClassCastException.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.rb_main;
            AppCompatRadioButton rbMain = ViewBindings.findChildViewById(rootView, id);
            if (rbMain == null) {
                break missingId;
            }

            id = R.id.tv_count;
            AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_all;
            View viewAll = ViewBindings.findChildViewById(rootView, id);
            if (viewAll == null) {
                break missingId;
            }

            return new FilterRadioBinding(rootView2, ivStatus, rootView2, rbMain, tvCount,
                    tvName, viewAll);
        }
        // Example: if only R.id.tv_count is absent, iv_status and rb_main are found, id is left at
        // R.id.tv_count, and the message ends in id/tv_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
