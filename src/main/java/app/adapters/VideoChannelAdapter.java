/*
 * Lists video channels by title, one row per VideoData, and reports a tapped title to a listener
 * together with its channel number formatted as two digits. setVideos replaces the whole list and
 * rebinds every row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import welratec.trakzee.models.VideoData;

import app.ui.binding.PlaybackChannelListItemBinding;

public final class VideoChannelAdapter extends RecyclerView.Adapter<VideoChannelAdapter.VideoChannelViewHolder> {

    /**
     * Required, and called on every title click.
     */
    private final OnChannelClickListener listener;
    private ArrayList<VideoData> videos = new ArrayList<>();

    public VideoChannelAdapter(@NonNull Context context, @NonNull OnChannelClickListener onChannelClickListener) {
        super();
        listener = onChannelClickListener;
    }

    public final void setVideos(@NonNull ArrayList<VideoData> urlList) {
        // Keeps a reference to the caller's list, so later changes the caller makes show only
        // after another notify.
        videos = urlList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var binding = PlaybackChannelListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VideoChannelViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoChannelViewHolder viewHolder, int position) {
        // The divider is hidden only under the last row and is set both ways because holders are
        // recycled.
        if (position == videos.size() - 1) {
            viewHolder.getBinding().divider.setVisibility(View.GONE);
        } else {
            viewHolder.getBinding().divider.setVisibility(View.VISIBLE);
        }
        viewHolder.getBinding().channelTitle.setText(videos.get(position).getChannelTitle());

        // The position is captured at bind time and the list is read again at click time. Example:
        // channel number "3" is passed on as "03" and "12" as "12"; a non-numeric number throws
        // NumberFormatException.
        viewHolder.getBinding().channelTitle.setOnClickListener(view -> {
            // Channel number is passed on zero-padded to two digits
            listener.onChannelSelected(videos.get(position), String.format(Locale.ENGLISH, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(Integer.parseInt(videos.get(position).getChannelNumber()))}, 1)));
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public interface OnChannelClickListener {
        void onChannelSelected(@NonNull VideoData video, @NonNull String channelNumber);
    }

    /**
     * Static holder that keeps only the inflated row binding.
     */
    public static final class VideoChannelViewHolder extends RecyclerView.ViewHolder {

        private final PlaybackChannelListItemBinding binding;

        public VideoChannelViewHolder(PlaybackChannelListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final PlaybackChannelListItemBinding getBinding() {
            return binding;
        }

    }

}
