package app.filter

import android.content.Context
import android.graphics.Bitmap
import com.github.mikephil.charting.components.MarkerView

/**
 * Marker of the app's charts: the marker layout plus the arrow bitmap drawn under it (the callers
 * place it above the touched point).
 */
open class ChartMarkerView(
    context: Context,
    layoutResource: Int,
    val arrowBitmap: Bitmap?,
) : MarkerView(context, layoutResource)
