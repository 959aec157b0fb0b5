package app.viewmode

/**
 * Lookup by id returns null when no row exists. Both inserts suspend.
 */
interface ReportViewModeDao {
    fun getReportViewMode(id: Int): ReportViewMode?

    suspend fun insertAll(viewModes: List<ReportViewMode>)

    suspend fun insert(viewMode: ReportViewMode)
}
