package util

/** Kotlin top-level forms of app.util.UtilsKt.dpToPx that the report detail card adapters import. */
fun dpToPx(value: Number): Float = app.util.UtilsKt.dpToPx(value)

@JvmName("numberDpToPx")
fun Number.dpToPx(): Float = app.util.UtilsKt.dpToPx(this)
