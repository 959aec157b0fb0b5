/*
 * Adapts an Android SQLiteProgram to the i_2 binding interface, where each method forwards one
 * bind or close call unchanged to the wrapped program, so index and value rules are those of
 * SQLiteProgram.
 */
package app.database.sqlite;

import android.database.sqlite.SQLiteProgram;

import h1.i_2;

class SqliteProgramWrapper implements i_2 {
   private final SQLiteProgram program;

   SqliteProgramWrapper(SQLiteProgram program) {
      this.program = program;
   }

   /**
    * Bind indices start at 1, as in SQLiteProgram.
    */
   @Override
   public void C(int index, long value) {
      this.program.bindLong(index, value);
   }

   @Override
   public void H(int index, byte[] value) {
      this.program.bindBlob(index, value);
   }

   @Override
   public void a0(int index) {
      this.program.bindNull(index);
   }

   @Override
   public void close() {
      this.program.close();
   }

   @Override
   public void n(int index, String value) {
      this.program.bindString(index, value);
   }

   @Override
   public void t(int index, double value) {
      this.program.bindDouble(index, value);
   }
}
