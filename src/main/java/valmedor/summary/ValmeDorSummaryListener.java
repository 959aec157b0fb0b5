/*
 * Callback through which a violation click on one summary item is reported.
 */
package valmedor.summary;

import welratec.trakzee.models.ValmeDorSummaryItem;

public interface ValmeDorSummaryListener {
    void onViolationClick(ValmeDorSummaryItem.ValmeDorSummary item);
}
