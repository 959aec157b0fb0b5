/*
 * Wraps a layout whose root is itself the radio button, so bind just casts the given view and
 * returns a binding whose root and radioButton are that single view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class ReportRadioButtonBinding implements ViewBinding {
    @NonNull
    private final ReportDetailRadioButton rootView;

    @NonNull
    public final ReportDetailRadioButton radioButton;

    private ReportRadioButtonBinding(@NonNull ReportDetailRadioButton rootView,
                                      @NonNull ReportDetailRadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public ReportDetailRadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportRadioButtonBinding bind(@NonNull View rootView) {
        // Checks explicitly because the NonNull annotation is not enforced at run time; a null
        // argument fails here with a message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There are no child lookups; a view that is not a ReportDetailRadioButton throws
        // ClassCastException, and radioButton and the root end up being one object.
        ReportDetailRadioButton radioButton = (ReportDetailRadioButton) rootView;

        return new ReportRadioButtonBinding((ReportDetailRadioButton) rootView, radioButton);
    }
}
