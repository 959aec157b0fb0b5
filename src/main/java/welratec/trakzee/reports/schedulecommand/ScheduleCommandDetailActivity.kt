package welratec.trakzee.reports.schedulecommand

import android.view.LayoutInflater
import app.filter.BaseActivity
import base.ScheduleCommandAdapter
import dialog.DialogHelper
import app.sendcommand.ConditionFragment
import app.ui.binding.ActivityScheduleCommandDetailBinding
import welratec.trakzee.models.AddConditionItem
import welratec.trakzee.models.ValueNameData

class ScheduleCommandDetailActivity :
    BaseActivity<ActivityScheduleCommandDetailBinding>(DetailBindingInflater) {

    /**
     * Null when no adapter is attached; a different adapter type makes the cast throw.
     */
    private val conditionAdapter: ScheduleCommandAdapter?
        get() = binding.conditionList.adapter as ScheduleCommandAdapter?

    internal object DetailBindingInflater : Function1<LayoutInflater, ActivityScheduleCommandDetailBinding> {
        override fun invoke(inflater: LayoutInflater): ActivityScheduleCommandDetailBinding {
            return ActivityScheduleCommandDetailBinding.inflate(inflater)
        }
    }

    // Removes the confirmed condition from the adapter's list and refreshes it
    internal class ScheduleCommandEdit(
        private val activity: ScheduleCommandDetailActivity,
        private val item: AddConditionItem
    ) : DialogHelper.DualButtonListener {
        override fun onPositive() {
            // Removes the item by equality from the adapter's list; if it is absent, the list is
            // unchanged.
            activity.conditionAdapter?.items?.remove(item)
            activity.conditionAdapter?.notifyDataSetChanged()
        }
        override fun onNegative() {
        }
    }

    internal class DetailEmptyCallback : DialogHelper.SingleButtonListener {
        override fun onClick() {
        }
    }

    internal class SortingKeyComparator<T> : Comparator<T> {

        /**
         * Every element must be a ValueNameData or the cast throws. compareValues orders a null
         * sortingKey before any non-null one.
         */
        override fun compare(valueNameData1: T, valueNameData2: T): Int {
            return compareValues((valueNameData1 as ValueNameData).sortingKey, (valueNameData2 as ValueNameData).sortingKey)
        }
    }
    internal class DetailAdapterRefresher(private val activity: ScheduleCommandDetailActivity) : ConditionFragment.OnSaveClickListener {
        override fun onSave() {
            // Only redraws the list; saved conditions must already be in the adapter's items.
            activity.conditionAdapter?.notifyDataSetChanged()
        }
    }

    internal class DetailEmptyCallbackAlt : DialogHelper.SingleButtonListener {
        override fun onClick() {
        }
    }
}
