/*
 * Writes and reads ReportViewMode rows in the report_view_mode table through Room. Both insert
 * methods share one insertion adapter and run on Room's coroutine executor inside a transaction.
 * getReportViewMode is a blocking single-row query that returns null when no row matches.
 */
package app.viewmode;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReportViewModeDao_Impl implements ReportViewModeDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ReportViewMode> __insertionAdapterOfReportViewMode;

    public ReportViewModeDao_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfReportViewMode = new EntityInsertionAdapter<ReportViewMode>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a repeated id overwrite the stored row instead of failing:
                // inserting screen 5 with mode 1 and then screen 5 with mode 2 leaves a single row
                // with mode 2.
                return "INSERT OR REPLACE INTO `report_view_mode` (`id`,`report_mode`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReportViewMode entity) {
                // Bind indexes are 1-based and follow the column order in the statement above:
                // screenId goes to id and reportMode to report_mode.
                statement.bindLong(1, entity.getScreenId());
                statement.bindLong(2, entity.getReportMode());
            }
        };
    }

    /**
     * No type converters are needed because both columns are plain ints.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public ReportViewMode getReportViewMode(int id) {
        // The query is taken from Room's pool with one bind argument and must be released after
        // use, which the finally block below does.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM report_view_mode WHERE id=? LIMIT 1", 1);
        statement.bindLong(1, id);
        // Room throws here if this blocking read is called from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        RoomDatabase database = __db;
        ReportViewMode result = null;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the column is absent from the result.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int reportModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "report_mode");
            // Only the first row is read; with no match the result stays null, so callers must
            // handle a null return.
            if (cursor.moveToFirst()) {
                result = new ReportViewMode();
                result.setScreenId(cursor.getInt(idIndex));
                result.setReportMode(cursor.getInt(reportModeIndex));
            }
        } finally {
            // The cursor is closed and the statement released even when reading throws.
            cursor.close();
            statement.release();
        }
        return result;
    }

    @Override
    public Object insertAll(List<ReportViewMode> viewModes, Continuation<? super Unit> continuation) {
        // The true flag runs the work as a transaction on Room's executor, and the continuation
        // resumes the caller when it finishes. An exception on any row ends the transaction
        // without marking it successful, so no row from the list is kept.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ReportViewModeDao_Impl.this.__db.beginTransaction();
                try {
                    ReportViewModeDao_Impl.this.__insertionAdapterOfReportViewMode.insert(viewModes);
                    ReportViewModeDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReportViewModeDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(ReportViewMode viewMode, Continuation<? super Unit> continuation) {
        // Follows the same transaction pattern as insertAll, for a single row.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ReportViewModeDao_Impl.this.__db.beginTransaction();
                try {
                    ReportViewModeDao_Impl.this.__insertionAdapterOfReportViewMode.insert(viewMode);
                    ReportViewModeDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReportViewModeDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
