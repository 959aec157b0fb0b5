/*
 * Binds a single-choice list of SpinnerItem rows, each with a radio button, a title, an optional
 * remote icon and an optional play/pause button. The selection is held as the id string selectedId
 * and compared ignoring case. bind works out each row's checked state from it and refreshes
 * selectedText from whichever bound row matches. Row taps and play/pause taps change the adapter's
 * state, redraw every row and then report to the listener set through the matching setter.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import app.filter.BaseBindingAdapter;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import welratec.trakzee.models.SpinnerItem;

import app.extensions.ClickExtensionsKt;

import kotlin.Unit;

import app.ui.binding.ItemSingleSelectionDialogBinding;

public final class SingleSelectionAdapter extends BaseBindingAdapter<SpinnerItem, ItemSingleSelectionDialogBinding> {
    private OnItemClickListener itemClickListener;
    private final Context context;
    @NotNull
    private String selectedId;
    @NotNull
    private String selectedText;
    @NotNull
    private String playingId;
    private boolean showPlayPause;
    private OnPlayPauseClickListener playPauseListener;

    static {
        new SingleSelectionAdapter.Companion((DefaultConstructorMarker)null);
    }

    public final void setItemsWithSelection(@NotNull ArrayList<SpinnerItem> alBranch, @NotNull String selectedId) {
        Intrinsics.checkNotNullParameter(alBranch, "alBranch");
        Intrinsics.checkNotNullParameter(selectedId, "selectedId");
        this.setItems(alBranch);
        this.selectedId = selectedId;
        // An empty selection id falls back to the first item's id; with an empty list it stays
        // empty.
        if (alBranch.size() > 0 && StringsKt.equals(this.selectedId, "", true)) {
            selectedId = ((SpinnerItem)alBranch.get(0)).getSpinnerId();
            this.selectedId = selectedId;
        }

        this.notifyDataSetChanged();
    }

    @NotNull
    public final String getSelectedId() {
        return this.selectedId;
    }

    @NotNull
    public final String getSelectedText() {
        return this.selectedText;
    }

    public final void clearPlaying() {
        this.playingId = "";
        this.notifyDataSetChanged();
    }

    /**
     * Unlike clearPlaying, this does not redraw, so the new icon shows only on the next bind.
     */
    public final void setPlayingId(@NotNull String playingId) {
        Intrinsics.checkNotNullParameter(playingId, "<set-?>");
        this.playingId = playingId;
    }

    public final void setSelectedId(@NotNull String selectedId) {
        Intrinsics.checkNotNullParameter(selectedId, "selectedId");
        this.selectedId = selectedId;
        this.notifyDataSetChanged();
    }

    @Override
    public void bind(@NotNull ItemSingleSelectionDialogBinding binding, @NotNull SpinnerItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.titleText.setText((CharSequence)item.getSpinnerText());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        int margin = (int)this.context.getResources().getDimension(R.dimen.object_type_start_margin);
        // An image id of 0 means no icon: the title loses its start margin and the icon is hidden.
        // Any other value loads getImageUrl with Glide and indents the title by the
        // object_type_start_margin dimension.
        if (item.getImageId() == 0) {
            params.setMargins(0, 0, 0, 0);
            binding.titleText.setLayoutParams((ViewGroup.LayoutParams)params);
            binding.icon.setVisibility(View.GONE);
            binding.icon.setBackgroundDrawable((Drawable)null);
        } else {
            params.setMargins(margin, 0, 0, 0);
            binding.titleText.setLayoutParams((ViewGroup.LayoutParams)params);
            binding.icon.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(item.getImageUrl()).into(binding.icon);
        }

        // The checked state is written back to the item as well as to the radio button, so after
        // each bind the item's flag follows the adapter's selection.
        if (StringsKt.equals(this.selectedId, item.getSpinnerId(), true)) {
            binding.selectionRadio.setChecked(true);
            item.setChecked(true);
            this.selectedText = item.getSpinnerText();
        } else {
            binding.selectionRadio.setChecked(false);
            item.setChecked(false);
        }

        int visibility;
        if (this.showPlayPause) {
            // Items with spinner id "0" or "13" never show the play button; INVISIBLE keeps their
            // space in the layout.
            if (StringsKt.equals(item.getSpinnerId(), "0", true) || StringsKt.equals(item.getSpinnerId(), "13", true)) {
                visibility = View.INVISIBLE;
            } else {
                visibility = View.VISIBLE;
            }
            binding.playPauseButton.setVisibility(visibility);
            visibility = StringsKt.equals(this.playingId, item.getSpinnerId(), true) ? R.drawable.ic_playback_detail_pause : R.drawable.ic_playback_detail_play;
            binding.playPauseButton.setImageResource(visibility);
            // Clicks do nothing until a play/pause listener is set. Otherwise playingId switches
            // to this item, or back to "" if this item was already playing. The listener gets
            // isPlaying true only when something is now playing.
            binding.playPauseButton.setOnClickListener(view -> {
                if (this.playPauseListener != null) {
                    // a second click on the playing item stops it
                    if (StringsKt.equals(this.playingId, item.getSpinnerId(), true)) {
                        this.playingId = "";
                    } else {
                        this.playingId = item.getSpinnerId();
                    }
                    OnPlayPauseClickListener listener = this.playPauseListener;
                    if (listener != null) {
                        listener.onPlayPause(item.getSpinnerId(), item.getSpinnerText(), !StringsKt.equals(this.playingId, "", true));
                    }
                    this.notifyDataSetChanged();
                }
            });
        } else {
            binding.playPauseButton.setVisibility(View.INVISIBLE);
        }

        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // A row tap selects the row whatever its current state. It then redraws all rows so only
        // this one stays checked, and passes the new id to the item click listener.
        ClickExtensionsKt.onClick((View)root, (Function1)(new Function1() {
            public Object invoke(Object view) {
                this.invoke((View)view);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SingleSelectionAdapter.this.selectedId = item.getSpinnerId();
                SingleSelectionAdapter.this.selectedText = item.getSpinnerText();
                SingleSelectionAdapter.this.notifyDataSetChanged();
                if (SingleSelectionAdapter.this.itemClickListener != null) {
                    OnItemClickListener listener = SingleSelectionAdapter.this.itemClickListener;
                    if (listener != null) {
                        listener.onItemClick(SingleSelectionAdapter.this.getSelectedId());
                    }
                }

            }
        }));
    }

    public final void setOnPlayPauseClickListener(@NotNull SingleSelectionAdapter.OnPlayPauseClickListener onPlayPauseClickListener) {
        Intrinsics.checkNotNullParameter(onPlayPauseClickListener, "onPlayPauseClickListener");
        this.playPauseListener = onPlayPauseClickListener;
    }

    public final void setOnItemClickListener(@NotNull SingleSelectionAdapter.OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.itemClickListener = onItemClickListener;
    }

    public final void setShowPlayPause(boolean showPlayPause) {
        this.showPlayPause = showPlayPause;
    }

    public SingleSelectionAdapter(@NotNull Context mContext) {
        // Rows are inflated through SingleSelectionInflater. The play button stays hidden until
        // setShowPlayPause(true) is called.
        super((Function3)SingleSelectionInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.selectedId = "0";
        this.selectedText = "";
        this.playingId = "";
    }

    public interface OnItemClickListener {
        /**
         * Receives the spinner id of the row just tapped.
         */
        void onItemClick(@NotNull String spinnerId);
    }

    public interface OnPlayPauseClickListener {
        /**
         * isPlaying is false when the tap stopped the item that was playing.
         */
        void onPlayPause(@NotNull String spinnerId, @NotNull String spinnerText, boolean isPlaying);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultconstructormarker) {
            this();
        }
    }
}
