/*
 * Confirm handler for deleting one QR entry in QrGeneratorHistoryActivity's list. It closes the
 * dialog, deletes the QrModel at the stored position through the shared Room database, then
 * removes that position from the list and refreshes the QrHistoryAdapter2.
 */
package app.scan.listeners;

import android.content.DialogInterface;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.miravel.pdf.maker.database.AppDatabase;
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorHistoryActivity;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import java.util.ArrayList;

import app.listeners.QrHistoryAdapter2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import dao.QrDao;
import dao.QrDaoImpl;
import com.miravel.pdf.maker.database.QrModel;

public final class DeleteQrDialogListener implements DialogInterface.OnClickListener {
    public final ArrayList qrList;
    public final int position;
    public final QrGeneratorHistoryActivity activity;
    /**
     * Read through the reference at click time, so the adapter may be assigned after this listener
     * is built.
     */
    public final Ref.ObjectRef adapter;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList allQrs = qrList;
        int index = position;
        LocalizationActivity localizationActivity = activity;
        Ref.ObjectRef qrAdapter = adapter;
        dialog.cancel();
        Object item = allQrs.get(index);
        QrModel qrEntity = (QrModel) item;
        // Creates the shared database "whatscan.db" only when none exists yet. Main-thread queries
        // are allowed because the delete runs inside the click callback on the UI thread.
        if (AppDatabase.instance == null) {
            synchronized (Reflection.getOrCreateKotlinClass(AppDatabase.class)) {
                RoomDatabase.Builder builder = Room.databaseBuilder(localizationActivity.getApplicationContext(), AppDatabase.class, "whatscan.db");
                builder.allowMainThreadQueries();
                AppDatabase.instance = (AppDatabase) builder.build();
            }
        }
        AppDatabase appDatabase = AppDatabase.instance;
        if (appDatabase != null) {
            QrDao pdfDao = appDatabase.pdfDao();
            if (pdfDao != null) {
                ((QrDaoImpl) pdfDao).delete(qrEntity);
            }
        }
        // The list shrinks only after the database delete, and the same index picks both the row
        // and the list entry.
        allQrs.remove(index);
        ((QrHistoryAdapter2) qrAdapter.element).notifyDataSetChanged();
    }
    public DeleteQrDialogListener(ArrayList qrList, int position, QrGeneratorHistoryActivity activity, Ref.ObjectRef adapter) {
        this.qrList = qrList;
        this.position = position;
        this.activity = activity;
        this.adapter = adapter;
    }

}
