package welratec.trakzee.roomdatabase

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** One geofence of the live map's geofence filter, with whether the user chose to draw it. */
class FilterStateItem(val id: Int, val text: String, val icon: Int, val isChecked: Boolean)

/**
 * The live map's geofence filter (table filter_state: geofence id, checked). Its items are the
 * geofences kept in the database, each checked unless the user unchecked it; itemsLiveData gets
 * the list again after every change.
 */
class FilterStateDao(private val database: AppDatabase) {

    private val liveItems = MutableLiveData<List<FilterStateItem>>()

    private val db get() = database.openHelper.writableDatabase.also {
        it.execSQL("CREATE TABLE IF NOT EXISTS filter_state (id INTEGER PRIMARY KEY NOT NULL, is_checked INTEGER NOT NULL)")
    }

    val items: List<FilterStateItem>
        get() {
            val checked = HashMap<Int, Boolean>()
            db.query("SELECT id, is_checked FROM filter_state").use { cursor ->
                while (cursor.moveToNext()) checked[cursor.getInt(0)] = cursor.getInt(1) != 0
            }
            return database.getGeofenceDao().getAll().map {
                FilterStateItem(it.geofenceId, it.geoname ?: "", it.geotype?.toIntOrNull() ?: 0, checked[it.geofenceId] ?: true)
            }
        }

    val itemsLiveData: LiveData<List<FilterStateItem>>
        get() {
            if (liveItems.value == null) liveItems.postValue(items)
            return liveItems
        }

    fun setAllSelected(selected: Boolean) {
        for (item in database.getGeofenceDao().getAll()) save(item.geofenceId, selected)
        liveItems.postValue(items)
    }

    fun setSelectedIds(selected: Boolean, ids: List<String>) {
        for (id in ids) id.trim().toIntOrNull()?.let { save(it, selected) }
        liveItems.postValue(items)
    }

    private fun save(id: Int, selected: Boolean) {
        val values = ContentValues()
        values.put("id", id)
        values.put("is_checked", if (selected) 1 else 0)
        db.insert("filter_state", SQLiteDatabase.CONFLICT_REPLACE, values)
    }
}
