/*
 * Edits an Attachment held by this activity. When the position points at a shown document, its
 * fields are copied into a working object, so leaving without saving keeps the stored document
 * unchanged. The pickers for document type, file kind and dates write into the working object and
 * its labels. Save validates the working object and then either appends it to
 * ApplicationPrefs.documents or copies its fields back onto the stored instance.
 */
package welratec.trakzee.reports.addobject

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import app.attachment.Attachment
import app.callbacks.ItemSelectListener
import app.filter.BaseActivity
import app.filter.SelectionDialog
import app.ui.binding.ObjectDocumentDialogBinding
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.models.SpinnerItem
import java.util.Calendar
import java.util.Locale

/**
 * The add or edit form of one object document. ObjectDocumentActivity opens it with no extras (a
 * new document); FullScreenImageActivity with "attachmentPosition", the document's place among the
 * shown (not pending) documents. The document is written to ApplicationPrefs.documents and the
 * form finishes with RESULT_OK; the upload follows the object's save.
 */
class ObjectDocumentDialogActivity :
    BaseActivity<ObjectDocumentDialogBinding>(ObjectDocumentDialogBinding::inflate) {

    /**
     * The working copy that every picker writes to; in edit mode it is replaced by a copy of the
     * stored document.
     */
    private var attachment = Attachment()
    private var isNew = true
    /**
     * The stored instance in edit mode, or null for a new document.
     */
    private var original: Attachment? = null

    /**
     * A cancelled pick (null uri) keeps the earlier path, and no label shows the chosen file.
     */
    private val filePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) attachment.attachmentPath = uri.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setActionBarTitle(getString(R.string.documents))
        val position = intent.getIntExtra("attachmentPosition", -1)
        // Positions count only the non-pending documents; a position of -1 or past the end opens
        // an empty new form.
        val shown = ApplicationPrefs.documents.filter { !it.isPending }
        if (position in shown.indices) {
            original = shown[position]
            attachment = Attachment().also { copyFields(shown[position], it) }
            isNew = false
        }
        // Document types from the session become id/name items, and a type id with no match shows
        // the Select label.
        val types = sessionManager.documentTypes.map { SpinnerItem(it.id.toString(), it.name) }
        binding.documentNameEditText.setValueText(attachment.documentName)
        binding.documentTypeText.setValueText(types.firstOrNull { it.spinnerId == attachment.attachmentType.toString() }?.spinnerText ?: getString(R.string.select))
        // Kind 0 is shown as an image; every other value is shown as a document.
        binding.attachmentTypeText.setValueText(getString(if (attachment.attachmentDocumentType == 0) R.string.objects_attachment_image else R.string.objects_attachment_document))
        binding.issueDateText.setValueText(attachment.issueDate)
        binding.expiryDateText.setValueText(attachment.expiryDate)

        binding.documentTypeText.setOnValueTextViewClick {
            showChoice(getString(R.string.objects_document_type), ArrayList(types), attachment.attachmentType.toString()) { id, name ->
                attachment.attachmentType = id.toInt()
                binding.documentTypeText.setValueText(name)
            }
        }
        binding.attachmentTypeText.setOnValueTextViewClick {
            val kinds = arrayListOf(
                SpinnerItem("0", getString(R.string.objects_attachment_image)),
                SpinnerItem("1", getString(R.string.objects_attachment_document))
            )
            showChoice(getString(R.string.objects_attachment_type), kinds, attachment.attachmentDocumentType.toString()) { id, name ->
                attachment.attachmentDocumentType = id.toInt()
                binding.attachmentTypeText.setValueText(name)
                // Picking a kind opens the file picker at once, filtered to images for 0 and to
                // PDF otherwise.
                filePicker.launch(if (id == "0") "image/*" else "application/pdf")
            }
        }
        binding.issueDateText.setOnValueTextViewClick { pickDate { attachment.issueDate = it; binding.issueDateText.setValueText(it) } }
        binding.expiryDateText.setOnValueTextViewClick { pickDate { attachment.expiryDate = it; binding.expiryDateText.setValueText(it) } }
    }

    private fun showChoice(title: String, items: ArrayList<SpinnerItem>, selectedId: String, onPick: (String, String) -> Unit) {
        val dialog = SelectionDialog(this, R.style.FullScreenDialogFilter)
        dialog.setTitle(title)
        dialog.setItems(items, selectedId)
        dialog.setOnItemSelectListener(ItemSelectListener { id, name -> onPick(id, name) })
        dialog.show()
    }

    /**
     * Only these six fields are copied; anything else on Attachment, such as isPending, stays as
     * it was on the target.
     */
    private fun copyFields(from: Attachment, to: Attachment) {
        to.documentName = from.documentName
        to.attachmentType = from.attachmentType
        to.attachmentDocumentType = from.attachmentDocumentType
        to.attachmentPath = from.attachmentPath
        to.issueDate = from.issueDate
        to.expiryDate = from.expiryDate
    }

    private fun pickDate(onPick: (String) -> Unit) {
        // The picker opens on today, not on the date already chosen.
        val now = Calendar.getInstance()
        // Dates are written day-month-year with zero-padded day and month; the picker's month is
        // 0-based, so month index 0 prints as 01.
        DatePickerDialog(this, { _, y, m, d ->
            onPick(String.format(Locale.US, "%02d-%02d-%04d", d, m + 1, y))
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_object, menu)
        // The add, apply and help items are hidden, and a missing item is skipped by the safe
        // call.
        menu.findItem(R.id.menu_add)?.isVisible = false
        menu.findItem(R.id.menu_apply)?.isVisible = false
        menu.findItem(R.id.menu_help)?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_save) return super.onOptionsItemSelected(item)
        // The name is read only at save time, and a null value becomes empty.
        attachment.documentName = binding.documentNameEditText.valueText ?: ""
        when {
            // Type 0 counts as not chosen and is checked before the file; the name and dates are
            // not required.
            attachment.attachmentType == 0 -> showErrorToast(getString(R.string.objects_document_type_validation))
            attachment.attachmentPath.isEmpty() -> showErrorToast(getString(R.string.objects_document_file_validation))
            else -> {
                // A new document is appended as it is. An edit copies the six fields onto the
                // stored instance, so the list keeps its own object and its order.
                if (isNew) ApplicationPrefs.documents.add(attachment) else original?.let { copyFields(attachment, it) }
                setResult(RESULT_OK)
                finish()
            }
        }
        return true
    }
}
