package app.models

/** One row of the date filter: its position in the full list, its label and its range key. */
class DateRangeItem(val index: Int, val title: String, val value: String)
