/*
 * SQLite helper for a users table with an autoincrement id and a unique user name. Saving uses an
 * insert that replaces on a name conflict. Reading returns every row ordered by id, and both clear
 * methods delete all rows but keep the table.
 */
package database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.adapters.Credentials

/**
 * The remembered logins of the login screen ("Remember me"): one row per user name, offered by
 * the user-name autocomplete (LoginActivity) and wiped on disconnect (ProfileFragment,
 * PaymentActivity).
 */
class UserDatabase(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE_USERS ($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "$COLUMN_USER_NAME TEXT UNIQUE, $COLUMN_PASSWORD TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change drops the table, and every saved login with it, before the table is
        // recreated.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_USERS")
        onCreate(db)
    }

    /** Every remembered login, oldest first. */
    val allCredentials: ArrayList<Credentials>
        get() {
            val list = ArrayList<Credentials>()
            readableDatabase.query(
                TABLE_USERS, arrayOf(COLUMN_ID, COLUMN_USER_NAME, COLUMN_PASSWORD),
                null, null, null, null, COLUMN_ID
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    // Columns are read in the order the query asks for them: id, user name,
                    // password.
                    list.add(Credentials(cursor.getString(0), cursor.getString(1), cursor.getString(2)))
                }
            }
            return list
        }

    /** Saves or replaces the password remembered for this user name. */
    fun saveCredentials(userName: String, password: String) {
        val values = ContentValues()
        values.put(COLUMN_USER_NAME, userName)
        values.put(COLUMN_PASSWORD, password)
        // Because user_name is UNIQUE, CONFLICT_REPLACE deletes the old row and inserts a new one
        // with a new id, so a user saved again moves to the end of allCredentials.
        writableDatabase.insertWithOnConflict(TABLE_USERS, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun clearDatabase() {
        writableDatabase.delete(TABLE_USERS, null, null)
    }

    fun clearUserData() {
        // Has the same effect as clearDatabase: every row is removed and the table stays.
        clearDatabase()
    }

    companion object {
        private const val DATABASE_NAME = "user_credentials.db"
        private const val DATABASE_VERSION = 1
        private const val TABLE_USERS = "users"
        private const val COLUMN_ID = "id"
        private const val COLUMN_USER_NAME = "user_name"
        private const val COLUMN_PASSWORD = "password"
    }
}
