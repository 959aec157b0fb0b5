/*
 * Puts headers in ascending index order, which sets the table column order.
 */
package app.obd.graph

import welratec.trakzee.models.Header

object HeaderIndexComparator : Comparator<Header> {
    override fun compare(
        left: Header,
        right: Header
    ): Int {
        return compareValues(left.index, right.index)
    }
}
