package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import welratec.trakzee.models.AddConditionItem

/** Hands a condition made in ConditionFragment to the scheduled command screen that lists it. */
class ConditionSelectionViewModel : ViewModel() {
    val selectedCondition = MutableLiveData<AddConditionItem>()
}
