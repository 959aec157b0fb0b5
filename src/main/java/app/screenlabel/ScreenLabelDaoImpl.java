/*
 * Implements ScreenLabelDao on Room for the screen_label table, storing and reading id, screen id,
 * label and value. Writes use a prepared insertion adapter, and deletes use a shared statement
 * that is acquired and released on each call. Every method returns through CoroutinesRoom or
 * withTransaction, so callers suspend while the database work runs. replaceAll runs the
 * interface's default implementation inside a single withTransaction, so its steps commit or roll
 * back together.
 */
package app.screenlabel;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ScreenLabelDaoImpl implements ScreenLabelDao {
   private final RoomDatabase __db;

   /**
    * Binds one ScreenLabelItem per row into the prepared INSERT; insert(items) reuses it for each
    * element.
    */
   private final EntityInsertionAdapter<ScreenLabelItem> __insertionAdapterOfScreenLabelItem;

   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public ScreenLabelDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfScreenLabelItem = new EntityInsertionAdapter<ScreenLabelItem>(__db) {
         @Override
         public String createQuery() {
            // nullif(?, 0) binds an entity id of 0 as NULL instead of 0. OR ABORT makes a
            // constraint conflict, such as an existing id, throw and undo that statement.
            return "INSERT OR ABORT INTO `screen_label` (`id`,`screen_id`,`label`,`value`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ScreenLabelItem entity) {
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getScreenId());
            // bindString cannot take null, so a null label or value is bound as SQL NULL instead.
            if (entity.getLabel() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getLabel());
            }
            if (entity.getValue() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getValue());
            }
         }
      };
      // One DELETE statement reused across calls; every acquire must be matched by a release.
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM screen_label";
         }
      };
   }

   /**
    * No type converters are needed because every column is an int or a String.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Whatever the default replaceAll does runs in one transaction, so a failure partway through
    * rolls back all of its changes.
    */
   @Override
   public Object replaceAll(ArrayList<ScreenLabelItem> items, Continuation<? super Unit> $completion) {
      return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Unit>, Object>() {
         @Override
         public final Object invoke(Continuation<? super Unit> $completion) {
            return ScreenLabelDao.DefaultImpls.replaceAll(ScreenLabelDaoImpl.this, items, $completion);
         }
      }, $completion);
   }

   @Override
   public Object insertItems(final ArrayList<ScreenLabelItem> items, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.beginTransaction();

            Unit result;
            try {
               // Inserts the whole list in one transaction. If any row fails,
               // setTransactionSuccessful is skipped and endTransaction rolls back every row in
               // the batch.
               __insertionAdapterOfScreenLabelItem.insert(items);
               __db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }

            return result;
         }
      }, $completion);
   }

   @Override
   public Object getItemsByScreen(final int screenId, Continuation<? super List<ScreenLabelItem>> $completion) {
      String sql = "SELECT * FROM screen_label WHERE screen_id= ?";
      // Takes a pooled query with one argument slot for screenId.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, screenId);
      // Lets cancelling the calling coroutine also cancel the running query.
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<ScreenLabelItem>>() {
         @Override
         public List<ScreenLabelItem> call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);

            List<ScreenLabelItem> items;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_id");
               int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
               int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
               // Presizes the list to the cursor's row count; with no rows the method returns an
               // empty list, not null.
               List<ScreenLabelItem> _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  int _tmpScreenId = _cursor.getInt(_cursorIndexOfScreenId);
                  String _tmpLabel;
                  // A NULL label or value stays null in the item instead of becoming an empty
                  // string.
                  if (_cursor.isNull(_cursorIndexOfLabel)) {
                     _tmpLabel = null;
                  } else {
                     _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                  }

                  String _tmpValue;
                  if (_cursor.isNull(_cursorIndexOfValue)) {
                     _tmpValue = null;
                  } else {
                     _tmpValue = _cursor.getString(_cursorIndexOfValue);
                  }

                  ScreenLabelItem item = new ScreenLabelItem(_tmpId, _tmpScreenId, _tmpLabel, _tmpValue);
                  _result.add(item);
               }

               items = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return items;
         }
      }, $completion);
   }

   @Override
   public Object deleteAll(Continuation<? super Integer> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
            __db.beginTransaction();

            Integer result;
            try {
               // Returns the number of rows removed; for example, a table with 12 labels gives 12,
               // and an empty table gives 0.
               int deleted = _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               result = deleted;
            } finally {
               __db.endTransaction();
               // The statement is released only after the transaction ends, so the next acquire
               // can reuse it.
               __preparedStmtOfDeleteAll.release(_stmt);
            }

            return result;
         }
      }, $completion);
   }
}
