/*
 * Lets the user write an announcement's subject, summary, message and priority and sends them
 * through AnnouncementViewModel. onCreate fills the fields from the passed item in edit mode and
 * observes saveStatus. save() validates the input and builds the request, and the view model's
 * result then either closes the screen or shows an error.
 */
package welratec.trakzee.reports.addannouncement

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.dashboard2.AnnouncementViewModel
import app.map.MapSettings
import app.map2.ViewResult
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.SaveAnnouncementItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Add or edit an announcement. Started by AnnouncementOverviewFragment with no extras (add) or with
 * `announcementData` (AnnouncementOverViewItem) and `isEditMode`; the form is saved through
 * AnnouncementViewModel.saveAnnouncement and the screen finishes with RESULT_OK once the server
 * accepts it, so the overview refetches.
 */
class AddAnnouncementActivity : AppCompatActivity() {

    private lateinit var viewModel: AnnouncementViewModel
    private lateinit var subjectText: EditText
    private lateinit var summaryText: EditText
    private lateinit var messageText: EditText
    private lateinit var priorityGroup: RadioGroup
    private var isEditMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_announcement)
        setSupportActionBar(findViewById(R.id.toolbar))
        viewModel = ViewModelProvider(this)[AnnouncementViewModel::class.java]
        subjectText = findViewById(R.id.edAnnouncementSubject)
        summaryText = findViewById(R.id.edAnnouncementSummary)
        messageText = findViewById(R.id.edAnnouncementMessage)
        priorityGroup = findViewById(R.id.rgAnnouncementPriority)
        isEditMode = intent.getBooleanExtra("isEditMode", false)
        title = getString(if (isEditMode) R.string.edit_announcement else R.string.add_announcement)
        // The fields are filled only when the flag is set and the extra is an
        // AnnouncementOverViewItem. Any other priority text, including null, selects Medium.
        val data = intent.getSerializableExtra("announcementData") as? AnnouncementOverViewItem
        if (isEditMode && data != null) {
            subjectText.setText(data.subject)
            summaryText.setText(data.summary)
            messageText.setText(data.message)
            priorityGroup.check(
                when (data.priority?.lowercase()) {
                    "high" -> R.id.rbPriorityHigh
                    "low" -> R.id.rbPriorityLow
                    else -> R.id.rbPriorityMedium
                }
            )
        }
        findViewById<android.view.View>(R.id.btnSaveAnnouncement).setOnClickListener { save() }
        // On success the server's message is shown, or the default saved text if it is empty. A
        // failure keeps the screen open for another try.
        viewModel.saveStatus.observe(this) {
            when (it) {
                is ViewResult.Success -> {
                    Toast.makeText(this, it.data.ifEmpty { getString(R.string.announcement_saved) }, Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is ViewResult.Failure ->
                    Toast.makeText(this, it.message ?: getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Subject and message are required; the first empty one is reported and nothing is sent. */
    private fun save() {
        val subject = subjectText.text.toString().trim()
        val message = messageText.text.toString().trim()
        if (subject.isEmpty()) {
            Toast.makeText(this, R.string.please_enter_subject, Toast.LENGTH_SHORT).show()
            return
        }
        if (message.isEmpty()) {
            Toast.makeText(this, R.string.please_enter_message, Toast.LENGTH_SHORT).show()
            return
        }
        val prefs = MapSettings.factory.from(this)
        // Start and end date are both set to this moment, formatted with Locale.ENGLISH so the
        // digits stay ASCII whatever the device locale.
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
        val item = SaveAnnouncementItem().apply {
            // Mode 1 adds and mode 2 edits; in add mode announcementId is left empty because there
            // is no extra.
            mode = if (isEditMode) 2 else 1
            userLevelId = prefs.userLevel
            // With no button checked, the priority falls back to Medium.
            priority = when (priorityGroup.checkedRadioButtonId) {
                R.id.rbPriorityHigh -> "High"
                R.id.rbPriorityLow -> "Low"
                else -> "Medium"
            }
            announcementVia = "1"
            this.subject = subject
            summary = summaryText.text.toString().trim()
            this.message = message
            schedule = "1"
            days = ""
            startDate = now
            endDate = now
            announcementId = (intent.getSerializableExtra("announcementData") as? AnnouncementOverViewItem)?.announcementId ?: ""
            // The only receiver is the signed-in user, whose id is sent as text.
            receiverData = arrayListOf(SaveAnnouncementItem.ReceiverData().apply {
                receiver = "user"
                ids = prefs.userId.toString()
            })
            fileAbsolutePath = ""
        }
        viewModel.saveAnnouncement(this, item)
    }
}
