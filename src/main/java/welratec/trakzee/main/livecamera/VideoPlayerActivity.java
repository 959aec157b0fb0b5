/*
 * Plays a video from the path or URL in the "videoUrl" extra, in a VideoView with standard media
 * controls, and shows a loading indicator while the player buffers. onCreate wires up the player
 * only when the intent has extras. onPause stores the playback position and pauses; onResume seeks
 * back to that position and restarts, so playback carries on where it stopped when the screen
 * returns.
 */
package welratec.trakzee.main.livecamera;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import kotlin.jvm.internal.Intrinsics;

import app.filter.BaseActivity;

import app.ui.binding.VideoPlayerBinding;

public final class VideoPlayerActivity extends BaseActivity<VideoPlayerBinding> {

    /**
     * Playback position in milliseconds, captured in onPause; it is 0 until the first pause, so
     * the first onResume seeks to the start.
     */
    private int savedPosition;

    private String videoUrl = "";

    public VideoPlayerActivity() {
        super(BindingInflater.INSTANCE);
    }

    private static final void onBackClick(VideoPlayerActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            String videoPathString = getIntent().getStringExtra("videoUrl");
            // A missing extra leaves the path empty rather than null.
            videoUrl = videoPathString == null ? "" : videoPathString;
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(getBinding().videoPlayer);
            getBinding().videoPlayer.setMediaController(mediaController);
            getBinding().videoPlayer.setVideoPath(videoUrl);
            getBinding().videoPlayer.requestFocus();
            getBinding().videoPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                    Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
                    switch (what) {
                        case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                            VideoPlayerActivity.this.getBinding().loadingNodePlayer.setVisibility(View.GONE);
                            return true;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            VideoPlayerActivity.this.getBinding().loadingNodePlayer.setVisibility(View.VISIBLE);
                            return true;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            VideoPlayerActivity.this.getBinding().loadingNodePlayer.setVisibility(View.GONE);
                            return true;
                        default:
                            return false;
                    }
                }

            });
            getBinding().videoPlayer.start();
        }
        // The back button is wired whether or not a video was set up.
        getBinding().btnBack.setOnClickListener(view -> onBackClick(this, view));
    }

    @Override
    protected void onPause() {
        super.onPause();
        savedPosition = getBinding().videoPlayer.getCurrentPosition();
        getBinding().videoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBinding().videoPlayer.seekTo(savedPosition);
        getBinding().videoPlayer.start();
    }

}
