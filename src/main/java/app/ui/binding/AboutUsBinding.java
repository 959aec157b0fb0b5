/*
 * Inflates or wraps the about-us bottom sheet and looks up its five text views once, so callers
 * reach them as fields. inflate always ends in bind, and bind either returns a binding with every
 * view found or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/** Binding class for the {@code bottom_sheet_about_us} layout. */
public final class AboutUsBinding implements ViewBinding {

    private final LinearLayout root;

    public final TextView tvCompanyName;

    public final TextView tvAddress;

    public final TextView tvContactNo;

    public final TextView tvEmail;

    public final TextView tvWebsite;

    private AboutUsBinding(LinearLayout root, TextView tvCompanyName, TextView tvAddress,
            TextView tvContactNo, TextView tvEmail, TextView tvWebsite) {
        this.root = root;
        this.tvCompanyName = tvCompanyName;
        this.tvAddress = tvAddress;
        this.tvContactNo = tvContactNo;
        this.tvEmail = tvEmail;
        this.tvWebsite = tvWebsite;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent can still supply layout parameters, then
        // attaches by hand when asked. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutUsBinding bind(View rootView) {
        int id;
        // Each lookup sets id first and breaks out at the first view not found, so the error names
        // that view. Reaching the return means all five views were found.
        missingId: {
            id = R.id.tvCompanyName;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvContactNo;
            TextView tvContactNo = ViewBindings.findChildViewById(rootView, id);
            if (tvContactNo == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvWebsite;
            TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
            if (tvWebsite == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another view type fails
            // here with a ClassCastException.
            return new AboutUsBinding((LinearLayout) rootView, tvCompanyName, tvAddress, tvContactNo,
                    tvEmail, tvWebsite);
        }
        // getResourceName gives the full resource name of the id that failed, and the thrown
        // message carries it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
