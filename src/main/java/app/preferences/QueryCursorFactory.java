/*
 * Cursor factory that binds a SupportSQLiteQuery's arguments into the compiled SQLiteQuery through
 * StatementBinder and then returns a standard SQLiteCursor. Typed arguments bind directly instead
 * of being passed as selection strings.
 */
package app.preferences;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
  /**
   * One factory per query; it binds only the query it was built with.
   */
  public final SupportSQLiteQuery query;

  public QueryCursorFactory(SupportSQLiteQuery paramSqlQuery) {
    this.query = paramSqlQuery;
  }

  @Override
  public final Cursor newCursor(SQLiteDatabase paramSQLiteDatabase, SQLiteCursorDriver paramSQLiteCursorDriver, String paramString, SQLiteQuery paramSQLiteQuery) {
    // Bind the query's arguments before the cursor is created
    this.query.bindTo(new StatementBinder(paramSQLiteQuery));
    return new SQLiteCursor(paramSQLiteCursorDriver, paramString, paramSQLiteQuery);
  }
}
