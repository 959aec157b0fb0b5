/*
 * Lets the user enter a server name, asks the API whether it is valid, and on success stores the
 * returned server details and opens the login screen. Tapping Connect, or pressing Done with
 * non-blank text, runs checkServerName, but only once location is enabled. When a response reports
 * failure and more URLs are available, the base URL moves to the next entry of
 * BuildConfig.SERVER_URL_ARRAY and the check repeats recursively, with serverUrlIndex as the
 * shared cursor. Running out of URLs, or an error reaching onError, resets the cursor and base URL
 * and offers a retry dialog.
 */
package welratec.trakzee.main

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import welratec.trakzee.BuildConfig
import app.filter.BaseActivity
import app.ui.binding.ServerConnectBinding
import io.reactivex.schedulers.Schedulers
import com.google.android.material.tabs.TabLayout
import com.rmadeindia.rvms.bike.R
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import welratec.trakzee.network.LogoutResult
import welratec.trakzee.network.SessionManager
import dialog.DialogHelper

class ServerConnectActivity: BaseActivity<ServerConnectBinding>(ServerConnectBinding::inflate) {

    /**
     * Position of the next fallback URL in BuildConfig.SERVER_URL_ARRAY. It advances by one per
     * failed attempt and goes back to 0 once the list is exhausted or onError runs.
     */
    private var serverUrlIndex = 0;

    private fun checkServerName() {
        toggleProgress(true)
        apiService.getToConnectStatus(binding.edServerConnect.text.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(::errorToResponse)
            .subscribe(object : Observer<LogoutResult> {
                override fun onSubscribe(d: Disposable) {
                    // Do nothing
                }

                override fun onComplete() {
                    // Do nothing
                }

                override fun onNext(response: LogoutResult) {
                    if (response.isSuccess()) {
                        toggleProgress(false)
                        val data = response.data
                        if (data != null) {
                            // Only the first server entry is used
                            val vehicle = data[0]
                            val serverName = vehicle.get("SERVERNAME").asString
                            val serverIPAddress = vehicle.get("IPADDRESS").asString
                            val serverURL = vehicle.get("SERVERURL").asString
                            SessionManager.reset()
                            // The field text is trimmed here, so surrounding spaces are not part
                            // of the saved config.
                            sessionManager.saveServerConfig(
                                binding.edServerConnect.text.toString().trim(),
                                serverName,
                                serverIPAddress,
                                serverURL
                            )
                            openNewActivity(LoginActivity::class.java, false)
                            // finish() removes this screen, so going back from the login screen
                            // does not return here.
                            finish()
                        }
                    } else {
                        SessionManager.reset()

                        if (response.hasMoreUrls()) {
                            // Example with a two-entry array: the first failure that has more URLs
                            // switches to entry 0 and sets the cursor to 1, and the second
                            // switches to entry 1 and sets it to 2. A third failure finds 2 not
                            // below 2, so the cursor resets and the error dialog appears.
                            if (serverUrlIndex < BuildConfig.SERVER_URL_ARRAY.size) {
                                val url = BuildConfig.SERVER_URL_ARRAY[serverUrlIndex]
                                sessionManager.setBaseUrl(url)
                                // The cursor advances before the recursive call, so the next
                                // failure picks the following entry.
                                serverUrlIndex++

                                checkServerName()
                            } else {
                                toggleProgress(false)
                                // Resetting the cursor lets a retry from the dialog walk the URL
                                // list again from its first entry.
                                serverUrlIndex = 0
                                sessionManager.setBaseUrl("https://server.example/");
                                showConnectionErrorDialog()
                                showDefaultError()
                            }
                        } else {
                            // Without further URLs, the failure is reported as an invalid server
                            // name and no retry dialog is offered.
                            sessionManager.setBaseUrl("https://server.example/");
                            toggleProgress(false)
                            showErrorToast(getString(R.string.invalid_server_name))
                        }

                    }
                }

                // Performs the same cleanup as the exhausted-list case: it stops the progress,
                // resets the cursor and base URL, then shows the dialog and the default error.
                override fun onError(e: Throwable) {
                    toggleProgress(false)
                    serverUrlIndex = 0
                    sessionManager.setBaseUrl("https://server.example/");
                    showConnectionErrorDialog()
                    showDefaultError()
                }
            })
    }

    private fun errorToResponse(it: Throwable): LogoutResult {
        return LogoutResult.errorResult();
    }

    /**
     * No request starts without location; enableLocation() is called instead. Emptiness is tested
     * on the untrimmed text, so a name made only of spaces still passes here.
     */
    private fun onConnectClick(it: View?) {
        if (isLocationEnabled()) {
            if (binding.edServerConnect?.text.isNullOrEmpty()) {
                showErrorToast(getString(R.string.please_enter_server_name))
            } else {
                checkServerName()
            }
        }else{
            enableLocation()
        }

    }

    /**
     * Done with non-blank text is routed through performClick, so it follows the same path as
     * tapping Connect. Returning true consumes the action, while other actions or blank text
     * return false and keep the default handling.
     */
    private fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.edServerConnect.text.trim().isNotEmpty()) {
                binding.btnConnect?.performClick()
                return true
            }
        }
        return false
    }
    private fun setupTabs(){

            // Selecting a tab copies its tag into the server field, which also fires the text
            // watcher and so enables Connect.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    binding.edServerConnect.setText(tab?.tag as String)
                    Log.e("Activation Key", tab.tag as String)

                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

        if ("myvehicles" == "sampletenant") {

            binding.tvServerLabel.visibility = View.INVISIBLE
            binding.tabLayout.visibility = View.VISIBLE
            val tabs =
                listOf(Pair("Sample Tenant A", "Sample Tenant A"), Pair("Sample Tenant B", "Sample Tenant B"))
            tabs.forEach { tab ->
                binding.tabLayout.addTab(
                    binding.tabLayout.newTab().setText(tab.first).setTag(tab.second)
                )
            }

        }
    }

    /**
     * Both callers reset the cursor to 0 just before this, so a retry walks the URL list from the
     * start. Any exception while showing the dialog is only printed, and the caller's default
     * error still follows.
     */
    private fun showConnectionErrorDialog() {
        try {
            DialogHelper.showCancelableConfirmDialog(
                this,
                getString(R.string.server_unreachable),
                getString(R.string.server_is_out_of_reach_please_try_again_later),
                getString(R.string.re_try),
                getString(R.string.close),
                false,
                object : DialogHelper.DualButtonListener {
                    override fun onNegative() {
                        finish()
                    }

                    override fun onPositive() {
                        // A retry re-checks location first; without it the screen closes and a
                        // no-connection toast is shown instead.
                        if (isLocationEnabled()) {
                            // Connectivity available - retry the server check
                            checkServerName()
                        } else {
                            finish()
                            showErrorToast(getString(R.string.internet_connection_not_available))
                        }
                    }
                }
            )
        } catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    private fun init() {
        binding.btnConnect.setOnClickListener(::onConnectClick)

        // Connect starts disabled. The watcher below enables it whenever the field holds at least
        // one character, spaces included.
        binding.btnConnect.isEnabled = false
        binding.edServerConnect.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnConnect.isEnabled = !(s == null || s.isEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.edServerConnect.setOnEditorActionListener(::onEditorAction)
        setupTabs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

}
