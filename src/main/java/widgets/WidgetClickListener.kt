package widgets

/** Clicks on the single-vehicle tooltip's location options (1 find nearby .. 5 directions). */
interface WidgetClickListener {
    interface OnWidgetClickListener {
        fun onTooltipOptionSelected(option: Int)
    }
}
