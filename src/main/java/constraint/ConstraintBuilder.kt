package constraint

import androidx.constraintlayout.widget.ConstraintSet

/**
 * ConstraintSet of the expandable report detail cards, carrying the one margin (in px) that the
 * card's connect calls use; null while none is set.
 */
class ConstraintBuilder : ConstraintSet() {
    private var margin: Int? = null

    fun setMargin(value: Int) {
        margin = value
    }

    fun getMargin(): Int? = margin
}
