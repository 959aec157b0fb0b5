/*
 * Hosts several sub-widgets in a horizontally scrolling grid backed by DashboardWidgetAdapter.
 * setWidgetIds gives the adapter one status per id and sizes the grid, and setData then feeds
 * widget beans to it one at a time. Item selections from the adapter are forwarded to
 * onRetryClick.
 */
package app.dashboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Hashtable;

import app.map2.BaseWidgetView;

import welratec.trakzee.models.DashboardSubWidgetStatus;
import welratec.trakzee.models.WidgetBean;

import app.ui.binding.WidgetSubwidgetBinding;
import app.adapters.DashboardWidgetAdapter;

class MultiWidgetView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null): BaseWidgetView(context, attributeSet) {
    private val binding : WidgetSubwidgetBinding = WidgetSubwidgetBinding.inflate(LayoutInflater.from(context))
    private var widgets: ArrayList<WidgetBean> = ArrayList()
    private var adapter: DashboardWidgetAdapter
    var htWidgetData: Hashtable<Int, WidgetBean> = Hashtable()

    init {
        addView(binding.root)
        adapter = DashboardWidgetAdapter(context)
        binding.subWidgets.layoutManager = GridLayoutManager(context , 2, RecyclerView.HORIZONTAL, false)
        binding.subWidgets.adapter = adapter
        adapter.setOnItemSelected { onRetryClick?.invoke(it) }
    }

    fun setWidgetIds(alWidgetIds: ArrayList<Int>) {
        val alWidgetIdStatus = ArrayList<DashboardSubWidgetStatus>()
        for (alWidgetId in alWidgetIds) {
            alWidgetIdStatus.add(DashboardSubWidgetStatus(alWidgetId))
        }

        // In a horizontal grid the span count is the number of rows. Three or more ids use two
        // rows, and one or two ids use a single row.
        if (alWidgetIdStatus.size > 2) {
            binding.subWidgets.layoutManager = GridLayoutManager(context , 2, RecyclerView.HORIZONTAL, false)
        } else {
            binding.subWidgets.layoutManager = GridLayoutManager(context , 1, RecyclerView.HORIZONTAL, false)
        }
        adapter.setStatusList(alWidgetIdStatus)
    }

    override fun setData(widgetBean: WidgetBean) {
        // The table keeps one bean per id and replaces any earlier one. The list grows on every
        // call, and the adapter receives the whole list each time.
        htWidgetData[widgetBean.widgetId] = widgetBean
        widgets.add(widgetBean)
        adapter.updateWidgetBeans(widgets)
    }
}
