/*
 * A no-argument Boolean supplier whose result is always false.
 */
package welratec.trakzee.reports.addobject

private object FalseSupplier : () -> Boolean {
    override fun invoke() = false
}
