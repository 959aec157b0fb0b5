/*
 * Room-style DAO over the user_language table. An insertion adapter binds UserLanguage fields to
 * an INSERT OR REPLACE statement, and observeLanguages wraps a full-table SELECT in LiveData that
 * reruns when the table is invalidated. insertLanguages writes a whole list inside one transaction
 * through the coroutine helper. Both paths share the RoomDatabase passed to the constructor.
 */
package app.language;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class UserLanguageDaoImpl implements UserLanguageDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserLanguage> __insertionAdapterOfUserLanguage;

    public UserLanguageDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Built once per DAO and reused by every insertLanguages call.
        this.__insertionAdapterOfUserLanguage = new EntityInsertionAdapter<UserLanguage>(database) {

            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts with a stored one on a unique key replace
                // it rather than abort the insert; the columns map to placeholders 1 to 4 in this
                // order.
                return "INSERT OR REPLACE INTO `user_language` (`id`,`google_code`,`code`,`name`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserLanguage userLanguage) {
                // Placeholder indexes are 1-based, and each null string is bound as SQL NULL
                // instead of going through bindString.
                statement.bindLong(1, userLanguage.getId());
                if (userLanguage.getGoogleCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userLanguage.getGoogleCode());
                }
                if (userLanguage.getCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userLanguage.getCode());
                }
                if (userLanguage.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, userLanguage.getName());
                }
            }
        };
    }

    /**
     * No type converters are needed because every column is an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public LiveData<List<UserLanguage>> observeLanguages() {
        // Acquired once, with no bind arguments, and reused by every rerun of the callable below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_language", 0);
        // Watches the user_language table outside a transaction; the callable reruns after each
        // change to that table, such as an insertLanguages call.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"user_language"}, false, new Callable<List<UserLanguage>>() {

            @Override
            public List<UserLanguage> call() {
                Cursor c = androidx.room.util.DBUtil.query(UserLanguageDaoImpl.this.__db, query, false, null);
                try {
                    // Columns are found by name, so their order in the table does not matter; a
                    // missing column throws.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "id");
                    int googleCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "google_code");
                    int codeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "code");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "name");
                    // Presized to the cursor's row count; an empty table yields an empty list, not
                    // null.
                    ArrayList arrayList = new ArrayList(c.getCount());
                    while (c.moveToNext()) {
                        UserLanguage userLanguage = new UserLanguage();
                        userLanguage.setId(c.getInt(idIndex));
                        userLanguage.setGoogleCode(c.isNull(googleCodeIndex) ? null : c.getString(googleCodeIndex));
                        userLanguage.setCode(c.isNull(codeIndex) ? null : c.getString(codeIndex));
                        userLanguage.setName(c.isNull(nameIndex) ? null : c.getString(nameIndex));
                        arrayList.add(userLanguage);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed whether mapping succeeds or throws.
                    c.close();
                }
            }

            @Override
            protected void finalize() {
                // The query goes back to Room's pool only when this callable is finalized, because
                // the LiveData may run it many times.
                query.release();
            }
        });
    }

    @Override
    public Object insertLanguages(final ArrayList<UserLanguage> arrayList, Continuation<? super Unit> continuation) {
        // Passing true asks the helper to run the callable as a transaction; the Continuation
        // makes this a suspend call whose return value is the helper's result.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override
            public Unit call() {
                UserLanguageDaoImpl.this.__db.beginTransaction();
                try {
                    UserLanguageDaoImpl.this.__insertionAdapterOfUserLanguage.insert(arrayList);
                    // Marked successful only after every row is inserted; if insert throws,
                    // endTransaction rolls back the whole list, and an empty list commits without
                    // writing rows.
                    UserLanguageDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserLanguageDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
