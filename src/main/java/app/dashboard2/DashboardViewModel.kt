package app.dashboard2

import androidx.lifecycle.MutableLiveData
import app.map2.ApiViewModel
import welratec.trakzee.models.GeofenceDataBean

/** Activity-scoped view model of the main shell's maps and dashboard. */
class DashboardViewModel : ApiViewModel() {
    /** Geofences read from the local database (BaseActivity.loadGeofences). */
    val geofenceLiveData = MutableLiveData<ArrayList<GeofenceDataBean>>()
}
