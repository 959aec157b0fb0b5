/*
 * Handles sign-in. doLogin makes sure a push token is stored, then performLoginOperation calls the
 * login API inside viewModelScope and branches on the status string. On a successful, non-empty
 * response, the first LoginBean is written into preferences, the database and helper objects, and
 * the outcome is posted to loginResult. loadUserLabelData then runs the screen-label request, the
 * user-defined label request and the widget-rights request in that order, and widgetRights
 * receives the last result. The login steps must finish before these requests, because they read
 * the userId, selectedProjectId and appLanguage that the login steps just stored.
 */
package app.dashboard2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import kotlinx.coroutines.launch
import app.apilog.ApiLogUtility
import app.map.AppUtils
import app.map2.ApiViewModel
import app.map2.ParkingRequestFactory
import app.map2.ViewResult
import app.map2.toViewResult
import app.screenlabel.ScreenLabelItem
import java.util.Locale
import welratec.trakzee.BuildConfig
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.LoginBean
import welratec.trakzee.models.WidgetRightsItem
import welratec.trakzee.network.LoginResult
import welratec.trakzee.network.ProgressHelper

internal class LoginViewModel : ApiViewModel() {

    /**
     * Pairs the raw response with its status ("SUCCESS", "BLOCK" or "UPDATE") so the observer can
     * branch on it; any other status, and any thrown exception, arrives as Failure.
     */
    val loginResult = MutableLiveData<ViewResult<Pair<LoginResult<ArrayList<LoginBean>>, String>>>()
    val widgetRights = MutableLiveData<ViewResult<WidgetRightsItem>>()
    /**
     * Nullable so that loadUserLabelAndDashboardLabelData can reset it to null after each result.
     */
    val labelsLoaded = MutableLiveData<ViewResult<Boolean>?>()
    /**
     * Set to the response message, and only after a successful login.
     */
    var loginKey: String? = null

    private fun performLoginOperation(
        username: String,
        password: String,
        rememberMe: Boolean,
        appUtility: AppUtils
    ) {
        viewModelScope.launch {
            try {
                // Reads the token that doLogin stores before calling this method.
                val token = preferences.fcmToken
                val deviceToken = preferences.deviceId
                val selectedProjectId = preferences.selectedProjectId
                val response = apiService.login(
                    username,
                    password,
                    token,
                    deviceToken,
                    rememberMe,
                    selectedProjectId
                )

                when (response.status) {
                    "SUCCESS" -> {
                        // If data is null the coroutine ends here, and loginResult gets no value;
                        // an empty list has the same outcome because of the size check below.
                        val data = response.data ?: return@launch

                        if (data.size > 0) {
                            // Only the first element of the returned list is used.
                            val item = data[0]

                            ApplicationPrefs.privacyPolicyUrl = item.privacypolicyurl.toString()

                            preferences.setPortInfo(item.portinfo)
                            Gson().toJson(data[0].userrights)
                            preferences.defaultReportView = item.defaultReportView
                            preferences.isReportViewOption = item.reportViewOption
                            preferences.paymentType =
                                item.paymentType
                            preferences.paymentMode =
                                item.paymentMode
                            preferences.gatewayCategoryId =
                                item.gatewayCategoryId
                            preferences.rechargeFor =
                                item.rechargeFor
                            preferences.tariffPlanId =
                                item.tariffPlanId
                            preferences.currencyUnit = item.currencyUnit
                            preferences.isPaymentExpire = item.isPaymentExpire
                            preferences.isSmooth = item.isSmooth
                            preferences.isHelpVideo = item.isHelpVideo
                            preferences.isShowTodayPath = item.showTodayPath
                            preferences.isShowChangePassword = item.isShowChangePassword
                            preferences.dataStorageDays = item.dataStorageDays
                            // Stores the password the caller typed, not a value taken from the
                            // response.
                            preferences.saveLogin(
                                item.userid,
                                item.username,
                                password,
                                item.timeZone,
                                item.timeformat,
                                item.userLevel,
                                item.showSupportDetail,
                                item.supportName,
                                item.supportEmail,
                                item.supportMobile,
                                item.supportWhatsAppNumber,
                                item.supportLogo,
                                item.enableSecurityPin
                            )

                            // "0000" is appended to the list before it is stored; if screeninfo is
                            // null, nothing is added and null is passed on.
                            item.screeninfo?.add("0000")
                            preferences.setScreenRights(item.screeninfo)
                            preferences.setScheduleScreen(item.scheduleScreenList)
                            preferences.isKycEnable = item.isKycEnable
                            // saveProjects overwrites selectedProjectId, the value read above for
                            // this request, so later requests use the project chosen by the
                            // server.
                            saveUserRights(item)
                            saveMapData(item, appUtility)
                            saveProjects(item)
                            val rights =
                                Gson().toJson(item.screenRights)
                            preferences.restrictScreenRights = rights
                            saveMqttInfo(item)
                            item.serverIp?.let { preferences.setIp(it) }
                            database.reportViewModeDao()
                                .insertAll(item.reportViewMode)
                            ProgressHelper.SessionManager.hideProgress()
                            // The language is saved before loadUserLabelData runs, because the
                            // label request sends preferences.appLanguage.
                            response.language?.let { saveLanguage(it, appUtility) }
                            loginKey = response.message
                            // postValue works from any thread and delivers the value on the main
                            // thread.
                            loginResult.postValue(ViewResult.Success(Pair(response, "SUCCESS")))
                            // Called last, so the chained requests see every preference written
                            // above.
                            loadUserLabelData()
                        }
                    }

                    "BLOCK" -> {
                        loginResult.postValue(ViewResult.Success(Pair(response, "BLOCK")))
                    }

                    "UPDATE" -> {
                        loginResult.postValue(ViewResult.Success(Pair(response, "UPDATE")))
                    }

                    else -> {
                        // A null server message becomes an empty exception message.
                        loginResult.postValue(ViewResult.Failure(IllegalStateException(response.message ?: "")))
                    }
                }
            } catch (e: Exception) {
                // The catch also covers exceptions thrown by the preference and database writes
                // above, not only by the network call.
                e.printStackTrace()
                loginResult.postValue(ViewResult.Failure(e))
            }

        }
    }

    /**
     * The map JSON is stored only when maps is non-null, so otherwise the earlier stored value
     * remains; refreshMap runs in both cases.
     */
    private fun saveMapData(loginBean: LoginBean, appUtility: AppUtils) {
        loginBean.maps?.let {
            val mapData = Gson().toJson(loginBean.maps)
            preferences.mapProviderData = mapData
        }
        appUtility.refreshMap()
    }

    private fun saveProjects(loginBean: LoginBean) {
        // The list is serialized even when it is null, but the result is stored only in the
        // non-null branch.
        val x = Gson().toJson(loginBean.projects)
        loginBean.projects?.let {
            preferences.projects = x
        }
        preferences.selectedProjectId = loginBean.selectedProject
        preferences.startUpPosition = loginBean.selectedScreen.toString()
        // The flavor comparison ignores case; for that flavor the stored project id is replaced
        // after the server value is written.
        if (BuildConfig.FLAVOR.equals("vor", true)) {
            preferences.selectedProjectId = 47
        }
    }

    private fun saveMqttInfo(loginBean: LoginBean) {
        preferences.isMqttEnable = loginBean.isMqttInfoEnable
        loginBean.mqttInfo?.let {
            val mqttConfigData = Gson().toJson(loginBean.mqttInfo)
            preferences.rabbitMqttInfo = mqttConfigData
        }
    }

    /**
     * Both keys are optional in the JSON. A missing key keeps its default, "dd-MM-yyyy" or "0".
     * Company rights are written only when userrights exists, while the date format is always
     * written, so a null userrights resets it to the default.
     */
    private fun saveUserRights(loginBean: LoginBean) {
        var date = "dd-MM-yyyy"
        var companyRights = "0"
        loginBean.userrights?.let {
            if (loginBean.userrights.asJsonObject.has("sUserDateFormate")) {
                date = loginBean.userrights.asJsonObject.get("sUserDateFormate").asString
            }
            if (loginBean.userrights.asJsonObject.has("sCompanyRigts")) {
                companyRights = loginBean.userrights.asJsonObject.get("sCompanyRigts").asString
            }
            preferences.setCompanyRights(companyRights)
        }
        preferences.userDateFormat = date
    }

    private fun saveLanguage(language: String, appUtility: AppUtils) {
        try {
            var languageCode = language
            // Only the part before the first hyphen is kept, so "he-IL" becomes "he", which the
            // mapping below turns into "iw", and "pt-BR" becomes "pt".
            val applist = languageCode.split("-")
            if (applist.size > 1)
                languageCode = applist[0]

            // Map Hebrew and Indonesian to the legacy codes used by Android locales
            when (languageCode.lowercase(Locale.ENGLISH)) {
                "he" -> {
                    languageCode = "iw"
                }

                "id" -> {
                    languageCode = "in"
                }
            }
            preferences.appLanguage = languageCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun getUserDashboardLabel() {
        try {
            // The request targets screen id "3015" and sends the lowercased type "overview".
            val params = ParkingRequestFactory.toFormBody(
                "user_id" to preferences.userId,
                "project_id" to preferences.selectedProjectId,
                "screen_id" to "3015",
                "language_code" to preferences.appLanguage,
                "type" to "Overview".lowercase(Locale.ROOT),
            )
            val list = ArrayList<ScreenLabelItem>()
            // Results other than Success are ignored and leave the stored labels untouched.
            when (val result = apiService.getReportCustomization2(params).toViewResult()) {
                is ViewResult.Success -> {
                    with(result.data) {
                        this.header?.forEach {
                            list.add(
                                ScreenLabelItem(
                                    screenId = "3015".toInt(),
                                    label = it.name,
                                    value = it.caption
                                )
                            )
                        }
                        // Runs even when header is null, in which case an empty list is passed to
                        // replaceAll.
                        database.screenLabelDao().replaceAll(list)
                    }
                }

                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts Success only when the call reports success and carries data; every other outcome,
     * including an exception, posts Failure.
     */
    private suspend fun getUserDashboardWidgetsRights() {
        try {
            val params = ParkingRequestFactory.toFormBody(
                "user_id" to preferences.userId,
                "project_id" to preferences.selectedProjectId
            )
            val response = apiService.getUserDashboardWidgetRights(params)
            if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    widgetRights.postValue(ViewResult.Success(data))
                    return
                }
            }
            // Reached both when isSuccess is false and when data is null.
            widgetRights.postValue(ViewResult.Failure(IllegalStateException(response.message)))
        } catch (e: Exception) {
            e.printStackTrace()
            widgetRights.postValue(ViewResult.Failure(e))
        }
    }

    private fun loadUserLabelData() {
        viewModelScope.launch {
            try {
                getUserDashboardLabel()
                // Labels are saved only when the call succeeds and returns data; failures here are
                // only printed.
                val response = apiService.getUserDefinedLabels(preferences.userId)
                if (response.isSuccess) {
                    response.data?.let {
                        VTSApplication.getInstance().saveUserLabels(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Called outside the try, so widget rights are requested even when either label step
            // fails.
            getUserDashboardWidgetsRights()
        }
    }

    /**
     * The login request is sent right away if a token is stored. Otherwise it is sent only from
     * the completion listener, and only when the token task succeeds. A failed task posts the
     * fixed "Firebase Configuration Issue" failure.
     */
    fun doLogin(
        username: String,
        password: String,
        rememberMe: Boolean,
        appUtility: AppUtils
    ) {
        try {
            ApiLogUtility.addLogData("doLogin")
            if (preferences.fcmToken.isEmpty()) {
                // The two listeners are attached to separate calls of the token getter, and each
                // one reacts to its own task's outcome.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val token = task.result
                        preferences.fcmToken = token
                        performLoginOperation(username, password, rememberMe, appUtility)
                    }
                }
                FirebaseMessaging.getInstance().token.addOnFailureListener {
                    it.printStackTrace()
                    loginResult.postValue(ViewResult.Failure(IllegalStateException("Firebase Configuration Issue")))
                }
            } else {
                performLoginOperation(username, password, rememberMe, appUtility)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            loginResult.postValue(ViewResult.Failure(e))
        }
    }

    /**
     * Like loadUserLabelData, but reports the outcome through labelsLoaded and does not request
     * widget rights.
     */
    internal fun loadUserLabelAndDashboardLabelData() {
        viewModelScope.launch {
            try {
                getUserDashboardLabel()
                val response = apiService.getUserDefinedLabels(preferences.userId)
                if (response.isSuccess) {
                    response.data?.let {
                        VTSApplication.getInstance().saveUserLabels(it)
                    }
                    // Setting value directly works here because viewModelScope runs on the main
                    // thread by default.
                    labelsLoaded.value = ViewResult.Success(true)
                } else {
                    labelsLoaded.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The caught exception is wrapped as the cause of an IllegalStateException.
                labelsLoaded.value = ViewResult.Failure(IllegalStateException(e))
            }
            // postValue delivers later than the direct assignments above, so observers get the
            // result first and then the null reset.
            labelsLoaded.postValue(null)
        }
    }
}
