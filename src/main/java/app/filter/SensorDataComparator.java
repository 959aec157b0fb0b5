/*
 * Comparator for sensor lists that ranks by label only, so any two sensors of equal rank compare
 * as zero.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import welratec.trakzee.models.SensorData;

// Orders health monitor sensors before all others.
public final class SensorDataComparator<T>
        implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        // The arguments are swapped so that true sorts before false: a health_monitor sensor
        // against another sensor gives compareValues(false, true), which is negative.
        return ComparisonsKt.compareValues(Intrinsics.areEqual(((SensorData) o1).getLabel(), "health_monitor"), Intrinsics.areEqual(((SensorData) o).getLabel(), "health_monitor"));
    }
}
