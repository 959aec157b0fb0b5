// Stand-in for NodeMediaClient-Android (cn.nodemedia), which the configured Maven registry does not serve.
// Written from the project's callers only; it plays nothing (the video host is outside) and shows what it was asked to play.
package cn.nodemedia;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The surface a NodePlayer shows its stream on; here a dark panel with the stream address as text. */
public class NodePlayerView extends FrameLayout {
    private final TextView textView;

    public NodePlayerView(Context context) {
        this(context, null);
    }

    public NodePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void showText(CharSequence text) {
        textView.setText(text);
    }

    public CharSequence getShownText() {
        return textView.getText();
    }
}
