/*
 * Lists expense cost entries, each showing an icon, a name and a value tinted by the entry's
 * category code. Colors come from colorForCategory, icons come from a MarkerIconHelper built on
 * the same activity, and the divider is hidden under the last row. Unlike the vehicle summary
 * adapters, this one registers no item key extractor.
 */
package adapters.summary;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.ui.binding.ExpenseItemBinding;
import com.rmadeindia.rvms.bike.R;
import kotlin.jvm.internal.Intrinsics;
import app.filter.BaseBindingAdapter;
import app.map.MarkerIconHelper;
import welratec.trakzee.models.ExpenseSummaryItem;

public final class ExpenseCostAdapter extends BaseBindingAdapter<ExpenseSummaryItem.Costs, ExpenseItemBinding> {

    /**
     * Created once in the constructor and reused to look up the category icon for every row.
     */
    private final MarkerIconHelper iconProvider;
    private final AppCompatActivity activity;

    public ExpenseCostAdapter(AppCompatActivity mContext) {
        super(ExpenseInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        activity = mContext;
        iconProvider = new MarkerIconHelper(mContext);
    }

    /**
     * Maps a category code to a color resource and resolves it against the activity. A code with
     * no case, such as 4473, keeps report_text_color.
     */
    private final int colorForCategory(int code) {
        int resId = R.color.report_text_color;
        switch (code) {
            case 4472: resId = R.color.colorFuel;            break;
            case 4474: resId = R.color.colorMaintenance;     break;
            case 4475: resId = R.color.colorBreakdownExpense; break;
            case 4476: resId = R.color.colorAccident;        break;
            case 4477: resId = R.color.colorFine;            break;
            case 4478: resId = R.color.colorToll;            break;
            case 4479: resId = R.color.colorSubstance;       break;
            case 4480: resId = R.color.colorBonuses;         break;
            case 4481: resId = R.color.colorDepreciation;    break;
            case 4482: resId = R.color.colorFinancing;       break;
            case 4483: resId = R.color.colorDriver;          break;
            case 4484: resId = R.color.colorInsurance;       break;
            case 4485: resId = R.color.colorTaxes;           break;
        }
        return ContextCompat.getColor(activity, resId);
    }

    @Override
    public void bind(ExpenseItemBinding binding, ExpenseSummaryItem.Costs item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.tvExpenseValue.setTextColor(colorForCategory(item.getExpenseCategory()));
        binding.tvExpenseName.setText(item.getName());
        // String.valueOf writes the raw value with no unit attached.
        binding.tvExpenseValue.setText(String.valueOf(item.getValue()));
        // The icon lookup takes the category code as a string, so 4472 becomes "4472".
        binding.ivExpenseIcon.setImageDrawable(iconProvider.getExpenseDrawable(String.valueOf(item.getExpenseCategory())));
        // Visibility is set in both branches because rows are reused. With 5 items, only position
        // 4 hides its divider.
        if (position == getItems().size() - 1)
            binding.viewDivider.setVisibility(View.GONE);
        else
            binding.viewDivider.setVisibility(View.VISIBLE);
    }
}
