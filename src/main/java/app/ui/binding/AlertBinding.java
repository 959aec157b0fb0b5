/*
 * Wraps the lay_alert view tree, rooted at a ConstraintLayout, in typed references to four
 * switches, a sound label, a constraint Group and five row or panel views. inflate builds the tree
 * and passes it to bind, which looks up sixteen children by id in order and constructs the binding
 * only when all are present. Several of those children, such as the three line views, the sound
 * value text and the custom divider, must exist for binding to succeed yet get no field. The first
 * missing child ends binding with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomSwitchCompat;
import com.welratec.report.detail.widget.CustomTextView;

/**
 * View binding class for R.layout.lay_alert
 */
public final class AlertBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the rootView passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Bound from R.id.groupCustomSound; a ConstraintLayout Group passes visibility and elevation
     * changes on to the views it references, and which views those are is set in the layout, not
     * here.
     */
    @NonNull
    public final Group customSoundGroup;

    /**
     * The four switch fields map to R.id.switchCustomSound, switchNotification, switchSound and
     * switchVibrate, in the order the fields are declared.
     */
    @NonNull
    public final CustomSwitchCompat customSoundSwitch;

    @NonNull
    public final CustomSwitchCompat notificationSwitch;

    @NonNull
    public final CustomSwitchCompat soundSwitch;

    @NonNull
    public final CustomSwitchCompat vibrateSwitch;

    /**
     * Bound from R.id.tvSoundLabel; R.id.tvSoundValue is looked up as well but held by no field.
     */
    @NonNull
    public final CustomTextView soundLabel;

    /**
     * Bound from R.id.panelCustomSound and typed as plain View, so the layout may use any view
     * class there without changing this class.
     */
    @NonNull
    public final View customSoundPanel;

    /**
     * The four row fields come from R.id.vgCustomSound, vgNotification, vgSound and vgVibrate, and
     * are also typed as plain View.
     */
    @NonNull
    public final View customSoundRow;

    @NonNull
    public final View notificationRow;

    @NonNull
    public final View soundRow;

    @NonNull
    public final View vibrateRow;

    /**
     * Receives every view bind found but assigns only those with fields; root and rootLayout are
     * the same cast rootView, and soundTitle receives the view found under R.id.tvSoundValue.
     */
    private AlertBinding(
            @NonNull ConstraintLayout root,
            @NonNull Group customSoundGroup,
            @NonNull View line1,
            @NonNull View line2,
            @NonNull View line3,
            @NonNull ConstraintLayout rootLayout,
            @NonNull View customSoundPanel,
            @NonNull CustomSwitchCompat customSoundSwitch,
            @NonNull CustomSwitchCompat notificationSwitch,
            @NonNull CustomSwitchCompat soundSwitch,
            @NonNull CustomSwitchCompat vibrateSwitch,
            @NonNull CustomTextView soundTitle,
            @NonNull CustomTextView soundLabel,
            @NonNull View customSoundRow,
            @NonNull View notificationRow,
            @NonNull View soundRow,
            @NonNull View vibrateRow,
            @NonNull View customSoundDivider) {
        this.root = root;
        this.customSoundGroup = customSoundGroup;
        this.customSoundSwitch = customSoundSwitch;
        this.notificationSwitch = notificationSwitch;
        this.soundSwitch = soundSwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.soundLabel = soundLabel;
        this.customSoundPanel = customSoundPanel;
        this.customSoundRow = customSoundRow;
        this.notificationRow = notificationRow;
        this.soundRow = soundRow;
        this.vibrateRow = vibrateRow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // Inflation never attaches; a true attachToParent calls parent.addView directly, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.lay_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup and breaks on null, so after a break id names
        // the view that could not be found.
        missingId: {
            id = R.id.groupCustomSound;
            Group groupCustomSound = ViewBindings.findChildViewById(rootView, id);
            if (groupCustomSound == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            // The root is cast after the three line lookups, so a missing line is reported as a
            // missing id before a root that is not a ConstraintLayout could throw
            // ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.panelCustomSound;
            View panelCustomSound = ViewBindings.findChildViewById(rootView, id);
            if (panelCustomSound == null) {
                break missingId;
            }

            id = R.id.switchCustomSound;
            CustomSwitchCompat switchCustomSound = ViewBindings.findChildViewById(rootView, id);
            if (switchCustomSound == null) {
                break missingId;
            }

            id = R.id.switchNotification;
            CustomSwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
            if (switchNotification == null) {
                break missingId;
            }

            id = R.id.switchSound;
            CustomSwitchCompat switchSound = ViewBindings.findChildViewById(rootView, id);
            if (switchSound == null) {
                break missingId;
            }

            id = R.id.switchVibrate;
            CustomSwitchCompat switchVibrate = ViewBindings.findChildViewById(rootView, id);
            if (switchVibrate == null) {
                break missingId;
            }

            id = R.id.tvSoundLabel;
            CustomTextView tvSoundLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSoundLabel == null) {
                break missingId;
            }

            id = R.id.tvSoundValue;
            CustomTextView tvSoundValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSoundValue == null) {
                break missingId;
            }

            id = R.id.vgCustomSound;
            View vgCustomSound = ViewBindings.findChildViewById(rootView, id);
            if (vgCustomSound == null) {
                break missingId;
            }

            id = R.id.vgNotification;
            View vgNotification = ViewBindings.findChildViewById(rootView, id);
            if (vgNotification == null) {
                break missingId;
            }

            id = R.id.vgSound;
            View vgSound = ViewBindings.findChildViewById(rootView, id);
            if (vgSound == null) {
                break missingId;
            }

            id = R.id.vgVibrate;
            View vgVibrate = ViewBindings.findChildViewById(rootView, id);
            if (vgVibrate == null) {
                break missingId;
            }

            id = R.id.viewCustomDivider;
            View viewCustomDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewCustomDivider == null) {
                break missingId;
            }

            return new AlertBinding((ConstraintLayout) rootView, groupCustomSound, line1, line2, line3,
                    rootLayout, panelCustomSound, switchCustomSound, switchNotification, switchSound,
                    switchVibrate, tvSoundLabel, tvSoundValue, vgCustomSound, vgNotification, vgSound,
                    vgVibrate, viewCustomDivider);
        }
        // Example: with only R.id.line2 absent, groupCustomSound and line1 are found, the break
        // leaves id at R.id.line2, and the message ends in id/line2. The layout fails to bind even
        // though no field exposes that line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
