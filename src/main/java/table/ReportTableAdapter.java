package table;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import report.ReportItem;

/** The report table of the summary and detail screens (see ReportTableAdapterUtil). */
public class ReportTableAdapter<T extends ReportItem> extends ReportTableAdapterUtil<T> {

    /** Callbacks of a report table; every one is optional. */
    public interface AdapterListener<T> extends ReportTableAdapterUtil.AdapterListener<T> {
    }

    public ReportTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
    }

    private final HashMap<Integer, Boolean> selectedMap = new HashMap<>();

    /** A tap on a row flips its checked state, then the listener gets the position, row and new state. */
    public void setOnItemChecked(Function3<? super Integer, ? super T, ? super Boolean, Unit> listener) {
        setOnItemClick((position, item) -> {
            boolean selected = !Boolean.TRUE.equals(selectedMap.get(position));
            selectedMap.put(position, selected);
            return listener.invoke(position, item, selected);
        });
    }

    public HashMap<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    public void notifySelectionChanged() {
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<T> data) {
        addData(data);
    }
}
