/*
 * Shows one vehicle's wheels in a list and as bottom-sheet cards. onCreate reads vehicleId from
 * the intent, 0 when absent, asks TPMSViewModel to load it and observes the result: non-spare
 * wheels go to TpmsWheelAdapter, every wheel to TpmsAxleAdapter. A wheel tap calls onWheelClick,
 * which expands the sheet and scrolls the cards, and SheetCallback restores the header-based peek
 * as the sheet moves.
 */
package welratec.trakzee.main;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.TpmsAxleAdapter;
import app.adapters.TpmsWheelAdapter;

import app.filter.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.binding.TpmsActivity;

import app.map2.ViewResult;

import welratec.trakzee.models.TPMSItem;

import app.dashboard2.TPMSViewModel;

import java.util.ArrayList;

public final class TPMSActivity extends BaseActivity<TpmsActivity> implements TpmsWheelAdapter.OnWheelClickListener {
    private TPMSViewModel tpmsViewModel;
    private TpmsWheelAdapter tpmsAdapter;
    private TpmsAxleAdapter tpmsBsCardAdapter;
    private final ArrayList<TPMSItem.TPMSWheel> tpmsWheelData = new ArrayList<>();

    /**
     * Taken from the sheet view in onCreate; every use is null-checked.
     */
    private BottomSheetBehavior<?> bottomSheetBehavior;

    public TPMSActivity() {
        super(TPMSBindingInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tpmsViewModel = new ViewModelProvider(this).get(TPMSViewModel.class);

        bottomSheetBehavior = BottomSheetBehavior.from(getBinding().panelTpmsBottomSheet.bottomSheet);
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.addBottomSheetCallback(new SheetCallback());
        }

        // The activity is also the OnWheelClickListener, so taps in the list reach onWheelClick.
        tpmsAdapter = new TpmsWheelAdapter(TPMSActivity.this, this);
        getBinding().rvTPMS.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvTPMS.setAdapter(tpmsAdapter);

        tpmsBsCardAdapter = new TpmsAxleAdapter(TPMSActivity.this);
        getBinding().panelTpmsBottomSheet.rvTpmsCards.setAdapter(tpmsBsCardAdapter);

        int vehicleId = getIntent().getIntExtra("vehicleId", 0);
        tpmsViewModel.getTpmsTabData(vehicleId);
        hideLoading();
        tpmsViewModel.getTpmsData().observe(TPMSActivity.this, it -> {
            hideLoading();
            if (it instanceof ViewResult.Success) {
                // A non-empty wheel list hides the no-data panel; an empty one shows it, sets peek
                // 0 and collapses the sheet so it stays out of view.
                if (((ViewResult.Success<TPMSItem>) it).getData().getTpmsWheels().size() > 0) {
                    getBinding().noDataPanel.getRoot().setVisibility(View.GONE);
                    // Spare wheels are listed only in the bottom sheet cards
                    ArrayList<TPMSItem.TPMSWheel> wheels = new ArrayList<>();
                    for (TPMSItem.TPMSWheel item : ((ViewResult.Success<TPMSItem>) it).getData().getTpmsWheels()) {
                        if (!item.isSpareWheel()) {
                            wheels.add(item);
                        }
                    }
                    // The list gets only non-spare wheels while the cards get the full list, so
                    // there can be more cards than list rows.
                    tpmsAdapter.setWheelData(wheels);
                    tpmsBsCardAdapter.setItems(((ViewResult.Success<TPMSItem>) it).getData().getTpmsWheels());
                    if (bottomSheetBehavior != null) {
                        // Thirteen header heights, e.g. a 48 px header gives 624 px; before layout
                        // getHeight returns 0, giving a peek of 0.
                        bottomSheetBehavior.setPeekHeight(getBinding().panelTpmsBottomSheet.bottomSheetHeader.getHeight() * 13);
                    }
                } else {
                    getBinding().noDataPanel.getRoot().setVisibility(View.VISIBLE);
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setPeekHeight(0);
                    }
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
            } else if (it instanceof ViewResult.Failure) {
                // A failure leaves the panels as they were and shows the generic error.
                showDefaultError();
            }
        });

        getBinding().ivBack.setOnClickListener(v -> finish());
    }


    @Override
    public void onWheelClick(int position, TPMSItem.Wheels wheelData) {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setPeekHeight(getBinding().panelTpmsBottomSheet.rvTpmsCards.getHeight() / 2);
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        getBinding().panelTpmsBottomSheet.rvTpmsCards.scrollToPosition(position);
    }


    /**
     * Inner, so it reads the activity's behavior and binding. Settling, half-expanded and
     * collapsed reset the peek to thirteen header heights; expanded, dragging and hidden leave it
     * alone.
     */
    public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_SETTLING:
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setPeekHeight(getBinding().panelTpmsBottomSheet.bottomSheetHeader.getHeight() * 13);
                    }
                    break;
                case BottomSheetBehavior.STATE_HALF_EXPANDED:
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setPeekHeight(getBinding().panelTpmsBottomSheet.bottomSheetHeader.getHeight() * 13);
                    }
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setPeekHeight(getBinding().panelTpmsBottomSheet.bottomSheetHeader.getHeight() * 13);
                    }
                    break;
            }
        }
    }

}
