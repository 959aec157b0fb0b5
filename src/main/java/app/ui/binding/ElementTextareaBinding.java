/*
 * Binds a layout whose only view is a ReportDetailEditText: inflateAndAttach inflates it,
 * optionally adds it to the parent, and bind wraps the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;

/**
 * Binding class for the {@code lay_element_textarea} layout.
 */
public final class ElementTextareaBinding implements ViewBinding {

    private final ReportDetailEditText root;

    /**
     * Refers to the same object as root, since the layout's top element is the edit text itself.
     */
    public final ReportDetailEditText editText;

    private ElementTextareaBinding(ReportDetailEditText root, ReportDetailEditText editText) {
        this.root = root;
        this.editText = editText;
    }

    @Override
    public ReportDetailEditText getRoot() {
        return root;
    }

    public static ElementTextareaBinding inflateAndAttach(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_element_textarea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ElementTextareaBinding bind(View rootView) {
        // There is no child to search for here, so the only check is that a root was given; a root
        // of any other type fails with ClassCastException in the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ReportDetailEditText editText = (ReportDetailEditText) rootView;

        return new ElementTextareaBinding((ReportDetailEditText) rootView, editText);
    }
}
