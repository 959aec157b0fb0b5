/*
 * Lets the user turn notifications on or off and pick sound, vibration and a custom notification
 * sound, keeping each choice in the session store. setupView first loads the stored values into
 * the switches through refreshSwitches, and only then attaches this fragment as their
 * checked-change listener, so restoring writes nothing back. Row taps toggle the matching switch
 * through dispatchRowClick, which fires onCheckedChanged to persist the change. The custom sound
 * panel opens the system ringtone picker, whose result is stored and shown in the label.
 */
package welratec.trakzee.fragment.setting;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;

import app.filter.BaseBindingFragment;

import com.rmadeindia.rvms.bike.R;

import app.ui.binding.AlertBinding;

import java.net.URI;

public final class NotificationSettingFragment extends BaseBindingFragment<AlertBinding> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Registered in the constructor because the activity result API requires registration before
     * the fragment is created.
     */
    private final ActivityResultLauncher<Intent> ringtoneLauncher;

    public NotificationSettingFragment() {
        super(NotificationBindingInflater.INSTANCE);
        NotificationSettingFragment fragment = this;
        // On RESULT_OK the picked URI is stored. The label is then refreshed by reading the URI
        // back from the session store and asking RingtoneManager for its title.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (it) -> {
            try {
                // A cancelled picker leaves the stored sound and the
                // label unchanged.
                if (it.getResultCode() == Activity.RESULT_OK) {
                    Intent data = it.getData();
                    Uri pickedUri = data == null ? null : (Uri) data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                    Object uri = pickedUri;
                    // A result without a picked URI stores the text of an empty URI.
                    if (pickedUri == null) {
                        uri = new URI("");
                    }
                    fragment.getSessionManager().setCustomSound(uri.toString());
                    ((AlertBinding) fragment.getBinding()).soundLabel.setText(RingtoneManager.getRingtone(fragment.requireContext(), Uri.parse(fragment.getSessionManager().getCustomSound())).getTitle(fragment.requireContext()));
                }
            } catch (Throwable th) {
                // new URI declares the checked URISyntaxException, which this callback can't
                // declare, so any throwable is rethrown unchanged through sneakyThrow.
                throw sneakyThrow(th);
            }
        });
        this.ringtoneLauncher = launcher;
    }

    /**
     * Called after refreshSwitches, so restoring the stored state does not fire onCheckedChanged.
     */
    private final void bindSwitchListeners() {
        AlertBinding binding = (AlertBinding) getBinding();
        binding.soundSwitch.setOnCheckedChangeListener(this);
        binding.vibrateSwitch.setOnCheckedChangeListener(this);
        binding.notificationSwitch.setOnCheckedChangeListener(this);
        binding.customSoundSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Each row toggles its switch instead of writing the session directly; setChecked fires
     * onCheckedChanged, which persists and tracks the change. The sound, custom sound and vibrate
     * rows do nothing while the notification switch is off, and the custom sound panel opens the
     * picker.
     */
    private final void dispatchRowClick(View view) {
        switch (view.getId()) {
            case R.id.vgNotification:
                boolean notificationOn = ((AlertBinding) getBinding()).notificationSwitch.isChecked();
                SwitchCompat notificationSwitch = ((AlertBinding) getBinding()).notificationSwitch;
                notificationSwitch.setChecked(!notificationOn);
                return;
            case R.id.vgSound:
                if (((AlertBinding) getBinding()).notificationSwitch.isChecked()) {
                    boolean soundOn = ((AlertBinding) getBinding()).soundSwitch.isChecked();
                    SwitchCompat soundSwitch = ((AlertBinding) getBinding()).soundSwitch;
                    soundSwitch.setChecked(!soundOn);
                    return;
                }
                return;
            case R.id.vgCustomSound:
                if (((AlertBinding) getBinding()).notificationSwitch.isChecked()) {
                    boolean customSoundOn = ((AlertBinding) getBinding()).customSoundSwitch.isChecked();
                    SwitchCompat customSoundSwitch = ((AlertBinding) getBinding()).customSoundSwitch;
                    customSoundSwitch.setChecked(!customSoundOn);
                    return;
                }
                return;
            case R.id.vgVibrate:
                if (((AlertBinding) getBinding()).notificationSwitch.isChecked()) {
                    boolean vibrateOn = ((AlertBinding) getBinding()).vibrateSwitch.isChecked();
                    SwitchCompat vibrateSwitch = ((AlertBinding) getBinding()).vibrateSwitch;
                    vibrateSwitch.setChecked(!vibrateOn);
                    return;
                }
                return;
            case R.id.panelCustomSound:
                launchRingtonePicker();
                return;
            default:
                return;
        }
    }

    /**
     * The picked URI arrives in the launcher callback registered in the constructor.
     */
    private final void launchRingtonePicker() {
        // Notification sounds only. The stored sound is preselected, silent is
        // hidden and the default entry is shown.
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER).putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Ringtone").putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false).putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true).putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(getSessionManager().getCustomSound())).putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        ringtoneLauncher.launch(intent);
    }

    /**
     * Copies the session values into the label and switches; when called from setupView, no
     * listeners are attached yet.
     */
    private final void refreshSwitches() {
        Uri soundUri = Uri.parse(getSessionManager().getCustomSound());
        ((AlertBinding) getBinding()).soundLabel.setText(RingtoneManager.getRingtone(requireContext(), soundUri).getTitle(requireContext()));
        boolean customSoundOn = getSessionManager().isCustomSound();
        // Visibility of the custom sound group follows the stored flag.
        if (customSoundOn) {
            ((AlertBinding) getBinding()).customSoundSwitch.setChecked(true);
            ((AlertBinding) getBinding()).customSoundGroup.setVisibility(View.VISIBLE);
        } else {
            ((AlertBinding) getBinding()).customSoundSwitch.setChecked(false);
            ((AlertBinding) getBinding()).customSoundGroup.setVisibility(View.GONE);
        }
        boolean soundOn = getSessionManager().getSound();
        ((AlertBinding) getBinding()).soundSwitch.setChecked(soundOn);
        boolean vibrateOn = getSessionManager().getVibrate();
        ((AlertBinding) getBinding()).vibrateSwitch.setChecked(vibrateOn);
        boolean customSoundEnabled = getSessionManager().isCustomSound();
        ((AlertBinding) getBinding()).customSoundSwitch.setChecked(customSoundEnabled);
        // With notifications on, the sub-switches keep whatever enabled state they have. With
        // notifications off, each sub-switch is disabled and the notification and custom sound
        // switches are unchecked.
        boolean notificationsOn = getSessionManager().getSwState();
        if (notificationsOn) {
            ((AlertBinding) getBinding()).notificationSwitch.setChecked(true);
            return;
        }
        ((AlertBinding) getBinding()).soundSwitch.setEnabled(false);
        ((AlertBinding) getBinding()).vibrateSwitch.setEnabled(false);
        ((AlertBinding) getBinding()).soundSwitch.setEnabled(false);
        ((AlertBinding) getBinding()).vibrateSwitch.setEnabled(false);
        ((AlertBinding) getBinding()).customSoundSwitch.setEnabled(false);
        ((AlertBinding) getBinding()).notificationSwitch.setChecked(false);
        ((AlertBinding) getBinding()).customSoundSwitch.setChecked(false);
    }

    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {
        ((AlertBinding) getBinding()).customSoundRow.setOnClickListener((view) -> {
            onCustomSoundRowClick(this, view);
            return;
        });
        ((AlertBinding) getBinding()).notificationRow.setOnClickListener((view) -> {
            onNotificationRowClick(this, view);
            return;
        });
        ((AlertBinding) getBinding()).soundRow.setOnClickListener((view) -> {
            onSoundRowClick(this, view);
            return;
        });
        ((AlertBinding) getBinding()).vibrateRow.setOnClickListener((view) -> {
            onVibrateRowClick(this, view);
            return;
        });
        ((AlertBinding) getBinding()).customSoundPanel.setOnClickListener((view) -> {
            onPanelRowClick(this, view);
            return;
        });
        // Listeners are bound only after the stored state is shown.
        refreshSwitches();
        bindSwitchListeners();
    }

    @Override
    protected String getReportKey() {
        // Reports under this class's fully qualified name.
        String name = NotificationSettingFragment.class.getName();
        return name;
    }

    /**
     * All five static row handlers forward to dispatchRowClick, which picks the action from the
     * clicked view's id.
     */
    private static final void onCustomSoundRowClick(NotificationSettingFragment notificationSettingFragment, View view) {
        notificationSettingFragment.dispatchRowClick(view);
    }

    private static final void onNotificationRowClick(NotificationSettingFragment notificationSettingFragment, View view) {
        notificationSettingFragment.dispatchRowClick(view);
    }

    private static final void onSoundRowClick(NotificationSettingFragment notificationSettingFragment, View view) {
        notificationSettingFragment.dispatchRowClick(view);
    }

    private static final void onVibrateRowClick(NotificationSettingFragment notificationSettingFragment, View view) {
        notificationSettingFragment.dispatchRowClick(view);
    }

    private static final void onPanelRowClick(NotificationSettingFragment notificationSettingFragment, View view) {
        notificationSettingFragment.dispatchRowClick(view);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String feature;
        try {
            // A null button is ignored.
            if (compoundButton == null) {
                return;
            }
            switch (compoundButton.getId()) {
                // Turning notifications on enables the sub-switches and checks sound and vibrate;
                // those setChecked calls re-enter this method, which stores and tracks them.
                // Turning off unchecks and disables them and also clears the stored custom sound
                // flag.
                case R.id.switchNotification:
                    CompoundButton soundSwitch = ((AlertBinding) getBinding()).soundSwitch;
                    if (isChecked) {
                        soundSwitch.setEnabled(true);
                        ((AlertBinding) getBinding()).vibrateSwitch.setEnabled(true);
                        ((AlertBinding) getBinding()).customSoundSwitch.setEnabled(true);
                        ((AlertBinding) getBinding()).soundSwitch.setChecked(true);
                        ((AlertBinding) getBinding()).vibrateSwitch.setChecked(true);
                        trackFeature("settings_notification", "settings_notification_on");
                    } else {
                        soundSwitch.setEnabled(false);
                        ((AlertBinding) getBinding()).vibrateSwitch.setEnabled(false);
                        ((AlertBinding) getBinding()).customSoundSwitch.setEnabled(false);
                        ((AlertBinding) getBinding()).soundSwitch.setChecked(false);
                        ((AlertBinding) getBinding()).vibrateSwitch.setChecked(false);
                        getSessionManager().setCustomSoundEnabled(false);
                    }
                    // The custom sound switch is then synced to the session flag, which is false
                    // after switching off. If its state changes, its own case runs, hiding the
                    // group and storing the flag.
                    getSessionManager().setSwState(isChecked);
                    ((AlertBinding) getBinding()).customSoundGroup.setVisibility(getSessionManager().isCustomSound() ? View.VISIBLE : View.GONE);
                    ((AlertBinding) getBinding()).customSoundSwitch.setChecked(getSessionManager().isCustomSound());
                    return;
                case R.id.switchSound:
                    // Sound and vibrate are stored in both directions but tracked only when turned
                    // on; turning off returns before the tracking call.
                    getSessionManager().setSound(isChecked);
                    if (isChecked) {
                        feature = "settings_notification_sound_on";
                    } else {
                        return;
                    }
                    break;
                case R.id.switchVibrate:
                    getSessionManager().setVibrate(isChecked);
                    if (isChecked) {
                        feature = "settings_notification_vibrate_on";
                    } else {
                        return;
                    }
                    break;
                case R.id.switchCustomSound:
                    ((AlertBinding) getBinding()).customSoundGroup.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    // Switching on replaces the stored custom sound with the device's current
                    // default notification sound, or with the empty URI text when there is none.
                    if (isChecked) {
                        Uri defaultUri = RingtoneManager.getActualDefaultRingtoneUri(requireContext(), RingtoneManager.TYPE_NOTIFICATION);
                        Object uri = defaultUri;
                        if (defaultUri == null) {
                            uri = new URI("");
                        }
                        getSessionManager().setCustomSound(uri.toString());
                        trackFeature("settings_notification", "settings_notification_custom_ringtone");
                    }
                    // The flag is stored in both directions; custom sound changes are tracked only
                    // when switched on.
                    getSessionManager().setCustomSoundEnabled(isChecked);
                    return;
                default:
                    return;
            }
            // Reached only from the sound and vibrate cases, the only ones that assign feature.
            trackFeature("settings_notification", feature);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
