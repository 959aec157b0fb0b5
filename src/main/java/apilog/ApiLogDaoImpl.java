/*
 * Data access for the api_log table: it inserts ApiLog rows, reads back up to 500 rows whose
 * is_sync is 0, and deletes a given list of rows by id. Each public method wraps its work in a
 * Callable and hands it to CoroutinesRoom.execute with the caller's continuation, so the caller
 * suspends while the database work runs. The insert and delete SQL and their binding live in two
 * adapters built once in the constructor, and both share the one RoomDatabase. Both write methods
 * open and close their own transaction.
 */
package apilog;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ApiLogDaoImpl implements ApiLogDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ApiLog> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ApiLog> deletionAdapter;

    /**
     * No type converters are needed because every column maps to a primitive, a String or a
     * boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public ApiLogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ApiLog>(database) {
            // nullif(?, 0) lets SQLite generate the id when it is still 0
            @Override
            public String createQuery() {
                // OR ABORT makes an insert whose nonzero id already exists fail with a constraint
                // error instead of replacing the stored row.
                return "INSERT OR ABORT INTO `api_log` (`id`,`method`,`time`,`time_millis`,`user_id`,`project_id`,`package_name`,`app_version`,`manufacturer`,`model`,`api_level`,`is_sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ApiLog apiLog) {
                // The id is bound even when it is 0; nullif turns that 0 into NULL, and SQLite
                // then generates the key.
                statement.bindLong(1, (long) apiLog.getId());
                // Null strings are bound as SQL NULL, because bindString cannot take null; the
                // same pattern repeats for each text column.
                if (apiLog.getMethod() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, apiLog.getMethod());
                }
                if (apiLog.getTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, apiLog.getTime());
                }
                statement.bindLong(4, apiLog.getTimeMillis());
                statement.bindLong(5, (long) apiLog.getUserId());
                statement.bindLong(6, (long) apiLog.getProjectId());
                if (apiLog.getPackageName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, apiLog.getPackageName());
                }
                if (apiLog.getAppVersion() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, apiLog.getAppVersion());
                }
                if (apiLog.getManufacturer() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, apiLog.getManufacturer());
                }
                if (apiLog.getModel() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, apiLog.getModel());
                }
                statement.bindLong(11, (long) apiLog.getApiLevel());
                // The boolean is stored as 1 or 0, which matches the is_sync == 0 filter in
                // getUnsynced.
                statement.bindLong(12, apiLog.isSynced() ? 1 : 0);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ApiLog>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `api_log` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ApiLog apiLog) {
                // Only the id is bound, so other field values of the passed object play no part;
                // an object still holding id 0 matches no row created through the insert adapter.
                statement.bindLong(1, (long) apiLog.getId());
            }
        };
    }

    @Override
    public Object getUnsynced(Continuation<? super List<ApiLog>> continuation) {
        // The query takes no arguments. LIMIT 500 caps each batch, and with no ORDER BY the row
        // order and the choice of 500 rows are left to SQLite.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM api_log WHERE is_sync == 0 LIMIT 500", 0);
        // The signal lets a cancelled coroutine abort the running query.
        final android.os.CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false means the query runs without a transaction, because it only reads.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<ApiLog>>() {
            public List<ApiLog> call() throws Exception {
                Cursor cursor = DBUtil.query(ApiLogDaoImpl.this.database, query, false, cancellationSignal);
                try {
                    // Column indexes are looked up once, before the row loop; a missing column
                    // throws here, before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int methodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "method");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int timeMillisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_millis");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int projectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "project_id");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
                    int appVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_version");
                    int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
                    int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model");
                    int apiLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "api_level");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sync");
                    // Sized to the row count, so the list does not have to grow while rows are
                    // added.
                    ArrayList<ApiLog> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ApiLog apiLog = new ApiLog();
                        apiLog.setId(cursor.getInt(idIndex));
                        // Reset to null for each row, so a NULL model column does not carry over
                        // the previous row's value.
                        String model = null;
                        apiLog.setMethod(cursor.isNull(methodIndex) ? null : cursor.getString(methodIndex));
                        apiLog.setTime(cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex));
                        apiLog.setTimeMillis(cursor.getLong(timeMillisIndex));
                        apiLog.setUserId(cursor.getInt(userIdIndex));
                        apiLog.setProjectId(cursor.getInt(projectIdIndex));
                        apiLog.setPackageName(cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex));
                        apiLog.setAppVersion(cursor.isNull(appVersionIndex) ? null : cursor.getString(appVersionIndex));
                        apiLog.setManufacturer(cursor.isNull(manufacturerIndex) ? null : cursor.getString(manufacturerIndex));
                        if (!cursor.isNull(modelIndex)) {
                            model = cursor.getString(modelIndex);
                        }
                        apiLog.setModel(model);
                        apiLog.setApiLevel(cursor.getInt(apiLevelIndex));
                        // Any nonzero stored value reads as true; only 0 gives false.
                        boolean synced = true;
                        if (cursor.getInt(syncedIndex) == 0) {
                            synced = false;
                        }
                        apiLog.setSynced(synced);
                        arrayList.add(apiLog);
                    }
                    return arrayList;
                } finally {
                    // Runs even if mapping throws. The cursor is closed and the pooled query is
                    // released, so neither is leaked.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteLogs(final List<ApiLog> list, Continuation<? super Integer> continuation) {
        // true marks this as a write that runs inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            public Integer call() throws Exception {
                ApiLogDaoImpl.this.database.beginTransaction();
                try {
                    // handleMultiple returns the number of rows actually deleted. For example, a
                    // list of 3 logs where one id is no longer stored returns 2, and an empty list
                    // returns 0.
                    int i = 0 + ApiLogDaoImpl.this.deletionAdapter.handleMultiple(list);
                    // The transaction commits only if it is marked successful before
                    // endTransaction. If handleMultiple throws, no delete from this batch is kept.
                    ApiLogDaoImpl.this.database.setTransactionSuccessful();
                    return Integer.valueOf(i);
                } finally {
                    ApiLogDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertLog(final ApiLog apiLog, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                ApiLogDaoImpl.this.database.beginTransaction();
                try {
                    // A failed insert, such as a duplicate nonzero id, throws here; the
                    // transaction is rolled back, and the exception reaches the suspended caller.
                    ApiLogDaoImpl.this.insertionAdapter.insert(apiLog);
                    ApiLogDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ApiLogDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
