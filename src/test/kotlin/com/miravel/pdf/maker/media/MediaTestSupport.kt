package com.miravel.pdf.maker.media

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.Process
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.Activities.HomeActivity
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File

/**
 * The host's external-storage documents provider, reduced to what a granted tree needs: documents
 * are "primary:<path under the external storage root>", as Android's own provider names them. It
 * answers the documents contract (query, open, delete) itself, since Robolectric queries a provider
 * through the pre-O query() that DocumentsProvider refuses.
 */
class StorageDocumentsProvider : ContentProvider() {
    companion object {
        const val AUTHORITY = "com.android.externalstorage.documents"
        private val DEFAULT_COLUMNS = arrayOf(
            Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE,
            Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED
        )

        fun register() {
            val info = ProviderInfo().apply { authority = AUTHORITY; exported = true }
            Robolectric.buildContentProvider(StorageDocumentsProvider::class.java).create(info)
        }
    }

    private val root get() = Environment.getExternalStorageDirectory()
    private fun fileOf(uri: Uri) = File(root, DocumentsContract.getDocumentId(uri).removePrefix("primary:"))
    private fun idOf(file: File) = "primary:" + file.relativeTo(root).path

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: DEFAULT_COLUMNS
        val cursor = MatrixCursor(columns)
        val file = fileOf(uri)
        val rows = if (uri.lastPathSegment == "children") file.listFiles()?.sortedBy { it.name }.orEmpty()
        else listOf(file).filter { it.exists() }
        for (row in rows) {
            cursor.addRow(columns.map {
                when (it) {
                    Document.COLUMN_DOCUMENT_ID -> idOf(row)
                    Document.COLUMN_DISPLAY_NAME -> row.name
                    Document.COLUMN_MIME_TYPE -> if (row.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream"
                    Document.COLUMN_FLAGS -> Document.FLAG_SUPPORTS_DELETE or Document.FLAG_SUPPORTS_WRITE
                    Document.COLUMN_SIZE -> row.length()
                    Document.COLUMN_LAST_MODIFIED -> row.lastModified()
                    else -> null
                }
            })
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode))

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method == "android:deleteDocument") {
            @Suppress("DEPRECATION")
            val uri = extras!!.getParcelable<Uri>("uri")!!
            if (!fileOf(uri).delete()) throw IllegalStateException("Failed to delete $uri")
            return Bundle()
        }
        return super.call(method, arg, extras)
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** Registers the app's FileProvider, which Robolectric does not start from the manifest. */
fun registerFileProvider() {
    val info = ProviderInfo().apply {
        authority = "com.miravel.pdf.provider"
        grantUriPermissions = true
    }
    // FileProvider keeps each authority's roots in a static cache; a new process starts without
    // them, while the tests share one class loader whose storage root changes per test.
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    val context = RuntimeEnvironment.getApplication()
    info.packageName = context.packageName
    val manifestInfo = context.packageManager.resolveContentProvider("com.miravel.pdf.provider", 0)
    Robolectric.buildContentProvider(FileProvider::class.java).create(manifestInfo ?: info)
}

/** Puts the public folders (Download, …) under the external storage root, as on a device. */
fun publicFoldersUnderStorageRoot() {
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
}

/** A file of the given size under the external storage root (the WhatsApp folders). */
fun mediaFile(path: String, size: Int, fill: Int = 1): File {
    val file = File(Environment.getExternalStorageDirectory(), path)
    file.parentFile!!.mkdirs()
    file.writeBytes(ByteArray(size) { fill.toByte() })
    return file
}

/** Lets the IO coroutines finish and the main looper deliver their results (until it holds). */
fun settle(until: (() -> Boolean)? = null) {
    var tries = 0
    do {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    } while (if (until == null) tries++ < 10 else !until() && tries++ < 150)
}

/** Measures and lays out a screen, so its lists bind their rows. */
fun layout(view: View) {
    view.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
    )
    view.layout(0, 0, 1080, 1920)
}

/** The primary storage volume the folder picker opens on. */
fun addPrimaryVolume() {
    val context = RuntimeEnvironment.getApplication()
    val volume = StorageVolumeBuilder(
        "primary", Environment.getExternalStorageDirectory(), "Internal storage",
        Process.myUserHandle(), Environment.MEDIA_MOUNTED
    ).setIsPrimary(true).setIsEmulated(true).build()
    shadowOf(context.getSystemService(StorageManager::class.java)).addStorageVolume(volume)
}

private val homes = ArrayList<ActivityController<HomeActivity>>()

/** Home, with one of its bottom tabs chosen. */
fun homeTab(item: Int): Pair<HomeActivity, Fragment> {
    SplashActivity.isFirstOpen = false
    SplashActivity.dataFetched = true
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { homes.add(it) }.get()
    home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = item
    settle()
    return home to home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home)!!
}

/** Closes the Home screens a test opened: their observers of Home's shared state go with them. */
fun closeHomes() {
    homes.forEach { runCatching { it.pause().stop().destroy() } }
    homes.clear()
}

/**
 * The folder-access dialog is allowed and the system folder picker, started by host, answers with
 * the tree of folder (a path under the storage root).
 */
fun allowFolder(host: Activity, folder: String): Uri {
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.b_allow).performClick()
    settle()
    val pick = shadowOf(host).nextStartedActivityForResult
    assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.action)
    val tree = DocumentsContract.buildTreeDocumentUri(StorageDocumentsProvider.AUTHORITY, "primary:$folder")
    shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(tree))
    settle()
    return tree
}
