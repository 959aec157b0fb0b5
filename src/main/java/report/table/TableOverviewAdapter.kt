/*
 * Renders a table with a pinned first column, a horizontally scrolling header and footer, and a
 * scrolling body, all inside one FixTableLayout whose child views are looked up by id at
 * construction. This adapter gives the main RecyclerView one horizontal row of cells per data row.
 * The inner LeftColumnAdapter gives the pinned column its rows from the same rows list, so both
 * lists always have the same row count. Horizontal scrolling is mirrored among the header, body
 * and footer, and the body's vertical scrolling is copied to the left column. Header taps keep a
 * per-column sort direction and report it through a title callback; filtering narrows rows, while
 * allRows keeps every row added through addRows.
 */
package report.table

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.map.MarkerIconHelper
import listener.RefreshCallback
import com.welratec.report.overview.widget.ObservableScrollView.ScrollSyncListener
import table.TitleItem
import com.rmadeindia.rvms.bike.R
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.widget.ObservableScrollView
import background.CellDrawables
import table.ReportTableAdapterUtil.RowHolder
import welratec.trakzee.models.FormData
import welratec.trakzee.models.Table
import welratec.trakzee.models.TableData
import welratec.trakzee.widget.DashboardLabelTextView
import java.util.Hashtable
import java.util.Locale

/**
 * Adapter for the table body that also owns the header and footer cells, the pinned-column
 * adapter, scroll syncing and filtering for the FixTableLayout passed in. columns has one entry
 * per table column, and column 0 also drives the pinned left column and its header cell.
 */
@SuppressLint("ClickableViewAccessibility")
open class TableOverviewAdapter(
    private val tableLayout: FixTableLayout,
    private val columns: ArrayList<TitleItem>
) : RecyclerView.Adapter<RowHolder>(), Filterable {

    /**
     * Each of these ids must exist in tableLayout, because init uses these views straight away.
     */
    private val swipeRefresh = tableLayout.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
    private val headerScroll = tableLayout.findViewById<ObservableScrollView>(R.id.titleView)
    private val footerScroll = tableLayout.findViewById<ObservableScrollView>(R.id.bottomView)

    private val leftRecycler = tableLayout.findViewById<RecyclerView>(R.id.leftViews)
    private val mainRecycler = tableLayout.findViewById<RecyclerView>(R.id.recyclerView)

    private val leftHeader = tableLayout.findViewById<ViewGroup>(R.id.left_top_view)
    private val leftFooter = tableLayout.findViewById<ViewGroup>(R.id.left_bottom_view)

    private val mainScroll =
        tableLayout.findViewById<ObservableScrollView>(R.id.hs_main)

    private val topCheckboxView = tableLayout.findViewById<ViewGroup>(R.id.viewTopCheckbox)
    private val checkboxGroup = tableLayout.findViewById<Group>(R.id.groupCheckbox)

    /**
     * List currently shown by both adapters; filtering replaces it and addRows appends to it.
     */
    private var rows = ArrayList<ArrayList<TableData>>()
    /**
     * Every row passed to addRows, and the source each filter pass reads from; it is locked on
     * itself because filtering reads it off the main thread.
     */
    private val allRows = ArrayList<ArrayList<TableData>>()
    /**
     * Each extractor turns a row into text; a row passes a non-empty query when any extractor's
     * text contains that query.
     */
    private val textExtractors: ArrayList<TextExtractor<ArrayList<TableData>>> = arrayListOf()

    /**
     * Maps a column index to its last sort direction: absent means never sorted, false is shown
     * with the up arrow and true with the down arrow.
     */
    private val sortStates = Hashtable<Int, Boolean>()
    /**
     * Sort arrow views collected in setupHeaders: the pinned header's arrow first, then one per
     * column in column order.
     */
    private val sortIcons = arrayListOf<ImageView>()

    init {
        // Pull-to-refresh starts disabled; the scroll listener below turns it back on only at the
        // top of the list, and only when topSwipeEnabled is set.
        swipeRefresh.isEnabled = false
        swipeRefresh.setOnRefreshListener { onRefresh() }

        // manager is kept so the scroll listener can ask for the first fully visible row.
        val manager = LinearLayoutManager(tableLayout.context)
        mainRecycler.layoutManager = manager
        leftRecycler.layoutManager = LinearLayoutManager(tableLayout.context)

        // The detector reports only single taps as handled, which lets onLeftTouch tell taps from
        // drags on the pinned column.
        val gestureDetector =
            GestureDetector(tableLayout.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }
            })

        // The pinned column has no per-item click listeners; taps and drags are routed through
        // onLeftTouch instead.
        leftRecycler.setOnTouchListener { view, motionEvent ->
            onLeftTouch(gestureDetector, view, motionEvent)
        }

        // Whichever of the three horizontal scroll views moves pushes its offset to the other two,
        // so header, body and footer columns stay aligned. Example: dragging the footer to x = 240
        // scrolls the body and the header to x = 240.
        val scrollChangeListener = object : ScrollSyncListener {
            override fun onScrollChanged(
                view: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                when (view) {
                    footerScroll -> {
                        mainScroll.scrollTo(scrollX, scrollY)
                        headerScroll.scrollTo(scrollX, scrollY)
                    }

                    mainScroll -> {
                        headerScroll.scrollTo(scrollX, scrollY)
                        footerScroll.scrollTo(scrollX, scrollY)
                    }

                    headerScroll -> {
                        mainScroll.scrollTo(scrollX, scrollY)
                        footerScroll.scrollTo(scrollX, scrollY)
                    }
                }
            }
        }

        // The same listener is registered on all three views, and the when block tells them apart
        // by identity.
        footerScroll.setScrollChangeListener(scrollChangeListener)
        mainScroll.setScrollChangeListener(scrollChangeListener)
        headerScroll.setScrollChangeListener(scrollChangeListener)

        mainRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Copies the body's vertical movement to the pinned column. Rows stay aligned only
                // because both lists use tableLayout.cellHeight for their row height.
                leftRecycler.scrollBy(0, dy)
                if (topSwipeEnabled) {
                    // Refresh is allowed only while row 0 is fully visible, so a pull in the
                    // middle of the list scrolls instead of refreshing.
                    swipeRefresh.isEnabled = manager.findFirstCompletelyVisibleItemPosition() == 0
                }
            }
        })

        // The adapter is attached before setupHeaders runs and before any rows exist, so
        // getItemCount is 0 at this point.
        mainRecycler.adapter = this

        // The footer row and its pinned corner cell are shown or hidden together.
        footerScroll.visibility = if (tableLayout.isBottomViewEnabled()) View.VISIBLE else View.GONE
        leftFooter.visibility = if (tableLayout.isBottomViewEnabled()) View.VISIBLE else View.GONE

        // Must run after the views above are resolved; it builds the header and footer cells and
        // attaches the pinned-column adapter.
        setupHeaders()
    }

    private fun scrollHeaderRight() {
        headerScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
    }

    private fun scrollHeaderLeft() {
        headerScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupHeaders() {
        // Column 0's width converted from dp to pixels sizes the pinned header and footer cells;
        // px is reused for each column in the loop below. Example: 120 dp at density 2.0 gives 240
        // px.
        var px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            columns[0].widthDp,
            headerScroll.context.resources.displayMetrics
        ).toInt()

        // Fixed 60 dp width for the checkbox header cell.
        val pxCheckbox = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f,
            headerScroll.context.resources.displayMetrics
        ).toInt()

        val checkView = LayoutInflater.from(leftHeader.context)
            .inflate(R.layout.table_checkbox, leftHeader, false)
        val layout = LayoutInflater.from(leftHeader.context)
            .inflate(R.layout.item_table_dashboard_title, leftHeader, false)
        // Header cells share tableLayout.headerCellHeight, so the pinned corner lines up with the
        // scrolling header row.
        layout.layoutParams = ViewGroup.LayoutParams(px, tableLayout.headerCellHeight.toInt())
        layout.background = CellDrawables.cornerHeaderBackground(
            tableLayout.dividerColorHeader, tableLayout.horizontalHeaderBackgroundColor, tableLayout.getHeaderBorderStyle()
        )
        checkView.background = CellDrawables.cornerHeaderBackground(
            tableLayout.dividerColorHeader, tableLayout.horizontalHeaderBackgroundColor, tableLayout.getHeaderBorderStyle()
        )

        // The corner header, the checkbox cell and the checkbox area share one background style.
        topCheckboxView.background = CellDrawables.cornerHeaderBackground(
            tableLayout.dividerColorHeader, tableLayout.horizontalHeaderBackgroundColor, tableLayout.getHeaderBorderStyle()
        )

        checkView.layoutParams = ViewGroup.LayoutParams(pxCheckbox, tableLayout.headerCellHeight.toInt())
        leftHeader.addView(layout)

        val textView = layout.findViewById<DashboardLabelTextView>(android.R.id.text1)
        val sortView = layout.findViewById<ImageView>(R.id.iv_sort)
        val layoutTitleView = layout.findViewById<RelativeLayout>(R.id.lay_title)
        layoutTitleView.gravity = Gravity.CENTER
        textView.text = columns[0].title
        textView.gravity = Gravity.CENTER
        textView.setTextColor(tableLayout.horizontalHeaderTextColor)

        // Index 0 of sortIcons is the pinned header's arrow.
        sortIcons.add(sortView)

        //bottom
        val bottom =
            LayoutInflater.from(leftFooter.context).inflate(R.layout.item_table, leftFooter, false)
        // The pinned footer cell matches column 0's width and the header height.
        bottom.layoutParams = ViewGroup.LayoutParams(px, tableLayout.headerCellHeight.toInt())
        bottom.background = CellDrawables.footerBackground(tableLayout.dividerColor, tableLayout.bottomHeaderBackgroundColor)
        leftFooter.addView(bottom)
        bottom.findViewById<TextView>(android.R.id.text1)
            .setTextColor(tableLayout.bottomHeaderTextColor)
        (bottom as LinearLayout).gravity = Gravity.CENTER_HORIZONTAL

        // The checkbox group and its header follow the same tableLayout flag.
        checkboxGroup.visibility = if (tableLayout.isCheckboxEnabled()) View.VISIBLE else View.GONE
        topCheckboxView.visibility = if (tableLayout.isCheckboxEnabled()) View.VISIBLE else View.GONE

        // The pinned column gets its own adapter, which reads the outer rows list.
        leftRecycler.adapter = LeftColumnAdapter()

        //axis
        val titleChild = headerScroll.getChildAt(0) as LinearLayout
        // titleChild must be a LinearLayout that is the first child of the header scroll view; it
        // receives one header cell per column. A single listener serves all of those cells and
        // reads the column from each cell's tag.
        val onClickListener = View.OnClickListener { v ->
            onColumnTitleClick(titleChild, textView, sortView, v)
        }

        // Tapping the pinned header sorts column 0.
        leftHeader.setOnClickListener { v -> onLeftTitleClick(sortView, textView, titleChild, v) }

        // Cells are built for every column, including column 0, so a child's index in the
        // scrolling header equals its column index; onColumnTitleClick relies on this.
        for (i in 0 until columns.size) {
            val child = LayoutInflater.from(headerScroll.context).inflate(R.layout.item_table_dashboard_title, headerScroll, false)
            px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                columns[i].widthDp,
                headerScroll.context.getResources().getDisplayMetrics())
                .toInt()
            child.setLayoutParams(ViewGroup.LayoutParams(px, tableLayout.headerCellHeight.toInt()))
            val text = child.findViewById<DashboardLabelTextView>(android.R.id.text1)
            val sort = child.findViewById<ImageView>(R.id.iv_sort)

            text.text = columns[i].title
            text.setTextColor(tableLayout.horizontalHeaderTextColor)
            sortIcons.add(sort)

            titleChild.addView(child)
            child.setBackground(CellDrawables.titleBackground(tableLayout.dividerColorHeader,
                tableLayout.horizontalHeaderBackgroundColor,
                tableLayout.getHeaderBorderStyle()))
            child.setOnClickListener(onClickListener)
            // The tag holds the column index as a string plus the title; onColumnTitleClick parses
            // the index back with toInt.
            child.tag = arrayOf("$i", columns[i].title)
        }
    }

    /**
     * Handles a tap on a scrolling header cell. If the column is sortable it toggles the sort
     * state and calls titleClickListener with a null view. It then bolds the tapped cell, shows
     * its arrow, and clears every other cell.
     */
    private fun onColumnTitleClick(titleChild: LinearLayout, textView: DashboardLabelTextView,
                           sortView: ImageView, view: View) {
        val data: Array<Any> = view.tag as Array<Any>
        val position: Int = data.get(0).toString().toInt()
        if (columns[position].isSortable) {
            // The first tap stores false and each later tap flips it. Example: taps 1, 2 and 3
            // give false, true, false, shown as up, down, up arrows.
            sortStates.put(position, if (sortStates.containsKey(position) == false) false else !(sortStates.get(position)!!))
            Log.e("bLast", "onTitleClick: " + sortStates.get(position))
            if (titleClickListener != null) {
                // titleClickListener receives the column index and the title; the sort direction
                // itself stays in sortStates.
                titleClickListener!!.invoke(position, data.get(1).toString(), null)
            }
        }

        val childCount: Int = titleChild.getChildCount()
        for (i in 0 until childCount) {
            val child: View = titleChild.getChildAt(i)
            val title: DashboardLabelTextView = child.findViewById<DashboardLabelTextView>(android.R.id.text1)
            val sort: ImageView = child.findViewById<ImageView>(R.id.iv_sort)
            if (position == i) {
                title.setTypeface(Typeface.DEFAULT_BOLD)
                // A non-sortable column never gets a state, so its cell is bolded without any
                // arrow change.
                if (sortStates.get(position) != null) sort.setImageResource(if (sortStates.get(position) == true) R.drawable.ic_sort_drop_down_arrow else R.drawable.ic_sort_drop_up_arrow)
            } else {
                title.setTypeface(Typeface.DEFAULT)
                sort.setImageResource(0)
            }

            // When a column other than 0 is tapped, the pinned header loses its bold text and its
            // arrow; this runs once per child, with the same effect each time.
            if (position != 0) {
                textView.setTypeface(Typeface.DEFAULT)
                sortView.setImageResource(0)
            }
        }
    }

    /**
     * Same toggle as onColumnTitleClick, fixed to column 0, with the pinned header's own text view
     * passed to the callback. Afterwards every scrolling header cell is cleared and the pinned
     * header is bolded.
     */
    private fun onLeftTitleClick(sortView: ImageView, textView: DashboardLabelTextView,
                         titleChild: LinearLayout, view: View) {
        val position = 0
        if (columns[position].isSortable) {
            sortStates[position] = if (sortStates.containsKey(position) == false) false else !(sortStates.get(position)!!)
            if (sortStates.get(position) != null) sortView.setImageResource(if (sortStates.get(position) == true) R.drawable.ic_sort_drop_down_arrow else R.drawable.ic_sort_drop_up_arrow)
            Log.e("bLast", "onTitleClick: " + sortStates.get(position))
            if (titleClickListener != null) {
                titleClickListener!!.invoke(position, columns[position].title, textView)
            }
        }
        // The pinned header is bolded even when column 0 is not sortable.
        textView.typeface = Typeface.DEFAULT_BOLD
        val childCount: Int = titleChild.getChildCount()
        for (i in 0 until childCount) {
            val child: View = titleChild.getChildAt(i)
            val title: DashboardLabelTextView = child.findViewById<DashboardLabelTextView>(android.R.id.text1)
            val sort: ImageView = child.findViewById<ImageView>(R.id.iv_sort)
            sort.setImageResource(0)
            title.setTypeface(Typeface.DEFAULT)
        }
    }

    /**
     * Replaces the shown list without touching allRows, then refreshes both adapters so the body
     * and the pinned column stay in step.
     */
    private fun updateRows(rows: ArrayList<ArrayList<TableData>>) {
        this.rows = rows
        mainRecycler.adapter?.notifyDataSetChanged()
        leftRecycler.adapter?.notifyDataSetChanged()
        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    /**
     * Turns a row into searchable text for the filter.
     */
    interface TextExtractor<T> {
        fun apply(item: T): String
    }

    /**
     * Forwards a body cell tap only when the cell is clickable and carries both formData and
     * table; any other tap is ignored.
     */
    private fun onCellClick(row: Int, col: Int, view: View) {
        if (rows[row].isNotEmpty() && rows[row][col].isClickable) {
            val data = rows[row][col]
            val form = data.formData
            if (form != null && data.table != null) {
                cellClickListener?.invoke(row, data.table!!, data, data.isSubTable,
                    data.isFrom, form)
            }
        }
    }

    /**
     * A null listener turns off tap reporting for both body cells and the pinned column.
     */
    fun setCellClickListener(listener: ((Int, Table, TableData, Boolean, Boolean, FormData) -> Unit)?) {
        cellClickListener = listener
    }

    /**
     * Calls the registered callback and clears the refresh spinner as soon as it returns; with no
     * callback set, the spinner is left as it is.
     */
    private fun onRefresh() {
        refreshListener?.let {
            it.onRefresh(swipeRefresh)
            swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Touch handler for the pinned column. A single tap finds the row view under the finger and
     * reports column 0 of that row, as onCellClick does for body cells. Any other event goes to
     * the body RecyclerView, so a drag on the pinned column scrolls the body, which then scrolls
     * the pinned column through onScrolled. Returning true consumes every event.
     */
    private fun onLeftTouch(
        gestureDetector: GestureDetector,
        view: View,
        event: MotionEvent
    ): Boolean {

        if (gestureDetector.onTouchEvent(event)) {
            // tap
            val gestureView = leftRecycler.findChildViewUnder(event.x, event.y)
            // getChildAdapterPosition maps the touched row view back to its index in rows.
            if (gestureView != null && gestureDetector.onTouchEvent(event)) {
                if (rows[leftRecycler.getChildAdapterPosition(gestureView)].isNotEmpty() && rows[leftRecycler.getChildAdapterPosition(
                        gestureView
                    )][0].isClickable
                ) {
                    val data = rows[leftRecycler.getChildAdapterPosition(gestureView)][0]
                    val form = data.formData
                    if (form != null && data.table != null) {
                        cellClickListener?.invoke(
                            leftRecycler.getChildAdapterPosition(gestureView),
                            data.table!!,
                            data,
                            data.isSubTable,
                            data.isFrom,
                            form
                        )
                    }
                }
            }
        } else {
            // swipe
            mainRecycler.onTouchEvent(event)
        }

        return true
    }

    /**
     * In right-to-left layouts, moves the header to its left end on the next loop pass and to its
     * right end 300 ms later; the scroll sync carries that offset to the body and the footer. Any
     * other direction only triggers a relayout.
     */
    private fun initScrollPosition() {
        val direction = tableLayout.context.resources.configuration.layoutDirection
        if (direction == View.LAYOUT_DIRECTION_RTL) {
            Handler(Looper.getMainLooper()).post {
                scrollHeaderLeft()
            }
            Handler(Looper.getMainLooper()).postDelayed({
                scrollHeaderRight()
            }, 300L)
        }
        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside rows.
     */
    fun getRow(position: Int): ArrayList<TableData> {
        return rows[position]
    }

    /**
     * Receives pull-to-refresh events in onRefresh; when null, no refresh is reported.
     */
    private var refreshListener: RefreshCallback? = null
    /**
     * Gates the scroll listener that turns pull-to-refresh back on.
     */
    private var topSwipeEnabled = false
    /**
     * Called with the column index, the column title, and either the pinned header's text view for
     * column 0 or null for scrolling headers.
     */
    private var titleClickListener: ((Int, String, TextView?) -> Unit)? = null

    // row position, cell text views, cell image views
    private var columnsBoundListener: ((Int, ArrayList<TextView>, ArrayList<ImageView>) -> Unit)? =
        null

    // row position, left column text view, left column image view, row view
    private var cellBindListener: ((Int, TextView, ImageView, View) -> Unit)? =
        null
    /**
     * Receives the row index, the table, the cell data, the cell's isSubTable and isFrom flags,
     * and its form data.
     */
    private var cellClickListener: ((Int, Table, TableData, Boolean, Boolean, FormData) -> Unit)? =
        null

    /**
     * Rebinds every cell of a reused row view. Each data row must hold at least columns.size
     * entries, because getRow(position)[i] is read before the isNotEmpty check.
     */
    override fun onBindViewHolder(holder: RowHolder, position: Int) {

        val row = holder.itemView as LinearLayout

        val texts = ArrayList<TextView>()
        val images = ArrayList<ImageView>()
        for (i in 0 until columns.size) {
            val cellView = row.getChildAt(i)
            cellView.background = CellDrawables.cellBackground(tableLayout.dividerColor, tableLayout.cellBackgroundColor)
            val textView = cellView.findViewById<TextView>(android.R.id.text1)
            val imageView = cellView.findViewById<ImageView>(android.R.id.icon)
            // The default text color is set first, so a recycled cell that was highlighted loses
            // the highlight unless this cell is clickable too.
            textView.setTextColor(tableLayout.cellTextColor)
            textView.gravity = columns[i].gravity
            textView.text = getRow(position)[i].value

            texts.add(textView)
            images.add(imageView)

            if (rows[position].isNotEmpty()) {
                if (rows[position][i].isClickable) {
                    textView.setTextColor(
                        ContextCompat.getColor(
                            tableLayout.context,
                            R.color.color_highlight
                        )
                    )
                }

                // Icon cells hide the text and show the mapped drawable, and other cells do the
                // reverse, undoing any icon state left in a recycled view. Both branches are
                // skipped for an empty row.
                if (rows[position][i].isIcon) {
                    val drawableResId = MarkerIconHelper.getInstance(holder.itemView.context)
                        .getTableIconRes(rows[position][i].icon)
                    showIcon(drawableResId, imageView, textView)
                } else {
                    imageView.visibility = View.GONE
                    textView.visibility = View.VISIBLE
                }
            }
            // The click listener captures position and i at bind time.
            cellView.setOnClickListener { v ->
                onCellClick(position, i, v)
            }
        }

        // Called once per row after all its cells are bound, with text and image views in column
        // order, so callers can restyle them.
        columnsBoundListener?.invoke(position, texts, images)
    }

    /**
     * Builds one row view: a horizontal LinearLayout with one inflated cell per column, each sized
     * from the column's dp width and tableLayout.cellHeight. The cell count is fixed here, which
     * is why onBindViewHolder can call getChildAt(i) for every column.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val linearLayout = LinearLayout(parent.context)
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        for (i in 0 until columns.size) {
            val cellView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_table, parent, false)
                        as LinearLayout
            // Column gravity is combined with vertical centering.
            cellView.gravity = columns[i].gravity or Gravity.CENTER_VERTICAL
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                columns[i].widthDp,
                parent.context.resources.displayMetrics
            ).toInt()
            cellView.layoutParams = ViewGroup.LayoutParams(width, tableLayout.cellHeight.toInt())
            linearLayout.addView(cellView, i)
        }
        return RowHolder(linearLayout)
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the main
     * thread.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val filteredList = mutableListOf<ArrayList<TableData>>()
                val results = FilterResults()
                // Copies allRows under its lock, so addRows can append while the filter loops.
                val snapshot = synchronized(allRows) { ArrayList(allRows) }
                // An empty query brings back every row in allRows.
                if (charSequence.isEmpty()) {
                    filteredList.addAll(snapshot)
                } else {
                    for (listItem in snapshot) {
                        for (extractor in textExtractors) {
                            // Case-insensitive substring match in the default locale. Example: the
                            // query "Bus" matches extracted text "city bus 12".
                            if (extractor.apply(listItem).lowercase(Locale.getDefault())
                                    .contains(charSequence.toString().lowercase(Locale.getDefault()))
                            ) {
                                filteredList.add(listItem)
                                // break stops at the first matching extractor, so a row is added
                                // at most once.
                                break
                            }
                        }
                    }
                }
                results.count = filteredList.size
                results.values = filteredList
                return results
            }

            /**
             * Casts back to the list built in performFiltering and replaces rows, leaving allRows
             * unchanged.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                @Suppress("UNCHECKED_CAST")
                updateRows(filterResults.values as ArrayList<ArrayList<TableData>>)
            }
        }
    }

    /**
     * The pinned-column adapter reports the same size, which keeps both lists the same length.
     */
    override fun getItemCount(): Int {
        return rows.size
    }

    /**
     * The icon replaces the text in the cell; callers reverse this with the visibility pair in
     * their else branches.
     */
    protected fun showIcon(iconRes: Int, imageView: ImageView, textView: TextView) {
        imageView.setImageResource(iconRes)
        imageView.visibility = View.VISIBLE
        textView.visibility = View.GONE
    }

    fun getCellClickListener(): ((
        Int,
        Table,
        TableData,
        Boolean,
        Boolean,
        FormData
    ) -> Unit)? {
        return cellClickListener
    }

    fun getCellBindListener(): ((Int, TextView, ImageView, View) -> Unit)? {
        return cellBindListener
    }

    /**
     * Appends to both the shown list and allRows, refreshes both adapters, and moves the body back
     * to row 0.
     */
    fun addRows(mData: ArrayList<ArrayList<TableData>>) {
        rows.addAll(mData)
        synchronized(allRows) { allRows.addAll(mData) }
        mainRecycler.adapter?.notifyDataSetChanged()
        leftRecycler.adapter?.notifyDataSetChanged()
        // Posted so initScrollPosition runs after the layout pass started here, once the header
        // has its full width.
        tableLayout.post {
            initScrollPosition()
        }
        mainRecycler.scrollToPosition(0)
        mainRecycler.invalidate()
        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    inner class LeftColumnHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Adapter for the pinned column; it reads column 0 of each row from the outer rows list.
     */
    inner class LeftColumnAdapter : RecyclerView.Adapter<LeftColumnHolder>() {

        /**
         * Binds column 0 with the vertical header text color, shows an icon instead of text when
         * the cell is an icon, highlights clickable cells, and then passes the views to
         * cellBindListener.
         */
        override fun onBindViewHolder(holder: LeftColumnHolder, position: Int) {
            val textView = holder.itemView.findViewById<TextView>(android.R.id.text1)
            val imageView = holder.itemView.findViewById<ImageView>(android.R.id.icon)
            textView.setTextColor(tableLayout.verticalHeaderTextColor)
            textView.text = getRow(position)[0].value
            textView.gravity = Gravity.START
            // 16 dp of left padding for the icon.
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                headerScroll.context.resources.displayMetrics
            )
                .toInt()
            imageView.setPadding(px, 0, 0, 0)

            if (rows[position].isNotEmpty()) {
                if (rows[position][0].isIcon) {
                    val drawableResId = MarkerIconHelper.getInstance(holder.itemView.context)
                        .getTableIconRes(rows[position][0].icon)
                    showIcon(drawableResId, imageView, textView)
                } else {
                    imageView.visibility = View.GONE
                    textView.visibility = View.VISIBLE
                }

                // Overrides the header text color set above, so only clickable cells are
                // highlighted in a recycled view.
                if (rows[position][0].isClickable) {
                    textView.setTextColor(
                        ContextCompat.getColor(
                            tableLayout.context,
                            R.color.color_highlight
                        )
                    )
                }
            }
            cellBindListener?.invoke(position, textView, imageView, holder.itemView)
        }

        /**
         * Row views take column 0's width and tableLayout.cellHeight, the same height as body
         * rows, which the scroll copying in onScrolled depends on.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftColumnHolder {
            val layout =
                LayoutInflater.from(parent.context).inflate(R.layout.item_table, parent, false)
            var px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                columns[0].widthDp,
                parent.context.resources.displayMetrics
            ).toInt()
            layout.layoutParams = ViewGroup.LayoutParams(px, tableLayout.cellHeight.toInt())
            layout.background = CellDrawables.leftCellBackground(
                tableLayout.dividerColorHeader,
                tableLayout.verticalHeaderBackgroundColor
            )
            (layout as LinearLayout).gravity = Gravity.START or Gravity.CENTER_VERTICAL

            return LeftColumnHolder(layout)
        }

        /**
         * Counts the same rows list as the outer adapter's getItemCount.
         */
        override fun getItemCount(): Int {
            return rows.size
        }

    }

}
