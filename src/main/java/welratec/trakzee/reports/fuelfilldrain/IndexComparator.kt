/*
 * Orders headers by ascending index, used to sort the table's columns.
 */
package welratec.trakzee.reports.fuelfilldrain

import welratec.trakzee.models.Header

class IndexComparator : Comparator<Header> {
    override fun compare(a: Header, b: Header): Int {
        return a.index compareTo b.index
    }
}
