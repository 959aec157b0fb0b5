package app.map;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import app.adapters.VehicleInfoAdapter;
import app.ui.binding.VehicleInfoSheetBinding;
import welratec.trakzee.models.VehicleInfoItem;

/**
 * Bottom sheet with a vehicle's information rows (label, value, icon), titled with the vehicle
 * number. The summary card adapters construct it on a tap; it shows itself.
 */
public final class VehicleInfoBottomSheet extends BottomSheetDialog {

    public VehicleInfoBottomSheet(Context context, String title, ArrayList<VehicleInfoItem> items) {
        super(context);
        VehicleInfoSheetBinding binding = VehicleInfoSheetBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.titleLabel.setText(title);
        VehicleInfoAdapter adapter = new VehicleInfoAdapter();
        binding.vehicleInfoList.setLayoutManager(new LinearLayoutManager(context));
        binding.vehicleInfoList.setAdapter(adapter);
        adapter.setData(items);
        binding.closeButton.setOnClickListener(v -> dismiss());
        show();
    }
}
