/*
 * Orders the allocated wheel entries of a tire allocation card by ascending axle number. Both
 * arguments are cast to AllocatedWheels, so any other element type throws ClassCastException.
 */
package adapters.summary;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel;

public final class AxlesNumberComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((VehicleTireAllocationTireSummaryModel.AllocatedWheels) t).getAxlesNumber(), ((VehicleTireAllocationTireSummaryModel.AllocatedWheels) t2).getAxlesNumber());
    }
}
