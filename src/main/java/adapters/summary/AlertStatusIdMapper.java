/*
 * Keys each alert-status row by its alert type, so items with equal alert types get equal keys; a
 * null item throws.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import report.alertstatus.AlertStatusItem;

public final class AlertStatusIdMapper implements BaseBindingAdapter.ItemKeyExtractor<AlertStatusItem> {
    AlertStatusIdMapper() {}

    @Override
    public String apply(AlertStatusItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getAlertType();
    }
}
