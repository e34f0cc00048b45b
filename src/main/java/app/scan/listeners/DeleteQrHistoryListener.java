/*
 * Handles the confirm button of a delete dialog for one saved QR entry, for three history screens.
 * onClick closes the dialog, reads the QrModel at the stored position, makes sure the shared Room
 * AppDatabase exists, and deletes the entity through QrDaoImpl. It then removes the same position
 * from the in-memory list and refreshes the adapter. The type field picks the host and the field
 * layout: for types 0 and 1, adapter holds a reference to the list and data holds a
 * QrHistoryAdapter reference, while type 2 keeps the ArrayList itself in data and a
 * QrHistoryAdapter2 reference in adapter.
 */
package app.scan.listeners;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.miravel.pdf.maker.database.AppDatabase;
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScanHistory;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_barcode_history.BarcodeHistoryFragment;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_history.QrHistoryFragment;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import java.io.Serializable;
import java.util.ArrayList;

import app.listeners.QrHistoryAdapter;
import app.listeners.QrHistoryAdapter2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import dao.QrDao;
import dao.QrDaoImpl;
import com.miravel.pdf.maker.database.QrModel;

public final class DeleteQrHistoryListener implements DialogInterface.OnClickListener {
    /**
     * A value of 0 reads fragment as a QrScanHistory activity, 1 as a BarcodeHistoryFragment, and
     * any other value as a QrHistoryFragment. A host of another class throws ClassCastException at
     * the cast.
     */
    public final int type;
    public final Ref.ObjectRef adapter;
    public final int position;
    public final Object fragment;
    /**
     * Typed Serializable because it holds either a Ref.ObjectRef or an ArrayList, and both
     * implement that interface.
     */
    public final Serializable data;
    
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (type) {
            case 0: {
                Ref.ObjectRef allQrs = adapter;
                int index = position;
                LocalizationActivity qrScanHistory = (QrScanHistory) fragment;
                Ref.ObjectRef qrAdapter = (Ref.ObjectRef) data;
                dialog.cancel();
                // The list is read from the reference at click time, so the host may swap in a new
                // list after building the listener. A position outside the list throws
                // IndexOutOfBoundsException after the dialog has closed and before any delete.
                Object item = ((ArrayList) allQrs.element).get(index);
                QrModel qrEntity = (QrModel) item;
                if (AppDatabase.instance == null) {
                    // Builds the shared database once, when none exists, from the application
                    // context. allowMainThreadQueries lets the delete below run on the UI thread
                    // that delivers the click.
                    synchronized (Reflection.getOrCreateKotlinClass(AppDatabase.class)) {
                        RoomDatabase.Builder builder = Room.databaseBuilder(qrScanHistory.getApplicationContext(), AppDatabase.class, "whatscan.db");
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
                ((ArrayList) allQrs.element).remove(index);
                ((QrHistoryAdapter) qrAdapter.element).notifyDataSetChanged();
                return;
            }
            case 1: {
                Ref.ObjectRef allQrs = adapter;
                int index = position;
                Fragment barcodeHistoryFragment = (BarcodeHistoryFragment) fragment;
                Ref.ObjectRef qrAdapter = (Ref.ObjectRef) data;
                dialog.cancel();
                Object item = ((ArrayList) allQrs.element).get(index);
                QrModel qrEntity = (QrModel) item;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached. That happens before the database step, so nothing is deleted.
                Context context = barcodeHistoryFragment.requireActivity();
                if (AppDatabase.instance == null) {
                    synchronized (Reflection.getOrCreateKotlinClass(AppDatabase.class)) {
                        RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "whatscan.db");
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
                ((ArrayList) allQrs.element).remove(index);
                ((QrHistoryAdapter) qrAdapter.element).notifyDataSetChanged();
                return;
            }
            default: {
                // Type 2 layout: data is the list itself, and adapter holds the QrHistoryAdapter2
                // reference.
                ArrayList allQrs = (ArrayList) data;
                int index = position;
                Fragment qrHistoryFragment = (QrHistoryFragment) fragment;
                Ref.ObjectRef qrAdapter = adapter;
                dialog.cancel();
                Object item = allQrs.get(index);
                QrModel qrEntity = (QrModel) item;
                Context context = qrHistoryFragment.requireActivity();
                if (AppDatabase.instance == null) {
                    synchronized (Reflection.getOrCreateKotlinClass(AppDatabase.class)) {
                        RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "whatscan.db");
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
                allQrs.remove(index);
                ((QrHistoryAdapter2) qrAdapter.element).notifyDataSetChanged();
                return;
            }
        }
    }
    /**
     * General constructor for types 0 and 1. Here data is a Ref.ObjectRef, the form those branches
     * cast it to.
     */
    public DeleteQrHistoryListener(Ref.ObjectRef adapter, int position, Object fragment, Ref.ObjectRef data, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        this.fragment = fragment;
        this.data = data;
    }

    /**
     * Fixes type 2 and stores the list directly in data, the layout the default branch reads.
     */
    public DeleteQrHistoryListener(ArrayList data, int position, QrHistoryFragment fragment, Ref.ObjectRef adapter) {
        this.type = 2;
        this.data = data;
        this.position = position;
        this.fragment = fragment;
        this.adapter = adapter;
    }

}
