package welratec.trakzee.roomdatabase

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/**
 * The screens whose access the server changed by push (table screen_update: screen id, time of
 * the change), in the style of [FilterStateDao].
 */
class ScreenDao(private val database: AppDatabase) {

    private val db get() = database.openHelper.writableDatabase.also {
        it.execSQL("CREATE TABLE IF NOT EXISTS screen_update (screen_id INTEGER PRIMARY KEY NOT NULL, changed_at INTEGER NOT NULL)")
    }

    fun updateScreen(screenId: Int) {
        val values = ContentValues()
        values.put("screen_id", screenId)
        values.put("changed_at", System.currentTimeMillis())
        db.insert("screen_update", SQLiteDatabase.CONFLICT_REPLACE, values)
    }
}
