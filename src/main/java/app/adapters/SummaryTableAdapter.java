/*
 * Binds expense summary rows. Every cell except the first and last column is coloured as a link.
 * On click, the cell looks up the expense type id for its column's title key, stores it with
 * ApplicationPrefs, then passes the cell text and the row's ExpenseSummaryItem to the callback set
 * through setOnCellClick. Columns are matched to titles by position, so titles must list the
 * columns in the same order as the cells.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import table.TitleItem;

import table.ReportTableAdapter;

import welratec.trakzee.extra.ApplicationPrefs;
import welratec.trakzee.models.ExpenseSummaryItem;

public final class SummaryTableAdapter extends ReportTableAdapter<ExpenseSummaryItem> {
    /**
     * Null until setOnCellClick is called; while it is null, clicks still store the type id.
     */
    private Function2<? super String, ? super ExpenseSummaryItem, Unit> onItemClick;
    private Context context;
    private ArrayList<TitleItem> titles;

    public SummaryTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.context = fixTableLayout.getContext();
        this.titles = titles;

        setRowBinder(new Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit>() {
            public void bind(int index, ArrayList<TextView> textViews, ArrayList<ImageView> imageList) {
                ExpenseSummaryItem data = getItem(index);
                // The loop skips column 0 and the last column: with 6 cells, lastIndex is 5 and
                // columns 1 to 4 become clickable.
                int lastIndex = textViews.size() - 1;
                for (int i = 1; i < lastIndex; i++) {
                    TextView obj = textViews.get(i);
                    obj.setTextColor(ContextCompat.getColor(getContext(), R.color.color_highlight));
                    obj = textViews.get(i);
                    // Copies i into a new variable on each pass so that each listener keeps its
                    // own column index.
                    int index1 = i;
                    obj.setOnClickListener(view -> onClick(SummaryTableAdapter.this, index1, textViews, data, view));
                }
            }
            private static final void onClick(SummaryTableAdapter this$0, int rowIndex, ArrayList<TextView> arrayList, ExpenseSummaryItem data, View view) {
                // rowIndex here is the column index from bind; it selects the title whose key
                // decides the type id.
                int type = this$0.resolveColumnType(rowIndex);
                // The id is stored before the callback runs, so the callback can already read it
                // from ApplicationPrefs.
                ApplicationPrefs.setExpenseTypeId(type);
                Function2<String, ExpenseSummaryItem, Unit> listener = this$0.getOnItemClick();
                if (listener != null) {
                    TextView obj = arrayList.get(rowIndex);
                    listener.invoke(obj.getText().toString(), data);
                }
            }

            @Override
            public Unit invoke(Integer integer, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                bind(integer, textViews, imageViews);
                return Unit.INSTANCE;
            }
        });
    }

    // Maps the key of a title column to its expense type id, 0 when unknown.
    private final int resolveColumnType(int rowIndex) {
        // titles.get throws if the column index is past the end of titles, so titles needs at
        // least as many entries as the row has cells.
        int type = switch (titles.get(rowIndex).getKey()) {
            case "bonuses_type" -> 4480;
            case "breakdown_type" -> 4475;
            case "fines_type" -> 4477;
            case "accidents_type" -> 4476;
            case "toll_roads_type" -> 4478;
            case "substance_type" -> 4479;
            case "tyre_type" -> 4473;
            case "maintenance_type" -> 4474;
            case "expense_fuel" -> 4472;
            case "depreciation_type" -> 4481;
            case "insurance_type" -> 4484;
            case "drivers_type" -> 4483;
            case "financing_type" -> 4482;
            case "tax_rates_type" -> 4485;
            default -> 0;
        };
        return type;
    }

    public final Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public final Function2<String, ExpenseSummaryItem, Unit> getOnItemClick() {
        // The field is declared with wildcard types; the cast only narrows the generic type, which
        // is erased at run time.
        return (Function2<String, ExpenseSummaryItem, Unit>) onItemClick;
    }

    /**
     * Passing null removes the callback.
     */
    public final void setOnCellClick(Function2<? super String, ? super ExpenseSummaryItem, Unit> function2) {
        onItemClick = function2;
    }
}
