// Stand-in for NodeMediaClient-Android (cn.nodemedia), which the configured Maven registry does not serve.
// Written from the project's callers only; it plays nothing (the video host is outside) and shows what it was asked to play.
package cn.nodemedia;

import android.content.Context;

/**
 * A stream player bound to a NodePlayerView. start() shows the input address on the view and
 * reports event 1101 (connecting) then 1102 (started) to the delegate; stop() and release() clear it.
 */
public class NodePlayer {

    /** Receives player events (code and message). */
    public interface NodePlayerDelegate {
        void onEventCallback(NodePlayer player, int event, String msg);
    }

    public static final int EVENT_CONNECTING = 1101;
    public static final int EVENT_STARTED = 1102;

    private NodePlayerView playerView;
    private String inputUrl;
    private NodePlayerDelegate delegate;
    private boolean playing;

    public NodePlayer(Context context) {
    }

    public void setPlayerView(NodePlayerView view) {
        this.playerView = view;
    }

    public void setInputUrl(String url) {
        this.inputUrl = url;
    }

    public void setNodePlayerDelegate(NodePlayerDelegate delegate) {
        this.delegate = delegate;
    }

    public int start() {
        playing = true;
        if (playerView != null) {
            playerView.showText(inputUrl == null ? "" : inputUrl);
        }
        if (delegate != null) {
            delegate.onEventCallback(this, EVENT_CONNECTING, "connecting " + inputUrl);
            delegate.onEventCallback(this, EVENT_STARTED, "started " + inputUrl);
        }
        return 0;
    }

    public int stop() {
        playing = false;
        if (playerView != null) {
            playerView.showText("");
        }
        return 0;
    }

    /** Holds the position: playing stops, the view keeps what it shows, start() goes on. */
    public int pause() {
        playing = false;
        return 0;
    }

    public void release() {
        stop();
        delegate = null;
        playerView = null;
    }

    public boolean isPlaying() {
        return playing;
    }
}
