package com.miravel.pdf.maker.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of qr_table in whatscan.db (see AppDatabase_Impl for the schema). A scanned code is kept
 * with isScanned = true, a generated one with false.
 */
@Entity(tableName = "qr_table")
class QrModel(
    // the code's image as PNG bytes
    @ColumnInfo(name = "qr_bitmap") var imageBytes: ByteArray,
    @ColumnInfo(name = "barcode_bitmap") var barcodeBytes: ByteArray,
    // "<type>_<millis>": the history rows read the time after the "_"
    @ColumnInfo(name = "myDir") var fileId: String,
    // the code type: text, link, wifi, ... or barcode
    @ColumnInfo(name = "filetype") var qrType: String,
    // the scanned or encoded text
    @ColumnInfo(name = "qrText") var detail: String,
    @ColumnInfo(name = "isScanned") var isScanned: Boolean,
    @PrimaryKey @ColumnInfo(name = "id") var id: Int? = null
)
