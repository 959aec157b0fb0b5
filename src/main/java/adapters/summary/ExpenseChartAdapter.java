/*
 * Binds each expense summary item into a card that shows the vehicle, its avoidable and
 * unavoidable costs with a currency symbol, and a donut pie chart of those two costs as shares of
 * the total. The base adapter receives ExpenseSummaryInflater to create the cards and
 * ExpenseVehicleInfoMapper to key each item by its vehicle info. bindItem rebuilds the whole chart
 * on every call. It sets the styling, clears any earlier data, writes a two-line centre text, then
 * supplies two percentage slices and starts a two-second animation.
 */
package adapters.summary;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import kotlin.collections.ArraysKt;
import kotlin.math.MathKt;
import app.filter.BaseBindingAdapter;
import app.ui.binding.ExpenseSummaryCardItemBinding;
import app.util.UtilsKt;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.models.ExpenseSummaryItem;

public final class ExpenseChartAdapter extends BaseBindingAdapter<ExpenseSummaryItem, ExpenseSummaryCardItemBinding> {
    /**
     * Source of the colours, strings and dimension and boolean resources read during binding; it
     * is kept for the adapter's lifetime.
     */
    private final Context context;

    public ExpenseChartAdapter(Context mContext) {
        super(ExpenseSummaryInflater.INSTANCE);
        this.context = mContext;
        setItemKeyExtractor(new ExpenseVehicleInfoMapper());
    }

    @Override
    public void bindItem(ExpenseSummaryCardItemBinding binding, ExpenseSummaryItem item, int pos) {
        binding.tvVehicleInfo.setText(item.getVehicleInfo());
        // The symbol and the cost are joined with no space between them, unlike the centre text
        // below, which inserts one.
        binding.tvAvoidableCost.setText(UtilsKt.getCurrencySymbol(item.getCurrencyUnit()) + item.getAvoidableCost());
        binding.tvUnavoidableCost.setText(UtilsKt.getCurrencySymbol(item.getCurrencyUnit()) + item.getUnavoidableCost());

        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.getLegend().setEnabled(false);
        binding.pieChart.getViewPortHandler().setMaximumScaleX(10.0f);
        binding.pieChart.setDrawCenterText(true);
        binding.pieChart.setRotationAngle(0.0f);
        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setDrawEntryLabels(false);
        binding.pieChart.setEntryLabelColor(ContextCompat.getColor(context, R.color.white));
        TypedValue outValue = new TypedValue();
        // getFloat reads the TypedValue's data as a float, so this resource is expected to hold a
        // plain float rather than a dp or sp size.
        context.getResources().getValue(R.dimen.pie_graph_font_expense, outValue, true);
        binding.pieChart.setEntryLabelTextSize(outValue.getFloat());
        // The chart can be rotated only when the isTablet boolean resource is true for the current
        // configuration.
        binding.pieChart.setRotationEnabled(context.getResources().getBoolean(R.bool.isTablet));
        binding.pieChart.setHighlightPerTapEnabled(true);
        // Clearing first means no slices or centre text from an earlier bind of this chart view
        // remain before the new data is set.
        binding.pieChart.clear();
        // An empty no-data text keeps the chart blank between clear and setData instead of showing
        // a placeholder message.
        binding.pieChart.setNoDataText("");
        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setDrawSlicesUnderHole(false);
        // The hole radius is a percentage of the chart radius, so 80 leaves only a thin outer ring
        // of slices.
        binding.pieChart.setHoleRadius(80f);
        binding.pieChart.setHoleColor(ContextCompat.getColor(context, R.color.colorDashboardFleetStatusHole));
        binding.pieChart.setTransparentCircleColor(ContextCompat.getColor(context, R.color.colorTheme));
        binding.pieChart.setTransparentCircleAlpha(255);
        // First centre line is the currency symbol and the total as converted by
        // roundToInt.
        String centerRight = UtilsKt.getCurrencySymbol(item.getCurrencyUnit()) + " " + MathKt.roundToInt(item.getTotalExpense());
        String sec = centerRight + "\n"+context.getString(R.string.total);
        // Spans split the text at centerRight.length(). For example, symbol "$" and a total of
        // 1234.6 give "$ 1235" (length 6), so characters 0 to 5 are bold in report_text_color, and
        // the newline plus the total label take report_icon_color.
        SpannableString mSpannableStringRight = new SpannableString(sec);
        mSpannableStringRight.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.report_text_color)), 0, centerRight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A relative size of 1.0 keeps the amount at the chart's normal centre text size.
        mSpannableStringRight.setSpan(new RelativeSizeSpan(1.0f), 0, centerRight.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringRight.setSpan(new StyleSpan(Typeface.BOLD), 0, centerRight.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringRight.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(context,R.color.report_icon_color)), centerRight.length(),
                sec.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.pieChart.setCenterText(mSpannableStringRight);
        List<PieEntry> entries = new ArrayList<>();

        // Slice values are percentages of getTotalExpense, computed as cost / total * 100, or 0
        // when the total is zero.
        double avoidable = item.getTotalExpense() == 0 ? 0 : item.getAvoidableCost() / item.getTotalExpense();
        // For example, an avoidable cost of 250 against a total of 1000 gives 0.25, which scales
        // to 25.0. The two slices add up to 100 only when the two costs add up to the total.
        avoidable *= 100;
        double unavoidable = item.getTotalExpense() == 0 ? 0 : item.getUnavoidableCost() / item.getTotalExpense();
        unavoidable *= 100;
        // The data objects 1 and 2 only tag the entries. The labels "avoid" and "Unavoid" are not
        // drawn because entry labels are disabled above.
        entries.add(new PieEntry((float) avoidable,"avoid", 1));
        entries.add(new PieEntry((float) unavoidable,"Unavoid", 2));
        PieDataSet dataSet = new PieDataSet(entries,"");
        PieData data = new PieData(dataSet);
        // Colours from expenseColorArray are applied in entry order: the first goes to the
        // avoidable slice and the second to the unavoidable slice.
        dataSet.setColors(ArraysKt.toList(context.getResources().getIntArray(R.array.expenseColorArray)));
        dataSet.setValueTextColor(ContextCompat.getColor(context, R.color.black));
        dataSet.setHighlightEnabled(true);
        dataSet.setValueLinePart1Length(.45f);
        dataSet.setValueLinePart2Length(.5f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        dataSet.setValueTextSize(8f);
        // Values are not drawn, so the value text, line length and position settings above only
        // take effect if drawing is turned back on.
        dataSet.setDrawValues(false);
        binding.pieChart.setData(data);
        // Both axes animate for 2000 ms each, and invalidate requests a redraw with the new data.
        binding.pieChart.animateXY(2000, 2000);
        binding.pieChart.invalidate();

    }
}
