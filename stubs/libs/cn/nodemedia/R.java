// Stand-in for NodeMediaClient-Android (cn.nodemedia), which the configured Maven registry does not serve.
// Written from the project's callers only; it plays nothing (the video host is outside) and shows what it was asked to play.
package cn.nodemedia;

/**
 * The library's resource class as the app build generates it: its ids carry the app's values
 * (the view bindings look line1/line3 up through it).
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int line1 = com.rmadeindia.rvms.bike.R.id.line1;
        public static final int line3 = com.rmadeindia.rvms.bike.R.id.line3;

        private id() {
        }
    }
}
