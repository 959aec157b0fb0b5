// Stand-in for the maker's report widget library (com.welratec.report.*), which no registry serves.
// Written from the project's callers only (the members they use).
package com.welratec.report.overview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.widget.ObservableScrollView;

/**
 * A report table frame with a fixed header row, a frozen left column, a body that scrolls both
 * ways and a bottom (totals) row. It builds its parts in code under the ids the table adapters look
 * up, and carries the colours and sizes they style the cells with:
 * <pre>
 * [viewTopCheckbox][left_top_view   ][titleView  (header strip, scrolls sideways)       ]
 * swipe_refresh: [leftViews (frozen column)][hs_main: recyclerView (body, scrolls sideways)]
 *                [left_bottom_view][bottomView (totals strip, scrolls sideways)      ]
 * </pre>
 * The header, body and bottom strips each hold one horizontal LinearLayout or RecyclerView that the
 * adapter fills; groupCheckbox shows or hides the checkbox corner.
 */
public class FixTableLayout extends FrameLayout {
    private int dividerColor = Color.rgb(224, 224, 224);
    private int dividerColorHeader = Color.rgb(204, 204, 204);
    private final float headerCellHeight;
    private final float cellHeight;
    private int horizontalHeaderBackgroundColor = Color.rgb(242, 242, 242);
    private int horizontalHeaderTextColor = Color.rgb(51, 51, 51);
    private int verticalHeaderBackgroundColor = Color.WHITE;
    private int verticalHeaderTextColor = Color.rgb(51, 51, 51);
    private int cellTextColor = Color.rgb(85, 85, 85);
    private int cellBackgroundColor = Color.WHITE;
    private int bottomHeaderBackgroundColor = Color.rgb(242, 242, 242);
    private int bottomHeaderTextColor = Color.rgb(51, 51, 51);
    private int headerBorderStyle;
    private boolean checkboxEnabled;
    private boolean bottomViewEnabled = true;

    public FixTableLayout(Context context) {
        this(context, null);
    }

    public FixTableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixTableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        headerCellHeight = 40f * density;
        cellHeight = 40f * density;
        build(context);
    }

    private void build(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Header row: checkbox corner, left corner cell, header strip.
        LinearLayout header = row(context);
        ConstraintLayout checkCorner = new ConstraintLayout(context);
        FrameLayout topCheckbox = new FrameLayout(context);
        topCheckbox.setId(R.id.viewTopCheckbox);
        checkCorner.addView(topCheckbox, new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        Group checkboxGroup = new Group(context);
        checkboxGroup.setId(R.id.groupCheckbox);
        checkboxGroup.setReferencedIds(new int[]{R.id.viewTopCheckbox});
        checkCorner.addView(checkboxGroup);
        header.addView(checkCorner, wrap());
        LinearLayout leftTop = row(context);
        leftTop.setId(R.id.left_top_view);
        header.addView(leftTop, wrap());
        header.addView(strip(context, R.id.titleView), weighted());
        column.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Body: frozen left column and the sideways-scrolling rows, under pull to refresh.
        SwipeRefreshLayout swipeRefresh = new SwipeRefreshLayout(context);
        swipeRefresh.setId(R.id.swipe_refresh);
        LinearLayout body = row(context);
        RecyclerView leftColumn = new RecyclerView(context);
        leftColumn.setId(R.id.leftViews);
        leftColumn.setVerticalScrollBarEnabled(false);
        body.addView(leftColumn, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        ObservableScrollView mainScroll = new ObservableScrollView(context);
        mainScroll.setId(R.id.hs_main);
        mainScroll.setFillViewport(true);
        RecyclerView rows = new RecyclerView(context);
        rows.setId(R.id.recyclerView);
        mainScroll.addView(rows, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        body.addView(mainScroll, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        swipeRefresh.addView(body, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        column.addView(swipeRefresh, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        // Bottom row: left corner cell and the totals strip.
        LinearLayout bottom = row(context);
        LinearLayout leftBottom = row(context);
        leftBottom.setId(R.id.left_bottom_view);
        bottom.addView(leftBottom, wrap());
        bottom.addView(strip(context, R.id.bottomView), weighted());
        column.addView(bottom, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    /** A sideways-scrolling strip holding one horizontal LinearLayout for the cells. */
    private static ObservableScrollView strip(Context context, int id) {
        ObservableScrollView scroll = new ObservableScrollView(context);
        scroll.setId(id);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.addView(row(context), new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return scroll;
    }

    private static LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private static LinearLayout.LayoutParams weighted() {
        return new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getDividerColorHeader() {
        return dividerColorHeader;
    }

    /** In pixels. */
    public float getHeaderCellHeight() {
        return headerCellHeight;
    }

    /** In pixels. */
    public float getCellHeight() {
        return cellHeight;
    }

    public int getHorizontalHeaderBackgroundColor() {
        return horizontalHeaderBackgroundColor;
    }

    public int getHorizontalHeaderTextColor() {
        return horizontalHeaderTextColor;
    }

    public int getVerticalHeaderBackgroundColor() {
        return verticalHeaderBackgroundColor;
    }

    public int getVerticalHeaderTextColor() {
        return verticalHeaderTextColor;
    }

    public void setVerticalHeaderTextColor(int color) {
        this.verticalHeaderTextColor = color;
    }

    public int getCellTextColor() {
        return cellTextColor;
    }

    public int getCellBackgroundColor() {
        return cellBackgroundColor;
    }

    public int getBottomHeaderBackgroundColor() {
        return bottomHeaderBackgroundColor;
    }

    public int getBottomHeaderTextColor() {
        return bottomHeaderTextColor;
    }

    /** Border style of the header cells (0 = a divider line on every side). */
    public int getHeaderBorderStyle() {
        return headerBorderStyle;
    }

    public boolean isCheckboxEnabled() {
        return checkboxEnabled;
    }

    public boolean isBottomViewEnabled() {
        return bottomViewEnabled;
    }
}
