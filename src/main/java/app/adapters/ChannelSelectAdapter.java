/*
 * Shows a checklist of video channels in a RecyclerView, with an "all" row at the top that selects
 * or clears every channel. setVideos takes the list and keeps a second list holding the same
 * VideoData objects. It inserts the "all" row when the first entry is not one already. Each bound
 * row sends clicks to onChannelClick, which flips the selected flags on the shared objects,
 * recomputes the "all" row and rebinds every row. getSelectedChannels reads those flags back as
 * channel numbers, together with a copy of the displayed list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.map.MapSettings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.text.StringsKt;

import app.ui.binding.LayChannelListItemBinding;
import welratec.trakzee.models.VideoData;
import welratec.trakzee.widget.CustomCheckBox;

public final class ChannelSelectAdapter extends RecyclerView.Adapter<ChannelSelectAdapter.ChannelViewHolder> {

    private final Context context;
    /**
     * Rows shown on screen, in order; index 0 is the "all" row once setVideos has run.
     */
    private ArrayList<VideoData> videos = new ArrayList<>();
    /**
     * Holds the same VideoData objects as videos but not an "all" row that setVideos inserts, so
     * its size is the channel count that decides whether the "all" row is checked.
     */
    private ArrayList<VideoData> selectedVideos = new ArrayList<>();

    public ChannelSelectAdapter(Context context, MapSettings sessionHelper) {
        super();
        this.context = context;
    }

    /**
     * Takes the four views of one list item from its binding once, so binds do not look them up
     * again.
     */
    public final static class ChannelViewHolder extends RecyclerView.ViewHolder {
        private CustomCheckBox checkBox;
        private CustomTextView titleView;
        private View selectionView;
        private View dividerView;

        public ChannelViewHolder(LayChannelListItemBinding layChannelListItemBinding) {
            super(layChannelListItemBinding.getRoot());
            titleView = layChannelListItemBinding.tvChannelTitle;
            checkBox = layChannelListItemBinding.cbChannel;
            selectionView = layChannelListItemBinding.viewChannelSelection;
            dividerView = layChannelListItemBinding.viewDivider;
        }

        public final CustomCheckBox getCheckBox() {
            return checkBox;
        }

        public final CustomTextView getTitleView() {
            return titleView;
        }

        public final View getSelectionView() {
            return selectionView;
        }

        public final View getDividerView() {
            return dividerView;
        }
    }

    /**
     * urlList is added to selectedVideos before the "all" row exists, so that row is never counted
     * there. videos keeps the reference passed in, so the insert at index 0 also lands in the
     * caller's list. urlList must hold at least one entry, since get(0) throws on an empty list.
     */
    public final void setVideos(ArrayList<VideoData> urlList) {
        videos = urlList;
        selectedVideos.addAll(urlList);
        // The check compares the first title with the localized "all" text, ignoring case.
        if (!StringsKt.equals(urlList.get(0).getChannelTitle(), context.getString(R.string.all), true)) {
            VideoData videoData = new VideoData();
            videoData.setVideoUrl("");
            String string = context.getString(R.string.all);
            videoData.setChannelTitle(string);
            // The new row starts checked only when every channel is already selected: with 3
            // channels of which 2 are selected, 2 != 3 and it starts unchecked.
            videoData.setSelected(getSelectedChannels().getFirst().size() == selectedVideos.size());
            videos.add(0, videoData);
        }
        notifyDataSetChanged();
    }

    /**
     * The first list holds the channel numbers of the selected entries in selectedVideos, so an
     * "all" row added by setVideos never appears there. The second is a new list with the same
     * objects as videos, "all" row included.
     */
    public final Pair<ArrayList<String>, ArrayList<VideoData>> getSelectedChannels() {
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<VideoData> arrayList2 = new ArrayList<>();
        arrayList2.addAll(videos);
        for (VideoData videoData : selectedVideos) {
            if (videoData.isSelected()) {
                arrayList.add(videoData.getChannelNumber());
            }
        }
        return new Pair<>(arrayList, arrayList2);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder channelViewHolder, int n) {
        // The last row hides its divider so no line is drawn below the list.
        if (n == videos.size() - 1) {
            channelViewHolder.getDividerView().setVisibility(View.GONE);
        } else {
            channelViewHolder.getDividerView().setVisibility(View.VISIBLE);
        }
        CustomTextView titleView = channelViewHolder.getTitleView();
        titleView.setText(videos.get(n).getChannelTitle());
        channelViewHolder.getCheckBox().setChecked(videos.get(n).isSelected());
        // The position n is captured at bind time and reaches onChannelClick as streamNumber.
        channelViewHolder.getSelectionView().setOnClickListener(view -> onChannelClick(channelViewHolder, ChannelSelectAdapter.this, n, view));
    }

    private static final void onChannelClick(ChannelViewHolder viewHolder, ChannelSelectAdapter adapter, int streamNumber, View view) {
        // The "all" row is recognised by its displayed title, not by its position.
        if (StringsKt.equals(viewHolder.getTitleView().getText().toString(), adapter.context.getResources().getString(R.string.all), true)) {
            viewHolder.getCheckBox().setChecked(!viewHolder.getCheckBox().isChecked());
            Iterator<VideoData> iterator = adapter.videos.iterator();
            while (iterator.hasNext()) {
                VideoData videoData = iterator.next();
                // Every entry, the "all" row included, takes the new checkbox state;
                // selectedVideos shares these objects, so it sees the change too.
                videoData.setSelected(viewHolder.getCheckBox().isChecked());
            }
        } else {
            viewHolder.getCheckBox().setChecked(!viewHolder.getCheckBox().isChecked());
            adapter.videos.get(streamNumber).setSelected(viewHolder.getCheckBox().isChecked());
            // The "all" row stays checked only when every channel is selected: unticking one of 3
            // leaves 2 selected, 2 != 3, so the row is cleared.
            adapter.videos.get(0).setSelected(adapter.getSelectedChannels().getFirst().size() == adapter.selectedVideos.size());
        }
        // Rebinds every row so that all checkboxes show the changed flags, not just the clicked
        // one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        LayChannelListItemBinding layChannelListItemBinding = LayChannelListItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new ChannelViewHolder(layChannelListItemBinding);
    }
}
