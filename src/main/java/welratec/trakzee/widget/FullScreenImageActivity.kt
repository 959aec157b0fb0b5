/*
 * Shows one attachment full screen, using the Attachment and list position passed in the launching
 * intent. Image attachments (document type 0) load into the large image view through Glide, with a
 * spinner shown until the load ends; any other type shows the PDF icon instead. Issue and expiry
 * dates are written below. The edit button closes this screen and reopens the document dialog with
 * the same position.
 */
package welratec.trakzee.widget

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.rmadeindia.rvms.bike.R

import app.attachment.Attachment
import app.filter.BaseActivity
import app.ui.binding.FullScreenImageBinding

import welratec.trakzee.reports.addobject.ObjectDocumentDialogActivity

class FullScreenImageActivity : BaseActivity<FullScreenImageBinding>(FullScreenImageInflater) {

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * The position is forwarded unchanged, so -1 is passed on when the launching intent had none.
     */
    private fun returnToDocuments(position: Int, view: View) {
        finish()
        startActivity(Intent(this, ObjectDocumentDialogActivity::class.java).putExtra("attachmentPosition", position))
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val attachmentPosition = intent.getIntExtra("attachmentPosition", -1)
        // The cast requires the extra to be present; a missing or different value throws here
        // before any view is filled.
        val attachmentItem: Attachment = intent.getSerializableExtra("attachmentItem") as Attachment

        if (attachmentItem.attachmentDocumentType == 0) { //Image
            binding.pdfDocumentIcon.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            var path = attachmentItem.attachmentPath
            path = if (attachmentItem.isSync) {
                attachmentItem.attachmentPath
            } else {
                path
            }
            // A timestamp signature gives each load a new cache key, so the image is fetched again
            // rather than served from Glide's cache.
            Glide.with(this)
                .asBitmap().load(path)
                .signature(ObjectKey(System.currentTimeMillis()))
                .dontAnimate()
                .placeholder(R.drawable.kyc_placeholder)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>, isFirstResource: Boolean): Boolean {
                        binding.progressBar.visibility = View.GONE
                        // Returning false lets Glide continue its normal failure handling on the
                        // target after the spinner is hidden.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        // Returning false lets Glide still set the bitmap into the image view
                        // itself.
                        return false
                    }
                }).into(binding.fullScreenIcon)
        } else {
            binding.pdfDocumentIcon.visibility = View.VISIBLE
        }
        // An empty issue date is shown as --, whereas the expiry date is printed as it is.
        binding.issueDate.text = "Issue Date: ${if (attachmentItem.issueDate == "") "--" else attachmentItem.issueDate}"
        binding.expireDate.text = "Expire Date: ${attachmentItem.expiryDate}"
        binding.closeIcon.setOnClickListener { onBackClicked(it) }
        binding.editIcon.setOnClickListener { returnToDocuments(attachmentPosition, it) }
    }
}
