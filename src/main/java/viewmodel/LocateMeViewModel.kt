package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped "locate me" signal of the main shell: the live map observes locateMe, and a map
 * fragment posts true once location settings were turned on (BaseMapFragment through
 * BottomNavigationActivity.getActivityViewModel()).
 */
class LocateMeViewModel : ViewModel() {
    val locateMe = MutableLiveData<Boolean>()

    fun liveData(): MutableLiveData<Boolean> = locateMe
}
