package welratec.trakzee.extra

import androidx.constraintlayout.widget.ConstraintSet

/** The ConstraintSet anchors the card adapters clear. */
object ConstraintSide {
    const val TOP = ConstraintSet.TOP
    const val BOTTOM = ConstraintSet.BOTTOM
}
