package map

/** The card adapters that import map.ConstraintSetBuilder use the report cards' ConstraintSet. */
typealias ConstraintSetBuilder = constraint.ConstraintBuilder
