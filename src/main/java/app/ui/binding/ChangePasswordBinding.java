/*
 * Gives typed access to the change-password form: the three password inputs and the show-password
 * switch. inflateAndAttach inflates the layout detached, optionally adds it to the parent, and
 * passes the root to bind. bind resolves twelve child views by id in a fixed order and throws on
 * the first one that is absent. Every one of them is therefore required, even though only four are
 * kept as public fields alongside the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.widget.AsteriskTextView;
import welratec.trakzee.widget.PasswordTextInputEditText;

/**
 * Binding class for the {@code lay_change_password} layout.
 */
public final class ChangePasswordBinding implements ViewBinding {

    /**
     * The inflated view itself, cast in bind; the layout's top element must be a ConstraintLayout
     * or bind fails with a ClassCastException.
     */
    private final ConstraintLayout root;

    public final PasswordTextInputEditText edNewPass;

    public final PasswordTextInputEditText edOldPass;

    public final PasswordTextInputEditText edRetypePass;

    /**
     * Filled from the constructor's swShowPassword parameter, which bind finds under the
     * swShowPass id.
     */
    public final SwitchCompat swShowPass;

    /**
     * Called only from bind after all twelve lookups succeeded; the guideline, the lay_detail
     * container, the two dividers and the four label views are checked but not kept.
     */
    private ChangePasswordBinding(ConstraintLayout root, PasswordTextInputEditText edNewPass,
            PasswordTextInputEditText edOldPass, PasswordTextInputEditText edRetypePass,
            Guideline guideline, ConstraintLayout clMain, View divider11,
            View divider12, SwitchCompat swShowPassword, AsteriskTextView tvNewPassword,
            AsteriskTextView tvOldPassword, AsteriskTextView tvReTypePassword,
            CustomTextView tvShowPassword) {
        this.root = root;
        this.edNewPass = edNewPass;
        this.edOldPass = edOldPass;
        this.edRetypePass = edRetypePass;
        this.swShowPass = swShowPassword;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ChangePasswordBinding inflateAndAttach(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps parent for layout params;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.lay_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChangePasswordBinding bind(View rootView) {
        int id;
        // id is updated before every lookup, so on a break it still names the view that returned
        // null; when several views are missing, this order decides which id is reported.
        missingId: {
            id = R.id.edNewPass;
            PasswordTextInputEditText edNewPass = ViewBindings.findChildViewById(rootView, id);
            if (edNewPass == null) {
                break missingId;
            }

            id = R.id.edOldPass;
            PasswordTextInputEditText edOldPass = ViewBindings.findChildViewById(rootView, id);
            if (edOldPass == null) {
                break missingId;
            }

            id = R.id.edRetypePass;
            PasswordTextInputEditText edRetypePass = ViewBindings.findChildViewById(rootView, id);
            if (edRetypePass == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // The container found under lay_detail is passed to the constructor as clMain.
            id = R.id.lay_detail;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.line8;
            View divider11 = ViewBindings.findChildViewById(rootView, id);
            if (divider11 == null) {
                break missingId;
            }

            id = R.id.line9;
            View divider12 = ViewBindings.findChildViewById(rootView, id);
            if (divider12 == null) {
                break missingId;
            }

            id = R.id.swShowPass;
            SwitchCompat swShowPassword = ViewBindings.findChildViewById(rootView, id);
            if (swShowPassword == null) {
                break missingId;
            }

            id = R.id.tv_new_password;
            AsteriskTextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvNewPassword == null) {
                break missingId;
            }

            id = R.id.tvOldPassword;
            AsteriskTextView tvOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvOldPassword == null) {
                break missingId;
            }

            id = R.id.tv_re_type_password;
            AsteriskTextView tvReTypePassword = ViewBindings.findChildViewById(rootView, id);
            if (tvReTypePassword == null) {
                break missingId;
            }

            id = R.id.tv_show_pass;
            CustomTextView tvShowPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvShowPassword == null) {
                break missingId;
            }

            return new ChangePasswordBinding((ConstraintLayout) rootView, edNewPass, edOldPass,
                    edRetypePass, guideline, clMain, divider11, divider12, swShowPassword,
                    tvNewPassword, tvOldPassword, tvReTypePassword, tvShowPassword);
        }
        // Resolves the failing numeric id to its resource name, so the NullPointerException
        // message names the absent view; a layout without line9, for example, reports line9's
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
