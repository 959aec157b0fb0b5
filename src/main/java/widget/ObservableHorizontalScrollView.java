/*
 * Horizontal scroll view that reports ongoing scrolling and detects when scrolling has stopped.
 * Each scroll change calls onScrolling and stamps lastScrollTime. The first change of a burst
 * posts scrollStopRunnable, which reposts itself until a full delay passes with no new change,
 * then resets the stamp and calls onScrollStopped.
 */
package widget;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;

public final class ObservableHorizontalScrollView extends HorizontalScrollView {
    private final long scrollStopDelay;
    private long lastScrollTime;
    private final Runnable scrollStopRunnable;
    private ScrollListener listener;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
        scrollStopDelay = 100L;
        // -1 means no stop check is currently posted.
        lastScrollTime = -1L;
        scrollStopRunnable = () -> checkScrollStopped();
    }

    public ObservableHorizontalScrollView(Context context, ScrollListener listener) {
        this(context);
        this.listener = listener;
        // Overscroll is turned off only when the listener is passed through this constructor.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    // Reports a stop once no scroll event arrived for the delay, else checks again later
    private void checkScrollStopped() {
        long elapsed = System.currentTimeMillis() - lastScrollTime;
        long delay = scrollStopDelay;
        if (elapsed > delay) {
            // Resetting to -1 lets the next scroll change post a fresh stop check.
            lastScrollTime = -1L;
            ScrollListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onScrollStopped();
            }
        } else {
            // With the last change 40 ms ago, the check runs again a full 100 ms later, not after
            // the remaining 60 ms.
            postDelayed(scrollStopRunnable, delay);
        }
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        ScrollListener currentListener = this.listener;
        // Without a listener no timestamp is kept and no stop check is posted.
        if (currentListener == null) {
            return;
        }
        currentListener.onScrolling();
        if (lastScrollTime == -1L) {
            postDelayed(scrollStopRunnable, scrollStopDelay);
        }
        lastScrollTime = System.currentTimeMillis();
    }

    public interface ScrollListener {
        void onScrollStopped();

        void onScrolling();
    }
}
