package app.viewmode;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Lookup by id returns null when no row exists. Both inserts take a Continuation and return an
 * Object.
 */
public interface ReportViewModeDao {
    ReportViewMode getReportViewMode(int id);

    Object insertAll(List<ReportViewMode> viewModes, Continuation<? super Unit> continuation);

    Object insert(ReportViewMode viewMode, Continuation<? super Unit> continuation);
}
