package app.util

/** Extension form of UtilsKt.dpToPx (10.dpToPx()) for the Kotlin card adapters. */
fun Number.dpToPx(): Float = UtilsKt.dpToPx(this)
