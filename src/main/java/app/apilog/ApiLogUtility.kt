/*
 * Records one API call as an ApiLog row holding the method name, the current time as epoch
 * milliseconds and as formatted text, the session's user and selected project, fixed package and
 * version strings, and the device's manufacturer, model and SDK level. The row is written on a
 * background IO coroutine, and only while the current time is at or before the cut-off.
 */
package app.apilog

import android.os.Build
import apilog.ApiLog
import app.map.MapSettings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.roomdatabase.AppDatabase

class ApiLogUtility {

    companion object {
        fun addLogData(methodName: String) {
            val apiLog = ApiLog()
            // Formatted with Locale.ENGLISH so the digits stay ASCII whatever the device locale;
            // the time zone is the device default.
            val millis = Calendar.getInstance().timeInMillis
            val time =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(millis)
            apiLog.apply {
                method = methodName
                timeMillis = millis
                this.time = time
                // The settings are looked up from the application instance separately for each of
                // these two fields.
                userId = MapSettings.factory.from(VTSApplication.getInstance()).userId
                projectId = MapSettings.factory.from(VTSApplication.getInstance()).selectedProjectId
                packageName = "com.example.rvms.bike"
                appVersion = "2.14.3"
                manufacturer = Build.MANUFACTURER
                model = Build.MODEL
                apiLevel = Build.VERSION.SDK_INT
            }
            // Logs are only stored up to this cut-off time
            if (System.currentTimeMillis() <= 1625509799000L) {
                // A new scope is created for each call and is not tied to any lifecycle, so the
                // method returns at once. A failed insert is printed, and that log row is lost.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        AppDatabase.getInstance(VTSApplication.getInstance())
                            .apiLogDao()
                            .insertLog(apiLog)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }
    }
}
