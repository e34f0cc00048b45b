package com.miravel.pdf.maker.database;

import android.content.Context;

import dao.QrDao;
import dao.QrDaoImpl;
import schema.TableSchema;
import sqlapi.DatabaseAccess;
import sqlapi.SqlOpenHelper;
import app.preferences.PreferenceDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import persistence.ChangeTracker;
import persistence.DatabaseConfig;
import persistence.SchemaOpenHelper;

/**
 * Binds AppDatabase to the single table qr_table; the CREATE statement, the expected columns in
 * validateSchema and the hash strings must change together.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile QrDaoImpl daoInstance;

    @Override // persistence.BaseDatabase
    public ChangeTracker createChangeTracker() {
        HashMap<String, String> map = new HashMap<>(0);
        HashMap<String, Set<String>> setMap = new HashMap<>(0);
        // Only qr_table is observed; both maps are empty, so no other names are tracked.
        return new ChangeTracker(this, map, setMap, "qr_table");
    }

    @Override // persistence.BaseDatabase
    public SqlOpenHelper createOpenHelper(DatabaseConfig configuration) {
        SchemaOpenHelper callback = new SchemaOpenHelper(configuration, new SchemaOpenHelper.Delegate(1) {

            @Override // persistence.SchemaOpenHelper.Delegate
            public void createTables(DatabaseAccess db) {
                PreferenceDatabase preferenceDatabase = (PreferenceDatabase) db;
                // id is INTEGER PRIMARY KEY without NOT NULL, so SQLite assigns a rowid when an
                // insert leaves it null.
                preferenceDatabase.execSql("CREATE TABLE IF NOT EXISTS `qr_table` (`qr_bitmap` BLOB NOT NULL, `barcode_bitmap` BLOB NOT NULL, `myDir` TEXT NOT NULL, `filetype` TEXT NOT NULL, `qrText` TEXT NOT NULL, `isScanned` INTEGER NOT NULL, `id` INTEGER, PRIMARY KEY(`id`))");
                preferenceDatabase.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Keep this hash identical to the first string passed to the helper below.
                preferenceDatabase.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1fba0bd26396cfc43dedb8e54b25819d')");
            }

            @Override // persistence.SchemaOpenHelper.Delegate
            public void onOpen(DatabaseAccess db) {
                // The database is stored before initDatabase and the callbacks run, so it is
                // already set when they do.
                AppDatabase_Impl.this.database = db;
                AppDatabase_Impl.this.initDatabase(db);
                if (AppDatabase_Impl.this.callbacks != null) {
                    int size = AppDatabase_Impl.this.callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.callbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // persistence.SchemaOpenHelper.Delegate
            public void beforeMigration(DatabaseAccess db) {
                schema.SchemaUtil.prepareMigration(db);
            }

            @Override // persistence.SchemaOpenHelper.Delegate
            public void onCreate() {
                if (AppDatabase_Impl.this.callbacks != null) {
                    int size = AppDatabase_Impl.this.callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Only null-checks each registered callback; a null entry throws
                        // NullPointerException, and no callback is invoked.
                        Objects.requireNonNull(AppDatabase_Impl.this.callbacks.get(i));
                    }
                }
            }

            @Override // persistence.SchemaOpenHelper.Delegate
            public void dropTables(DatabaseAccess db) {
                ((PreferenceDatabase) db).execSql("DROP TABLE IF EXISTS `qr_table`");
                if (AppDatabase_Impl.this.callbacks != null) {
                    int size = AppDatabase_Impl.this.callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.callbacks.get(i));
                    }
                }
            }

            @Override // persistence.SchemaOpenHelper.Delegate
            public void afterMigration() {
            }

            @Override // persistence.SchemaOpenHelper.Delegate
            public SchemaOpenHelper.ValidationResult validateSchema(DatabaseAccess db) {
                // Must mirror the CREATE statement column for column; id, the nullable primary
                // key, is the only entry with different flags. The two empty sets mean nothing
                // beyond columns is expected.
                HashMap hashMap = new HashMap(7);
                hashMap.put("qr_bitmap", new TableSchema.Column("qr_bitmap", "BLOB", true, 0, null, 1));
                hashMap.put("barcode_bitmap", new TableSchema.Column("barcode_bitmap", "BLOB", true, 0, null, 1));
                hashMap.put("myDir", new TableSchema.Column("myDir", "TEXT", true, 0, null, 1));
                hashMap.put("filetype", new TableSchema.Column("filetype", "TEXT", true, 0, null, 1));
                hashMap.put("qrText", new TableSchema.Column("qrText", "TEXT", true, 0, null, 1));
                hashMap.put("isScanned", new TableSchema.Column("isScanned", "INTEGER", true, 0, null, 1));
                hashMap.put("id", new TableSchema.Column("id", "INTEGER", false, 1, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableSchema expected = new TableSchema("qr_table", hashMap, hashSet, hashSet2);
                TableSchema found = TableSchema.read(db, "qr_table");
                // Any difference fails validation; the message prints both the expected and the
                // found schema.
                if (expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(true, null);
                }
                return new SchemaOpenHelper.ValidationResult(false, "qr_table(com.miravel.pdf.maker.database.QrModel).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "1fba0bd26396cfc43dedb8e54b25819d", "00fd7a934b2657420d5b35c437135285");
        Context context = configuration.context;
        String str = configuration.name;
        // A null context is rejected with IllegalArgumentException before the factory is called.
        if (context != null) {
            return configuration.factory.create(new SqlOpenHelper.Configuration(context, str, callback, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // com.miravel.pdf.maker.database.AppDatabase
    public QrDao pdfDao() {
        QrDaoImpl daoImpl;
        // The volatile read skips the lock once the DAO exists; the second null check under the
        // lock stops two threads from each building one.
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
