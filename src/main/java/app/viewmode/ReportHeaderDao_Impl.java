/*
 * Stores and reads the column settings of each report screen in a `report_header` SQLite table,
 * using the connection from Room's open helper. Every access goes through writable(), which first
 * creates the table if it is missing. Because of that, fetching and saving both work on a database
 * that was made before the table existed. Saving replaces whole screens inside one transaction.
 * Reading rebuilds Header objects sorted by their stored index.
 */
package app.viewmode;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import welratec.trakzee.models.Header;

public final class ReportHeaderDao_Impl implements ReportHeaderDao {
    /**
     * The primary key is the pair (screen_id, name), so a screen holds at most one row per header
     * name; the two flags are stored as 0/1 integers.
     */
    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `report_header` (`screen_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `header_index` INTEGER NOT NULL, `showable` INTEGER NOT NULL, `printable` INTEGER NOT NULL, PRIMARY KEY(`screen_id`, `name`))";

    private final RoomDatabase __db;

    public ReportHeaderDao_Impl(RoomDatabase database) {
        __db = database;
    }

    private SupportSQLiteDatabase writable() {
        SupportSQLiteDatabase db = __db.getOpenHelper().getWritableDatabase();
        // The table is made on first use, so a database created before it existed gains it too.
        db.execSQL(CREATE_TABLE);
        return db;
    }

    @Override
    public List<Header> fetchReports(int screenId) {
        ArrayList<Header> headers = new ArrayList<>();
        // The read uses the writable connection so that the CREATE in writable() runs first. Rows
        // come back in ascending header_index, and an unknown screen id gives an empty list.
        Cursor cursor = writable().query("SELECT `name`, `header_index`, `showable`, `printable` FROM `report_header` WHERE `screen_id` = ? ORDER BY `header_index`", new Object[]{screenId});
        try {
            while (cursor.moveToNext()) {
                Header header = new Header();
                header.setScreenId(screenId);
                header.setName(cursor.getString(0));
                header.setIndex(cursor.getInt(1));
                // Any nonzero stored value reads as true, which matches the 1 or 0 that
                // saveHeaders writes.
                header.setShowable(cursor.getInt(2) != 0);
                header.setPrintable(cursor.getInt(3) != 0);
                headers.add(header);
            }
        } finally {
            cursor.close();
        }
        return headers;
    }

    @Override
    public void saveHeaders(List<Header> headers) {
        SupportSQLiteDatabase db = writable();
        // A LinkedHashSet keeps each distinct screen id once, in first-seen order. For example,
        // headers for screens 5, 5 and 7 lead to two deletes, one for 5 and one for 7.
        Set<Integer> screens = new LinkedHashSet<>();
        for (Header header : headers) {
            screens.add(header.getScreenId());
        }
        db.beginTransaction();
        try {
            for (Integer screenId : screens) {
                // Clearing a screen first removes headers that are not in the new list; screens
                // the list does not name keep their rows.
                db.delete("report_header", "screen_id = ?", new Object[]{screenId});
            }
            for (Header header : headers) {
                ContentValues values = new ContentValues();
                values.put("screen_id", header.getScreenId());
                // A null name is stored as an empty string, because the column is NOT NULL and
                // part of the key.
                values.put("name", header.getName() == null ? "" : header.getName());
                values.put("header_index", header.getIndex());
                values.put("showable", header.getShowable() ? 1 : 0);
                values.put("printable", header.getPrintable() ? 1 : 0);
                // The screen's rows were deleted above, so CONFLICT_REPLACE only acts when the
                // list itself repeats a screen and name; the later entry wins.
                db.insert("report_header", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
            // Without this mark, endTransaction rolls back, so an exception from any delete or
            // insert leaves the previous headers in place.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
