/*
 * Builds a Room database over a single qr_table: createOpenHelper supplies the delegate that
 * creates, drops and validates that table, onOpen keeps the opened database and starts
 * invalidation tracking, and pdfDao lazily makes one QrDaoImpl per database object. The table
 * layout is spelled out three times, in the CREATE, the DROP and the expected TableInfo, and the
 * identity hash twice, so a schema change must update all of them together with the version given
 * to the delegate.
 */
package com.miravel.pdf.maker.database;

import android.content.Context;

import dao.QrDao;
import dao.QrDaoImpl;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Read without the lock first in pdfDao; volatile makes that unlocked read see a fully built
     * instance.
     */
    public volatile QrDaoImpl daoInstance;

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> map = new HashMap<>(0);
        HashMap<String, Set<String>> setMap = new HashMap<>(0);
        return new InvalidationTracker(this, map, setMap, "qr_table");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version this delegate describes; it must move together with the
        // identity hash when the table changes.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase preferenceDatabase = db;
                // Column types, NOT NULL flags and the primary key here must agree with the
                // TableInfo built in onValidateSchema, or validating a freshly created file fails.
                preferenceDatabase.execSQL("CREATE TABLE IF NOT EXISTS `qr_table` (`qr_bitmap` BLOB NOT NULL, `barcode_bitmap` BLOB NOT NULL, `myDir` TEXT NOT NULL, `filetype` TEXT NOT NULL, `qrText` TEXT NOT NULL, `isScanned` INTEGER NOT NULL, `id` INTEGER, PRIMARY KEY(`id`))");
                preferenceDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single hash row, which Room reads
                // on later opens to tell whether the stored schema matches.
                preferenceDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1fba0bd26396cfc43dedb8e54b25819d')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // Registered callbacks are notified only after the database reference and
                // invalidation tracking are in place.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before a migration; qr_table is not such
                // a table.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Each registered callback is only checked for null here, so a null entry
                        // throws NullPointerException and none of its methods run.
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only qr_table; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `qr_table`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(7);
                // Every column is expected NOT NULL except id, which is the sole primary-key
                // column at position 1.
                hashMap.put("qr_bitmap", new TableInfo.Column("qr_bitmap", "BLOB", true, 0, null, 1));
                hashMap.put("barcode_bitmap", new TableInfo.Column("barcode_bitmap", "BLOB", true, 0, null, 1));
                hashMap.put("myDir", new TableInfo.Column("myDir", "TEXT", true, 0, null, 1));
                hashMap.put("filetype", new TableInfo.Column("filetype", "TEXT", true, 0, null, 1));
                hashMap.put("qrText", new TableInfo.Column("qrText", "TEXT", true, 0, null, 1));
                hashMap.put("isScanned", new TableInfo.Column("isScanned", "INTEGER", true, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                // The first set is the expected foreign keys and the second the expected indices,
                // both empty.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo("qr_table", hashMap, hashSet, hashSet2);
                TableInfo found = TableInfo.read(db, "qr_table");
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The failure text prints both layouts, so a missing or retyped column shows up as
                // a difference between Expected and Found.
                return new RoomOpenHelper.ValidationResult(false, "qr_table(com.miravel.pdf.maker.database.QrModel).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "1fba0bd26396cfc43dedb8e54b25819d", "00fd7a934b2657420d5b35c437135285");
        Context context = configuration.context;
        String str = configuration.name;
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(callback).noBackupDirectory(false).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, since the delete and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete commits only if setTransactionSuccessful runs; the checkpoint and VACUUM
            // sit in finally so they run even if the delete throws, and VACUUM is skipped while a
            // transaction is still open because SQLite refuses to vacuum inside one.
            super.beginTransaction();
            db.execSQL("DELETE FROM `qr_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // com.miravel.pdf.maker.database.AppDatabase
    public QrDao pdfDao() {
        QrDaoImpl daoImpl;
        if (this.daoInstance != null) {
            return this.daoInstance;
        }
        synchronized (this) {
            if (this.daoInstance == null) {
                this.daoInstance = new QrDaoImpl(this);
            }
            daoImpl = this.daoInstance;
        }
        return daoImpl;
    }
}
