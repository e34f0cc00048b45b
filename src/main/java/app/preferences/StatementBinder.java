/*
 * Each binding call passes its arguments unchanged to the wrapped program. QueryCursorFactory
 * wraps the query compiled for a cursor, and SqliteStatement extends this class to add update
 * execution.
 */
package app.preferences;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Adapts an SQLiteProgram to SupportSQLiteProgram so queries can bind arguments without Android types.
 * Indexes are 1-based, as in SQLite.
 */
public class StatementBinder implements SupportSQLiteProgram {
  public final SQLiteProgram statement;

  public StatementBinder(SQLiteProgram paramSQLiteProgram) {
    this.statement = paramSQLiteProgram;
  }

  /**
   * Android's SQLiteProgram throws IllegalArgumentException for a null array; use bindNull to bind
   * SQL NULL.
   */
  public final void bindBlob(int paramInt, byte[] paramArrayOfByte) {
    this.statement.bindBlob(paramInt, paramArrayOfByte);
  }

  public final void bindDouble(int paramInt, double paramDouble) {
    this.statement.bindDouble(paramInt, paramDouble);
  }

  public final void bindLong(int paramInt, long paramLong) {
    this.statement.bindLong(paramInt, paramLong);
  }

  public final void bindNull(int paramInt) {
    this.statement.bindNull(paramInt);
  }

  /**
   * A null String is rejected the same way as a null blob, so use bindNull instead.
   */
  public final void bindString(int paramInt, String paramString) {
    this.statement.bindString(paramInt, paramString);
  }

  /**
   * Resets every bound parameter to NULL, so the program can be reused with new values.
   */
  public final void clearBindings() {
    this.statement.clearBindings();
  }

  @Override
  public final void close() {
    // Releases the wrapped program; it must not be bound or run after this.
    this.statement.close();
  }
}
