package app.screenlabel

/**
 * Room access to screen_label: the labels the server defines per screen (getReportCustomization),
 * cached after login.
 */
interface ScreenLabelDao {
    suspend fun insertItems(items: ArrayList<ScreenLabelItem>)

    suspend fun getItemsByScreen(screenId: Int): List<ScreenLabelItem>

    suspend fun deleteAll(): Int

    /** Replaces every stored label with items (the implementation runs it in one transaction). */
    suspend fun replaceAll(items: ArrayList<ScreenLabelItem>) {
        deleteAll()
        insertItems(items)
    }
}
