package app.viewmode;

import java.util.List;

import welratec.trakzee.models.Header;

/**
 * The column customization of each report screen (getReportCustomization), kept so a report
 * opens with its columns before the server answers. Rows are keyed by screen id and header name.
 */
public interface ReportHeaderDao {
    /** The saved headers of the screen, in index order; empty when none are saved. */
    List<Header> fetchReports(int screenId);

    /** Replaces the saved headers of every screen id the list names. */
    void saveHeaders(List<Header> headers);
}
