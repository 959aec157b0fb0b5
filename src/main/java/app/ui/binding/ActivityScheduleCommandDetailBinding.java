/*
 * Binds the schedule command detail layout, which holds an app bar, a container, an editable
 * message field, an SMS/GPRS radio control, nine read-only detail text views and a condition list,
 * and exposes the interactive and display views as typed fields. The inflate overloads build the
 * view tree and hand it to bind. bind looks up fourteen ids one after another against the root's
 * descendants and stops at the first missing one. A successful run wraps every found view; a
 * failed run throws a NullPointerException carrying the missing id's resource name. Callers read
 * and fill the views through the fields; the binding adds no behaviour beyond holding the
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class ActivityScheduleCommandDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView addConditionButton;

    @NonNull
    public final ReportDetailEditText messageEditText;

    @NonNull
    public final ReportDetailRadioButton smsGprsRadioButton;

    @NonNull
    public final ReportDetailTextView commandTextView;

    @NonNull
    public final ReportDetailTextView companyTextView;

    @NonNull
    public final ReportDetailTextView deviceTypeTextView;

    @NonNull
    public final ReportDetailTextView executionDayTextView;

    @NonNull
    public final ReportDetailTextView executionHourTextView;

    @NonNull
    public final ReportDetailTextView executionTimeTextView;

    @NonNull
    public final ReportDetailTextView objectTextView;

    @NonNull
    public final ReportDetailTextView scheduleForTextView;

    @NonNull
    public final ReportDetailTextView validityTextView;

    @NonNull
    public final BaseRecyclerView conditionList;

    /**
     * Receives every looked-up view in the same order bind finds them; appBarLayout and container
     * are accepted but not assigned, so only the root, the add-condition button, the message
     * field, the radio control, the nine text views and the list become fields.
     */
    private ActivityScheduleCommandDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull AppCompatTextView addConditionButton,
            @NonNull FrameLayout container, @NonNull ReportDetailEditText messageEditText,
            @NonNull ReportDetailRadioButton smsGprsRadioButton,
            @NonNull ReportDetailTextView commandTextView,
            @NonNull ReportDetailTextView companyTextView,
            @NonNull ReportDetailTextView deviceTypeTextView,
            @NonNull ReportDetailTextView executionDayTextView,
            @NonNull ReportDetailTextView executionHourTextView,
            @NonNull ReportDetailTextView executionTimeTextView,
            @NonNull ReportDetailTextView objectTextView,
            @NonNull ReportDetailTextView scheduleForTextView,
            @NonNull ReportDetailTextView validityTextView,
            @NonNull BaseRecyclerView conditionList) {
        this.rootView = rootView;
        this.addConditionButton = addConditionButton;
        this.messageEditText = messageEditText;
        this.smsGprsRadioButton = smsGprsRadioButton;
        this.commandTextView = commandTextView;
        this.companyTextView = companyTextView;
        this.deviceTypeTextView = deviceTypeTextView;
        this.executionDayTextView = executionDayTextView;
        this.executionHourTextView = executionHourTextView;
        this.executionTimeTextView = executionTimeTextView;
        this.objectTextView = objectTextView;
        this.scheduleForTextView = scheduleForTextView;
        this.validityTextView = validityTextView;
        this.conditionList = conditionList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScheduleCommandDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // returned unattached; the caller is expected to set it as content or add it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScheduleCommandDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for generating layout parameters; attachment
        // happens through addView so that root stays the layout's own root view and can be cast in
        // bind.
        View root = inflater.inflate(R.layout.activity_schedule_command_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScheduleCommandDetailBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // Every lookup stores its id in id before searching, so whichever check breaks out leaves
        // id pointing at the view that was not found; the first missing view stops the sequence
        // and later views are never searched.
        missingId: {
            // A missing app bar fails the whole bind even though the binding keeps no field for
            // it, because each listed id is treated as required.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnAddNewCondition;
            AppCompatTextView addConditionButton = ViewBindings.findChildViewById(rootView, id);
            if (addConditionButton == null) {
                break missingId;
            }

            // The container lookup is a presence check in the same chain; its result is passed to
            // the constructor and then dropped.
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.rdEtMessage;
            ReportDetailEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
            if (messageEditText == null) {
                break missingId;
            }

            id = R.id.rdRbSmsGprs;
            ReportDetailRadioButton smsGprsRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (smsGprsRadioButton == null) {
                break missingId;
            }

            id = R.id.rdTvCommand;
            ReportDetailTextView commandTextView = ViewBindings.findChildViewById(rootView, id);
            if (commandTextView == null) {
                break missingId;
            }

            id = R.id.rdTvCompany;
            ReportDetailTextView companyTextView = ViewBindings.findChildViewById(rootView, id);
            if (companyTextView == null) {
                break missingId;
            }

            id = R.id.rdTvDeviceType;
            ReportDetailTextView deviceTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (deviceTypeTextView == null) {
                break missingId;
            }

            id = R.id.rdTvExecutionDay;
            ReportDetailTextView executionDayTextView = ViewBindings.findChildViewById(rootView, id);
            if (executionDayTextView == null) {
                break missingId;
            }

            id = R.id.rdTvExecutionHour;
            ReportDetailTextView executionHourTextView = ViewBindings.findChildViewById(rootView, id);
            if (executionHourTextView == null) {
                break missingId;
            }

            id = R.id.rdTvExecutionTime;
            ReportDetailTextView executionTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (executionTimeTextView == null) {
                break missingId;
            }

            id = R.id.rdTvObject;
            ReportDetailTextView objectTextView = ViewBindings.findChildViewById(rootView, id);
            if (objectTextView == null) {
                break missingId;
            }

            id = R.id.rdTvScheduleFor;
            ReportDetailTextView scheduleForTextView = ViewBindings.findChildViewById(rootView, id);
            if (scheduleForTextView == null) {
                break missingId;
            }

            id = R.id.rdTvValidity;
            ReportDetailTextView validityTextView = ViewBindings.findChildViewById(rootView, id);
            if (validityTextView == null) {
                break missingId;
            }

            // Last required view; reaching the return below means all fourteen lookups returned
            // non-null, which is what lets every field be marked NonNull.
            id = R.id.rvCondition;
            BaseRecyclerView conditionList = ViewBindings.findChildViewById(rootView, id);
            if (conditionList == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout is the precondition on the root type; any other
            // root type throws ClassCastException even though all children were found.
            return new ActivityScheduleCommandDetailBinding((RelativeLayout) rootView, appBarLayout,
                    addConditionButton, container, messageEditText, smsGprsRadioButton,
                    commandTextView, companyTextView, deviceTypeTextView, executionDayTextView,
                    executionHourTextView, executionTimeTextView, objectTextView,
                    scheduleForTextView, validityTextView, conditionList);
        }
        // Only reached through a break; getResourceName turns the stored id into a
        // package:id/entry string so the exception shows which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
