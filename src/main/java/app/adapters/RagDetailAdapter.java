/*
 * Shows name and value pairs, giving the first row its own colors and a 15sp text size and the
 * other rows the layout's look. The first view ever bound has its text colors and sizes stored as
 * defaults. Recycled views that once showed the first-row style can then be reset. The divider is
 * hidden under the last row.
 */
package app.adapters;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.filter.BaseBindingAdapter;

import app.model.FilterItem;

import app.ui.binding.LayRagDetailItemBinding;

import com.rmadeindia.rvms.bike.R;

public final class RagDetailAdapter extends BaseBindingAdapter<FilterItem, LayRagDetailItemBinding> {

    private ColorStateList defaultNameColors;
    private ColorStateList defaultValueColors;
    private float defaultNameSize;
    private float defaultValueSize;

    public RagDetailAdapter() {
        super(RagDetailInflater.INSTANCE);
    }

    @Override
    public void bind(@NonNull LayRagDetailItemBinding binding,
                     @NonNull FilterItem item,
                     int position) {

        binding.tvName.setText(item.getName());
        binding.tvValue.setText(item.getValue());

        // Captured on the first bind, before this method restyles anything, so the defaults hold
        // the layout's original styling, which later rows restore.
        if (defaultNameColors == null) {
            defaultNameColors = binding.tvName.getTextColors();
            defaultValueColors = binding.tvValue.getTextColors();
            defaultNameSize = binding.tvName.getTextSize();
            defaultValueSize = binding.tvValue.getTextSize();
        }

        if (position == 0) {
            binding.tvName.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.colorEditText));
            // setTextSize(15) uses scaled sp units. The reset below uses COMPLEX_UNIT_PX because
            // getTextSize returns pixels.
            binding.tvName.setTextSize(15);

            binding.tvValue.setTextSize(15);
            binding.tvValue.setTextColor(
                    ContextCompat.getColor(binding.getRoot().getContext(), R.color.colorFleetIdleApproxTotalValue));
        } else {
            binding.tvName.setTextColor(defaultNameColors);
            binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultNameSize);

            binding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultValueSize);
            binding.tvValue.setTextColor(defaultValueColors);
        }

        // For example, with 4 items, rows 0 to 2 show the divider and row 3 hides it.
        int lastIndex = getItemCount() - 1;
        binding.divider.setVisibility(position == lastIndex ? View.GONE : View.VISIBLE);
    }
}
