/*
 * Binds each row of a fixed report table of announcements, built on ReportTableAdapter. The
 * constructor passes the layout, column titles, bottom texts and corner text to the base class. It
 * keeps the layout's Context for unit conversion and installs a row binder, which receives a row
 * position and that row's text and image views. The binder fills four columns: a user icon that
 * reports the item to the required AnnouncementListener, a colored title, a view icon and an edit
 * icon. The last three report to optional callbacks that are read at click time.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import table.ReportTableAdapter;
import table.TitleItem;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import welratec.trakzee.models.AnnouncementOverViewItem;

@SuppressLint("ResourceAsColor")
public final class AnnouncementAdapter2 extends ReportTableAdapter<AnnouncementOverViewItem> {

    private final AnnouncementListener listener;
    private final Context context;
    /**
     * Optional callbacks, null until set. Each is fetched when a cell is tapped, so setting one
     * after rows are bound still takes effect.
     */
    private Function1<? super AnnouncementOverViewItem, Unit> titleListener;
    private Function1<? super AnnouncementOverViewItem, Unit> viewListener;
    private Function1<? super AnnouncementOverViewItem, Unit> editListener;

    public final Function1<AnnouncementOverViewItem, Unit> getEditListener() {
        return (Function1<AnnouncementOverViewItem, Unit>) this.editListener;
    }

    public final Function1<AnnouncementOverViewItem, Unit> getTitleListener() {
        return (Function1<AnnouncementOverViewItem, Unit>) this.titleListener;
    }

    public final Function1<AnnouncementOverViewItem, Unit> getViewListener() {
        return (Function1<AnnouncementOverViewItem, Unit>) this.viewListener;
    }

    public final void setEditListener(@Nullable Function1<? super AnnouncementOverViewItem, Unit> function1) {
        this.editListener = function1;
    }

    public final void setViewListener(@Nullable Function1<? super AnnouncementOverViewItem, Unit> function1) {
        this.viewListener = function1;
    }

    public final void setTitleListener(@Nullable Function1<? super AnnouncementOverViewItem, Unit> function1) {
        this.titleListener = function1;
    }

    public AnnouncementAdapter2(@NotNull FixTableLayout fixTableLayout,
                                @NotNull ArrayList<TitleItem> titles,
                                @NotNull ArrayList<TitleItem> bottomText,
                                @NotNull String cornerText,
                                @NotNull AnnouncementListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(bottomText, "bottomText");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Kept for the user icon, which calls it directly with no null check; the parameter is
        // therefore required to be non-null.
        this.listener = listener;
        // The layout's Context supplies the display metrics used to size the user icon.
        Context layoutContext = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(layoutContext, "fixTableLayout.context");
        this.context = layoutContext;

        // Binds the user, title, view and edit columns of each row.
        final class RowBinder extends Lambda<Unit> implements Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit> {

            RowBinder() {
                super(3);
            }

            /**
             * Indexes into both lists are fixed column positions: 0 title, 1 view, 6 user, 7 edit.
             * Each list needs at least eight entries, or ArrayList.get throws
             * IndexOutOfBoundsException.
             */
            public void bindRow(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                // Captured by the click lambdas below, which pass this row's item to the listener
                // or callbacks.
                AnnouncementOverViewItem item = getItem(position);
                TextView userTextView = textViews.get(6);
                Intrinsics.checkNotNullExpressionValue(userTextView, "textViews[6]");
                TextView userText = userTextView;
                ImageView userIcon = imageViews.get(6);
                Intrinsics.checkNotNullExpressionValue(userIcon, "imageViews[6]");
                ViewGroup.LayoutParams layoutParams = userIcon.getLayoutParams();
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the width is 14 dp in pixels. At a
                // density of 2.0 that is 28 px, truncated by the int cast.
                layoutParams.width = (int) TypedValue.applyDimension(1, 14.0f, AnnouncementAdapter2.this.context.getResources().getDisplayMetrics());
                userIcon.setLayoutParams(layoutParams);
                showIcon(R.drawable.ic_user, userIcon, userText);
                // Unlike the other cells, the user icon reports to the constructor's listener
                // rather than to a settable callback.
                userIcon.setOnClickListener(view -> AnnouncementAdapter2.this.listener.onAnnouncementSelected(item));
                TextView titleTextView = textViews.get(0);
                Intrinsics.checkNotNullExpressionValue(titleTextView, "textViews[0]");
                TextView titleText = titleTextView;
                // Looks the title callback up on each tap and does nothing while it is null.
                titleText.setOnClickListener(view -> {
                    Function1<AnnouncementOverViewItem, Unit> callback = AnnouncementAdapter2.this.getTitleListener();
                    if (callback != null) {
                        callback.invoke(item);
                    }
                });

                titleText.setTextColor(Color.parseColor("#0079ff"));
                TextView viewTextView = textViews.get(1);
                Intrinsics.checkNotNullExpressionValue(viewTextView, "textViews[1]");
                TextView viewText = viewTextView;
                ImageView viewIcon = imageViews.get(1);
                Intrinsics.checkNotNullExpressionValue(viewIcon, "imageViews[1]");
                showIcon(R.drawable.ic_view_announcement, viewIcon, viewText);
                // Same pattern as the title: the view callback is read at tap time and skipped
                // when null.
                viewIcon.setOnClickListener(view -> {
                    Function1<AnnouncementOverViewItem, Unit> callback = AnnouncementAdapter2.this.getViewListener();
                    if (callback != null) {
                        callback.invoke(item);
                    }
                });
                TextView editTextView = textViews.get(7);
                Intrinsics.checkNotNullExpressionValue(editTextView, "textViews[7]");
                TextView editText = editTextView;
                ImageView editIcon = imageViews.get(7);
                Intrinsics.checkNotNullExpressionValue(editIcon, "imageViews[7]");
                // A scheduleType of 0 gets no edit icon: the cell shows "--" and this branch sets
                // no click listener. Any other value, for example 1 or -1, shows the edit icon and
                // wires it to the edit callback.
                if (item.getScheduleType() != 0) {
                    showIcon(R.drawable.ic_edit, editIcon, editText);
                    editIcon.setOnClickListener(view -> {
                        Function1<AnnouncementOverViewItem, Unit> callback = AnnouncementAdapter2.this.getEditListener();
                        if (callback != null) {
                            callback.invoke(item);
                        }
                    });
                } else {
                    editText.setText("--");
                }
            }

            /**
             * Called with a boxed position; it unboxes it and returns Unit, as Kotlin's Function3
             * requires.
             */
            @Override
            public Unit invoke(Integer position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                bindRow(position.intValue(), textViews, imageViews);
                return Unit.INSTANCE;
            }
        }
        // Registers the binder with ReportTableAdapter; without it none of the columns above are
        // bound.
        setRowBinder(new RowBinder());
    }

    /**
     * Receives the item whose user icon was tapped.
     */
    public interface AnnouncementListener {
        void onAnnouncementSelected(AnnouncementOverViewItem item);
    }
}
