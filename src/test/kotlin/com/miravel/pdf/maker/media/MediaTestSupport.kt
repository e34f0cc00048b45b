package com.miravel.pdf.maker.media

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miravel.pdf.maker.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

        /** Grants the tree of a folder under the storage root, as the folder picker would. */
        fun grant(context: Context, folder: String): Uri {
            val uri = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:$folder")
            context.contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            return uri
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
    val context = RuntimeEnvironment.getApplication()
    info.packageName = context.packageName
    val manifestInfo = context.packageManager.resolveContentProvider("com.miravel.pdf.provider", 0)
    Robolectric.buildContentProvider(FileProvider::class.java).create(manifestInfo ?: info)
}

/** A file of the given size under the external storage root (the WhatsApp folders). */
fun mediaFile(path: String, size: Int, fill: Int = 1): File {
    val file = File(Environment.getExternalStorageDirectory(), path)
    file.parentFile!!.mkdirs()
    file.writeBytes(ByteArray(size) { fill.toByte() })
    return file
}

/** Lets the IO coroutines finish and the main looper deliver their results. */
fun settle(until: () -> Boolean = { false }) {
    var tries = 0
    do {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    } while (!until() && tries++ < 150)
}

/** Measures and lays out a screen, so its lists bind their rows. */
fun layout(view: View) {
    view.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
    )
    view.layout(0, 0, 1080, 1920)
}

/** Shows a Home tab's fragment in a host carrying the bottom bar, as HomeActivity does. */
fun showTab(fragment: Fragment): AppCompatActivity {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    val host = controller.get()
    host.setTheme(R.style.AppTheme)
    controller.create()
    val root = LinearLayout(host)
    val container = FrameLayout(host).apply { id = View.generateViewId() }
    val nav = BottomNavigationView(host).apply { id = R.id.nav_view }
    root.addView(container)
    root.addView(nav)
    host.setContentView(root)
    controller.start().resume()
    host.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
    return host
}
