package welratec.trakzee.roomdatabase

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.entity.GeofenceDao
import app.entity.GeofencePointDao
import app.viewmode.ReportHeaderDao
import app.viewmode.ReportViewModeDao

/**
 * The app's local database (Room): report view modes and the geofences cached for the maps.
 * One instance per process.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun reportViewModeDao(): ReportViewModeDao

    abstract fun reportRepository(): ReportHeaderDao

    abstract fun getGeofenceDao(): GeofenceDao

    abstract fun getGeofencePointDao(): GeofencePointDao

    companion object {
        private const val DATABASE_NAME = "trakzee_db"

        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
