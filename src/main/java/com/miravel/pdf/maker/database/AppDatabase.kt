package com.miravel.pdf.maker.database

import androidx.room.RoomDatabase
import dao.QrDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun pdfDao(): QrDao
    companion object {
        /**
         * Must be assigned before its first read, or access throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: AppDatabase

    }
}
