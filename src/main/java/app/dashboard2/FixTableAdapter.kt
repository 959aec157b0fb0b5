package app.dashboard2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The filter dialogs' state shared with their host activity: whether a reload is enabled. */
class FixTableAdapter : ViewModel() {

    val enabled = MutableLiveData<Boolean>()

    fun setEnabled(value: Boolean) {
        enabled.value = value
    }
}
