/*
 * Lists a reminder's allocated vehicles and reads edit mode from the view model on each bind, so
 * toggling it shows or hides the icons only after the adapter is refreshed. setDistanceUnit does
 * not redraw either, so the unit must be set before setVehicles or before a refresh. Edit and
 * delete clicks go to function listeners; a click does nothing while its listener is unset.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard2.ReminderViewModel;
import app.map.DateFormatter;
import app.map.MapSettings;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import welratec.trakzee.models.ReminderOverviewItem;

/**
 * The vehicles of one reminder: number, last reminder date and distance covered since. In the
 * view model's edit mode each row offers edit (the item listener) and delete.
 */
public final class ReminderVehicleAdapter extends RecyclerView.Adapter<ReminderVehicleAdapter.VehicleViewHolder> {

    private final Context context;
    private final ReminderViewModel viewModel;
    /**
     * The caller's list is kept by reference, not copied, and starts out empty.
     */
    private ArrayList<ReminderOverviewItem.AllocatedVehicle> vehicles = new ArrayList<>();
    /**
     * Until a unit is set, the distance reads like "120.5 " with a trailing space.
     */
    private String distanceUnit = "";
    private Function1<ReminderOverviewItem.AllocatedVehicle, Unit> onItemClickListener;
    private Function2<ReminderOverviewItem.AllocatedVehicle, Integer, Unit> onDeleteClickListener;

    public ReminderVehicleAdapter(Context context, ReminderViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    public static final class VehicleViewHolder extends RecyclerView.ViewHolder {
        final TextView vehicleNo;
        final TextView lastReminderDate;
        final TextView distance;
        final View edit;
        final View delete;

        /**
         * Each row view is looked up once per holder, not on each bind.
         */
        VehicleViewHolder(View itemView) {
            super(itemView);
            vehicleNo = itemView.findViewById(R.id.tvReminderVehicleNo);
            lastReminderDate = itemView.findViewById(R.id.tvReminderVehicleDate);
            distance = itemView.findViewById(R.id.tvReminderVehicleDistance);
            edit = itemView.findViewById(R.id.ivReminderVehicleEdit);
            delete = itemView.findViewById(R.id.ivReminderVehicleDelete);
        }
    }

    public final void setVehicles(ArrayList<ReminderOverviewItem.AllocatedVehicle> vehicles) {
        this.vehicles = vehicles;
        notifyDataSetChanged();
    }

    public final void setDistanceUnit(String distanceUnit) {
        // A null unit is stored as "".
        this.distanceUnit = distanceUnit == null ? "" : distanceUnit;
    }

    public final void setOnItemClickListener(Function1<ReminderOverviewItem.AllocatedVehicle, Unit> listener) {
        this.onItemClickListener = listener;
    }

    public final void setOnDeleteClickListener(Function2<ReminderOverviewItem.AllocatedVehicle, Integer, Unit> listener) {
        this.onDeleteClickListener = listener;
    }

    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VehicleViewHolder(LayoutInflater.from(context).inflate(R.layout.lay_reminder_vehicle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VehicleViewHolder holder, int position) {
        ReminderOverviewItem.AllocatedVehicle vehicle = vehicles.get(position);
        holder.vehicleNo.setText(vehicle.getVehicleNo());
        // A date of 0 leaves the text blank. Any other value is formatted with the user's date
        // format, read from MapSettings on each bind.
        holder.lastReminderDate.setText(vehicle.getLastReminderDate() == 0L ? "" : DateFormatter.INSTANCE.formatMillis(
                MapSettings.factory.from(context).getUserDateFormat(), vehicle.getLastReminderDate()));
        // A distance of 120.5 and unit "km" show "120.5 km".
        holder.distance.setText(vehicle.getDistanceCoverAfterLastReminder() + " " + distanceUnit);
        // Edit and delete are always shown or hidden together.
        int visibility = viewModel.isEditMode() ? View.VISIBLE : View.GONE;
        holder.edit.setVisibility(visibility);
        holder.delete.setVisibility(visibility);
        holder.edit.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.invoke(vehicle);
        });
        holder.delete.setOnClickListener(v -> {
            // The position is read at tap time. If the row's item has been removed and layout is
            // still pending, it can be RecyclerView.NO_POSITION.
            if (onDeleteClickListener != null) onDeleteClickListener.invoke(vehicle, holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }
}
