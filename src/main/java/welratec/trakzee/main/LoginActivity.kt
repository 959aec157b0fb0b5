/*
 * Drives the login screen. init wires the listeners, the autocomplete of saved credentials and the
 * footer, then observeLoginState subscribes to the view model. A connect click checks the trimmed
 * fields, requires location to be enabled and calls doLogin. The loginResult observer branches on
 * a flag string: it shows a non-cancelable update or block dialog, or saves credentials when
 * remember-me is checked. Only the widgetRights observer opens the main screen, and it finishes
 * this activity on every emission. A forgot-password dialog posts a reset request through Rx, and
 * a unique-id dialog copies the device id to the clipboard.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.map2.BaseObserver
import app.map2.ParkingRequestFactory
import app.map2.ViewResult
import app.filter.BaseActivity
import com.rmadeindia.rvms.bike.R
import database.UserDatabase
import dialog.DialogHelper
import app.map.KeyboardHelper
import app.map.WidgetRightsHelper
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.network.LoginResult
import welratec.trakzee.network.SessionManager
import app.adapters.AutoCorrectAdapter
import app.adapters.Credentials
import app.ui.binding.LoginActivityBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.LoginBean
import welratec.trakzee.models.WidgetRightsItem
import app.util.ErrorHandlingKt
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.dashboard2.LoginViewModel
import java.util.Objects

/**
 * Handles the connect button through onClick and picks from the user-name dropdown through
 * onItemClick.
 */
class LoginActivity : BaseActivity<LoginActivityBinding>(LoginBindingInflater), View.OnClickListener,
    AdapterView.OnItemClickListener {

    /**
     * Runs once from onCreate. It must run before any observer or click handler, because the
     * lateinit loginViewModel and userDB are assigned here.
     */
    fun init() {
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        appHelper.setStatusBarColor(this, R.color.colorPrimary)
        // Clears the shared application cache each time the login screen is created.
        VTSApplication.getInstance().cache.clear()
        if ("myvehicles".equals("fleettwo", ignoreCase = true)
        ) {
            binding.logoText.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        }
        binding.loginConnectButton.setOnClickListener(this)
        binding.signUpButton.setOnClickListener { openSignUp(this, it) }
        if ("fleetone".equals("vor", ignoreCase = true)) {
            binding.signUpButton.visibility = View.INVISIBLE
        }
        userDB = UserDatabase(this)
        val adapter = AutoCorrectAdapter(this)
        // The suggestions come from credentials saved by the SUCCESS branch when remember-me was
        // checked.
        adapter.setItems(userDB.allCredentials)
        binding.userNameInput.setAdapter(adapter)
        // appHelper's filter is applied together with a 50-character limit on the user name.
        binding.userNameInput.filters = arrayOf(
            appHelper.inputFilter,
            InputFilter.LengthFilter(50)
        )
        // Picking a suggestion fills both fields, see onItemClick.
        binding.userNameInput.onItemClickListener = this
        // The keyboard's Done action goes through the connect button, so all validation stays in
        // onClick.
        binding.passwordInput.setOnEditorActionListener { v, actionId, event ->
            onLoginEditorAction(
                this,
                v,
                actionId,
                event
            )
        }
        // Each field gets its own watcher instance, but both watchers recompute the button state
        // from both fields.
        binding.userNameInput.addTextChangedListener(ButtonStateWatcher())
        binding.passwordInput.addTextChangedListener(ButtonStateWatcher())
        binding.imeiButton.setOnClickListener {
            showUniqueIdDialog(
                this,
                it
            )
        }
        binding.forgotPasswordText.setOnClickListener {
            onForgotPasswordClicked(
                this,
                it
            )
        }
        // When a server change is allowed, the footer becomes a link that logs out and returns to
        // the server-connect screen.
        if (appHelper.isServerChangeAllowed(this)) {
            binding.powerByValue.text = getString(R.string.want_to_change)
            binding.powerByLabel.text =
                getString(R.string.connect) + " to " + sessionManager.serverName
            binding.powerByValue.typeface = Typeface.DEFAULT_BOLD
            binding.powerByValue.setOnClickListener {
                logoutToServerConnect(
                    this,
                    it
                )
            }
        } else {
            if ("myvehicles".equals("fleetone", ignoreCase = true) ||
                "myvehicles".equals("fleetonelocal", ignoreCase = true)
            ) {
                binding.powerByLabel.visibility = View.VISIBLE
                binding.powerByValue.visibility = View.VISIBLE
            } else {
                binding.powerByLabel.visibility = View.GONE
                binding.powerByValue.visibility = View.GONE
            }
            // An empty company name leaves the label blank; otherwise the footer shows the
            // powered-by text and the company name.
            if (getString(R.string.company_name).equals("", ignoreCase = true)) {
                binding.powerByLabel.text = ""
            } else {
                binding.powerByLabel.text = getString(R.string.power_by)
                binding.powerByValue.text = getString(R.string.company_name)
            }
        }
        // Observers are registered last, after every view they touch has been wired.
        observeLoginState()
    }

    private fun observeLoginState() {
        // Every result re-enables the connect button, which onClick disabled before sending the
        // request.
        loginViewModel.loginResult.observe(this) { result ->
            binding.loginConnectButton.isEnabled = true
            when (result) {
                is ViewResult.Success -> {
                    // Success data is cast to a Pair of the parsed login result and a flag string;
                    // flags other than the three handled below do nothing.
                    val (loginResult, flag) = result.data as Pair<LoginResult<ArrayList<LoginBean>>, String>
                    when (flag) {
                        "UPDATE" -> {
                            hideLoading()
                            // If the title, message or button text is null, no dialog appears and
                            // the observer returns with loading already hidden.
                            val title = loginResult.title ?: return@observe
                            val message = loginResult.message ?: return@observe
                            val buttonTitle = loginResult.updateButtonText ?: return@observe
                            DialogHelper.showSingleButtonDialog(
                                context = this,
                                title = title,
                                message = message,
                                btnText = buttonTitle,
                                cancelable = false,
                                listener = object : DialogHelper.SingleButtonListener {
                                    override fun onClick() {
                                        // Tries the store app's market link first and falls back
                                        // to the web store page if no activity handles it. finish
                                        // then closes the login screen in either case.
                                        try {
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("market://details?id=com.example.fleetapp")
                                                )
                                            )
                                        } catch (anfe: ActivityNotFoundException) {
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.fleetapp")
                                                )
                                            )
                                        }
                                        finish()
                                    }
                                }
                            )
                        }

                        "BLOCK" -> {
                            // A block result leaves the user only a button that closes the screen.
                            hideLoading()
                            val title = loginResult.title ?: return@observe
                            val message = loginResult.message ?: return@observe
                            val buttonTitle = loginResult.blockButtonText ?: return@observe
                            DialogHelper.showSingleButtonDialog(
                                context = this,
                                title = title,
                                message = message,
                                btnText = buttonTitle,
                                cancelable = false,
                                listener = object : DialogHelper.SingleButtonListener {
                                    override fun onClick() {
                                        finish()
                                    }
                                }
                            )
                        }

                        "SUCCESS" -> {
                            // SUCCESS neither hides loading nor navigates; the widgetRights
                            // observer does both. Only the first returned user's name is stored,
                            // together with the password field's text.
                            if (binding.rememberMeCheck.isChecked) {
                                val users = loginResult.users as ArrayList<LoginBean>?
                                users?.let {
                                    userDB.saveCredentials(
                                        it[0].username!!,
                                        binding.passwordInput.text.toString()
                                    )
                                }
                            }
                        }
                    }
                }

                is ViewResult.Failure -> {
                    // Failures hide loading and hand the whole result to showError2 for display.
                    hideLoading()
                    ErrorHandlingKt.showError2(result, this)
                }
            }
        }

        // This is the only path to BottomNavigationActivity. It also runs on a failed result, so
        // the app still proceeds to the main screen and simply skips saving widget rights.
        loginViewModel.widgetRights.observe(this) { result ->
            hideLoading()
            if (result is ViewResult.Success) {
                val widgetRights = result.data as WidgetRightsItem
                WidgetRightsHelper.saveWidgetRights(this, widgetRights)
            }
            val intent = Intent(this, BottomNavigationActivity::class.java).apply {
                // The view model's loginKey travels under the "warningMessage" extra.
                putExtra("warningMessage", loginViewModel.loginKey)
            }
            startActivity(intent)
            finish()
        }
    }

    /**
     * A new dialog is built on each call and kept in forgotPasswordDialog, so the cancel button
     * and the request callback can dismiss it.
     */
    private fun showForgotPasswordDialog() {
        val builder = MaterialAlertDialogBuilder(this, R.style.MyDialogStyle)
        val dialogView = View.inflate(this, R.layout.dialgo_forgot_password, null)
        builder.setView(dialogView)
        builder.setTitle(getString(R.string.forgot_password))
        builder.setCancelable(false)
        val etUserName = dialogView.findViewById<EditText>(R.id.etUserName)
        val btnCancel = dialogView.findViewById<View>(R.id.btnCancel) as AppCompatButton
        val btnSubmit = dialogView.findViewById<View>(R.id.btnSubmit) as AppCompatButton
        btnCancel.setOnClickListener { forgotPasswordDialog.dismiss() }
        btnSubmit.setOnClickListener {
            // An empty field shows a toast. A whitespace-only name passes this check and is
            // trimmed before sending.
            if (etUserName.length() == 0) {
                showErrorToast(getString(R.string.enter_user_name))
            } else {
                // Applies the same location precondition as login.
                if (isLocationEnabled) {
                    requestPasswordReset(etUserName.text.toString().trim { it <= ' ' })
                } else {
                    enableLocation()
                }
            }
        }
        forgotPasswordDialog = builder.create()
        forgotPasswordDialog.show()
    }

    /**
     * Shows progress, sends a form body with the user name and the selected project id on the io
     * thread, and handles the reply on the main thread.
     */
    private fun requestPasswordReset(username: String) {
        toggleProgress(true)
        apiService.forgotPassword(
            ParkingRequestFactory.toFormBody(
                Pair("user_name", username),
                Pair("project_id", sessionManager.getSelectedProjectId())
            )
        ).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
            override fun handleSuccess(t: ApiResponse<JsonObject>) {
                toggleProgress(false)
                // The dialog closes only when the request succeeds; the server's message is
                // toasted in both cases.
                if (t.isSuccess) {
                    forgotPasswordDialog.dismiss()
                }
                showErrorToast(t.message)
            }
        })
    }

    private fun showUniqueIdDialog(activity: Activity?, selectAll: View?) {
        // Reads the device id from the session and shows it in the copy dialog.
        val uid = sessionManager.getDeviceId()
        showCopyIdDialog(getString(R.string.unique_id), uid)
    }

    private fun showCopyIdDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        // The copy button reads the device id from the session again and puts it on the clipboard
        // under the label "imeiNo".
        builder.setPositiveButton(getString(R.string.copy)) { dialog, which ->
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("imeiNo", sessionManager.getDeviceId())
            clipboardManager.setPrimaryClip(clipData)
            showErrorToast(getString(R.string.copied))
        }
        builder.show()
    }

    inner class ButtonStateWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // The button is enabled only while both fields are non-empty. The text is not trimmed
            // here, so spaces count as input.
            binding.loginConnectButton.isEnabled =
                binding.userNameInput.text.toString().isNotEmpty() && binding.passwordInput.text.toString().isNotEmpty()
        }
    }

    private fun openSignUp(activity: Activity, view: View) {
        val signUpIntent = Intent(activity, SignUpActivity::class.java)
        activity.startActivity(signUpIntent)
    }

    @SuppressLint("CheckResult")
    override fun onClick(v: View) {
        if (v.id == R.id.btn_login_connect) {
            // Disabled at once to block repeated taps while a request runs. If the session has no
            // activation key, the click does nothing else.
            binding.loginConnectButton.isEnabled = false
            if (sessionManager.hasActivationKey()) {
                val userName = Objects.requireNonNull(binding.userNameInput.text.toString().trim { it <= ' ' })
                this.userName = userName
                val password = Objects.requireNonNull(binding.passwordInput.text).toString().trim { it <= ' ' }
                this.password = password
                // The trimmed values are checked in order: both empty, user empty, password
                // present, otherwise password empty. Example: user "abc" with password "  " trims
                // to "" and falls to the enter-password toast.
                if (this.userName == "" && this.password == "") {
                    showErrorToast(getString(R.string.enter_user_name_password))
                } else if (this.userName == "") {
                    showErrorToast(getString(R.string.enter_user_name))
                } else if (this.password != "") {
                    if (isLocationEnabled) {
                        KeyboardHelper.hideKeyboard(
                            applicationContext, binding.userNameInput
                        )
                        // doLogin's outcome arrives through the loginResult and widgetRights
                        // observers set up in observeLoginState.
                        loginViewModel.doLogin(this.userName, this.password, true, appHelper)
                        showLoading()
                    } else {
                        enableLocation()
                    }
                } else {
                    showErrorToast(getString(R.string.enter_password))
                }
            }
        }
    }

    /**
     * Handles the editor action listener for the login screen
     */
    private fun onLoginEditorAction(activity: Activity, tv: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Done action is consumed; returning false leaves every other action to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.loginConnectButton.performClick()
            return true
        }
        return false
    }

    /**
     * Handles the click listener for the 'forgot password' button
     */
    private fun onForgotPasswordClicked(activity: Activity?, view: View?) {
        showForgotPasswordDialog()
    }

    private fun logoutToServerConnect(activity: Activity, v: View?) {
        // Clears both the instance session and the static SessionManager state before opening the
        // server-connect screen. finish then removes the login screen from the back stack.
        sessionManager.clearSession()
        SessionManager.clear()
        openNewActivity(ServerConnectActivity::class.java)
        activity.finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Fills both fields from the chosen saved entry, and each setText triggers the
        // ButtonStateWatcher.
        val item = parent.adapter.getItem(position) as Credentials
        val password = item.password
        val username = item.userName
        binding.passwordInput.setText(password)
        binding.userNameInput.setText(username)
    }


    /**
     * userName and password hold the trimmed values from the last connect click.
     */
    private var userName: String = ""
    private var password: String = ""
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var userDB: UserDatabase
    /**
     * Assigned each time the forgot-password dialog is shown; its cancel button and the reset
     * callback are reachable only after that.
     */
    private lateinit var forgotPasswordDialog: AlertDialog
    }
