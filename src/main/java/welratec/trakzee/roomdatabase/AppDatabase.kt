package welratec.trakzee.roomdatabase

import android.content.Context
import apilog.ApiLogDao
import androidx.room.Room
import androidx.room.RoomDatabase
import app.entity.GeofenceDao
import app.entity.GeofencePointDao
import app.viewmode.ReportHeaderDao
import app.screenlabel.ScreenLabelDao
import app.talmerio.data.TalmeRioDao
import app.language.UserLanguageDao
import app.attachment.AttachmentDao
import app.viewmode.ReportViewModeDao

/**
 * The app's local database (Room): report view modes, the geofences cached for the maps, the
 * screen labels, the API call log and the expired objects.
 * One instance per process.
 */
abstract class AppDatabase : RoomDatabase() {
    /** The live map's geofence filter. */
    val filterState: FilterStateDao by lazy { FilterStateDao(this) }

    private val screens: ScreenDao by lazy { ScreenDao(this) }

    /** The screens whose access a push changed. */
    fun screenDao(): ScreenDao = screens


    abstract fun reportViewModeDao(): ReportViewModeDao

    abstract fun reportRepository(): ReportHeaderDao

    abstract fun getGeofenceDao(): GeofenceDao

    abstract fun getGeofencePointDao(): GeofencePointDao

    abstract fun screenLabelDao(): ScreenLabelDao

    abstract fun apiLogDao(): ApiLogDao

    abstract fun getTalmeRioDao(): TalmeRioDao

    abstract fun languageDao(): UserLanguageDao

    abstract fun attachmentDao(): AttachmentDao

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
