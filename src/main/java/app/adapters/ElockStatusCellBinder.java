package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.rmadeindia.rvms.bike.R;

import dd.m_2;

import dd.q_2;

import java.util.ArrayList;

/**
 * Picks the icon for the lock status column of one row.
 */
final class ElockStatusCellBinder extends m_2 implements cd.q_2 {
    final q_2 indexHolder;
    final ElockStatusTable table;

    ElockStatusCellBinder(q_2 indexHolder, ElockStatusTable table) {
        super(3);
        this.indexHolder = indexHolder;
        this.table = table;
    }

    public final void bindCell(int position,
                               ArrayList<TextView> textViews,
                               ArrayList<ImageView> imageViews) {
        // The views are fetched before the status is checked. An out-of-range index therefore
        // throws even for statuses that show nothing.
        ImageView icon = imageViews.get(indexHolder.m);

        TextView text = textViews.get(indexHolder.m);

        int iconRes;

        switch (table.getItem(position).getLockStatus()) {

            case 0:
                iconRes = R.drawable.ic_elock_detail_lock;
                break;

            case 1:
                iconRes = R.drawable.ic_unlock_status;
                break;

            // Any status other than 0 or 1 leaves the cell's views as they are.
            default:
                return;
        }

        table.setStatusIcon(iconRes, icon, text);
    }

    @Override
    public Object h(Object p1,
                    Object p2,
                    Object p3) {
        // p1 must be a Number, and p2 and p3 must be lists of TextView and ImageView.
        int p1int = ((Number) p1).intValue();
        ArrayList listOfTextView = (ArrayList) p2;
        ArrayList listOfImageView = (ArrayList) p3;
        bindCell(p1int, listOfTextView, listOfImageView);
        return rc.v_2.a;
    }
}
