/*
 * Binds tire allocation summary items into cards with up to six axle panels: one main panel and
 * five sub panels, each holding four tire icons drawn as attached or detached. bindItem first
 * hides every panel, resets every icon to the detached drawable and sorts the item's allocated
 * wheels by axle number. It then shows and fills one panel per axle. Axle 1 goes to the main
 * panel, the axle whose number equals the list size goes to sub panel 5, and other axles numbered
 * 2 to 5 go to sub panels 1 to 4. bindAxleWheels and the inline main-axle block use the same rules
 * to map wheel positions to icons.
 */
package adapters.summary;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;
import app.filter.BaseBindingAdapter;
import app.ui.binding.TireAllocationPanelBinding;
import app.ui.binding.TireAllocationSummaryCardItemBinding;
import app.util.UtilsKt;

import com.rmadeindia.rvms.bike.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel;

public final class TireAllocationAdapter extends BaseBindingAdapter<VehicleTireAllocationTireSummaryModel, TireAllocationSummaryCardItemBinding> {
    static {
        new Companion(null);
    }

    /**
     * TireAllocationInflater creates the cards, and VehicleNameMapper keys each item by vehicle
     * name.
     */
    public TireAllocationAdapter(Context mContext) {
        super(TireAllocationInflater.INSTANCE);
        setItemKeyExtractor(new VehicleNameMapper());
    }

    /**
     * Resets the four main-axle icons to the detached drawable and leaves their visibility for
     * bindItem to decide.
     */
    private final void bindMainAxle(TireAllocationSummaryCardItemBinding binding) {
        AppCompatImageView appCompatImageView = binding.panelMainAxle.ivTopTierFirst;
        showDetachedTier(appCompatImageView);
        AppCompatImageView appCompatImageView2 = binding.panelMainAxle.ivTopTierSecond;
        showDetachedTier(appCompatImageView2);
        AppCompatImageView appCompatImageView3 = binding.panelMainAxle.ivBottomTierFirst;
        showDetachedTier(appCompatImageView3);
        AppCompatImageView appCompatImageView4 = binding.panelMainAxle.ivBottomTierSecond;
        showDetachedTier(appCompatImageView4);
    }

    /**
     * Applies the same reset to all five sub-axle panels, so no attached icon from an earlier bind
     * survives into this one.
     */
    private final void bindSubAxles(TireAllocationSummaryCardItemBinding binding) {
        TireAllocationPanelBinding tireAllocationPanelBinding = binding.panelSubAxle1;
        bindSubAxle(tireAllocationPanelBinding);
        TireAllocationPanelBinding tireAllocationPanelBinding2 = binding.panelSubAxle2;
        bindSubAxle(tireAllocationPanelBinding2);
        TireAllocationPanelBinding tireAllocationPanelBinding3 = binding.panelSubAxle3;
        bindSubAxle(tireAllocationPanelBinding3);
        TireAllocationPanelBinding tireAllocationPanelBinding4 = binding.panelSubAxle4;
        bindSubAxle(tireAllocationPanelBinding4);
        TireAllocationPanelBinding tireAllocationPanelBinding5 = binding.panelSubAxle5;
        bindSubAxle(tireAllocationPanelBinding5);
    }

    /**
     * Sets the detached drawable on each of a sub panel's four icons; the order of the four calls
     * has no effect.
     */
    private final void bindSubAxle(TireAllocationPanelBinding binding) {
        AppCompatImageView appCompatImageView = binding.ivBottomTierFirst;
        showDetachedTier(appCompatImageView);
        AppCompatImageView appCompatImageView2 = binding.ivBottomTierSecond;
        showDetachedTier(appCompatImageView2);
        AppCompatImageView appCompatImageView3 = binding.ivTopTierFirst;
        showDetachedTier(appCompatImageView3);
        AppCompatImageView appCompatImageView4 = binding.ivTopTierSecond;
        showDetachedTier(appCompatImageView4);
    }

    /**
     * Shows one sub panel for an axle. It labels the panel with the localised axle word and
     * number, makes all four icons visible, hides the first top and bottom icons when the axle
     * supports two or fewer tires, then marks each listed wheel position as attached.
     */
    private final void bindAxleWheels(TireAllocationPanelBinding binding, VehicleTireAllocationTireSummaryModel.AllocatedWheels model) {
        TireAllocationPanelBinding tireAllocationPanelBinding = binding;
        VehicleTireAllocationTireSummaryModel.AllocatedWheels allocatedWheels = model;
        tireAllocationPanelBinding.getRoot().setVisibility(View.VISIBLE);
        ((TextView) binding.getRoot().findViewById(R.id.tvAxle)).setText(binding.getRoot().getContext().getString(R.string.axel) + " " + model.getAxlesNumber());
        binding.ivTopTierFirst.setVisibility(View.VISIBLE);
        binding.ivTopTierSecond.setVisibility(View.VISIBLE);
        binding.ivBottomTierFirst.setVisibility(View.VISIBLE);
        binding.ivBottomTierSecond.setVisibility(View.VISIBLE);
        // A two-tire axle keeps only the second icon on each side. INVISIBLE is used rather than
        // GONE so the hidden icons still hold their layout space.
        if (allocatedWheels.getSupportTiers() <= 2) {
            binding.ivTopTierFirst.setVisibility(View.INVISIBLE);
            binding.ivBottomTierFirst.setVisibility(View.INVISIBLE);
        }
        // Positions map as follows: 1 to bottom first, 2 to bottom second, 3 to top second and 4
        // to top first; any other position is skipped. For example, a two-tire axle with wheels at
        // positions 2 and 3 marks exactly the two icons that stay visible.
        for (VehicleTireAllocationTireSummaryModel.Wheels wheel : allocatedWheels.getWheels()) {
            int wheelPositionInAxel = wheel.getWheelPositionInAxel();
            if (wheelPositionInAxel != 1) {
                AppCompatImageView appCompatImageView;
                if (wheelPositionInAxel != 2) {
                    if (wheelPositionInAxel != 3) {
                        if (wheelPositionInAxel != 4) {
                            continue;
                        }
                        appCompatImageView = binding.ivTopTierFirst;
                    } else {
                        appCompatImageView = binding.ivTopTierSecond;
                    }
                } else {
                    appCompatImageView = binding.ivBottomTierSecond;
                }
                // showAttachedTier also sets VISIBLE, so a listed position 1 or 4 on a two-tire
                // axle shows again despite the hiding above.
                showAttachedTier(appCompatImageView);
            } else {
                AppCompatImageView appCompatImageView2 = binding.ivBottomTierFirst;
                showAttachedTier(appCompatImageView2);
            }
        }
    }

    /**
     * Marks an icon as holding a tire by making it visible and setting the attached drawable,
     * loaded through the icon's own context.
     */
    private final void showAttachedTier(AppCompatImageView iv) {
        AppCompatImageView appCompatImageView = iv;
        appCompatImageView.setVisibility(View.VISIBLE);
        appCompatImageView.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.drawable.ic_tier_attach));
    }

    /**
     * Sets only the detached drawable and leaves the icon's visibility unchanged.
     */
    private final void showDetachedTier(AppCompatImageView iv) {
        iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.drawable.ic_tier_not_attach));
    }

    @Override
    public void bindItem(TireAllocationSummaryCardItemBinding binding, VehicleTireAllocationTireSummaryModel item, int pos) {
        TireAllocationSummaryCardItemBinding tireAllocationSummaryCardItemBinding = binding;
        binding.tvVehicle.setText(item.getVehicle());
        binding.tvTotalAxles.setText(String.valueOf(item.getTotalAxles()));
        binding.tvTotalTires.setText(String.valueOf(item.getTotalTires()));
        // Every panel starts out GONE, so only the axles present in this item are shown; the loop
        // below makes the needed panels visible again.
        binding.panelMainAxle.getRoot().setVisibility(View.GONE);
        binding.panelSubAxle1.getRoot().setVisibility(View.GONE);
        binding.panelSubAxle2.getRoot().setVisibility(View.GONE);
        binding.panelSubAxle3.getRoot().setVisibility(View.GONE);
        binding.panelSubAxle4.getRoot().setVisibility(View.GONE);
        binding.panelSubAxle5.getRoot().setVisibility(View.GONE);
        bindMainAxle(tireAllocationSummaryCardItemBinding);
        bindSubAxles(tireAllocationSummaryCardItemBinding);
        List<VehicleTireAllocationTireSummaryModel.AllocatedWheels> allocatedWheels = item.getAllocatedWheels();
        // Sorts the list returned by getAllocatedWheels in place by axle number; a list of zero or
        // one entry is not sorted.
        if (allocatedWheels.size() > 1) {
            CollectionsKt.sortWith(allocatedWheels, new AxlesNumberComparator());
        }
        RelativeLayout root = binding.panelNoData.getRoot();
        // The no-data panel is shown only when the item has no allocated wheels.
        UtilsKt.setVisible(root, item.getAllocatedWheels().size() <= 0);
        for (VehicleTireAllocationTireSummaryModel.AllocatedWheels list : item.getAllocatedWheels()) {
            // Axle 1 is tested first, so it always uses the main panel, even when it is the only
            // axle and its number equals the list size.
            if (list.getAxlesNumber() == 1) {
                binding.panelMainAxle.getRoot().setVisibility(View.VISIBLE);
                ((TextView) binding.panelMainAxle.getRoot().findViewById(R.id.tvAxle)).setText(binding.getRoot().getContext().getString(R.string.axel) + " " + list.getAxlesNumber());
                binding.panelMainAxle.ivTopTierFirst.setVisibility(View.VISIBLE);
                binding.panelMainAxle.ivTopTierSecond.setVisibility(View.VISIBLE);
                binding.panelMainAxle.ivBottomTierFirst.setVisibility(View.VISIBLE);
                binding.panelMainAxle.ivBottomTierSecond.setVisibility(View.VISIBLE);
                if (list.getSupportTiers() <= 2) {
                    binding.panelMainAxle.ivTopTierFirst.setVisibility(View.INVISIBLE);
                    binding.panelMainAxle.ivBottomTierFirst.setVisibility(View.INVISIBLE);
                }
                for (VehicleTireAllocationTireSummaryModel.Wheels wheel : list.getWheels()) {
                    int wheelPositionInAxel = wheel.getWheelPositionInAxel();
                    if (wheelPositionInAxel != 1) {
                        AppCompatImageView appCompatImageView;
                        if (wheelPositionInAxel != 2) {
                            if (wheelPositionInAxel != 3) {
                                if (wheelPositionInAxel != 4) {
                                    continue;
                                }
                                appCompatImageView = binding.panelMainAxle.ivTopTierFirst;
                            } else {
                                appCompatImageView = binding.panelMainAxle.ivTopTierSecond;
                            }
                        } else {
                            appCompatImageView = binding.panelMainAxle.ivBottomTierSecond;
                        }
                        showAttachedTier(appCompatImageView);
                    } else {
                        AppCompatImageView appCompatImageView2 = tireAllocationSummaryCardItemBinding.panelMainAxle.ivBottomTierFirst;
                        showAttachedTier(appCompatImageView2);
                    }
                }
            } else if (list.getAxlesNumber() == item.getAllocatedWheels().size()) {
                TireAllocationPanelBinding tireAllocationPanelBinding = binding.panelSubAxle5;
                bindAxleWheels(tireAllocationPanelBinding, list);
                binding.panelSubAxle5.axleConnector.setVisibility(View.GONE);
            } else {
                // Other axles numbered 2 to 5 map to sub panels 1 to 4. Any other number, such as
                // 6 in a ten-axle list, is not drawn.
                int axlesNumber = list.getAxlesNumber();
                if (axlesNumber != 2) {
                    if (axlesNumber != 3) {
                        if (axlesNumber != 4) {
                            if (axlesNumber == 5) {
                                TireAllocationPanelBinding tireAllocationPanelBinding2 = binding.panelSubAxle4;
                                bindAxleWheels(tireAllocationPanelBinding2, list);
                            }
                        } else {
                            TireAllocationPanelBinding tireAllocationPanelBinding3 = binding.panelSubAxle3;
                            bindAxleWheels(tireAllocationPanelBinding3, list);
                        }
                    } else {
                        TireAllocationPanelBinding tireAllocationPanelBinding4 = binding.panelSubAxle2;
                        bindAxleWheels(tireAllocationPanelBinding4, list);
                    }
                } else {
                    TireAllocationPanelBinding tireAllocationPanelBinding5 = binding.panelSubAxle1;
                    bindAxleWheels(tireAllocationPanelBinding5, list);
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
