/*
 * Shows a chosen subset of video channels and binds each one to a NodePlayer held in a map by
 * channel number, which outlives view holders. A bind creates the channel's player on first use,
 * then points it at the cell's view and the channel URL and starts it. The pause, resume and
 * release methods act on every player in the map. releasePlayers also empties the map, so a later
 * bind creates new players.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VideoPlayBinding;

import cn.nodemedia.NodePlayer;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import welratec.trakzee.models.VideoData;

/**
 * One live player per MDVR channel. The players are kept by channel number, so a rebind reuses the
 * channel's player; tapping a player reports the channel to the listener.
 */
public final class LiveVideoAdapter extends RecyclerView.Adapter<LiveVideoAdapter.PlayerViewHolder> {
    private final Context context;
    private final OnItemClickListener listener;
    private final ArrayList<VideoData> items = new ArrayList<>();
    /**
     * Keyed by channel number, so channels that share a number share one player. Insertion order
     * decides the order in which players are stopped, started and released.
     */
    private final Map<String, NodePlayer> players = new LinkedHashMap<>();
    private boolean gridMode = true;

    public interface OnItemClickListener {
        void onItemClick(int position, @NonNull VideoData channel);
    }

    public LiveVideoAdapter(@NonNull Context context, @NonNull OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Shows the channels marked selected in the channel list; while none is marked (the first
     * load), all of them.
     */
    public void setItems(@NonNull List<VideoData> channels) {
        items.clear();
        for (VideoData channel : channels) {
            if (channel.isSelected()) items.add(channel);
        }
        // When no channel is marked, all are shown: four channels with none marked show four, and
        // four with two marked show those two.
        if (items.isEmpty()) items.addAll(channels);
        notifyDataSetChanged();
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
    }

    public void pausePlayers() {
        for (NodePlayer player : players.values()) player.stop();
    }

    public void resumePlayers() {
        for (NodePlayer player : players.values()) player.start();
    }

    public void releasePlayers() {
        for (NodePlayer player : players.values()) player.release();
        players.clear();
    }

    @NonNull
    @Override
    public PlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayerViewHolder(VideoPlayBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_play, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerViewHolder holder, int position) {
        VideoData channel = items.get(position);
        VideoPlayBinding binding = holder.getBinding();
        // A grid cell is half as tall as a list row.
        int height = (int) (context.getResources().getDisplayMetrics().density * (gridMode ? 120 : 240));
        binding.nodePlayerView.getLayoutParams().height = height;
        // The spinner shows on every bind until the player's delegate hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        ((TextView) binding.getRoot().findViewById(R.id.tvChannelTitle)).setText(channel.getChannelTitle());
        NodePlayer player = players.get(channel.getChannelNumber());
        if (player == null) {
            player = new NodePlayer(context);
            players.put(channel.getChannelNumber(), player);
        }
        // A recycled holder moves the channel's player onto this holder's view.
        player.setPlayerView(binding.nodePlayerView);
        player.setInputUrl(channel.getVideoUrl());
        // 1102 (started) hides the progress bar.
        player.setNodePlayerDelegate((p, event, msg) -> {
            if (event == 1102) binding.progressBar.post(() -> binding.progressBar.setVisibility(View.GONE));
        });
        player.start();
        // The position is read at click time, so it matches the row's current place; the channel
        // is the one captured at bind.
        View.OnClickListener open = v -> listener.onItemClick(holder.getBindingAdapterPosition(), channel);
        binding.nodePlayerView.setOnClickListener(open);
        binding.btnVideoPlay.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PlayerViewHolder extends RecyclerView.ViewHolder {
        private final VideoPlayBinding binding;

        public PlayerViewHolder(@NonNull VideoPlayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public VideoPlayBinding getBinding() {
            return binding;
        }
    }
}
