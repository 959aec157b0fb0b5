package background

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Backgrounds of the report table's cells (TableOverviewAdapter): the cell's colour inside a one-pixel
 * divider line; every border style is drawn as that line.
 */
object CellDrawables {

    private fun cell(dividerColor: Int, color: Int): Drawable = GradientDrawable().apply {
        setColor(color)
        setStroke(1, dividerColor)
    }

    fun cornerHeaderBackground(dividerColor: Int, color: Int, borderStyle: Int) = cell(dividerColor, color)

    fun titleBackground(dividerColor: Int, color: Int, borderStyle: Int) = cell(dividerColor, color)

    fun footerBackground(dividerColor: Int, color: Int) = cell(dividerColor, color)

    fun cellBackground(dividerColor: Int, color: Int) = cell(dividerColor, color)

    fun leftCellBackground(dividerColor: Int, color: Int) = cell(dividerColor, color)
}
