/*
 * Queries go through QueryCursorFactory, which binds a SupportSQLiteQuery's arguments while the
 * cursor is built, so query passes the SQL text with no selection arguments. insertPreference
 * writes one row to the Preference table. The transaction methods follow SQLiteDatabase's order:
 * begin, mark successful, end.
 */
package app.preferences;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;

import java.io.IOException;

/**
 * Thin wrapper that gives one SQLiteDatabase a closeable query interface. Every method forwards
 * to that handle, so closing this wrapper closes the database.
 */
public final class PreferenceDatabase implements Closeable {
  /**
   * Passed as the selection arguments because binding happens in the cursor factory instead.
   */
  public static final String[] EMPTY_ARGS = new String[0];
  public final SQLiteDatabase database;

  public PreferenceDatabase(SQLiteDatabase paramSQLiteDatabase) {
    this.database = paramSQLiteDatabase;
  }

  public final void beginTransaction() {
    this.database.beginTransaction();
  }

  @Override
  public final void close() throws IOException {
    this.database.close();
  }

  public final void endTransaction() {
    // Commits only if setTransactionSuccessful was called after beginTransaction; otherwise the
    // transaction rolls back.
    this.database.endTransaction();
  }

  public final void execSql(String paramString) throws SQLException {
    this.database.execSQL(paramString);
  }

  public final String getPath() {
    return this.database.getPath();
  }

  public final void insertPreference(Object[] paramArrayOfObject) throws SQLException {
    // The two array elements bind by position, the first to @key and the second to @long_value.
    // Because of OR REPLACE, a row that breaks a uniqueness constraint on the table is replaced
    // instead of making the insert fail.
    this.database.execSQL("INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)", paramArrayOfObject);
  }

  public final Cursor query(SupportSQLiteQuery paramSqlQuery) {
    // The null edit table gives a cursor that does not point at a table to edit.
    return this.database.rawQueryWithFactory(new QueryCursorFactory(paramSqlQuery), paramSqlQuery.getSql(), EMPTY_ARGS, null);
  }

  /**
   * Wraps plain SQL with no arguments, so the factory has nothing to bind.
   */
  public final Cursor query(String paramString) {
    return query(new SimpleSQLiteQuery(paramString));
  }

  public final void setTransactionSuccessful() {
    this.database.setTransactionSuccessful();
  }
}
