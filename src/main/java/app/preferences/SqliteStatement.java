/*
 * Statement binder that also keeps the SQLiteStatement type, so callers can run an UPDATE or
 * DELETE and get back the number of rows it affected.
 */
package app.preferences;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatement extends StatementBinder {
  public final SQLiteStatement sqliteStatement;

  public SqliteStatement(SQLiteStatement paramSQLiteStatement) {
    super(paramSQLiteStatement);
    this.sqliteStatement = paramSQLiteStatement;
  }

  public final int executeUpdateDelete() {
    return this.sqliteStatement.executeUpdateDelete();
  }
}
