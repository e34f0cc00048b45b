package com.miravel.pdf.maker.tools

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.Process
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.DocumentsProvider
import android.view.View
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File
import java.io.FileNotFoundException

/**
 * The host's part of a granted tree: Android's external-storage DocumentsProvider, reduced to
 * what DocumentFile and DocumentsContract use. Documents are "primary:<path under the external
 * storage root>", as Android names them.
 */
class ExternalStorageProvider : DocumentsProvider() {
    companion object {
        const val AUTHORITY = "com.android.externalstorage.documents"
        private val COLUMNS = arrayOf(
            Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE,
            Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED
        )

        /**
         * Robolectric's resolver hands a provider the pre-O query, which DocumentsProvider refuses;
         * [Host] takes the resolver's calls and passes them on in the form Android uses.
         */
        fun register() {
            val info = ProviderInfo().apply {
                authority = AUTHORITY
                exported = true
                grantUriPermissions = true
                readPermission = Manifest.permission.MANAGE_DOCUMENTS
                writePermission = Manifest.permission.MANAGE_DOCUMENTS
            }
            Host.documents = ExternalStorageProvider().apply { attachInfo(RuntimeEnvironment.getApplication(), info) }
            Robolectric.buildContentProvider(Host::class.java).create(info)
        }

        /** The tree Uri the folder picker hands back for a folder under the storage root. */
        fun treeOf(folder: String): Uri = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:$folder")
    }

    private val root get() = Environment.getExternalStorageDirectory()
    private fun fileOf(id: String) = File(root, id.removePrefix("primary:"))

    override fun onCreate() = true

    override fun queryRoots(projection: Array<out String>?): Cursor = MatrixCursor(arrayOf(DocumentsContract.Root.COLUMN_ROOT_ID))

    private fun row(cursor: MatrixCursor, file: File) {
        cursor.newRow()
            .add(Document.COLUMN_DOCUMENT_ID, "primary:" + file.relativeTo(root).path)
            .add(Document.COLUMN_DISPLAY_NAME, file.name)
            .add(Document.COLUMN_MIME_TYPE, if (file.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream")
            .add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_DELETE or Document.FLAG_SUPPORTS_WRITE)
            .add(Document.COLUMN_SIZE, file.length())
            .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
    }

    override fun queryDocument(documentId: String, projection: Array<out String>?): Cursor {
        val cursor = MatrixCursor(projection ?: COLUMNS)
        fileOf(documentId).takeIf { it.exists() }?.let { row(cursor, it) }
        return cursor
    }

    override fun queryChildDocuments(parentDocumentId: String, projection: Array<out String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(projection ?: COLUMNS)
        fileOf(parentDocumentId).listFiles()?.sortedBy { it.name }?.forEach { row(cursor, it) }
        return cursor
    }

    override fun isChildDocument(parentDocumentId: String, documentId: String) =
        documentId.startsWith("$parentDocumentId/")

    override fun openDocument(documentId: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(documentId), ParcelFileDescriptor.parseMode(mode))

    override fun deleteDocument(documentId: String) {
        if (!fileOf(documentId).deleteRecursively()) throw FileNotFoundException(documentId)
    }
}

/** What the resolver reaches under the storage authority: the documents provider. */
class Host : ContentProvider() {
    companion object {
        lateinit var documents: ExternalStorageProvider
    }

    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? =
        documents.query(uri, projection, null as Bundle?, null)
    override fun getType(uri: Uri): String? = documents.getType(uri)
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? = documents.call(method, arg, extras)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? = documents.openFile(uri, mode)
    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException()
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = throw UnsupportedOperationException()
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = throw UnsupportedOperationException()
}

/** The primary volume the folder picker starts from. */
fun addPrimaryVolume() {
    val context = RuntimeEnvironment.getApplication()
    val volume = StorageVolumeBuilder(
        "primary", Environment.getExternalStorageDirectory(), "Internal storage",
        Process.myUserHandle(), Environment.MEDIA_MOUNTED
    ).setIsPrimary(true).setIsEmulated(true).build()
    shadowOf(context.getSystemService(StorageManager::class.java)).addStorageVolume(volume)
}

/** The app's FileProvider, which Robolectric does not start from the manifest. */
fun registerFileProvider() {
    val info = ProviderInfo().apply {
        authority = "com.miravel.pdf.provider"
        grantUriPermissions = true
        packageName = RuntimeEnvironment.getApplication().packageName
    }
    Robolectric.buildContentProvider(FileProvider::class.java).create(info)
    // A new process starts with no cached paths; the test sandbox keeps the last test's roots.
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** A file of the given size under the external storage root (the WhatsApp folders). */
fun whatsFile(path: String, size: Int = 1024, fill: Int = 7): File {
    val file = File(Environment.getExternalStorageDirectory(), path)
    file.parentFile!!.mkdirs()
    file.writeBytes(ByteArray(size) { fill.toByte() })
    return file
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets the screens' IO coroutines finish and the main looper deliver their results. */
fun settle(until: () -> Boolean) {
    var tries = 0
    do {
        Thread.sleep(20)
        idle()
    } while (!until() && tries++ < 250)
}

/** Measures and lays out a screen, so its lists bind their rows. */
fun layout(view: View) {
    view.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
    )
    view.layout(0, 0, 1080, 1920)
}
