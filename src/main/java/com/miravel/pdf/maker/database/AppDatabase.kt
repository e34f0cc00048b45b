package com.miravel.pdf.maker.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.QrDao

@Database(entities = [QrModel::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun pdfDao(): QrDao
    companion object {
        /**
         * Null until a screen builds the database; the callers test it before their first read.
         */
        @JvmField
        @Volatile
        var instance: AppDatabase? = null

        /**
         * whatscan.db, built once on the application context like the screens do. Main-thread
         * queries are allowed since the history screens delete on the click thread.
         */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase? {
            if (instance == null) {
                synchronized(AppDatabase::class) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "whatscan.db")
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
            return instance
        }

    }
}
