package app.dashboard2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The filter dialogs' state shared with their host activity: whether a reload is enabled. */
class FixTableAdapter : ViewModel() {

    val enabled = MutableLiveData<Boolean>()

    fun setEnabled(value: Boolean) {
        enabled.value = value
    }

    // The same state under the names the filter dialogs use.
    fun setApplyEnabled(value: Boolean) = setEnabled(value)
    fun setSearchEnabled(value: Boolean) = setEnabled(value)
    fun setReloadRequired(value: Boolean) = setEnabled(value)
    fun setReloadNeeded(value: Boolean) = setEnabled(value)
    fun setShouldReload(value: Boolean) = setEnabled(value)
    fun setLoading(value: Boolean) = setEnabled(value)
    fun setLoadingEnabled(value: Boolean) = setEnabled(value)
}
