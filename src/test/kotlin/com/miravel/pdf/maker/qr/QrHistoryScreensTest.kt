/*
 * Drives the generated-code and scanned-code history screens over one database seeded before each
 * test with two generated rows and three scanned rows. Each test builds its screen, settles
 * background work, lays out the RecyclerView so its rows exist as child views, then taps rows,
 * icons and dialog buttons. It checks the intents started, the code decoded back from the image
 * that was handed on, and the rows left in the database. Generated rows carry real PNG images of
 * encoded codes so that shared or reopened images decode to text; scanned rows carry single bytes,
 * since only their detail text is compared.
 */
package com.miravel.pdf.maker.qr

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.tabs.ImageSaver
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.settle
import com.miravel.pdf.maker.database.AppDatabase
import com.miravel.pdf.maker.database.QrModel
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorHistoryActivity
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScanHistory
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayOutputStream

/**
 * J16 and J17: both history screens list their own rows and delete one after "Yes"; a generated
 * code is shared as an image or opened again in the result screen without a new row.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrHistoryScreensTest {
    /**
     * Encodes the text as a code bitmap with ImageSaver.encode and compresses it losslessly at
     * quality 100, so decode later reads back exactly this text; the same bytes fill both
     * byte-array arguments of QrModel.
     */
    private fun png(text: String) =
        ByteArrayOutputStream().also { ImageSaver.encode(text)!!.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    @Before
    fun rows() {
        // The cached instance is cleared before getInstance, so each test's rows are inserted
        // through a database instance obtained afresh.
        AppDatabase.instance = null
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication())!!.pdfDao()
        // Rows whose final argument is false are the ones getAllQr lists for the generated
        // history, as QrHistoryStoreTest shows; rows with true are the ones getAll lists for the
        // scan history.
        dao.insert(QrModel(png("Text:one"), png("Text:one"), "whatGenerator_1000", "text", "", false))
        dao.insert(QrModel(png("wifi:two"), png("wifi:two"), "whatGenerator_2000", "wifi", "", false))
        // The detail text of the scanned rows is what scanHistoryListsAndDeletes compares after a
        // delete.
        dao.insert(QrModel(byteArrayOf(3), byteArrayOf(3), "whatScan_3000", "qr", "https://a.b", true))
        dao.insert(QrModel(byteArrayOf(4), byteArrayOf(4), "whatScan_4000", "qr", "hello", true))
        dao.insert(QrModel(byteArrayOf(5), byteArrayOf(5), "whatScan_5000", "barcode", "12345670", true))
    }

    private fun layOut(list: RecyclerView) {
        // Until it is measured and laid out, the RecyclerView has created no child views, so
        // getChildAt(0) would have no row; an exact 1080 by 1920 spec leaves room for every seeded
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun deleteFirstRow(list: RecyclerView) {
        layOut(list)
        // Tapping the delete icon only opens the confirmation; the row goes only after the
        // positive button of that alert is clicked.
        list.getChildAt(0).findViewById<View>(R.id.delete_icon).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the delete and the list refresh finish before callers count rows.
        settle()
    }

    @Test
    fun generatedHistoryListsSharesAndDeletes() {
        // Installs the host MediaStore provider and its file-backed output streams, without which
        // sharing the row's image has nowhere to write.
        hostMediaStore()
        val activity = Robolectric.buildActivity(QrGeneratorHistoryActivity::class.java).setup().get()
        // Waits for Room's query to deliver the rows to the adapter.
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.qr_genrate_rv)
        // Only the two generated rows are listed, not the three scanned ones.
        assertEquals(2, list.adapter!!.itemCount)
        layOut(list)
        // Newest first: the row itself shares its image, its share icon opens it again.
        list.getChildAt(0).performClick()
        // The wifi row, inserted last, is at position 0, so the shared image decodes to its text.
        assertEquals("wifi:two", decode(sharedImage(shadowOf(activity).nextStartedActivity)))
        list.getChildAt(0).findViewById<View>(R.id.share_icon).performClick()
        val again = shadowOf(activity).nextStartedActivity
        assertEquals(QrScannerResultActivity::class.java.name, again.component!!.className)
        assertTrue(again.getBooleanExtra("history", false))
        // Building the result screen from the "history" intent puts the row's image into
        // ImageSaver.bitmap.
        Robolectric.buildActivity(QrScannerResultActivity::class.java, again).setup()
        assertEquals("wifi:two", decode(ImageSaver.bitmap!!))
        // Still two rows: reopening a generated code in the result screen adds no new history row.
        assertEquals(2, AppDatabase.instance!!.pdfDao().getAllQr().await().size)

        // Deletes the wifi row at the top, leaving only the text row.
        deleteFirstRow(list)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(listOf("text"), AppDatabase.instance!!.pdfDao().getAllQr().await().map { it.qrType })
    }

    @Test
    fun scanHistoryListsAndDeletes() {
        val activity = Robolectric.buildActivity(QrScanHistory::class.java).setup().get()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.qr_genrate_rv)
        // Three scan rows are listed, so the empty-list view is hidden.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.noFilesFound).visibility)
        deleteFirstRow(list)
        // The barcode row, inserted last, is first in the list and is the one deleted; the
        // remaining two come back newest first.
        assertEquals(listOf("hello", "https://a.b"), AppDatabase.instance!!.pdfDao().getAll().await().map { it.detail })
        assertEquals(2, list.adapter!!.itemCount)
    }
}
