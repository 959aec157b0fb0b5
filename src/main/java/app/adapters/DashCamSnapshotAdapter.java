/*
 * A RecyclerView adapter that lists dash-cam snapshots with their inserted time, a thumbnail and a
 * playback duration. setUrlList swaps in the whole list and refreshes. Each bind fills the time
 * text, starts a background thread that probes the media for its length, and loads the thumbnail
 * through Glide. The probe's result is posted back to the UI thread and applied only if the holder
 * still shows the same URL. Clicking a row hands its item to the supplied listener.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.map.MapSettings;
import app.ui.binding.DashCamSnapshotBinding;
import app.util.ImageLoadingKt;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.DashCamSnapshotItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DashCamSnapshotAdapter extends RecyclerView.Adapter<DashCamSnapshotAdapter.SnapshotViewHolder> {
    private final Context context;
    private final OnVideoClickListener listener;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up here
     * without a refresh call.
     */
    private ArrayList<DashCamSnapshotItem> urlList;

    public interface OnVideoClickListener {
        void onVideoClick(DashCamSnapshotItem item);
    }

    public DashCamSnapshotAdapter(Context context, OnVideoClickListener onVideoClickListener, MapSettings helper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onVideoClickListener, "onVideoClickListener");
        Intrinsics.checkNotNullParameter(helper, "helper");
        this.context = context;
        this.listener = onVideoClickListener;
        this.urlList = new ArrayList<>();
    }

    /**
     * Replaces the list and redraws every row; there is no per-item diffing.
     */
    public final void setUrlList(ArrayList<DashCamSnapshotItem> urlList) {
        Intrinsics.checkNotNullParameter(urlList, "urlList");
        this.urlList = urlList;
        notifyDataSetChanged();
    }

    // Reads the media duration at the given URL and formats it as mm:ss.
    private String computeDurationText(String playbackUrl) {
        // prepare() is synchronous and may fetch over the network, so this is called only from the
        // worker thread started in bind.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(this.context, Uri.parse(playbackUrl));
            mediaPlayer.prepare();
            long duration = mediaPlayer.getDuration();
            // Minutes, then leftover seconds: for 125000 ms, toMinutes gives 2 and toSeconds gives
            // 125, so 125 - 120 = 5 and the text is "02:05".
            String str = String.format(Locale.ENGLISH, "%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(duration)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)))}, 2));
            Intrinsics.checkNotNullExpressionValue(str, "format(locale, format, *args)");
            return str;
        } catch (Throwable thrown) {
            // Any failure, from a bad URL to an unreadable stream, leaves the duration blank
            // instead of crashing the worker thread.
            return "";
        } finally {
            // Runs on success and on failure alike, so the native player is always freed.
            mediaPlayer.release();
        }
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.urlList.size();
    }

    @Override
    public void onBindViewHolder(SnapshotViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Ignores the position argument; bind reads getBindingAdapterPosition() itself.
        viewHolder.bind();
    }

    @Override
    public SnapshotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        DashCamSnapshotBinding binding_dashCam = DashCamSnapshotBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding_dashCam, "inflate(LayoutInflater.f\u2026(context), parent, false)");
        return new SnapshotViewHolder(binding_dashCam);
    }

    public final class SnapshotViewHolder extends RecyclerView.ViewHolder {
        private final DashCamSnapshotBinding binding;

        private void onContainerClick(View it) {
            OnVideoClickListener onVideoClickListener = DashCamSnapshotAdapter.this.listener;
            // The position is read when the click happens, not captured at bind time, so the
            // listener gets the item the row shows now.
            DashCamSnapshotItem dashCamSnapshotItem = DashCamSnapshotAdapter.this.urlList.get(getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(dashCamSnapshotItem, "urlList[bindingAdapterPosition]");
            onVideoClickListener.onVideoClick(dashCamSnapshotItem);
        }

        public final void bind() {
            final DashCamSnapshotAdapter dashCamSnapshotAdapter = DashCamSnapshotAdapter.this;
            // The last row hides its divider; every other row shows it, so a recycled holder does
            // not keep the old state.
            if (getBindingAdapterPosition() == dashCamSnapshotAdapter.urlList.size() - 1) {
                this.binding.divider.setVisibility(View.GONE);
            } else {
                this.binding.divider.setVisibility(View.VISIBLE);
            }
            this.binding.insertedTimeText.setText(dashCamSnapshotAdapter.urlList.get(getBindingAdapterPosition()).getInsertedTime());
            final String snapShotUrl = dashCamSnapshotAdapter.urlList.get(getBindingAdapterPosition()).getSnapShotUrl();
            // Cleared first, so a recycled holder does not show the previous item's duration while
            // the new probe runs.
            this.binding.durationText.setText("");
            // Starts one unpooled thread per bind, so fast scrolling can have several probes
            // running at once.
            new Thread(() -> {
                String durationText = dashCamSnapshotAdapter.computeDurationText(snapShotUrl);
                itemView.post(() -> {
                    int current = getBindingAdapterPosition();
                    // The holder may have been detached or rebound while the probe ran; the
                    // duration is applied only if the position is still valid and still maps to
                    // the same URL.
                    if (current != RecyclerView.NO_POSITION && current < dashCamSnapshotAdapter.urlList.size() && java.util.Objects.equals(snapShotUrl, dashCamSnapshotAdapter.urlList.get(current).getSnapShotUrl())) {
                        binding.durationText.setText(durationText);
                    }
                });
            }).start();
            ViewGroup viewGroup = this.binding.container;
            // Set on every bind; the handler resolves the item when the click happens.
            viewGroup.setOnClickListener(view -> onContainerClick(view));
            AppCompatImageView ivPlaybackVideo = this.binding.ivPlaybackVideo;
            Intrinsics.checkNotNullExpressionValue(ivPlaybackVideo, "binding.ivPlaybackVideo");
            ImageLoadingKt.loadImage(ivPlaybackVideo, dashCamSnapshotAdapter.urlList.get(getBindingAdapterPosition()).getSnapShotUrl(), new RequestListener<Bitmap>() {
                @Override
                public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    SnapshotViewHolder.this.getBinding().ivPlaybackVideo.setImageBitmap(bitmap);
                    // Caches the loaded bitmap on the item at the holder's current position.
                    dashCamSnapshotAdapter.urlList.get(SnapshotViewHolder.this.getBindingAdapterPosition()).setBitmap(bitmap);
                    // Returning false lets Glide go on to its normal target handling after this
                    // callback.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // On failure, the placeholder drawable replaces whatever image the recycled
                    // view still held.
                    SnapshotViewHolder.this.getBinding().ivPlaybackVideo.setImageDrawable(ContextCompat.getDrawable(dashCamSnapshotAdapter.getContext(), R.drawable.kyc_placeholder));
                    return false;
                }
            });
        }

        public final DashCamSnapshotBinding getBinding() {
            return this.binding;
        }

        public SnapshotViewHolder(DashCamSnapshotBinding binding) {
            // The root view is read before the null check runs, so a null binding fails at
            // getRoot().
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
