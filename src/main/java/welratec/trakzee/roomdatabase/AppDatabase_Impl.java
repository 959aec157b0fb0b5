package welratec.trakzee.roomdatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import apilog.ApiLogDao;
import apilog.ApiLogDaoImpl;
import app.entity.GeofenceDao;
import app.entity.GeofenceDao_Impl;
import app.entity.GeofencePointDao;
import app.entity.GeofencePointDao_Impl;
import app.screenlabel.ScreenLabelDao;
import app.screenlabel.ScreenLabelDaoImpl;
import app.talmerio.data.TalmeRioDao;
import app.talmerio.data.TalmeRioDaoImpl;
import app.language.UserLanguageDao;
import app.language.UserLanguageDaoImpl;
import app.attachment.AttachmentDao;
import app.attachment.AttachmentDaoImpl;
import app.viewmode.ReportViewModeDao;
import app.viewmode.ReportViewModeDao_Impl;

/**
 * Room implementation of AppDatabase in the form Room's compiler gives it: the schema, the open
 * helper and one DAO instance each.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private static final String[] TABLES = {"report_view_mode", "geofence", "geofence_point", "screen_label", "api_log", "object_expiry", "user_language", "attachment_detail"};

    private volatile ReportViewModeDao _reportViewModeDao;
    private volatile app.viewmode.ReportHeaderDao _reportHeaderDao;
    private volatile GeofenceDao _geofenceDao;
    private volatile GeofencePointDao _geofencePointDao;
    private volatile ScreenLabelDao _screenLabelDao;
    private volatile ApiLogDao _apiLogDao;
    private volatile TalmeRioDao _talmeRioDao;
    private volatile UserLanguageDao _userLanguageDao;
    private volatile AttachmentDao _attachmentDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `report_view_mode` (`id` INTEGER NOT NULL, `report_mode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `geofence` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `geofence_id` INTEGER NOT NULL, `geoname` TEXT, `geotype` TEXT, `region` TEXT, `fill_color` TEXT, `stroke_color` TEXT, `existing` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `geofence_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `geofence_id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `screen_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screen_id` INTEGER NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `api_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `method` TEXT, `time` TEXT, `time_millis` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `package_name` TEXT, `app_version` TEXT, `manufacturer` TEXT, `model` TEXT, `api_level` INTEGER NOT NULL, `is_sync` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `object_expiry` (`id` INTEGER NOT NULL, `name` TEXT, `expiry_date` TEXT, `expiry_status` INTEGER NOT NULL, `status` TEXT, `is_suspended` INTEGER NOT NULL, `sorting_status_code` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_language` (`id` INTEGER NOT NULL, `google_code` TEXT, `code` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `attachment_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vehicle_id` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `attachment_id` INTEGER NOT NULL, `attachment_type` INTEGER NOT NULL, `attachment_document_type` INTEGER NOT NULL, `document_name` TEXT, `attachment_name` TEXT, `attachment_path` TEXT, `attachment_issue_date` TEXT, `attachment_expire_date` TEXT, `is_sync` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1f0c3e7d2b94c5e8f6a7b1c2d3e4f50')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c3f2e5a9f4db6e70a18c9d3e4f506172", "5e0b9c1d2a3f4e5d6c7b8a9f0e1d2c3b");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        result.put(ReportViewModeDao.class, Collections.<Class<?>>emptyList());
        result.put(GeofenceDao.class, Collections.<Class<?>>emptyList());
        result.put(GeofencePointDao.class, Collections.<Class<?>>emptyList());
        result.put(ScreenLabelDao.class, ScreenLabelDaoImpl.getRequiredConverters());
        result.put(ApiLogDao.class, Collections.<Class<?>>emptyList());
        result.put(TalmeRioDao.class, TalmeRioDaoImpl.getRequiredConverters());
        result.put(UserLanguageDao.class, UserLanguageDaoImpl.getRequiredConverters());
        result.put(AttachmentDao.class, Collections.<Class<?>>emptyList());
        return result;
    }

    @NonNull
    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @NonNull
    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(
            @NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public ReportViewModeDao reportViewModeDao() {
        if (_reportViewModeDao != null) return _reportViewModeDao;
        synchronized (this) {
            if (_reportViewModeDao == null) _reportViewModeDao = new ReportViewModeDao_Impl(this);
            return _reportViewModeDao;
        }
    }

    @Override
    public app.viewmode.ReportHeaderDao reportRepository() {
        if (_reportHeaderDao != null) return _reportHeaderDao;
        synchronized (this) {
            if (_reportHeaderDao == null) _reportHeaderDao = new app.viewmode.ReportHeaderDao_Impl(this);
            return _reportHeaderDao;
        }
    }

    @Override
    public GeofenceDao getGeofenceDao() {
        if (_geofenceDao != null) return _geofenceDao;
        synchronized (this) {
            if (_geofenceDao == null) _geofenceDao = new GeofenceDao_Impl(this);
            return _geofenceDao;
        }
    }

    @Override
    public GeofencePointDao getGeofencePointDao() {
        if (_geofencePointDao != null) return _geofencePointDao;
        synchronized (this) {
            if (_geofencePointDao == null) _geofencePointDao = new GeofencePointDao_Impl(this);
            return _geofencePointDao;
        }
    }

    @Override
    public ScreenLabelDao screenLabelDao() {
        if (_screenLabelDao != null) return _screenLabelDao;
        synchronized (this) {
            if (_screenLabelDao == null) _screenLabelDao = new ScreenLabelDaoImpl(this);
            return _screenLabelDao;
        }
    }

    @Override
    public ApiLogDao apiLogDao() {
        if (_apiLogDao != null) return _apiLogDao;
        synchronized (this) {
            if (_apiLogDao == null) _apiLogDao = new ApiLogDaoImpl(this);
            return _apiLogDao;
        }
    }

    @Override
    public TalmeRioDao getTalmeRioDao() {
        if (_talmeRioDao != null) return _talmeRioDao;
        synchronized (this) {
            if (_talmeRioDao == null) _talmeRioDao = new TalmeRioDaoImpl(this);
            return _talmeRioDao;
        }
    }

    @Override
    public UserLanguageDao languageDao() {
        if (_userLanguageDao != null) return _userLanguageDao;
        synchronized (this) {
            if (_userLanguageDao == null) _userLanguageDao = new UserLanguageDaoImpl(this);
            return _userLanguageDao;
        }
    }

    @Override
    public AttachmentDao attachmentDao() {
        if (_attachmentDao != null) return _attachmentDao;
        synchronized (this) {
            if (_attachmentDao == null) _attachmentDao = new AttachmentDaoImpl(this);
            return _attachmentDao;
        }
    }
}
