package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped signal of ReportActivity: a report fragment posts true to closeActivity to
 * close the host.
 */
class ReportViewModel : ViewModel() {
    val closeActivity = MutableLiveData<Boolean>()
}
