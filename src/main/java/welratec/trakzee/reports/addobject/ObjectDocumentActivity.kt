/*
 * Lists the attachments of one vehicle object in a two-column grid, adds documents returned by
 * ObjectDocumentDialogActivity, and confirms deletions. The shared list lives in
 * ApplicationPrefs.documents, and every refresh shows only attachments whose isPending flag is
 * false. Deleting therefore sets isPending and reloads, while adding rebuilds the stored list from
 * the non-pending entries. Opening a document needs write permission below Android 10, so
 * onDownload stores the path for the permission callback to reuse. The "objectItem" intent extra
 * must be read in onCreate before any attachment is built, because new attachments copy its
 * vehicleId and companyId.
 */
package welratec.trakzee.reports.addobject

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.DocumentAdapter
import app.attachment.Attachment
import app.dashboard2.AddObjectViewModel
import app.filter.BaseActivity
import app.map.AppUtils
import app.ui.binding.ActivityObjectDocumentBinding
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.models.AddEditObjectItem
import dialog.DialogHelper

class ObjectDocumentActivity :
    BaseActivity<ActivityObjectDocumentBinding>(ActivityObjectDocumentBinding::inflate),
    DocumentAdapter.DocumentDownloadListener {

    /**
     * Supplies the vehicleId and companyId stamped on every attachment that createDocumentItem
     * builds.
     */
    private lateinit var addEditObjectItem: AddEditObjectItem
    /**
     * Side channel into createDocumentItem: the picker callback sets it to each attachment's
     * attachmentType just before building that item.
     */
    private var documentId: Int = 0
    private lateinit var mAdapter: DocumentAdapter
    /**
     * Remembered by onDownload so that the permission callback can open the same document once
     * access is granted.
     */
    private var attachmentPath: String = ""

    // Storage permission request
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            AppUtils.keyboardHelper.openDocument(this, attachmentPath)
        } else {
            // Permission denied: offers the user a settings shortcut instead of opening the file.
            showPermissionRationale(
                getString(R.string.storage_permission),
                getString(R.string.storage_permission_document_download),
                getString(R.string.go_to_settings),
                getString(R.string.cancel)
            )
        }
    }

    // Adds the documents returned from the document dialog
    private val documentPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            if (ApplicationPrefs.documents.isNotEmpty()) {
                // Pending entries are dropped for good at this point. For example, a stored list
                // of 3 with 1 pending is rewritten as 2 freshly built Attachment objects.
                val items = ApplicationPrefs.documents.filter { !it.isPending }
                    .map { attachment ->
                        documentId = attachment.attachmentType
                        // Any nonzero document type collapses to 1, so 2 becomes 1 and 0 stays 0.
                        // Each rebuilt item also gets a new time-based attachmentName.
                        createDocumentItem(
                            attachment.attachmentPath,
                            if (attachment.attachmentDocumentType != 0) 1 else 0
                        ).apply {
                            // These fields are copied over because createDocumentItem does not set
                            // them.
                            documentName = attachment.documentName
                            issueDate = attachment.issueDate
                            expiryDate = attachment.expiryDate
                            isSync = attachment.isSync
                        }
                    }
                ApplicationPrefs.documents = ArrayList(items)
                updateDocumentList(false)
            }
        }
    }

    /**
     * With isUpdate true, the filtered list and the row position go to removeDocument. Otherwise
     * the adapter gets the whole list. The title ends with the visible count, for example "(3)".
     */
    private fun updateDocumentList(isUpdate: Boolean = false, position: Int = -1) {
        val items = ArrayList(ApplicationPrefs.documents.filter { !it.isPending })
        binding.emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        if (isUpdate) {
            mAdapter.removeDocument(items, position)
        } else {
            mAdapter.updateDocuments(items)
        }
        setActionBarTitleText("${getString(R.string.documents)} (${items.size})")
    }

    private fun init() {
        mAdapter = DocumentAdapter(this, this)
        val manager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = mAdapter
        // A tap on a grid item leads to the delete confirmation, not to opening the document.
        mAdapter.setItemClickListener { item, position -> onDeleteRequested(item, position) }
    }

    override fun onDownload(attachmentPath: String) {
        this.attachmentPath = attachmentPath
        // Below API 29 the app needs WRITE_EXTERNAL_STORAGE. On API 29 and above the document
        // opens directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            DialogHelper.showSingleButtonDialog(
                this,
                getString(R.string.storage_permission),
                getString(R.string.storage_permission_document_pick),
                getString(R.string.enable),
                true,
                object : DialogHelper.SingleButtonListener {
                    override fun onClick() {
                        requestStoragePermission()
                    }
                }
            )
        } else {
            AppUtils.keyboardHelper.openDocument(this, attachmentPath)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        val addObjectViewModel = ViewModelProvider(this)[AddObjectViewModel::class.java]
        if (intent.extras != null) {
            // Without this extra, init never runs and mAdapter stays uninitialized.
            addEditObjectItem = intent.getSerializableExtra("objectItem") as AddEditObjectItem
            init()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_object, menu)
        // This screen reuses the add-object menu and leaves only the add action visible.
        menu.findItem(R.id.menu_apply)?.isVisible = false
        menu.findItem(R.id.menu_save)?.isVisible = false
        menu.findItem(R.id.menu_add)?.isVisible = true
        menu.findItem(R.id.menu_add).setOnMenuItemClickListener { onAddMenuClicked(it) }
        return true
    }


    private fun onAddMenuClicked(item: MenuItem): Boolean {
        documentPickerLauncher.launch(createDocumentIntent())
        return true
    }

    private fun requestStoragePermission() {
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun createDocumentItem(path: String, documentType: Int): Attachment {
        return Attachment().apply {
            vehicleId = addEditObjectItem.vehicleId
            companyId = addEditObjectItem.companyId
            attachmentType = documentId
            // attachmentId is filled with the session's userId.
            attachmentId = sessionManager.userId
            attachmentDocumentType = documentType
            // Unique per call through the millisecond timestamp. For example, vehicle 12, company
            // 3 and document type 5 give "12_3_5_" followed by the current millis.
            attachmentName = "${addEditObjectItem.vehicleId}_${addEditObjectItem.companyId}_${documentId}_${System.currentTimeMillis()}"
            attachmentPath = path // Store the path here
        }
    }

    private fun createDocumentIntent(): Intent {
        return Intent(this, ObjectDocumentDialogActivity::class.java)
    }

    private fun onDeleteRequested(attachment: Attachment, position: Int) {
        DialogHelper.showCancelableConfirmDialog(
            this,
            getString(R.string.delete),
            getString(R.string.do_you_want_to_delete_this_record),
            getString(R.string.yes),
            getString(R.string.no),
            true,
            object : DialogHelper.DualButtonListener {
                override fun onPositive() {
                    // The item is flagged rather than removed, so the next filtered refresh hides
                    // it while the entry can remain in prefs.
                    attachment.isPending = true
                    reloadDocuments(delete = true, position = position)
                }

                override fun onNegative() {}
            }
        )
    }

    private fun reloadDocuments(delete: Boolean, position: Int) {
        updateDocumentList(delete, position)
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-reads ApplicationPrefs.documents, so the grid and title follow changes
        // made while this screen was hidden.
        updateDocumentList()
    }

    override fun onDestroy() {
        // The picker launcher is released before the superclass teardown.
        documentPickerLauncher.unregister()
        super.onDestroy()
    }


}
