/*
 * Implements QrDao directly on a RoomDatabase. insert and delete each run one statement through an
 * adapter built in the constructor, inside their own transaction. getAll and getAllQr share query,
 * which turns a cursor read into LiveData that is refreshed whenever qr_table changes. The
 * isScanned flag splits the table: insert stores it as 1 or 0, and the two reads filter on exactly
 * those values.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.miravel.pdf.maker.database.QrModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * QrDao over qr_table, written the way Room's processor writes a DAO (no processor runs here).
 */
public final class QrDaoImpl implements QrDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<QrModel> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<QrModel> deletionAdapter;

    public QrDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<QrModel>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a duplicate key fail with a constraint error; insert then skips
                // setTransactionSuccessful, so the write rolls back.
                return "INSERT OR ABORT INTO `qr_table` (`qr_bitmap`,`barcode_bitmap`,`myDir`,`filetype`,`qrText`,`isScanned`,`id`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, QrModel value) {
                // Indexes 1 to 7 follow the column order in createQuery; isScanned is stored as 1
                // or 0.
                stmt.bindBlob(1, value.getImageBytes());
                stmt.bindBlob(2, value.getBarcodeBytes());
                stmt.bindString(3, value.getFileId());
                stmt.bindString(4, value.getQrType());
                stmt.bindString(5, value.getDetail());
                stmt.bindLong(6, value.isScanned() ? 1 : 0);
                // A null id is bound as SQL NULL, because unboxing it for bindLong would throw.
                if (value.getId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getId());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<QrModel>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `qr_table` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, QrModel value) {
                // Rows match by id alone; a null id gives id = NULL, which is never true in SQL,
                // so nothing is deleted.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
    }

    @Override
    public void insert(QrModel qr) {
        // Throws if called inside a suspending transaction; finally always ends the transaction,
        // which commits only if insert returned normally.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(qr);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(QrModel qr) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handle(qr);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<QrModel>> getAll() {
        return query("SELECT * FROM qr_table WHERE isScanned = 1 ORDER BY id DESC");
    }

    @Override
    public LiveData<List<QrModel>> getAllQr() {
        return query("SELECT * FROM qr_table WHERE isScanned = 0 ORDER BY id DESC");
    }

    private LiveData<List<QrModel>> query(String sql) {
        // The SQL has no placeholders, so the pooled statement is acquired with zero arguments;
        // finalize returns it to the pool once the callable is collected.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // While observed, the callable reruns on a background thread each time qr_table is
        // invalidated, so every insert or delete through this database yields a fresh list.
        return database.getInvalidationTracker().createLiveData(new String[]{"qr_table"}, false, new Callable<List<QrModel>>() {
            @Override
            public List<QrModel> call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws instead of reading wrong data.
                    int qrBitmap = CursorUtil.getColumnIndexOrThrow(cursor, "qr_bitmap");
                    int barcodeBitmap = CursorUtil.getColumnIndexOrThrow(cursor, "barcode_bitmap");
                    int myDir = CursorUtil.getColumnIndexOrThrow(cursor, "myDir");
                    int filetype = CursorUtil.getColumnIndexOrThrow(cursor, "filetype");
                    int qrText = CursorUtil.getColumnIndexOrThrow(cursor, "qrText");
                    int isScanned = CursorUtil.getColumnIndexOrThrow(cursor, "isScanned");
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    List<QrModel> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Rows keep the id DESC order of the SQL; any nonzero isScanned reads as
                        // true, and a NULL id stays null instead of becoming 0.
                        result.add(new QrModel(cursor.getBlob(qrBitmap), cursor.getBlob(barcodeBitmap),
                                cursor.getString(myDir), cursor.getString(filetype), cursor.getString(qrText),
                                cursor.getInt(isScanned) != 0, cursor.isNull(id) ? null : cursor.getInt(id)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
