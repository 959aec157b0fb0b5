package constraint

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * ConstraintSet of the expandable report detail cards, carrying the one margin (in px) that the
 * card's connect calls use; null while none is set.
 */
class ConstraintBuilder : ConstraintSet() {
    var margin: Int? = null

    fun setMargin(value: Int) {
        margin = value
    }

    @JvmName("marginOrNull")
    fun getMargin(): Int? = margin

    /** Applies the set to the card's layout. */
    fun commit(layout: ConstraintLayout) = applyTo(layout)

    /** Copies the card's current constraints. */
    fun cloneFrom(layout: ConstraintLayout) = clone(layout)

    /** Drops the view's link on that side. */
    fun setConstraintSide(viewId: Int, side: Int) = clear(viewId, side)

    fun verticalAlignment(viewId: Int, side: Int) = clear(viewId, side)
}

/** The name some card adapters import the builder by. */
typealias ConstraintSetBuilder = ConstraintBuilder
