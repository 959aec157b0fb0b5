package welratec.trakzee.main

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.filter.VehicleTooltipView
import app.map.AppUtils
import app.map.DateFormatter
import app.map.KeyboardHelper
import app.map.MapSettings
import app.map.MarkerIconHelper
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.rmadeindia.rvms.bike.R
import io.reactivex.disposables.Disposable
import org.osmdroid.views.overlay.Marker
import singlevehicle.TooltipViewModel
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.network.MobileServiceApi

// Names the single-vehicle screen uses for members that exist under other names.

/** The floating window that follows one vehicle, under each name the screen uses for it. */
val VTSApplication.floatingTooltipView: VehicleTooltipView? get() = vehicleTooltipView
val VTSApplication.tooltipView: VehicleTooltipView? get() = vehicleTooltipView
val VTSApplication.vehicleTooltip: VehicleTooltipView? get() = vehicleTooltipView
val VTSApplication.tooltipManager: VehicleTooltipView? get() = vehicleTooltipView
@JvmName("floatingTooltip") fun VTSApplication.getTooltipView(): VehicleTooltipView? = vehicleTooltipView
fun VTSApplication.getMapProvider(): MapProvider = mapProvider

fun VehicleTooltipView.getVehicleId(): Int = vehicleId
val VehicleTooltipView.selectedVehicleId: Int get() = vehicleId
fun VehicleTooltipView.setCloseListener(listener: VehicleTooltipView.TooltipCloseListener?) = setTooltipCloseListener(listener)

/** Session values under the names the screen reads them by. */
val MapSettings.projectId: Int get() = selectedProjectId
/** The stored playback settings; "{}" (no markers switched on) until the playback screen saved some. */
val MapSettings.playBackSettingJson: String get() = playBackSettings.ifEmpty { "{}" }
/** Trip-wise playback on the vehicle map: the spTrack flag "isTripWiseEnabled" (a boolean, or "true" as text). */
val MapSettings.isTripWiseEnabled: Boolean
    get() = when (val v = VTSApplication.instance.getSharedPreferences("spTrack", Context.MODE_PRIVATE).all["isTripWiseEnabled"]) {
        is Boolean -> v
        is String -> v.toBoolean()
        else -> false
    }
fun MapSettings.isShowPreviousPosition(): Boolean = getBoolean("isShowPreviousPosition", true)

/** The view model's loaders and results under the names the screen calls. */
fun TooltipViewModel.getSelectedVehicleOption() = selectedVehicleOption
fun TooltipViewModel.setSelectedVehicleOption(option: welratec.trakzee.models.SingleVehicleOptionItem) {
    selectedVehicleOption = option
}
fun TooltipViewModel.getTooltipLiveData() = tooltipLiveData
fun TooltipViewModel.getJobDetailLiveData() = jobDetailLiveData
fun TooltipViewModel.getCommandResultLiveData() = commandResultLiveData
fun TooltipViewModel.fetchJobDetail(vehicleId: Int) = getJobDetailData(vehicleId)
fun TooltipViewModel.fetchVehicleMoreOptions(vehicleId: Int) = getVehicleMoreOptions(vehicleId)
fun TooltipViewModel.fetchVehicleToolTipDataForMobile(vehicleId: Int, categoryIds: String?, vehicleData: com.google.gson.JsonObject?) =
    getVehicleToolTipDataForMobile(vehicleId, categoryIds, vehicleData)
fun TooltipViewModel.applyElockUnlockCommand(vehicleId: Int, imei: String?, command: String) =
    applyElockUnlockCommand(vehicleId, imei?.toLongOrNull() ?: 0L, command)

/** Trip classification: start a trip (getClassifyTripStatus with a status) and read its detail. */
fun MobileServiceApi.startTripRequest(imei: String?, tripType: Int, location: String?, tripName: String?, userId: Int, projectId: Int) =
    getClassifyTripStatus(imei?.toLongOrNull() ?: 0L, tripType, location, tripName, userId, projectId)
fun MobileServiceApi.getTripClassificationDetail(imei: String?, tripId: Int, location: String?, userId: Int, projectId: Int) =
    fetchTripClassification(imei?.toLongOrNull() ?: 0L, tripId, location, userId, projectId)

fun AppUtils.isGoogleMapsInstalled(context: Context): Boolean = try {
    context.packageManager.getApplicationInfo("com.google.android.apps.maps", 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/** "hh:mm" or "hh:mm:ss" as whole minutes; anything else counts as 0. */
fun AppUtils.Companion.durationToMinutes(duration: String?): Int {
    val parts = duration?.trim()?.split(":")?.mapNotNull { it.trim().toIntOrNull() } ?: return 0
    return if (parts.size >= 2) parts[0] * 60 + parts[1] else 0
}
fun AppUtils.Companion.isHeadingVehicle(vehicleType: String?) = isNonRotatableVehicle(vehicleType)
fun AppUtils.Companion.isRotationDisabled(vehicleType: String?) = isNonRotatableVehicle(vehicleType)
fun AppUtils.Companion.isFixedAngleVehicle(vehicleType: String?) = isNonRotatableVehicle(vehicleType)
fun KeyboardHelper.hasFixedIcon(vehicleType: String?) = AppUtils.isNonRotatableVehicle(vehicleType)
fun AppUtils.Companion.distanceBetween(lat1: Double, lat2: Double, lon1: Double, lon2: Double): Double =
    SphericalUtil.computeDistanceBetween(LatLng(lat1, lon1), LatLng(lat2, lon2))
fun AppUtils.Companion.bearingBetween(from: LatLng?, to: LatLng) = calculateBearing(from, to)
fun AppUtils.Companion.getLocalizedString(screenCode: String, text: String?) = translate(screenCode, text)

fun DateFormatter.getDateRangeList(context: Context) = getPlaybackRange(context)

fun MarkerIconHelper.getStoppageIcon(stopNo: String?) = createStoppageIcon(stopNo)
fun MarkerIconHelper.getIdleIcon(idleNo: String?) = createIdleIcon(idleNo)
fun MarkerIconHelper.getInactiveIcon(inactiveNo: String?) = createInactiveIcon(inactiveNo.orEmpty())
fun MarkerIconHelper.getVehicleIcon(vehicleType: String?, status: String?) = getVehicleMapIconRes(vehicleType, status)
fun MarkerIconHelper.getAlertIconRes(vehicleType: String?, status: String?) = getVehicleMapIconRes(vehicleType, status)
fun MarkerIconHelper.Companion.getModeIcon(modeId: Int): Int =
    if (modeId == 1) R.drawable.ic_private_mode else R.drawable.ic_current_location

/** The vehicle marker on osmdroid: "on the map" while its info window shows. */
val Marker.isOnMap: Boolean get() = isInfoWindowShown
fun Marker.removeFromMap() = closeInfoWindow()

fun Disposable.cancel() = dispose()

/** The repeating timer under the names the screen uses. */
val app.apilog.TimerViewModel.timerLiveData get() = timer
val app.apilog.TimerViewModel.tickLiveData get() = timer
fun app.apilog.TimerViewModel.timerLiveData() = timer
fun app.apilog.TimerViewModel.startTimer(initialDelay: Long, period: Long) = start(initialDelay, period)

fun app.apilog.ApiLogUtility.Companion.log(methodName: String) = addLogData(methodName)
