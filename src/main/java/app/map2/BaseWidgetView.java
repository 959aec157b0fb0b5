/*
 * A FrameLayout base for widget views that holds the WidgetBean being shown and an optional retry
 * callback taking an Integer. Subclasses draw the bean in setData and may override the filter-bar
 * hooks, which do nothing here.
 */
package app.map2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import welratec.trakzee.models.WidgetBean;

public abstract class BaseWidgetView extends FrameLayout {
    private WidgetBean widgetData;
    private Function1<? super Integer, Unit> onRetryClick;

    public final WidgetBean getWidgetData() {
        return this.widgetData;
    }

    public final void setWidgetData(WidgetBean widgetData) {
        this.widgetData = widgetData;
    }

    public final Function1<Integer, Unit> getOnRetryClick() {
        // The cast only narrows the callback's parameter type; a function that accepts any
        // supertype of Integer also accepts an Integer.
        return (Function1<Integer, Unit>) this.onRetryClick;
    }

    public final void setOnRetryClick(Function1<? super Integer, Unit> onRetryClick) {
        this.onRetryClick = onRetryClick;
    }

    public abstract void setData(WidgetBean data);

    public BaseWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the loading state again before the widget reloads. */
    public void resetWidget() {
        // The base reset calls showFilterBar, which is empty unless a subclass overrides it.
        showFilterBar();
    }

    public void showFilterBar() {
    }

    public void hideFilterBar() {
    }

    /** The widget's date-filter label: the widget code it reports back, the text, whether shown. */
    public void setFilterValue(int filterId, String selectedFilterValue, boolean visible) {
    }
}
