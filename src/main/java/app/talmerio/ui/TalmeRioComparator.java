/*
 * Supplies a Comparator that sorts TalmeRioItem values by ascending sortingStatusCode.
 * TalmeRioFragment uses it when every status is shown.
 */
package app.talmerio.ui;

import java.util.Comparator;

import app.talmerio.data.TalmeRioItem;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders expiry items by their sorting status code.
 */
public final class TalmeRioComparator<T> implements Comparator<TalmeRioItem> {
    @Override // java.util.Comparator
    public final int compare(TalmeRioItem o1, TalmeRioItem o2) {
        // For example, codes 2 and 5 give a negative result, so 2 sorts first. Equal codes give 0.
        return ComparisonsKt.compareValues(Integer.valueOf(o1.getSortingStatusCode()), Integer.valueOf(o2.getSortingStatusCode()));
    }
}
