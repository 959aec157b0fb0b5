/*
 * Room data access for the object_expiry table, mapping each row to a TalmeRioItem. The
 * constructor builds two reusable statements: a seven-column insert whose values come from the
 * item getters, and a delete of every row. insertAll and deleteAll run those statements inside
 * their own transactions on Room's coroutine executor. observeAll returns LiveData that re-reads
 * the whole table whenever the table changes. replaceAll wraps the interface's default
 * implementation in one transaction, so all of its writes commit together or roll back together.
 */
package app.talmerio.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TalmeRioDaoImpl implements TalmeRioDao {
    private final RoomDatabase database;
    /**
     * Compiles the insert once and binds each item to it in turn.
     */
    private final EntityInsertionAdapter<TalmeRioItem> insertAdapter;
    /**
     * Shared delete statement; acquire and release must be paired so the next deleteAll can reuse
     * it.
     */
    private final SharedSQLiteStatement deleteAdapter;

    public TalmeRioDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<TalmeRioItem>(database) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR ABORT, a constraint failure throws out of insert. In insertAll that
                // exception skips setTransactionSuccessful, so endTransaction rolls back every row
                // of the batch.
                return "INSERT OR ABORT INTO `object_expiry` (`id`,`name`,`expiry_date`,`expiry_status`,`status`,`is_suspended`,`sorting_status_code`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, TalmeRioItem item) {
                // The id column takes getVehicleId, and the name column takes getVehicleNumber.
                statement.bindLong(1, (long) item.getVehicleId());
                if (item.getVehicleNumber() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getVehicleNumber());
                }
                if (item.getExpiryDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.getExpiryDate());
                }
                statement.bindLong(4, (long) item.getExpiryStatus());
                if (item.getStatusName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, item.getStatusName());
                }
                // Booleans are stored as integers, for example suspended true becomes 1.
                // observeAll reads them back with != 0.
                statement.bindLong(6, (long) (item.isVehicleSuspended() ? 1 : 0));
                statement.bindLong(7, (long) item.getSortingStatusCode());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                String query = "DELETE FROM object_expiry";
                return query;
            }
        };
    }

    /**
     * Returns an empty list because every column maps to an int, String or boolean, which need no
     * type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.talmerio.data.TalmeRioDao
    public Object replaceAll(final ArrayList<TalmeRioItem> items, Continuation<? super Unit> $completion) {
        // withTransaction opens one transaction around the interface's default replaceAll and
        // resumes $completion when it commits or fails.
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {

            @Override
            public Object invoke(Continuation<? super Unit> continuation) {
                return TalmeRioDao.DefaultImpls.replaceAll(TalmeRioDaoImpl.this, items, continuation);
            }
        }, $completion);
    }

    @Override // app.talmerio.data.TalmeRioDao
    public LiveData<List<TalmeRioItem>> observeAll() {
        // The query has no bind arguments, so the count passed to acquire is 0.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM object_expiry", 0);
        // Room re-runs call off the main thread each time object_expiry is invalidated, and only
        // while the LiveData has an active observer. The false flag means the read is not wrapped
        // in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"object_expiry"}, false, new Callable<List<TalmeRioItem>>() {

            @Override // java.util.concurrent.Callable
            public List<TalmeRioItem> call() {
                Cursor cursor = DBUtil.query(TalmeRioDaoImpl.this.database, statement, false, null);
                try {
                    // Column indexes are looked up once by name before the loop. A missing column
                    // throws IllegalArgumentException before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "expiry_date");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "expiry_status");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "is_suspended");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "sorting_status_code");
                    // Sized to the row count so the list does not grow during the loop. An empty
                    // table yields an empty list, not null.
                    List<TalmeRioItem> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int vehicleId = cursor.getInt(columnIndexOrThrow);
                        // NULL columns are read as null, but the seven-argument TalmeRioItem
                        // constructor rejects null name, expiry date and status. A stored NULL in
                        // any of these throws NullPointerException here.
                        String vehicleNumber = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        String expiryDate = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        int expiryStatus = cursor.getInt(columnIndexOrThrow4);
                        String statusName = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        // Any nonzero value counts as suspended; for example 1 gives true and 0
                        // gives false.
                        boolean isVehicleSuspend = cursor.getInt(columnIndexOrThrow6) != 0;
                        int sortingStatusCode = cursor.getInt(columnIndexOrThrow7);
                        items.add(new TalmeRioItem(vehicleId, vehicleNumber, expiryDate, expiryStatus, statusName, isVehicleSuspend, sortingStatusCode));
                    }
                    return items;
                } finally {
                    // Closing in finally releases the cursor even when building an item throws.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The acquired query is returned to Room's pool only when this callable is garbage
                // collected, because the LiveData may run call many times.
                statement.release();
            }
        });
    }

    @Override // app.talmerio.data.TalmeRioDao
    public Object deleteAll(Continuation<? super Integer> $completion) {
        // The true flag runs the callable as a transaction on Room's executor and resumes
        // $completion with the row count.
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {

            @Override // java.util.concurrent.Callable
            public Integer call() {
                // Released in the finally below so the shared statement is free for the next call.
                SupportSQLiteStatement accquiredStatement = TalmeRioDaoImpl.this.deleteAdapter.acquire();
                TalmeRioDaoImpl.this.database.beginTransaction();
                try {
                    // Returns the number of rows removed, for example 5 for a five-row table and 0
                    // for an empty one.
                    int result = accquiredStatement.executeUpdateDelete();
                    TalmeRioDaoImpl.this.database.setTransactionSuccessful();
                    return Integer.valueOf(result);
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached. An
                    // exception from the delete leaves the table unchanged.
                    TalmeRioDaoImpl.this.database.endTransaction();
                    TalmeRioDaoImpl.this.deleteAdapter.release(accquiredStatement);
                }
            }
        }, $completion);
    }

    @Override // app.talmerio.data.TalmeRioDao
    public Object insertAll(final ArrayList<TalmeRioItem> items, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                TalmeRioDaoImpl.this.database.beginTransaction();
                try {
                    // Items are inserted in list order through the one compiled statement. An
                    // empty list inserts nothing and still commits.
                    TalmeRioDaoImpl.this.insertAdapter.insert(items);
                    TalmeRioDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TalmeRioDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }
}
