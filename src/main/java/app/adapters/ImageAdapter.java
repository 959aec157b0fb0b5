/*
 * Binds image records to rows that show a picture, a channel name and a caption. Rows are inflated
 * through ImageItemInflater. Loading the URL into the image view, with its loading indicator, is
 * handed to MarkerIconHelper's loadImage.
 */
package app.adapters;

import androidx.annotation.NonNull;

import app.map.MarkerIconHelper;

import app.filter.BaseBindingAdapter;

import app.ui.binding.LayLive2g4gImageItemBinding;

import welratec.trakzee.models.Image;

public final class ImageAdapter extends BaseBindingAdapter<Image, LayLive2g4gImageItemBinding> {

    public ImageAdapter() {
        super(ImageItemInflater.INSTANCE);
    }

    @Override
    public void bind(@NonNull LayLive2g4gImageItemBinding binding,
                     @NonNull Image item,
                     int position) {

        String imageUrl = item.getImageUrl();

        // Takes the context from the row's root view, so the adapter needs no context of its own.
        MarkerIconHelper.Companion.loadImage(
                binding.getRoot().getContext(),
                binding.iv2g4gImage,
                binding.loadingImage,
                imageUrl
        );

        binding.tvChannelName.setText(item.getChannelName());
        binding.tvImageCaption.setText(item.getImageCaption());
    }
}
