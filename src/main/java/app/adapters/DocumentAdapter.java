package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;

import kotlin.io.FilesKt;

import app.attachment.Attachment;
import app.ui.binding.DocumentItemBinding;
import app.util.ImageLoadingKt;
import kotlin.jvm.functions.Function2;
import com.bumptech.glide.load.engine.GlideException;
import kotlin.text.StringsKt;
import kotlin.Unit;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.util.ArrayList;

import welratec.trakzee.widget.FullScreenImageActivity;

/**
 * Adapter for displaying and managing a list of document attachments.
 * Handles binding document data to RecyclerView items, including loading images/PDF icons and managing download clicks.
 */
public final class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to start FullScreenImageActivity on a row tap.
     */
    private final Context context;
    private ArrayList<Attachment> documents = new ArrayList<>();
    /**
     * May stay null; taps on ivView are then ignored.
     */
    private Function2<Attachment, Integer, Unit> itemClickListener;

// Listener interface for download button click
    private final DocumentDownloadListener downloadDocumentListener;

    /**
     * Updates the list of documents and refreshes the RecyclerView.
     * @param alDocument New list of Document objects
     */
    public final void updateDocuments(ArrayList<Attachment> alDocument) {
        // Keeps the caller's list reference and rebinds every row.
        this.documents = alDocument;
        notifyDataSetChanged();
    }

    public DocumentAdapter(Context context, DocumentDownloadListener downloadDocumentListener) {
        this.context = context;
        this.downloadDocumentListener = downloadDocumentListener;
    }

    /**
     * Gets the context passed to the adapter.
     * @return Context of the adapter
     */
    public final Context getContext() {
        return context;
    }

    public final DocumentDownloadListener getDownloadDocumentListener() {
        return downloadDocumentListener;
    }

    /**
     * Gets the total number of documents.
     * @return The total count of documents.
     */
    @Override
    public int getItemCount() {
        return documents.size();
    }

    /**
     * Inflates the layout view hierarchy for a new item in the RecyclerView.
     * This constructor instantiates the Document view holder for this adapter.
     *
     * @param parent   The parent ViewGroup into which the new View will be added
     *                 during layout.
     * @param viewType The view type of the new View
    */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DocumentItemBinding binding = DocumentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DocumentViewHolder(binding);
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     * This method requests binding data to the view holder.
     *
     * @param holder   The ViewHolder which should be updated to represent the
     *                 contents of the item at the given position in the dataset.
     * @param position The position of the item within the adapter's dataset.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DocumentViewHolder) holder).bindData();
    }

    public Function2<Attachment, Integer, Unit> getItemClickListener() {
        return itemClickListener;
    }

    /**
    * Sets the item click listener for document items.
    *
    * @param itemClickListener The callback to invoke when an item is clicked.
    */
    public void setItemClickListener(Function2<? super Attachment, ? super Integer, Unit> itemClickListener) {
        // The listener is narrowed by an unchecked cast. It is only ever invoked with an
        // Attachment and an Integer, so listeners that accept wider types still work.
        this.itemClickListener = (Function2<Attachment, Integer, Unit>) itemClickListener;
    }

    /**
     * Removes a document at the specified position and notifies the adapter.
     * @param documents List of updated Document objects
     */

    public void removeDocument(ArrayList<Attachment> documents, int position) {
        // The caller must already have removed the item from the list it passes. Only the removal
        // is signalled. Click handlers read the position at click time, so the shifted rows still
        // report the right index.
        this.documents = documents;
        notifyItemRemoved(position);
    }


    /**
     * ViewHolder class for Document View to represents each item in the RecyclerView
     */
    public final class DocumentViewHolder extends RecyclerView.ViewHolder {

        private final DocumentItemBinding binding;

        public DocumentViewHolder(DocumentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bindData() {
            // Uses the holder's current position, so it must match the list last passed in.
            final Attachment objDocument = documents.get(getBindingAdapterPosition());
            binding.tvDocumentName.setText(objDocument.getDocumentName());
            // The download icon is shown only for attachments whose isSync() is true.
            if (objDocument.isSync()) {
                binding.ivDownload.setVisibility(View.VISIBLE);
            } else {
                binding.ivDownload.setVisibility(View.GONE);
            }

            final String sImageUrl = objDocument.getAttachmentPath();

            // The type is written back onto the Attachment on every bind: 1 when the "PDF" check
            // passes, 0 otherwise.
            if (StringsKt.equals(FilesKt.getExtension(new File(objDocument.getAttachmentPath())), "PDF", true)) {
                objDocument.setAttachmentDocumentType(1);
                // INVISIBLE keeps ivDocument's layout space while the PDF icon is shown; GONE
                // would collapse it.
                binding.ivDocument.setVisibility(View.INVISIBLE);
                binding.ivPdf.setVisibility(View.VISIBLE);
            } else {
                objDocument.setAttachmentDocumentType(0);
                binding.ivDocument.setVisibility(View.VISIBLE);
                binding.ivPdf.setVisibility(View.GONE);
                // The progress bar is shown before the load starts, and both callbacks below hide
                // it again.
                binding.progressBar.setVisibility(View.VISIBLE);

                // Hide the progress bar once loading fails or completes
                ImageLoadingKt.loadImage(binding.ivDocument, sImageUrl, new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                        binding.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        binding.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                });
            }

            // Listeners are reinstalled on every bind so they capture this row's attachment, not
            // the one from a recycled holder.
            binding.ivView.setOnClickListener(view -> onItemClick(DocumentAdapter.this, objDocument, this, view));
            binding.getRoot().setOnClickListener(view -> onRootClick(DocumentAdapter.this, objDocument, this, view));
            // The download uses the same attachment path that was given to the image loader.
            binding.ivDownload.setOnClickListener(view -> onDownloadClick(DocumentAdapter.this, sImageUrl, view));
        }
        private static final void onItemClick(DocumentAdapter adapter, Attachment document, DocumentViewHolder viewHolder, View v) {
            Function2<Attachment, Integer, Unit> listener = adapter.getItemClickListener();
            if (listener != null) {
                listener.invoke(document, viewHolder.getBindingAdapterPosition());
            }
        }

        /**
         * The position extra is read at tap time. putExtra with an Attachment compiles only if
         * Attachment is Parcelable or Serializable.
         */
        private static final void onRootClick(DocumentAdapter adapter, Attachment document, DocumentViewHolder viewHolder, View v) {
            Context context = adapter.getContext();
            Intent intent = new Intent(adapter.getContext(), FullScreenImageActivity.class)
                    .putExtra("attachmentItem", document)
                    .putExtra("attachmentPosition", viewHolder.getBindingAdapterPosition());
            context.startActivity(intent);
        }

        private static final void onDownloadClick(DocumentAdapter adapter, String imageUrl, View v) {
            // Throws on tap if the adapter was constructed with a null listener.
            adapter.getDownloadDocumentListener().onDownload(imageUrl);
        }

        public final DocumentItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Interface for handling document download actions.
     */
    public interface DocumentDownloadListener {
        void onDownload(String imageUrl);
    }
}
