package androidx.appcompat.widget

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import java.io.File

/**
 * The app's own helper that the build filed under this name: copies a document found through the
 * granted folder into the cache, under the document's own name.
 */
object t0_2 {
    @JvmStatic
    fun c(document: DocumentFile, activity: WhatsCleanerActivity1, context: Context, uri: Uri): File =
        WhatsCleanerActivity1.copyUriToCacheFile(activity, context, uri, document.name!!)
}
