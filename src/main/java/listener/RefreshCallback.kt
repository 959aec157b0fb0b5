package listener

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh of a report table (TableOverviewAdapter): the table hands over its refresh layout. */
interface RefreshCallback {
    fun onRefresh(swipeRefresh: SwipeRefreshLayout)
}
