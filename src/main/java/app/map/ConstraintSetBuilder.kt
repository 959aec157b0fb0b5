package app.map

/** The card adapters that import app.map.ConstraintSetBuilder use the report cards' ConstraintSet. */
typealias ConstraintSetBuilder = constraint.ConstraintBuilder
