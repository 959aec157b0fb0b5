/*
 * Turns an inflated fragment_add_reminder view tree into one object holding typed, non-null
 * references to its scroll view, a check box, six edit fields and nine text views, all under a
 * LinearLayout root. inflate builds the tree from the layout resource, attaches it to a parent
 * only on request, and hands it to bind. bind looks up seventeen children by id in a fixed order
 * and calls the private constructor only once every one is found. The first miss stops binding
 * with a NullPointerException naming that id. A caller therefore gets either a fully populated
 * binding or an exception, and every reference points into the tree getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * View binding class for R.layout.fragment_add_reminder
 */
public final class AddReminderBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the rootView handed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Found under R.id.nsv; like each public field here it is final and set once by the
     * constructor to a view that bind has already found.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ReportDetailCheckBox actionCheckBox;

    /**
     * Each of the six ReportDetailEditText fields is bound from the R.id.rdEt id with the matching
     * stem, for example everyMonth from R.id.rdEtEveryMonth.
     */
    @NonNull
    public final ReportDetailEditText everyDistance;

    @NonNull
    public final ReportDetailEditText everyEngineHour;

    @NonNull
    public final ReportDetailEditText everyMonth;

    @NonNull
    public final ReportDetailEditText notifyBeforeDays;

    @NonNull
    public final ReportDetailEditText notifyBeforeDistance;

    @NonNull
    public final ReportDetailEditText notifyBeforeEngineHour;

    /**
     * Each of the nine ReportDetailTextView fields is bound from an R.id.rdTv id, for example
     * smsText from R.id.rdTvSms and totalVehicleText from R.id.rdTvTotalVehicle.
     */
    @NonNull
    public final ReportDetailTextView adminText;

    @NonNull
    public final ReportDetailTextView companyText;

    @NonNull
    public final ReportDetailTextView emailText;

    @NonNull
    public final ReportDetailTextView notificationText;

    @NonNull
    public final ReportDetailTextView reminderBasedOnText;

    @NonNull
    public final ReportDetailTextView reminderTypeText;

    @NonNull
    public final ReportDetailTextView resellerText;

    @NonNull
    public final ReportDetailTextView smsText;

    @NonNull
    public final ReportDetailTextView totalVehicleText;

    /**
     * Private, so bind is the only path to an instance and no field can hold a view that was not
     * found; root and rootLayout arrive as the same object, the cast rootView.
     */
    private AddReminderBinding(
            @NonNull LinearLayout root,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout rootLayout,
            @NonNull ReportDetailCheckBox actionCheckBox,
            @NonNull ReportDetailEditText everyDistance,
            @NonNull ReportDetailEditText everyEngineHour,
            @NonNull ReportDetailEditText everyMonth,
            @NonNull ReportDetailEditText notifyBeforeDays,
            @NonNull ReportDetailEditText notifyBeforeDistance,
            @NonNull ReportDetailEditText notifyBeforeEngineHour,
            @NonNull ReportDetailTextView adminText,
            @NonNull ReportDetailTextView companyText,
            @NonNull ReportDetailTextView emailText,
            @NonNull ReportDetailTextView notificationText,
            @NonNull ReportDetailTextView reminderBasedOnText,
            @NonNull ReportDetailTextView reminderTypeText,
            @NonNull ReportDetailTextView resellerText,
            @NonNull ReportDetailTextView smsText,
            @NonNull ReportDetailTextView totalVehicleText) {
        this.root = root;
        this.scrollView = scrollView;
        this.actionCheckBox = actionCheckBox;
        this.everyDistance = everyDistance;
        this.everyEngineHour = everyEngineHour;
        this.everyMonth = everyMonth;
        this.notifyBeforeDays = notifyBeforeDays;
        this.notifyBeforeDistance = notifyBeforeDistance;
        this.notifyBeforeEngineHour = notifyBeforeEngineHour;
        this.adminText = adminText;
        this.companyText = companyText;
        this.emailText = emailText;
        this.notificationText = notificationText;
        this.reminderBasedOnText = reminderBasedOnText;
        this.reminderTypeText = reminderTypeText;
        this.resellerText = resellerText;
        this.smsText = smsText;
        this.totalVehicleText = totalVehicleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is then called
     * on it and would throw a NullPointerException on null.
     */
    @NonNull
    public static AddReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is always false here and attaching is done by hand below; passing parent
        // still lets the inflater turn the root's layout_ attributes into LayoutParams for that
        // parent type.
        View root = inflater.inflate(R.layout.fragment_add_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a layout missing a required child has already been
        // added to parent by the time bind throws.
        return bind(root);
    }

    /**
     * Checks that every required child exists and wraps them; it also works on a tree inflated
     * elsewhere from the same layout.
     */
    @NonNull
    public static AddReminderBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, for the error message below.
        int id;
        // Every step stores its id first, then looks it up and breaks out of missingId on null;
        // falling through to the return means all seventeen children were found.
        missingId: {
            id = R.id.nsv;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The cast comes after the nsv check, so a missing scroll view is reported as a
            // missing id, while a root of any other type with nsv present throws
            // ClassCastException here instead.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.rdChkAction;
            ReportDetailCheckBox actionCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (actionCheckBox == null) {
                break missingId;
            }

            id = R.id.rdEtEveryDistance;
            ReportDetailEditText everyDistance = ViewBindings.findChildViewById(rootView, id);
            if (everyDistance == null) {
                break missingId;
            }

            id = R.id.rdEtEveryEngineHour;
            ReportDetailEditText everyEngineHour = ViewBindings.findChildViewById(rootView, id);
            if (everyEngineHour == null) {
                break missingId;
            }

            id = R.id.rdEtEveryMonth;
            ReportDetailEditText everyMonth = ViewBindings.findChildViewById(rootView, id);
            if (everyMonth == null) {
                break missingId;
            }

            id = R.id.rdEtNotifyBeforeDays;
            ReportDetailEditText notifyBeforeDays = ViewBindings.findChildViewById(rootView, id);
            if (notifyBeforeDays == null) {
                break missingId;
            }

            id = R.id.rdEtNotifyBeforeDistance;
            ReportDetailEditText notifyBeforeDistance = ViewBindings.findChildViewById(rootView, id);
            if (notifyBeforeDistance == null) {
                break missingId;
            }

            id = R.id.rdEtNotifyBeforeEngineHour;
            ReportDetailEditText notifyBeforeEngineHour = ViewBindings.findChildViewById(rootView, id);
            if (notifyBeforeEngineHour == null) {
                break missingId;
            }

            id = R.id.rdTvAdmin;
            ReportDetailTextView adminText = ViewBindings.findChildViewById(rootView, id);
            if (adminText == null) {
                break missingId;
            }

            id = R.id.rdTvCompany;
            ReportDetailTextView companyText = ViewBindings.findChildViewById(rootView, id);
            if (companyText == null) {
                break missingId;
            }

            id = R.id.rdTvEmail;
            ReportDetailTextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.rdTvNotification;
            ReportDetailTextView notificationText = ViewBindings.findChildViewById(rootView, id);
            if (notificationText == null) {
                break missingId;
            }

            id = R.id.rdTvReminderBasedOn;
            ReportDetailTextView reminderBasedOnText = ViewBindings.findChildViewById(rootView, id);
            if (reminderBasedOnText == null) {
                break missingId;
            }

            id = R.id.rdTvReminderType;
            ReportDetailTextView reminderTypeText = ViewBindings.findChildViewById(rootView, id);
            if (reminderTypeText == null) {
                break missingId;
            }

            id = R.id.rdTvReseller;
            ReportDetailTextView resellerText = ViewBindings.findChildViewById(rootView, id);
            if (resellerText == null) {
                break missingId;
            }

            id = R.id.rdTvSms;
            ReportDetailTextView smsText = ViewBindings.findChildViewById(rootView, id);
            if (smsText == null) {
                break missingId;
            }

            id = R.id.rdTvTotalVehicle;
            ReportDetailTextView totalVehicleText = ViewBindings.findChildViewById(rootView, id);
            if (totalVehicleText == null) {
                break missingId;
            }

            // rootView is cast again for the root argument, which is why root and rootLayout refer
            // to one object.
            return new AddReminderBinding((LinearLayout) rootView, scrollView, rootLayout, actionCheckBox,
                    everyDistance, everyEngineHour, everyMonth, notifyBeforeDays, notifyBeforeDistance,
                    notifyBeforeEngineHour, adminText, companyText, emailText, notificationText,
                    reminderBasedOnText, reminderTypeText, resellerText, smsText, totalVehicleText);
        }
        // Example: if rdEtEveryMonth is absent, the lookups from nsv through rdEtEveryEngineHour
        // succeed, the break leaves id at R.id.rdEtEveryMonth, and getResourceName returns a
        // package-qualified name ending in id/rdEtEveryMonth. When several views are absent, only
        // the earliest in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the @NonNull promise of bind and inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
