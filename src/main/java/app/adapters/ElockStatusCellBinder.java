/*
 * Row binder for ElockStatusTable that puts a lock or unlock icon into the lock-status column of a
 * table row. It reads the column index from an IntRef that the table fills in before installing
 * the binder. invoke unboxes the table's generic callback arguments and calls bindCell.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

final class ElockStatusCellBinder extends Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * Holds the index of the lock-status column and is shared with the table; it stays 0 when no
     * title has that key.
     */
    final Ref.IntRef indexHolder;
    final ElockStatusTable table;

    ElockStatusCellBinder(Ref.IntRef indexHolder, ElockStatusTable table) {
        super(3);
        this.indexHolder = indexHolder;
        this.table = table;
    }

    public final void bindCell(int position,
                               ArrayList<TextView> textViews,
                               ArrayList<ImageView> imageViews) {
        // Both lists are read at the same column index, so an index past either list's size throws
        // IndexOutOfBoundsException.
        ImageView icon = imageViews.get(indexHolder.element);

        TextView text = textViews.get(indexHolder.element);

        int iconRes;

        // For example, status "0" picks the lock icon and "1" the unlock icon. Any other value
        // returns without touching the cell, so the views keep what they showed before. A null
        // status throws NullPointerException in the string switch.
        switch (table.getItem(position).getLockStatus()) {

            case "0":
                iconRes = R.drawable.ic_elock_detail_lock;
                break;

            case "1":
                iconRes = R.drawable.ic_unlock_status;
                break;

            default:
                return;
        }

        table.showIcon(iconRes, icon, text);
    }

    @Override
    public Object invoke(Object p1,
                    Object p2,
                    Object p3) {
        int p1int = ((Number) p1).intValue();
        ArrayList listOfTextView = (ArrayList) p2;
        ArrayList listOfImageView = (ArrayList) p3;
        bindCell(p1int, listOfTextView, listOfImageView);
        return kotlin.Unit.INSTANCE;
    }
}
