package app.adapters;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.filter.BaseBindingAdapter;

import app.map.AppUtils;

import app.map.DateFormatter;

import app.ui.binding.AnnouncementItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import welratec.trakzee.models.AnnouncementItem;

/**
 * Announcement rows. A click reports the item and, if it is still unread, also reports it for
 * marking read.
 */
public final class AnnouncementAdapter extends BaseBindingAdapter<AnnouncementItem, AnnouncementItemBinding> {
    private final AnnouncementAdapter.AnnouncementListener listener;

    @Override
    public void bind(@NotNull AnnouncementItemBinding binding, @NotNull final AnnouncementItem item, final int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView dateText = binding.date;
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        AppUtils.Companion appUtils = AppUtils.Companion;
        // The pattern is "dd-MM-yyyy " followed by the app's time pattern for the current time,
        // applied to the item's millis.
        dateText.setText((CharSequence)dateFormatter.format(Intrinsics.stringPlus("dd-MM-yyyy ", appUtils.getTimePattern(appUtils.getTimeFormat())), (Object)item.getMillis()));
        TextView messageText = binding.message;
        String message;
        // From API 24, 63 is Html.FROM_HTML_MODE_COMPACT. Older versions only have the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            message = item.getMessage();
            messageText.setText(Html.fromHtml(message, 63));
        } else {
            message = item.getMessage();
            messageText.setText(Html.fromHtml(message));
        }
        boolean isUnread;
        // An empty subject leaves the text from an earlier bind of this recycled view.
        if (!Intrinsics.areEqual(item.getSubject(), "")) {
            binding.subject.setText((CharSequence)item.getSubject());
        }
        // Collapsed shows two lines ending in an ellipsis. Expanded shows all lines with no
        // ellipsis.
        binding.message.setMaxLines(item.isExpand() ? Integer.MAX_VALUE : 2);
        binding.message.setEllipsize(item.isExpand() ? (TextUtils.TruncateAt)null : TextUtils.TruncateAt.END);
        View statusIcon = binding.statusIcon;
        if (item.isRead()) {
            isUnread = false;
        } else {
            isUnread = true;
        }

        int visibility;
        if (isUnread) {
            visibility = View.VISIBLE;
        } else {
            // INVISIBLE, not GONE, so the unread dot keeps its space when hidden.
            visibility = View.INVISIBLE;
        }

        statusIcon.setVisibility(visibility);
        // Lets links inside the HTML message respond to taps.
        binding.message.setMovementMethod(LinkMovementMethod.getInstance());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // onItemClick always comes first. onItemRead follows only if the item is unread at
                // click time.
                listener.onItemClick(position, item);
                if (!item.isRead()) {
                    listener.onItemRead(position, item);
                }

            }
        });
    }

    public AnnouncementAdapter(@NotNull AnnouncementAdapter.AnnouncementListener onAnnouncementItemListener) {
        super((Function3)AnnouncementInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(onAnnouncementItemListener, "onAnnouncementItemListener");
        this.listener = onAnnouncementItemListener;
    }

    public interface AnnouncementListener {
        void onItemRead(int position, @NotNull AnnouncementItem item);

        void onItemClick(int position, @NotNull AnnouncementItem item);
    }
}
