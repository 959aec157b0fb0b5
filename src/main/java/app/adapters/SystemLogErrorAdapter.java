/*
 * Binds system log error entries into a list, showing each entry's message or collapsing the
 * message view when the message is empty.
 */
package app.adapters;

import android.view.View;

import app.filter.BaseBindingAdapter;

import app.ui.binding.SystemLogErrorListBinding;

import kotlin.text.StringsKt;

import welratec.trakzee.models.SystemLogReportItem;

/**
 * Shows the error message of a system log entry, or hides the row when there is none.
 */
public final class SystemLogErrorAdapter extends BaseBindingAdapter<SystemLogReportItem.ErrorStatus, SystemLogErrorListBinding> {

    public SystemLogErrorAdapter() {
        super(SystemLogBindingInflater.INSTANCE);
    }

    @Override
    public void bind(SystemLogErrorListBinding binding,
                      SystemLogReportItem.ErrorStatus item, int position) {
        String errorMsg = item.getErrorMsg();
        // The case-insensitive compare with "" matches only an empty message. Visibility is set in
        // both branches, so nothing left by an earlier bind on the same binding carries over.
        if (StringsKt.equals(errorMsg, "", true)) {
            binding.tvErrorMsg.setVisibility(View.GONE);
        } else {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvErrorMsg.setText(errorMsg);
        }
    }
}
