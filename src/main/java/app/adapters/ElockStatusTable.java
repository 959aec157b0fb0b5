/*
 * Report table adapter for lock-status rows. It finds the lock-status column once, at
 * construction, and hands that index to ElockStatusCellBinder, which decorates that column for
 * each row.
 */
package app.adapters;

import androidx.annotation.NonNull;

import com.welratec.report.overview.FixTableLayout;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

import welratec.trakzee.models.ElockStatusItem;

import table.ReportTableAdapter;

import table.TitleItem;

public final class ElockStatusTable
        extends ReportTableAdapter<ElockStatusItem> {

    public ElockStatusTable(
            @NonNull FixTableLayout tableLayout,
            @NonNull ArrayList<TitleItem> mTitle,
            @NonNull ArrayList<TitleItem> alBottomText,
            @NonNull String cornerText
    ) {
        super(tableLayout, mTitle, alBottomText, cornerText);

        // The index is wrapped in an IntRef so the binder shares it.
        final Ref.IntRef indexBattery = new Ref.IntRef();

        int index = 0;
        for (TitleItem item : mTitle) {
            // The loop never breaks, so if the key appears more than once the last match wins.
            if (kotlin.jvm.internal.Intrinsics.areEqual(item.getKey(), "lock_status"))
                indexBattery.element = index;
            index++;
        }

        setRowBinder(new ElockStatusCellBinder(indexBattery, this));
    }
}
