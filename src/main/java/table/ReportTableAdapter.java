package table;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import report.ReportItem;

/** The report table of the summary and detail screens (see ReportTableAdapterUtil). */
public class ReportTableAdapter<T extends ReportItem> extends ReportTableAdapterUtil<T> {

    /** Callbacks of a report table; every one is optional. */
    public interface AdapterListener<T> extends ReportTableAdapterUtil.AdapterListener<T> {
    }

    public ReportTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
    }
}
