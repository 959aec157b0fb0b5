/*
 * Drives a fixed report table of ADAS and DMS object rows on a FixTableLayout through
 * ReportTableAdapter. The constructor scans the column titles once to find the map, play-video and
 * download-video columns by key, then hands those indexes to the row binder. For each row the
 * binder shows a 20 dp pin in the map column. When the item has a non-empty video URL it also
 * shows 20 dp play and download icons; otherwise it writes "--" in those cells. Taps go to the
 * optional listener: the pin calls onShowMap, and the other two call onAction with "video" or
 * "download".
 */
package ui.report.table;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import table.TitleItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.AdasDmsObjectDetailItem;

public final class AdasDmsObjectTable extends ReportTableAdapter<AdasDmsObjectDetailItem> {

    /**
     * Optional; when it is null, every tap is ignored.
     */
    private final AdasDmsListener listener;
    /**
     * The table layout's context, used to turn 20 dp into pixels from its display metrics.
     */
    private final Context context;

    public AdasDmsObjectTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, AdasDmsListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(bottomText, "bottomText");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        this.listener = listener;

        Context context = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fixTableLayout.context");
        this.context = context;

        // Each index starts at 0, so a title key that never appears leaves its column at 0, the
        // first column.
        Ref.IntRef indexMap = new Ref.IntRef();
        Ref.IntRef indexPlayVideo = new Ref.IntRef();
        Ref.IntRef indexDownloadVideo = new Ref.IntRef();

        // Locate the action columns by their title keys
        Iterator<TitleItem> it = titles.iterator();
        // index counts up from 0 over the titles and i holds the next value. The negative check
        // throws once the count has wrapped past Integer.MAX_VALUE.
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            TitleItem title = (TitleItem) next;
            // Each key is tested separately, and a later match overwrites an earlier one, so a
            // duplicated key points at its last column. For example, with keys date, show_map,
            // play_video and download_video, the three indexes become 1, 2 and 3.
            if (Intrinsics.areEqual(title.getKey(), "show_map")) {
                indexMap.element = index;
            }
            if (Intrinsics.areEqual(title.getKey(), "play_video")) {
                indexPlayVideo.element = index;
            }
            if (Intrinsics.areEqual(title.getKey(), "download_video")) {
                indexDownloadVideo.element = index;
            }
            index = i;
        }

        // The Ref holders are passed rather than their int values, and the scan has already
        // finished, so their values no longer change.
        setRowBinder(new AdasDmsRowBinder(indexMap, indexPlayVideo, indexDownloadVideo));
    }

    /**
     * Receives taps from the action cells of a row.
     */
    public interface AdasDmsListener {
        void onShowMap(AdasDmsObjectDetailItem item);
        /**
         * action is "video" for the play icon and "download" for the download icon.
         */
        void onAction(AdasDmsObjectDetailItem item, String action);
    }

    private final class AdasDmsRowBinder extends Lambda implements Function3 {

        /**
         * Column indexes found by the constructor's scan, read again on every bind.
         */
        private final Ref.IntRef indexMap;
        private final Ref.IntRef indexPlayVideo;
        private final Ref.IntRef indexDownloadVideo;

        AdasDmsRowBinder(Ref.IntRef indexMap, Ref.IntRef indexPlayVideo, Ref.IntRef indexDownloadVideo) {
            super(3);
            this.indexMap = indexMap;
            this.indexPlayVideo = indexPlayVideo;
            this.indexDownloadVideo = indexDownloadVideo;
        }

        @Override
        public Object invoke(Object position, Object textViews, Object imageViews) {
            bindRow(((Number) position).intValue(), (ArrayList) textViews, (ArrayList) imageViews);
            return Unit.INSTANCE;
        }

        /**
         * Every row must have image and text cells at all three found indexes, or get throws
         * IndexOutOfBoundsException.
         */
        public final void bindRow(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
            Intrinsics.checkNotNullParameter(textViews, "textViews");
            Intrinsics.checkNotNullParameter(imageViews, "imageViews");

            AdasDmsObjectDetailItem item = AdasDmsObjectTable.this.getItem(position);

            Object secondElement = imageViews.get(indexMap.element);
            Intrinsics.checkNotNullExpressionValue(secondElement, "imageViews[indexMap]");
            ImageView onMap = (ImageView) secondElement;

            Object secondElement2 = textViews.get(indexMap.element);
            Intrinsics.checkNotNullExpressionValue(secondElement2, "textViews[indexMap]");
            TextView onMap2 = (TextView) secondElement2;

            Object secondElement3 = imageViews.get(indexPlayVideo.element);
            Intrinsics.checkNotNullExpressionValue(secondElement3, "imageViews[indexPlayVideo]");
            ImageView playVideo = (ImageView) secondElement3;

            Object secondElement4 = textViews.get(indexPlayVideo.element);
            Intrinsics.checkNotNullExpressionValue(secondElement4, "textViews[indexPlayVideo]");
            TextView playVideo2 = (TextView) secondElement4;

            Object secondElement5 = imageViews.get(indexDownloadVideo.element);
            Intrinsics.checkNotNullExpressionValue(secondElement5, "imageViews[indexDownloadVideo]");
            ImageView downloadVideo = (ImageView) secondElement5;

            Object secondElement6 = textViews.get(indexDownloadVideo.element);
            Intrinsics.checkNotNullExpressionValue(secondElement6, "textViews[indexDownloadVideo]");
            TextView downloadVideo2 = (TextView) secondElement6;

            // The pin is shown on every row, regardless of the item.
            AdasDmsObjectTable.this.showIcon(R.drawable.ic_pin, onMap, onMap2);

            onMap.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                    AdasDmsObjectTable.getContext(AdasDmsObjectTable.this).getResources().getDisplayMetrics());
            onMap.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                    AdasDmsObjectTable.getContext(AdasDmsObjectTable.this).getResources().getDisplayMetrics());
            onMap.requestLayout();

            // Only a non-empty URL shows the play icon; an empty string leaves "--" in the text
            // cell instead. The download cell below repeats the same test, so both cells follow
            // one rule.
            boolean hasVideoUrl = item.getVideoUrl().length() > 0;
            if (hasVideoUrl) {
                AdasDmsObjectTable.this.showIcon(R.drawable.ic_play, playVideo, playVideo2);

                // Each icon is sized to 20 dp square. At density 2.0 that is 40 px, the cast drops
                // any fraction, and requestLayout applies the size.
                playVideo.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                        AdasDmsObjectTable.getContext(AdasDmsObjectTable.this).getResources().getDisplayMetrics());
                playVideo.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                        AdasDmsObjectTable.getContext(AdasDmsObjectTable.this).getResources().getDisplayMetrics());
                playVideo.requestLayout();
            } else {
                playVideo2.setText("--");
            }

            boolean hasVideoUrl2 = item.getVideoUrl().length() > 0;
            if (hasVideoUrl2) {
                AdasDmsObjectTable.this.showIcon(R.drawable.ic_file_download, downloadVideo, downloadVideo2);

                downloadVideo.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                        AdasDmsObjectTable.getContext(AdasDmsObjectTable.this).getResources().getDisplayMetrics());
                downloadVideo.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                        AdasDmsObjectTable.getContext(AdasDmsObjectTable.this).getResources().getDisplayMetrics());
                downloadVideo.requestLayout();
            } else {
                downloadVideo2.setText("--");
            }

            AdasDmsObjectTable adasDmsObjectTable = AdasDmsObjectTable.this;
            // All three listeners are attached whether or not the icons were shown, and each
            // captures this row's item.
            onMap.setOnClickListener(view -> AdasDmsObjectTable.onMapClick(adasDmsObjectTable, item, view));

            AdasDmsObjectTable adasDmsObjectTable2 = AdasDmsObjectTable.this;
            downloadVideo.setOnClickListener(view -> AdasDmsObjectTable.onDownloadClick(adasDmsObjectTable2, item, view));

            AdasDmsObjectTable adasDmsObjectTable3 = AdasDmsObjectTable.this;
            playVideo.setOnClickListener(view -> AdasDmsObjectTable.onVideoClick(adasDmsObjectTable3, item, view));
        }
    }

    /**
     * Pin tap: forwards the item to onShowMap when a listener exists. The view is not read.
     */
    private static void onMapClick(AdasDmsObjectTable table, AdasDmsObjectDetailItem item, View view) {
        Intrinsics.checkNotNullParameter(table, "table");
        Intrinsics.checkNotNullParameter(item, "$item");
        AdasDmsListener listener = table.listener;
        if (listener != null) {
            listener.onShowMap(item);
        }
    }

    /**
     * Play tap: reports the item with the action "video".
     */
    private static void onVideoClick(AdasDmsObjectTable table, AdasDmsObjectDetailItem item, View view) {
        Intrinsics.checkNotNullParameter(table, "table");
        Intrinsics.checkNotNullParameter(item, "$item");
        AdasDmsListener listener = table.listener;
        if (listener != null) {
            listener.onAction(item, "video");
        }
    }

    /**
     * Download tap: reports the item with the action "download".
     */
    private static void onDownloadClick(AdasDmsObjectTable table, AdasDmsObjectDetailItem item, View view) {
        Intrinsics.checkNotNullParameter(table, "table");
        Intrinsics.checkNotNullParameter(item, "$item");
        AdasDmsListener listener = table.listener;
        if (listener != null) {
            listener.onAction(item, "download");
        }
    }

    /**
     * These static accessors let the inner binder read the private fields.
     */
    public static final AdasDmsListener getListener(AdasDmsObjectTable adasDmsObjectTable) {
        return adasDmsObjectTable.listener;
    }

    public static final Context getContext(AdasDmsObjectTable adasDmsObjectTable) {
        return adasDmsObjectTable.context;
    }
}
