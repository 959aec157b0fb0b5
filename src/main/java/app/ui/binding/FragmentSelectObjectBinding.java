/*
 * Binds the object selection layout, exposing three summary text views for expired, soon-to-expire
 * and sufficient totals. The three-argument inflate builds the tree and passes it to bind. bind
 * requires those three views plus a payment panel, and uses the root itself as the configure
 * panel. A missing child ends bind with a NullPointerException that carries the child's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

public final class FragmentSelectObjectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ReportDetailTextView totalExpiredTextView;

    @NonNull
    public final ReportDetailTextView totalSoonToExpireTextView;

    @NonNull
    public final ReportDetailTextView totalSufficientTextView;

    /**
     * Only the root and the three total views are stored; the configure panel and payment panel
     * arguments are received so their presence is checked in bind, but no field keeps them.
     */
    private FragmentSelectObjectBinding(@NonNull ConstraintLayout rootView,
        @NonNull ReportDetailTextView totalExpiredTextView,
        @NonNull ReportDetailTextView totalSoonToExpireTextView,
        @NonNull ReportDetailTextView totalSufficientTextView,
        @NonNull ConstraintLayout panelConfigure,
        @NonNull LinearLayout panelPayment) {
        this.rootView = rootView;
        this.totalExpiredTextView = totalExpiredTextView;
        this.totalSoonToExpireTextView = totalSoonToExpireTextView;
        this.totalSufficientTextView = totalSufficientTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload; passing null with false gives an unattached root without
     * container layout parameters, and passing true requires a parent to add the root to.
     */
    @NonNull
    public static FragmentSelectObjectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_select_object, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectObjectBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // A null lookup breaks out here with id still naming the view just searched; for example a
        // missing dsTvTotalSufficient skips the panel lookup and the return.
        missingId: {
            id = R.id.dsTvTotalExpired;
            ReportDetailTextView totalExpiredTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalExpiredTextView == null) {
                break missingId;
            }

            id = R.id.dsTvTotalSoonToExpired;
            ReportDetailTextView totalSoonToExpireTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalSoonToExpireTextView == null) {
                break missingId;
            }

            id = R.id.dsTvTotalSufficient;
            ReportDetailTextView totalSufficientTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalSufficientTextView == null) {
                break missingId;
            }

            // The configure panel is the root cast rather than a found child, so it needs no id
            // check but requires the root to be a ConstraintLayout.
            ConstraintLayout panelConfigure = (ConstraintLayout) rootView;

            id = R.id.panelPayment;
            LinearLayout panelPayment = ViewBindings.findChildViewById(rootView, id);
            if (panelPayment == null) {
                break missingId;
            }

            // rootView and panelConfigure are the same object, cast twice; only the first becomes
            // the value returned by getRoot.
            return new FragmentSelectObjectBinding((ConstraintLayout) rootView,
                totalExpiredTextView, totalSoonToExpireTextView, totalSufficientTextView,
                panelConfigure, panelPayment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
