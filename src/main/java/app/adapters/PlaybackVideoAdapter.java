/*
 * Shows playback video clips in a RecyclerView, with each row giving its duration and time range,
 * and reports a tapped row to the caller's listener. setVideos swaps in a whole new list and
 * redraws every row. Binding reads from that same list by position, so the row count and the bound
 * items always come from one list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlaybackVideoItemBinding;

import java.util.ArrayList;

import welratec.trakzee.models.PlaybackVideoListItem;

public final class PlaybackVideoAdapter extends RecyclerView.Adapter<PlaybackVideoAdapter.VideoViewHolder> {
    /**
     * Holds the caller's list itself, not a copy. It starts empty, so getItemCount is zero before
     * setVideos is called.
     */
    private ArrayList<PlaybackVideoListItem> videoList;
    private final VideoClickListener listener;

    public interface VideoClickListener {
        void onVideoSelected(@NonNull PlaybackVideoListItem item);
    }

    public PlaybackVideoAdapter(@NonNull Context context, @NonNull VideoClickListener listener) {
        this.listener = listener;
        videoList = new ArrayList<>();
    }

    public void setVideos(@NonNull ArrayList<PlaybackVideoListItem> urlList) {
        videoList = urlList;
        // Every row is redrawn, because no difference between the old and new lists is worked out.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder viewHolder, int position) {
        // The last row hides its bottom divider so the list has no trailing line. The else branch
        // is needed because a reused holder may still have the divider hidden from an earlier last
        // position.
        if (position == videoList.size() - 1) {
            viewHolder.getBinding().bottomDivider.setVisibility(View.GONE);
        } else {
            viewHolder.getBinding().bottomDivider.setVisibility(View.VISIBLE);
        }
        viewHolder.getBinding().duration.setText(videoList.get(position).getDuration());
        viewHolder.getBinding().dateRange.setText(videoList.get(position).getFromDateTime() + " - " + videoList.get(position).getToDateTime());
        // The lambda captures the bound position, so a tap sends the listener the item at that
        // index.
        viewHolder.getBinding().container.setOnClickListener(v -> listener.onVideoSelected(videoList.get(position)));
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PlaybackVideoItemBinding binding = PlaybackVideoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VideoViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * Keeps the inflated row binding so onBindViewHolder can reach its views directly.
     */
    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        private final PlaybackVideoItemBinding binding;

        public VideoViewHolder(@NonNull PlaybackVideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public PlaybackVideoItemBinding getBinding() {
            return binding;
        }
    }
}
