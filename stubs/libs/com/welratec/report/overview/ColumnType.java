// Stand-in for the maker's report widget library (com.welratec.report.*), which no registry serves.
// Written from the project's callers only (the members they use).
package com.welratec.report.overview;

/** How a report column's values sort: as whole or as decimal numbers. */
public enum ColumnType {
    INT,
    DOUBLE
}
