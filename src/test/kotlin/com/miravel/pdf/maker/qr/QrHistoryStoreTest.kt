/*
 * Checks the history store through AppDatabase alone: getInstance keeps returning one cached
 * instance, inserted rows split by their final boolean between getAll and getAllQr, and delete
 * removes only the row it is given. Each query is LiveData, so await from the support file runs
 * the main looper until Room has delivered a value.
 */
package com.miravel.pdf.maker.qr

import com.miravel.pdf.maker.database.AppDatabase
import com.miravel.pdf.maker.database.QrModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Issue 3: whatscan.db's qr_table through AppDatabase, as the history screens open it. */
@RunWith(RobolectricTestRunner::class)
class QrHistoryStoreTest {
    @Before
    fun freshDatabase() {
        // Cleared before each test so getInstance builds the instance again instead of reusing one
        // from an earlier test.
        AppDatabase.instance = null
    }

    @Test
    fun rowsAreInsertedListedByKindAndDeleted() {
        val context = RuntimeEnvironment.getApplication()
        val db = AppDatabase.getInstance(context)!!
        // One shared instance, the one the screens test against null.
        assertSame(db, AppDatabase.getInstance(context))
        assertSame(db, AppDatabase.instance)
        val dao = db.pdfDao()
        dao.insert(QrModel(byteArrayOf(1), byteArrayOf(1), "whatScan_1000", "qr", "hello", true))
        dao.insert(QrModel(byteArrayOf(2), byteArrayOf(2), "whatGenerator_2000", "text", "", false))
        dao.insert(QrModel(byteArrayOf(3), byteArrayOf(3), "whatGenerator_3000", "link", "", false))

        val scanned = dao.getAll().await()
        assertEquals(listOf("hello"), scanned.map { it.detail })
        // Newest generated code first; the bytes come back as stored.
        val generated = dao.getAllQr().await()
        // The link row, inserted after the text row, comes first.
        assertEquals(listOf("link", "text"), generated.map { it.qrType })
        // The link row was stored with the single byte 3, so its first image byte proves the bytes
        // round-trip.
        assertEquals(3.toByte(), generated[0].imageBytes[0])

        dao.delete(generated[0])
        assertEquals(listOf("text"), dao.getAllQr().await().map { it.qrType })
        // Deleting a generated row leaves the one scanned row untouched.
        assertEquals(1, dao.getAll().await().size)
    }
}
