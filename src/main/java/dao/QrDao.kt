package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.miravel.pdf.maker.database.QrModel

/**
 * History store of whatscan.db's qr_table. getAll lists scanned codes, getAllQr generated ones,
 * newest first. QrDaoImpl is the implementation.
 */
@Dao
interface QrDao {
    @Query("SELECT * FROM qr_table WHERE isScanned = 1 ORDER BY id DESC")
    fun getAll(): LiveData<List<QrModel>>

    @Query("SELECT * FROM qr_table WHERE isScanned = 0 ORDER BY id DESC")
    fun getAllQr(): LiveData<List<QrModel>>

    @Insert
    fun insert(qr: QrModel)

    @Delete
    fun delete(qr: QrModel)
}
