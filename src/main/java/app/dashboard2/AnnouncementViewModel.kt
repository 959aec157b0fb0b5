/*
 * Holds the screen state for announcements: each public method launches a coroutine in
 * viewModelScope, calls apiService, and posts a ViewResult Success or Failure to its own LiveData
 * field. Request parameters come from preferences or from a SaveAnnouncementItem, which
 * getJsonData turns into one JSON object. That object is shared by fetchAnnouncement and
 * saveAnnouncement. A successful response whose data is null posts nothing, so observers keep
 * their last value. Only the paged list fetch keeps state between calls, through page.
 */
package app.dashboard2

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map2.ApiViewModel
import app.map2.ViewResult
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.models.AddAnnouncementItemNew
import welratec.trakzee.models.AnnouncementForItem
import welratec.trakzee.models.AnnouncementItem
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.SaveAnnouncementItem
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class AnnouncementViewModel : ApiViewModel() {
    /**
     * Receives the server's message text after saveAnnouncement, or the failure that stopped the
     * save.
     */
    val saveStatus = MutableLiveData<ViewResult<String>>()
    /**
     * Filled by fetchAnnouncement with the list returned for the JSON built from a
     * SaveAnnouncementItem.
     */
    val overviewData = MutableLiveData<ViewResult<ArrayList<AnnouncementOverViewItem>>>()
    val forData = MutableLiveData<ViewResult<ArrayList<AnnouncementForItem>>>()
    val addItemsData = MutableLiveData<ViewResult<ArrayList<AddAnnouncementItemNew>>>()
    val announcementItems = MutableLiveData<ViewResult<ArrayList<AnnouncementItem>>>()
    /**
     * One-based page number sent with per_page 10; it moves forward only after a successful
     * response with non-null data, and nothing in this class resets it.
     */
    var page = 1

    /**
     * Builds one receiver object per receiverData entry and nests them under receiver_data beside
     * the scalar fields. An empty receiverData gives an empty array, and two entries give an array
     * of two objects.
     */
    private fun getJsonData(item: SaveAnnouncementItem): JsonObject {
        val requestList = JsonArray()
        item.receiverData.forEach {
            requestList.add(
                buildParams(
                    "receiver" to it.receiver, "ids" to it.ids,
                )
            )
        }
        return buildParams(
            "mode" to item.mode,
            "sender_user_structure_level" to item.userLevelId,
            "priority" to item.priority,
            "announcement_via" to item.announcementVia,
            "subject" to item.subject,
            "summary" to item.summary,
            "message" to item.message,
            "schedule" to item.schedule,
            "days" to item.days,
            "start_date" to item.startDate,
            "end_date" to item.endDate,
            "announcement_id" to item.announcementId,
            "receiver_data" to requestList
        )
    }

    /**
     * Wraps a string as a text/plain body, so the JSON payload goes to the API as a plain text
     * part.
     */
    private fun String.toTextBody(): RequestBody = toRequestBody("text/plain".toMediaType())

    fun fetchAnnouncement(item: SaveAnnouncementItem) {
        viewModelScope.launch {
            try {
                val responses = apiService.setAnnouncementData(getJsonData(item).toString().trim().toTextBody())
                if (responses.isSuccessful) {
                    // The return@launch on null data ends the coroutine without posting, so a
                    // success with no body shows no change.
                    overviewData.value = ViewResult.Success(responses.data ?: return@launch)
                } else {
                    overviewData.value = ViewResult.Failure(IllegalStateException(responses.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                overviewData.value = ViewResult.Failure(e)
                Log.e("TAG", "getAnnouncement: err" + e.message)
            }
        }
    }

    /**
     * Requests the current page of announcements for the stored user and selected project.
     */
    fun fetchAnnouncementData() {
        viewModelScope.launch {
            try {
                val responses = apiService.getAnnouncementData(
                    buildParams(
                        "user_id" to preferences.userId,
                        "project_id" to preferences.selectedProjectId,
                        "page" to page,
                        "per_page" to 10
                    )
                )
                if (responses.isSuccessful) {
                    announcementItems.value = ViewResult.Success(responses.data ?: return@launch)
                    // Incremented only after posting, so the first call asks for page 1, the next
                    // for page 2, and so on.
                    page++
                } else {
                    announcementItems.value = ViewResult.Failure(IllegalStateException(responses.message))
                }
            } catch (e: Exception) {
                // A failure leaves page unchanged, so calling again retries the same page.
                announcementItems.value = ViewResult.Failure(e)
            }
        }
    }

    fun fetchAnnouncementDropDownData() {
        // Logs the stored level before the request is launched, so it appears even if the call
        // fails.
        Log.e("TAG", "getAddAnnouncement: level" + preferences.userLevel)
        viewModelScope.launch {
            try {
                val response = apiService.getAnnouncementDropdownData(
                    buildParams(
                        "user_level_id" to preferences.userLevel
                    )
                )
                if (response.isSuccessful) {
                    addItemsData.value = ViewResult.Success(response.data ?: return@launch)
                } else {
                    addItemsData.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                addItemsData.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * Same pattern as the dropdown fetch with the same user_level_id parameter, but it calls
     * fetchAnnouncements and posts to forData.
     */
    fun fetchAnnouncementFor() {
        viewModelScope.launch {
            try {
                val response = apiService.fetchAnnouncements(
                    buildParams(
                        "user_level_id" to preferences.userLevel,
                    )
                )
                if (response.isSuccessful) {
                    forData.value = ViewResult.Success(response.data ?: return@launch)
                } else {
                    forData.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                forData.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * Uploads the announcement JSON together with an optional compressed image in one multipart
     * request.
     */
    fun saveAnnouncement(context: Context, item: SaveAnnouncementItem) {
        viewModelScope.launch {
            try {
                var filePart: MultipartBody.Part? = null
                // A path equal to an empty string, ignoring case, means no attachment, so filePart
                // stays null and only the JSON is sent.
                if (!item.fileAbsolutePath.equals("", true)) {
                    val imageFile = File(item.fileAbsolutePath)
                    // Compress the attached image on the IO dispatcher before uploading it
                    val compressed: File? = withContext(Dispatchers.IO) {
                        Compressor.compress(context, imageFile)
                    }
                    compressed?.let {
                        // The form part takes its file name from the original image while its
                        // bytes come from the compressed file.
                        filePart = MultipartBody.Part.createFormData(
                            "data",
                            imageFile.name,
                            compressed.asRequestBody("image/*".toMediaType())
                        )
                    }
                }
                // Runs after compression has finished, so the request never starts before the
                // attachment is ready.
                val response =
                    apiService.uploadAnnouncementData(
                        getJsonData(item).toString().trim().toTextBody(),
                        filePart
                    )
                if (response.isSuccessful) {
                    saveStatus.value = ViewResult.Success(response.message.toString())
                } else {
                    saveStatus.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                // Any exception here, including a failed compression, aborts the whole save and
                // reports it through saveStatus.
                e.printStackTrace()
                saveStatus.value = ViewResult.Failure(e)
            }
        }
    }
}
