/*
 * Binds each TPMSItem to a card with its vehicle number and a nested list of its non-spare wheels,
 * or an empty-state view when the item has no wheels. Each bind creates a TpmsWheelAdapter with
 * this adapter as its click listener, so a wheel tap travels from the nested adapter through
 * onWheelClick to the TpmsWheelClickListener given to the constructor. TpmsKeySelector keys items
 * by vehicle number.
 */
package adapters.summary;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.TpmsWheelAdapter;
import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.TpmsObjectCardBinding;
import welratec.trakzee.models.TPMSItem;

public final class TpmsAdapter extends BaseBindingAdapter<TPMSItem, TpmsObjectCardBinding> implements TpmsWheelAdapter.OnWheelClickListener {

    private TpmsWheelClickListener clickListener;
    /**
     * Replaced on every bindItem call, so it refers only to the nested adapter of the card bound
     * most recently.
     */
    private TpmsWheelAdapter tpmsAdapter;
    private final Context context;

    /**
     * Implemented by whatever owns this adapter, to receive wheel taps from any card.
     */
    public interface TpmsWheelClickListener {
        void onWheelClick(int position, TPMSItem.Wheels wheelData);
    }

    public TpmsAdapter(Context mContext, TpmsWheelClickListener recyclerViewClickListener) {
        super(TpmsInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(recyclerViewClickListener, "recyclerViewClickListener");
        this.context = mContext;
        this.clickListener = recyclerViewClickListener;
        setKeyExtractor(new TpmsKeySelector());
    }

    /**
     * Passes the position and wheel data on unchanged; wheelData must not be null.
     */
    @Override // app.adapters.TpmsWheelAdapter.OnWheelClickListener
    public void onWheelClick(int position, TPMSItem.Wheels wheelData) {
        Intrinsics.checkNotNullParameter(wheelData, "wheelData");
        this.clickListener.onWheelClick(position, wheelData);
    }

    @Override
    public void bindItem(TpmsObjectCardBinding binding, TPMSItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.vehicleNoView.setText(item.getVehicleNumber());
        // A new nested adapter and layout manager are set on each bind, so nothing from an item
        // bound earlier to this binding carries over.
        this.tpmsAdapter = new TpmsWheelAdapter(this.context, this);
        binding.tpmsList.setLayoutManager(new LinearLayoutManager(this.context));
        RecyclerView recyclerView = binding.tpmsList;
        TpmsWheelAdapter tpmsWheelAdapter = this.tpmsAdapter;
        if (tpmsWheelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTpmsAdapter");
            tpmsWheelAdapter = null;
        }
        recyclerView.setAdapter(tpmsWheelAdapter);
        // With no wheels, the empty state is shown and no wheel data is set.
        if (item.getTpmsWheels().size() <= 0) {
            RelativeLayout root = binding.emptyState.getRoot();
            root.setVisibility(View.VISIBLE);
            return;
        }
        // The empty state is hidden here because this binding may have shown it for an earlier
        // item that had no wheels.
        RelativeLayout root2 = binding.emptyState.getRoot();
        // If every wheel is a spare, this branch still runs and the nested list
        // gets an empty list.
        root2.setVisibility(View.GONE);
        TpmsWheelAdapter tpmsWheelAdapter2 = this.tpmsAdapter;
        if (tpmsWheelAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTpmsAdapter");
            tpmsWheelAdapter2 = null;
        }
        // Spare wheels are left out of the list.
        ArrayList wheels = new ArrayList<>();
        for (Object wheel : item.getTpmsWheels()) {
            if (!((TPMSItem.TPMSWheel) wheel).isSpareWheel()) {
                wheels.add(wheel);
            }
        }
        // Example: four road wheels and one spare give the nested list four entries.
        tpmsWheelAdapter2.setWheelData(wheels);
    }
}
