package app.map2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public abstract class BaseRetryView extends FrameLayout {
    public BaseRetryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Null until setOnRetryClick is called, so callers must check it before invoking.
     */
    private Function0<Unit> onRetryClick;


    public final Function0<Unit> getOnRetryClick() {
        return this.onRetryClick;
    }


    public final void setOnRetryClick(Function0<Unit> onRetryClick) {
        this.onRetryClick = onRetryClick;
    }

    /** Shows the loading state again before the widget reloads. */
    public void resetWidget() {
        showProgress();
    }

    public void showProgress() {
    }

    public void hideProgress() {
    }

    public void show() {
    }

    public void hide() {
    }

    /** The widget's date-filter label: the widget code it reports back, the text, whether shown. */
    public void setFilterValue(int filterId, String selectedFilterValue, boolean visible) {
    }
}
