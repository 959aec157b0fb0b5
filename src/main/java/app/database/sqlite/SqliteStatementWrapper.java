/*
 * Adds execution to the program wrapper: binding goes through the superclass, while p runs an
 * update or delete and p0 an insert.
 */
package app.database.sqlite;

import android.database.sqlite.SQLiteStatement;

import h1.k_2;

class SqliteStatementWrapper extends SqliteProgramWrapper implements k_2 {
   private final SQLiteStatement statement;

   SqliteStatementWrapper(SQLiteStatement statement) {
      super(statement);
      this.statement = statement;
   }

   @Override
   public int p() {
      // Returns the number of rows affected.
      return this.statement.executeUpdateDelete();
   }

   @Override
   public long p0() {
      // Returns the new row id, or -1 on failure.
      return this.statement.executeInsert();
   }
}
