package com.miravel.pdf.maker.qr

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.miravel.pdf.maker.idle
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** Runs the main looper until Room's background query has delivered a value. */
fun <T> LiveData<T>.await(): T {
    var value: T? = null
    val observer = Observer<T> { value = it }
    observeForever(observer)
    var tries = 0
    while (value == null && tries++ < 200) {
        Thread.sleep(10)
        idle()
    }
    removeObserver(observer)
    return value!!
}

/** What ZXing reads back from a code in an image file (read as bytes: Robolectric's file decoding cannot close on this JDK). */
fun decode(file: File): String = file.readBytes().let { decode(BitmapFactory.decodeByteArray(it, 0, it.size)) }

/** What ZXing reads back from a drawn code. */
fun decode(bitmap: Bitmap): String {
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
    return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)).text
}

/**
 * The host's MediaStore, which Robolectric does not start: MediaStore.Images.Media.insertImage
 * inserts a row, writes the image through openOutputStream and publishes it; each row is a file.
 * (The writes go through Robolectric's output-stream hook: its ParcelFileDescriptor cannot close
 * on this JDK.)
 */
class HostMediaStore : ContentProvider() {
    private var rows = 0L
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, ++rows)
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 1
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri) = "image/jpeg"

    companion object {
        fun file(uri: Uri) = File(RuntimeEnvironment.getApplication().cacheDir, "media_" + uri.lastPathSegment)
    }
}

fun hostMediaStore() {
    Robolectric.setupContentProvider(HostMediaStore::class.java, MediaStore.AUTHORITY)
    val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
    for (row in 1L..10L) {
        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row)
        resolver.registerOutputStreamSupplier(uri) { FileOutputStream(HostMediaStore.file(uri)) }
    }
}

/** The image file a share chooser hands on (ACTION_SEND with EXTRA_STREAM from the MediaStore). */
@Suppress("DEPRECATION")
fun sharedImage(chooser: Intent): File {
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals(Intent.ACTION_SEND, send.action)
    return HostMediaStore.file(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)
}
