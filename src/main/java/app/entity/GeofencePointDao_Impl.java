/*
 * Stores the points of geofence shapes in the geofence_point table through Room. A cached INSERT
 * OR REPLACE adapter writes points in batches. Reads fetch one geofence_id's rows into new
 * GeofencePoint objects, and a shared prepared DELETE clears the table. Each write runs in its own
 * transaction, which commits only when setTransactionSuccessful was reached. The read closes its
 * cursor and releases its pooled query in finally.
 */
package app.entity;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** Room-style implementation of GeofencePointDao over the geofence_point table. */
public final class GeofencePointDao_Impl implements GeofencePointDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<GeofencePoint> __insertionAdapterOfGeofencePoint;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public GeofencePointDao_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfGeofencePoint = new EntityInsertionAdapter<GeofencePoint>(database) {
            @Override
            public String createQuery() {
                // As for geofences, nullif(?, 0) sends NULL for a point whose id is 0.
                return "INSERT OR REPLACE INTO `geofence_point` (`id`,`geofence_id`,`lat`,`lon`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GeofencePoint entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getGeofenceId());
                // Latitude and longitude go to positions 3 and 4, matching the column order above.
                statement.bindDouble(3, entity.getLat());
                statement.bindDouble(4, entity.getLon());
            }
        };
        // SharedSQLiteStatement compiles the DELETE once and lends it out, so acquire and release
        // must pair, as in deleteAll.
        __preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM geofence_point";
            }
        };
    }

    @Override
    public List<GeofencePoint> getPointsByGeofenceId(int geofenceId) {
        // The one bind argument is the geofence id; an unknown id gives an empty list, and there
        // is no ORDER BY.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM geofence_point WHERE geofence_id = ?", 1);
        statement.bindLong(1, geofenceId);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int geofenceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geofence_id");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int lonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            List<GeofencePoint> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                GeofencePoint item = new GeofencePoint();
                item.setId(cursor.getInt(idIndex));
                item.setGeofenceId(cursor.getInt(geofenceIdIndex));
                item.setLat(cursor.getDouble(latIndex));
                item.setLon(cursor.getDouble(lonIndex));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertAll(List<GeofencePoint> points) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter runs the statement once per element inside this transaction, so a
            // failure part way rolls back the whole batch.
            __insertionAdapterOfGeofencePoint.insert(points);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement goes back even if beginTransaction or the delete throws.
        SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // No WHERE clause: removes every point of every geofence.
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(statement);
        }
    }
}
