/*
 * Stores geofences in the geofence table through Room's RoomDatabase. One cached insertion adapter
 * writes a Geofence with INSERT OR REPLACE. getAll maps each row back into a new Geofence, and
 * deleteById removes rows by the geofence_id column. Each write runs in its own transaction, begun
 * after assertNotSuspendingTransaction and ended in a finally block, so it commits only if
 * setTransactionSuccessful was reached. The read closes its cursor and releases its pooled query
 * whatever happens.
 */
package app.entity;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Room-style implementation of GeofenceDao over the geofence table. */
public final class GeofenceDao_Impl implements GeofenceDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Geofence> __insertionAdapterOfGeofence;

    public GeofenceDao_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfGeofence = new EntityInsertionAdapter<Geofence>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds NULL for an id of 0, so an entity with id 0 does not write 0
                // into the id column. A row clashing on a unique key is replaced rather than
                // failing.
                return "INSERT OR REPLACE INTO `geofence` (`id`,`geofence_id`,`geoname`,`geotype`,`region`,`fill_color`,`stroke_color`,`existing`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Geofence entity) {
                // Bind positions 1 to 8 must stay in step with the column list in createQuery.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getGeofenceId());
                bindText(statement, 3, entity.getGeoname());
                bindText(statement, 4, entity.getGeotype());
                bindText(statement, 5, entity.getRegion());
                bindText(statement, 6, entity.getFillColor());
                bindText(statement, 7, entity.getStrokeColor());
                // existing is stored as 1 or 0; getAll reads any nonzero value back as true.
                statement.bindLong(8, entity.getExisting() ? 1 : 0);
            }
        };
    }

    /**
     * Null strings become SQL NULL, since the platform's bindString rejects null; getAll's isNull
     * checks turn them back into null.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) statement.bindNull(index);
        else statement.bindString(index, value);
    }

    @Override
    public List<Geofence> getAll() {
        // No bind arguments: the query reads the whole table, with no ORDER BY, so the row order
        // is not fixed.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM geofence", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Indexes are looked up by name once, so the column order of SELECT * does not matter;
            // a missing column throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int geofenceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geofence_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geoname");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geotype");
            int regionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int fillIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fill_color");
            int strokeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stroke_color");
            int existingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "existing");
            // Sized to the row count; an empty table gives an empty list, not null.
            List<Geofence> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Geofence item = new Geofence();
                item.setId(cursor.getInt(idIndex));
                item.setGeofenceId(cursor.getInt(geofenceIdIndex));
                item.setGeoname(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                item.setGeotype(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                item.setRegion(cursor.isNull(regionIndex) ? null : cursor.getString(regionIndex));
                item.setFillColor(cursor.isNull(fillIndex) ? null : cursor.getString(fillIndex));
                item.setStrokeColor(cursor.isNull(strokeIndex) ? null : cursor.getString(strokeIndex));
                item.setExisting(cursor.getInt(existingIndex) != 0);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            // release hands the query back to Room's pool, so it must not be used after this.
            statement.release();
        }
    }

    @Override
    public void insert(Geofence geofence) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGeofence.insert(geofence);
            // Without this call before endTransaction, the insert is rolled back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(int geofenceId) {
        __db.assertNotSuspendingTransaction();
        // Compiled afresh on each call and closed in finally. It matches geofence_id, not the row
        // id, so every row with that geofence id goes; no match is not an error.
        SupportSQLiteStatement statement = __db.compileStatement("DELETE FROM geofence WHERE geofence_id = ?");
        statement.bindLong(1, geofenceId);
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // close is declared to throw IOException (Closeable); it is swallowed here so it
            // cannot replace an exception from the delete.
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }
    }
}
