package com.miravel.pdf.maker.qr

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.database.AppDatabase
import com.miravel.pdf.maker.database.QrModel
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorHistoryActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScanHistory
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** J16 and J17: both history screens list their own rows and delete one after "Yes". */
@RunWith(RobolectricTestRunner::class)

class QrHistoryScreensTest {
    @Before
    fun rows() {
        AppDatabase.instance = null
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication())!!.pdfDao()
        dao.insert(QrModel(byteArrayOf(1), byteArrayOf(1), "whatGenerator_1000", "text", "", false))
        dao.insert(QrModel(byteArrayOf(2), byteArrayOf(2), "whatGenerator_2000", "wifi", "", false))
        dao.insert(QrModel(byteArrayOf(3), byteArrayOf(3), "whatScan_3000", "qr", "https://a.b", true))
        dao.insert(QrModel(byteArrayOf(4), byteArrayOf(4), "whatScan_4000", "qr", "hello", true))
        dao.insert(QrModel(byteArrayOf(5), byteArrayOf(5), "whatScan_5000", "barcode", "12345670", true))
    }

    private fun deleteFirstRow(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<View>(R.id.delete_icon).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    @Test
    fun generatedHistoryListsAndDeletes() {
        val activity = Robolectric.buildActivity(QrGeneratorHistoryActivity::class.java).setup().get()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.qr_genrate_rv)
        assertEquals(2, list.adapter!!.itemCount)
        deleteFirstRow(list)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(listOf("text"), AppDatabase.instance!!.pdfDao().getAllQr().await().map { it.qrType })
    }

    @Test
    fun scanHistoryListsAndDeletes() {
        val activity = Robolectric.buildActivity(QrScanHistory::class.java).setup().get()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.qr_genrate_rv)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.noFilesFound).visibility)
        deleteFirstRow(list)
        assertEquals(listOf("hello", "https://a.b"), AppDatabase.instance!!.pdfDao().getAll().await().map { it.detail })
        assertEquals(2, list.adapter!!.itemCount)
    }
}
