/*
 * Fills a fixed report table with ValmeDor summary rows. The constructor finds which columns carry
 * the "rating" and "total_violation" keys, then installs a row binder. The binder turns the rating
 * column into a run of star strings and makes the violation column a highlighted, clickable cell.
 * Clicking a violation cell passes that row's summary to the optional listener.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rmadeindia.rvms.bike.R;

import com.welratec.report.overview.FixTableLayout;

import kotlin.jvm.functions.Function3;

import table.TitleItem;

import kotlin.jvm.internal.Ref.IntRef;

import kotlin.jvm.internal.Intrinsics;

import valmedor.summary.ValmeDorSummaryListener;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import welratec.trakzee.models.ValmeDorSummaryItem;

import table.ReportTableAdapter;

public final class ValmeDorTable extends ReportTableAdapter<ValmeDorSummaryItem.ValmeDorSummary> {
    /**
     * May be null; clicks on violation cells then do nothing.
     */
    private final ValmeDorSummaryListener clickListener;

    @Nullable
    public final ValmeDorSummaryListener getClickListener() {
        return this.clickListener;
    }

    public ValmeDorTable(@NotNull FixTableLayout fixTableLayout, @NotNull ArrayList<TitleItem> titles, @NotNull ArrayList<TitleItem> bottomText, @NotNull String cornerText, @Nullable ValmeDorSummaryListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(bottomText, "bottomText");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        this.clickListener = listener;
        // IntRef holders let the row binder read the indexes set in the loop below. A missing key
        // leaves its index at 0, and with a repeated key the last matching column wins because the
        // loop never stops early.
        final IntRef indexRating = new IntRef();
        indexRating.element = 0;
        final IntRef indexViolations = new IntRef();
        indexViolations.element = 0;
        Iterator<TitleItem> iterator = titles.iterator();

        int i;
        int nextIndex;
        for(i = 0; iterator.hasNext(); i = nextIndex) {
            Object next = iterator.next();
            nextIndex = i + 1;
            // Guards the running index against int overflow, throwing rather than wrapping to a
            // negative value.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            TitleItem item = (TitleItem)next;
            if (Intrinsics.areEqual(item.getKey(), "rating")) {
                indexRating.element = i;
            }

            if (Intrinsics.areEqual(item.getKey(), "total_violation")) {
                indexViolations.element = i;
            }
        }

        this.setRowBinder((Function3)(new Function3() {
            public Object invoke(Object index, Object textViews, Object imageViews) {
                this.invoke(((Number)index).intValue(), (ArrayList)textViews, (ArrayList)imageViews);
                return Unit.INSTANCE;
            }

            // Looks up the row's item by index and reaches the two columns through the indexes
            // found above.
            public final void invoke(final int i, @NotNull ArrayList<TextView> textViews, @NotNull ArrayList<ImageView> imageViews) {
                Intrinsics.checkNotNullParameter(textViews, "textViews");
                Intrinsics.checkNotNullParameter(imageViews, "$noName_2");
                final TextView textViewRating = (TextView)textViews.get(indexRating.element);
                String ratingStr = "";
                int star = 0;
                int rating = ((ValmeDorSummaryItem.ValmeDorSummary)ValmeDorTable.this.getItem(i)).getRating();

                // Appends the rating_star string once per rating point: a rating of 3 gives three
                // stars, and a rating of 0 or below gives an empty cell.
                for(int limit = rating; star < limit; ++star) {
                    ratingStr = Intrinsics.stringPlus(ratingStr, fixTableLayout.getContext().getString(R.string.rating_star));
                }

                textViewRating.setText((CharSequence)ratingStr);
                // Rating cells get the rating colour on every bind.
                textViewRating.setTextColor(ContextCompat.getColor(fixTableLayout.getContext(), R.color.colorValmeDorRating));
                final TextView textViewViolation = (TextView)textViews.get(indexViolations.element);
                textViewViolation.setTextColor(ContextCompat.getColor(fixTableLayout.getContext(), R.color.color_highlight));
                // A new listener is set on every bind and captures the row index i, so a reused
                // cell reports the item it was last bound to.
                textViewViolation.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        ValmeDorSummaryListener summaryListener = ValmeDorTable.this.getClickListener();
                        if (summaryListener != null) {
                            summaryListener.onViolationClick((ValmeDorSummaryItem.ValmeDorSummary)ValmeDorTable.this.getItem(i));
                        }

                    }
                });
            }
        }));
    }
}
