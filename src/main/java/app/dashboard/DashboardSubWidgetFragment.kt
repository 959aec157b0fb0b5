/*
 * Shows the sub-widgets of one dashboard widget as a reorderable list, taking the parent widget
 * from the fragment arguments. setupView must run first, because it creates the adapter and the
 * ItemTouchHelper. The adapter reports drag starts back through onStartDrag, and the helper then
 * moves the row. Only sub-widgets that are checked and have rights reach the adapter, sorted by
 * their index. When none are checked, the empty view is shown instead of the list.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.WidgetArrangementAdapter
import app.filter.BaseBindingFragment
import app.map.AppUtils
import touch.ItemDragListener
import touch.ItemTouchCallback
import app.ui.binding.FragmentDashboardSubWidgetArrangementBinding
import welratec.trakzee.models.WidgetArrangementItem

/**
 * The binding is built through SubWidgetInflater, and the fragment passes itself to the adapter as
 * the ItemDragListener.
 */
class DashboardSubWidgetFragment :
    BaseBindingFragment<FragmentDashboardSubWidgetArrangementBinding>(SubWidgetInflater), ItemDragListener {
    override fun getReportKey(): String {
        return "dashboard_arrangement_sub_widget"
    }

    private lateinit var adapter: WidgetArrangementAdapter
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Called by the adapter when a row's drag starts; the helper is null until setupView has run,
     * so any earlier call does nothing.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    override fun setupView(rootView: View, bundle: Bundle?) {

        // The argument bundle must hold a WidgetArrangementItem under "widgetData"; its name fills
        // the "3015" title translation.
        val info = arguments?.getSerializable("widgetData") as WidgetArrangementItem
        setActionBarTitle(AppUtils.translate("3015", info.widgetName))


        adapter = WidgetArrangementAdapter(requireActivity(), this)
        // The callback wraps the adapter, so drag moves made through the helper are applied to the
        // adapter's items.
        val callback = ItemTouchCallback(adapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper!!.attachToRecyclerView((binding.recyclerView))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter


        // Only the checked flag decides between the empty view and the list; rights are checked
        // later, per item.
        val anyChecked = info.subWidget.any { it.isCheck }
        if (anyChecked) {
            binding.emptyView.visibility = View.GONE


            // Only checked widgets the user has rights to, ordered by index
            val subWidgets = info.subWidget
            if (subWidgets.size > 1) {
                // Sorts the argument's own list in place, so its order changes too; for example,
                // indices 3, 1, 2 become 1, 2, 3.
                subWidgets.sortWith(IndexComparator())
            }
            val finalData = ArrayList<WidgetArrangementItem>()
            for (item in subWidgets) {
                if (item.isCheck) {
                    if (item.isRights) {
                        finalData.add(item)
                    }
                }
            }
            adapter.setItems(finalData)

        } else {
            binding.emptyView.visibility = View.VISIBLE
        }

    }


    /**
     * Orders items in ascending index order.
     */
    internal class IndexComparator : Comparator<WidgetArrangementItem> {
        override fun compare(o1: WidgetArrangementItem, o2: WidgetArrangementItem): Int {
            return compareValues(o1.index, o2.index)
        }
    }


    /**
     * Passed to the base class constructor, which uses it to inflate the view binding; the attach
     * flag is passed through unchanged.
     */
    private object SubWidgetInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentDashboardSubWidgetArrangementBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attach: Boolean
        ) = FragmentDashboardSubWidgetArrangementBinding.inflate(inflater, container, attach)
    }
}
