/*
 * Binds vehicle status cards for a dashboard list. The constructor builds one MapSettings and one
 * MarkerIconHelper from the context and reuses them on every bind. bind reads the selected project
 * from the settings each time, maps the status string to a card color and an indicator drawable,
 * and asks the icon helper for the vehicle and port icons. It then switches the card between a
 * normal layout and a restricted one for expired, suspended or private-mode vehicles. Rows come
 * from DashboardDetailInflater and are keyed by vehicle number.
 */
package adapters.summary;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseBindingAdapter;
import app.map.MapSettings;
import app.map.MarkerIconHelper;
import app.ui.binding.ItemObjectStatusCardBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import welratec.trakzee.extra.ObjectStatus;
import welratec.trakzee.models.DashboardDetailItem;

public final class DashboardDetailAdapter extends BaseBindingAdapter<DashboardDetailItem, ItemObjectStatusCardBinding> {
    private final Context context;
    private final MapSettings settings;
    private final MarkerIconHelper iconMapper;

    public DashboardDetailAdapter(Context context) {
        super(DashboardDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        this.settings = new MapSettings(context);
        this.iconMapper = new MarkerIconHelper(context);
        setKeyExtractor(new DashboardDetailIdMapper());
    }

    /**
     * Resolves a status string to a color int by exact comparison with each ObjectStatus toString
     * value; any unmatched value, including null, gets the no-data color.
     */
    private final int statusColor(String status) {
        int res = R.color.colorObjectStatusNoData;
        if (Intrinsics.areEqual(status, ObjectStatus.RUNNING.toString())) res = R.color.colorObjectStatusRunning;
        else if (Intrinsics.areEqual(status, ObjectStatus.STOP.toString())) res = R.color.colorObjectStatusStop;
        else if (Intrinsics.areEqual(status, ObjectStatus.IDLE.toString())) res = R.color.colorObjectStatusIdle;
        else if (Intrinsics.areEqual(status, ObjectStatus.INACTIVE.toString())) res = R.color.colorObjectStatusInactive;
        else if (Intrinsics.areEqual(status, ObjectStatus.NODATA.toString())) res = R.color.colorObjectStatusNoData;
        return ContextCompat.getColor(context, res);
    }

    /**
     * Uses the same mapping as statusColor but returns the drawable resource id for
     * setBackgroundResource; unmatched statuses get the no-data circle.
     */
    private final int statusDrawable(String status) {
        int res = R.drawable.bg_circle_object_status_nodata;
        if (Intrinsics.areEqual(status, ObjectStatus.RUNNING.toString())) res = R.drawable.bg_circle_object_status_running;
        else if (Intrinsics.areEqual(status, ObjectStatus.STOP.toString())) res = R.drawable.bg_circle_object_status_stop;
        else if (Intrinsics.areEqual(status, ObjectStatus.IDLE.toString())) res = R.drawable.bg_circle_object_status_idle;
        else if (Intrinsics.areEqual(status, ObjectStatus.INACTIVE.toString())) res = R.drawable.bg_circle_object_status_inactive;
        else if (Intrinsics.areEqual(status, ObjectStatus.NODATA.toString())) res = R.drawable.bg_circle_object_status_nodata;
        return res;
    }

    @Override
    public void bind(ItemObjectStatusCardBinding binding, DashboardDetailItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Project 48 does not show the AC port icon
        boolean hideAcIcon = settings.getSelectedProjectId() == 48;
        // These two come from the reported status; the restricted branch below overwrites both.
        binding.statusCard.setCardBackgroundColor(statusColor(item.getVehiclestatus()));
        binding.statusIndicator.setBackgroundResource(statusDrawable(item.getVehiclestatus()));
        binding.vehicleIcon.setImageResource(iconMapper.getVehicleMapIconRes(item.getVehicletype(), item.getVehiclestatus()));
        binding.vehicleNumberText.setText(item.getVehicleNumber());
        binding.dataReceivedTimeText.setText(item.getDataReceivedTime());
        binding.locationText.setText(item.getLocation());
        // Shows only the text before the first space, so "45 km/h" gives "45". Because split
        // always returns at least one element, a speed with no space is shown whole.
        binding.speedText.setText(StringsKt.split(item.getSpeed(), new String[]{" "}, false, 0).get(0));
        binding.speedUnitText.setText(item.getSpeedunit());
        binding.durationText.setText(item.getDuration());
        binding.gpsDeviceStatusText.setText(item.getGpsDeviceStatus());
        binding.gpsDeviceDurationText.setText(item.getGpsDeviceStatusDuration());
        binding.externalVoltageText.setText(Intrinsics.stringPlus(item.getExternalBatteryVoltage(), " V"));
        binding.ignitionIcon.setImageResource(iconMapper.getPortIconRes("ignition", item.getIgnition()));
        binding.powerIcon.setImageResource(iconMapper.getPortIconRes("power", item.getPower()));
        binding.acIcon.setImageResource(iconMapper.getPortIconRes("ac", item.getAc()));
        binding.gpsIcon.setImageResource(iconMapper.getPortIconRes("gps", item.getGps()));
        // Case-insensitive: "Connected" gives green text and the connected icon, and any other
        // value, "disconnected" included, gives red and the other icon.
        int statusColor = StringsKt.equals(item.getGpsDeviceStatus(), "connected", true) ? R.color.colorGreen : R.color.colorRed;
        int statusIcon = StringsKt.equals(item.getGpsDeviceStatus(), "connected", true) ? R.drawable.ic_gps_device_connected : R.drawable.ic_gps_device_dis_connected;
        binding.gpsDeviceStatusText.setTextColor(ContextCompat.getColor(context, statusColor));
        binding.gpsDeviceLabel.setCompoundDrawablesWithIntrinsicBounds(statusIcon, 0, 0, 0);
        // Visibility is set both ways because rows are reused and would otherwise keep the
        // previous item's state.
        if (!hideAcIcon) {
            binding.acIcon.setVisibility(View.VISIBLE);
        } else {
            binding.acIcon.setVisibility(View.GONE);
        }
        // "--" exactly, or "na" in any case, is shown as is; other values get " %" appended, so
        // "85" shows "85 %".
        binding.batteryText.setText((Intrinsics.areEqual(item.getBattery(), "--") || StringsKt.equals(item.getBattery(), "na", true)) ? item.getBattery() : Intrinsics.stringPlus(item.getBattery(), " %"));
        // The outer test is the OR of the three flags, so exactly one inner branch runs. Suspend
        // is checked before expire, and expire before private mode. INVISIBLE keeps the info
        // groups' space while the letter and message show.
        if (item.isExpire() || item.isVehicleSuspend() || item.isPrivateMode()) {
            binding.primaryInfoGroup.setVisibility(View.INVISIBLE);
            binding.secondaryInfoGroup.setVisibility(View.INVISIBLE);
            binding.statusMessageText.setVisibility(View.VISIBLE);
            binding.statusLetterText.setVisibility(View.VISIBLE);
            binding.externalVoltageText.setVisibility(View.INVISIBLE);
            if (item.isVehicleSuspend()) {
                binding.statusLetterText.setText("S");
                binding.statusMessageText.setText(context.getString(R.string.object_suspend));
            } else if (item.isExpire()) {
                binding.statusLetterText.setText("E");
                binding.statusMessageText.setText(context.getText(R.string.expired));
            } else if (item.isPrivateMode()) {
                binding.statusMessageText.setText(context.getString(R.string.private_mode));
                binding.statusLetterText.setText("P");
            }
            // Restricted vehicles show the STOP color and circle whatever status they report.
            binding.statusCard.setCardBackgroundColor(statusColor(ObjectStatus.STOP.toString()));
            binding.statusIndicator.setBackgroundResource(statusDrawable(ObjectStatus.STOP.toString()));
        } else {
            // Resets every view the restricted branch changed, so a reused row leaves the
            // restricted layout.
            binding.primaryInfoGroup.setVisibility(View.VISIBLE);
            binding.secondaryInfoGroup.setVisibility(View.VISIBLE);
            binding.statusMessageText.setVisibility(View.GONE);
            binding.statusLetterText.setVisibility(View.GONE);
            // "NA" in any case hides the voltage text; any other value stays shown with the " V"
            // suffix set above.
            if (StringsKt.equals(item.getExternalBatteryVoltage(), "NA", true)) {
                binding.externalVoltageText.setVisibility(View.INVISIBLE);
            } else {
                binding.externalVoltageText.setVisibility(View.VISIBLE);
            }
        }
    }
}
