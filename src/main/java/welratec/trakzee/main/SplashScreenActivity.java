/*
 * Decides where the app goes at launch. It first rewrites the stored base URL for certain build
 * flavors, then logs in with stored credentials, opens login after a delay, opens the
 * server-connect screen, or looks up the server list itself. fetchServerList retries once per URL
 * in BuildConfig.SERVER_URL_ARRAY on connection errors, tracking progress in serverUrlCounter.
 * Login and widget-rights results arrive through LiveData observed in observeLoginViewModel, which
 * ends in dialogs, a return to login, or BottomNavigationActivity.
 */
package welratec.trakzee.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.filter.BaseActivity;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.BuildConfig;

import kotlin.Pair;

import app.ui.binding.SplashActivityBinding;

import dialog.DialogHelper;

import io.reactivex.disposables.Disposable;

import app.map.WidgetRightsHelper;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import com.google.gson.JsonObject;
import retrofit2.HttpException;

import welratec.trakzee.network.LoginResult;
import welratec.trakzee.network.LogoutResult;
import welratec.trakzee.network.SessionManager;

import io.reactivex.Observer;

import app.map2.ViewResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

import welratec.trakzee.models.LoginBean;
import welratec.trakzee.models.WidgetRightsItem;

import app.util.ErrorHandlingKt;

import app.dashboard2.LoginViewModel;

public final class SplashScreenActivity extends BaseActivity<SplashActivityBinding> {

    static {
        // Creates a Companion when the class loads; Companion has no members, so only its private
        // constructor runs.
        new Companion();
    }

    /**
     * Set in onCreate before checkNextStep, which can reach proceedLogin and so dereference it.
     */
    private LoginViewModel loginViewModel;
    /**
     * Index of the next BuildConfig.SERVER_URL_ARRAY entry to try after a connection error; reset
     * to 0 when the array is exhausted or onError runs.
     */
    private int serverUrlCounter = 0;

    public SplashScreenActivity() {
        super(SplashScreenBindingInflater.INSTANCE);
    }

    /**
     * Posts to the main looper so the 2000 ms wait happens without blocking onCreate; afterwards
     * the target opens and the splash finishes.
     */
    private void navigateAfterDelay(final Class<?> activity) {
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> launchActivityAndFinish(SplashScreenActivity.this, activity), 2000);
    }

    /**
     * Static, so the posted lambda passes the activity explicitly; finishing right after starting
     * the target removes the splash from the back stack.
     */
    private static void launchActivityAndFinish(SplashScreenActivity activity, Class<?> activityClass) {
        activity.openNewActivity(activityClass, false);
        activity.finish();
    }

    /**
     * Runs the request on an IO thread and handles it on the main thread. onErrorReturn turns any
     * request error into LogoutResult.Companion.empty(), so failures reach onNext as a result
     * object whose flags pick the branch.
     */
    private void fetchServerList() {
        getApiService().getToConnectStatus("trakzee")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(SplashScreenActivity::emptyServerResponse)
                .subscribe(new Observer<LogoutResult>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LogoutResult response) {
                        if (response.isSuccess()) {
                            ArrayList<JsonObject> it = response.getServerList();
                            // A successful response with a null or empty server list does nothing,
                            // leaving the splash open.
                            if (it != null && !it.isEmpty()) {
                                // Only the first server entry is used; its SERVERNAME, IPADDRESS
                                // and SERVERURL fields are read as strings.
                                JsonObject requestParams = it.get(0);
                                String serverName = requestParams.get("SERVERNAME").getAsString();
                                String serverIPAddress = requestParams.get("IPADDRESS").getAsString();
                                String serverHttpURL = requestParams.get("SERVERURL").getAsString();

                                // The SessionManager singleton is cleared before the new config is
                                // saved, then login replaces the splash.
                                SessionManager.INSTANCE.clear();
                                getSessionManager().saveServerConfig(
                                        StringsKt.trim((CharSequence) "trakzee").toString(),
                                        serverName,
                                        serverIPAddress,
                                        serverHttpURL
                                );
                                openNewActivity(LoginActivity.class, false);
                                finish();
                            }
                        } else {
                            SessionManager.INSTANCE.clear();
                            if (response.isConnectionError()) {
                                // Fall back through the configured server URLs before giving up
                                if (serverUrlCounter < BuildConfig.SERVER_URL_ARRAY.length) {
                                    // Example with three URLs: connection errors at counter 0, 1
                                    // and 2 retry against entries 0, 1 and 2; the fourth error
                                    // finds counter 3 equal to the length, resets it and shows the
                                    // dialog. The first request uses whatever base URL was already
                                    // stored.
                                    getSessionManager().setBaseUrl(BuildConfig.SERVER_URL_ARRAY[serverUrlCounter]);
                                    serverUrlCounter++;
                                    fetchServerList();
                                } else {
                                    serverUrlCounter = 0;
                                    getSessionManager().setBaseUrl("https://fallback.example/");
                                    showServerErrorDialog();
                                    showDefaultError();
                                }
                            } else {
                                // Any other unsuccessful response resets the base URL and only
                                // shows a toast: no retry and no navigation.
                                getSessionManager().setBaseUrl("https://fallback.example/");
                                showErrorToast(getString(R.string.invalid_server_name));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same handling as an exhausted fallback list.
                        serverUrlCounter = 0;
                        getSessionManager().setBaseUrl("https://fallback.example/");
                        showServerErrorDialog();
                        showDefaultError();
                    }
                });
    }
    
    /**
     * Lets a failed request still produce a LogoutResult; the Throwable is ignored.
     */
    private static LogoutResult emptyServerResponse(Throwable throwable) {
        return LogoutResult.Companion.empty();
    }

    /**
     * Both observers are tied to this activity's lifecycle, so they receive values only while it
     * is started.
     */
    private void observeLoginViewModel() {
        loginViewModel.getLoginResult().observe(SplashScreenActivity.this, it -> {
            if (it instanceof ViewResult.Success) {
                // A success carries the login result first and an action string second; only
                // UPDATE and BLOCK are handled, and any other action has no effect here.
                LoginResult result = ((ViewResult.Success<Pair<LoginResult<ArrayList<LoginBean>>, String>>) it).getData().getFirst();
                String action = ((ViewResult.Success<Pair<LoginResult<ArrayList<LoginBean>>, String>>) it).getData().getSecond();
                if ("UPDATE".equals(action)) {
                    // Shown only when title, message and update text are all non-null; otherwise
                    // nothing happens and the splash stays.
                    if (result.getTitle() != null && result.getMessage() != null && result.getUpdateText() != null) {
                        DialogHelper.INSTANCE.showSingleButtonDialog(this,
                                result.getTitle(),
                                result.getMessage(),
                                result.getUpdateText(),
                                false,
                                new DialogHelper.SingleButtonListener() {
                                    @Override
                                    public void onClick() {
                                        // The market URI is tried first; if no activity handles
                                        // it, ActivityNotFoundException switches to the web URL.
                                        // The splash finishes either way.
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")));
                                        } catch (ActivityNotFoundException e) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                                        }
                                        finish();
                                    }
                                });
                    }
                } else if ("BLOCK".equals(action)) {
                    // Same all-non-null rule, with the block text as the button label; its only
                    // action closes the splash.
                    if (result.getTitle() != null && result.getMessage() != null && result.getBlockText() != null) {
                        DialogHelper.INSTANCE.showSingleButtonDialog(this, result.getTitle(), result.getMessage(), result.getBlockText(), false, new DialogHelper.SingleButtonListener() {
                            @Override
                            public void onClick() {
                                finish();
                            }
                        });
                    }
                }
            } else if (it instanceof ViewResult.Failure) {
                ViewResult.Failure failureState = (ViewResult.Failure) it;
                Exception error = failureState.getException();

                // Connection, unknown-host and HTTP-status failures all get the retryable server
                // dialog.
                if (error instanceof ConnectException ||
                        error instanceof UnknownHostException ||
                        error instanceof HttpException) {
                    showServerErrorDialog();

                } else if (!(error instanceof IllegalStateException) || ((ViewResult.Failure) it).getMessage().length() == 0) {
                    showServerErrorDialog();

                } else {
                    ErrorHandlingKt.showError2((ViewResult.Failure) it, SplashScreenActivity.this);
                    getSessionManager().clearSession();
                    startActivity(new Intent(SplashScreenActivity.this, LoginActivity.class));
                    finish();
                }

                // Runs after every failure branch, so the message is toasted alongside the dialog
                // or redirect.
                showToast(((ViewResult.Failure) it).getMessage());
            }
        });

        // Opens BottomNavigationActivity whatever the widget-rights result; rights are saved only
        // on success, and the login key travels as the warningMessage extra.
        loginViewModel.getWidgetRights().observe(this, it -> {
            hideLoading();
            if (it instanceof ViewResult.Success) {
                WidgetRightsHelper.saveWidgetRights(this, ((ViewResult.Success<WidgetRightsItem>) it).getData());
            }
            Intent intent = new Intent(this, BottomNavigationActivity.class);
            intent.putExtra("warningMessage", loginViewModel.getLoginKey());
            startActivity(intent);
            finish();
        });
    }

    /**
     * Counts every call, including reruns from onActivityResult, then takes the first match:
     * logged in, log in again; activation key present, delayed login screen; else network
     * available opens server connect, location enabled runs the lookup, neither finishes with a
     * toast.
     */
    private void checkNextStep() {

        // App Rate
        int lastAppReviewCount = getSessionManager().getAppReviewCount() + 1;
        getSessionManager().setAppReviewCount(lastAppReviewCount);

        if (getSessionManager().isLoggedIn()) {
            proceedLogin();
        } else if (getSessionManager().hasActivationKey()) {
            navigateAfterDelay(LoginActivity.class);
        } else if (!getSessionManager().hasActivationKey()) {
            if (getAppHelper().isNetworkAvailable(SplashScreenActivity.this)) {
                openNewActivity(ServerConnectActivity.class, false);
                finish();
            } else if (isLocationEnabled()) {
                fetchServerList();
            } else {
                finish();
                showErrorToast(getString(R.string.internet_connection_not_available));
            }
        }
    }

    /**
     * Exceptions raised while showing the dialog are printed rather than propagated. Retry repeats
     * the server lookup for a user not logged in; otherwise it runs proceedLogin again, which also
     * passes the location check.
     */
    private void showServerErrorDialog() {
        try {
            DialogHelper.INSTANCE.showCancelableConfirmDialog(this,
                    getString(R.string.server_unreachable),
                    getString(R.string.server_is_out_of_reach_please_try_again_later),
                    getString(R.string.re_try),
                    getString(R.string.close),
                    false,
                    new DialogHelper.DualButtonListener() {

                        @Override
                        public void onNegative() {
                            finish();
                        }

                        @Override
                        public void onPositive() {
                            if (!getSessionManager().isLoggedIn()) {
                                fetchServerList();
                                return;
                            }
                            proceedLogin();
                        }
                    });

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Public entry for the stored-credential login, whose result arrives through the LiveData
     * observed above. With location off, enableLocation runs instead and no login is attempted on
     * this call.
     */
    public void proceedLogin() {
        if (isLocationEnabled()) {
            loginViewModel.doLogin(getSessionManager().getUserNameOrEmpty(), getSessionManager().getPassword(), false, getAppHelper());
        } else {
            enableLocation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loginViewModel = new ViewModelProvider(SplashScreenActivity.this).get(LoginViewModel.class);

        // Apply flavor-specific server URL overrides
        applyServerOverrides();

        // Overrides run first so any request started here uses the rewritten base URL.
        checkNextStep();

        if (StringsKt.equals("client-main", "client-f", true)) {
            getAppHelper().setStatusBarColor(this, R.color.colorYakuza);
        } else {
            getAppHelper().setStatusBarColor(this, R.color.colorPrimary);
        }

        // Registered after checkNextStep may have started a login; LiveData hands the latest value
        // to an observer once it becomes active, so an earlier result still arrives.
        observeLoginViewModel();
    }

    /**
     * Each block matches a fixed flavor name against one client name, ignoring case. On a match it
     * tests the stored base URL, exactly in the first two blocks and by substring in the last
     * three, and on a hit swaps in the client URL and clears the SessionManager singleton.
     */
    private void applyServerOverrides() {
        if (StringsKt.equals("client-main", "client-a", true)) {
            if (StringsKt.equals(getSessionManager().getBaseUrl(), "http://203.0.113.10/", true)) {
                getSessionManager().setBaseUrl("https://client-a.example/");
                SessionManager.INSTANCE.clear();
            }
        }

        if (StringsKt.equals("client-main", "client-b", true)) {
            if (StringsKt.equals(getSessionManager().getBaseUrl(), "http://203.0.113.20/", true)) {
                getSessionManager().setBaseUrl("https://client-b.example/");
                SessionManager.INSTANCE.clear();
            }
        }

        if (StringsKt.equals("client-main", "client-c", true)) {
            if (StringsKt.contains(getSessionManager().getBaseUrl(), "http://legacy-c.example/", true)) {
                getSessionManager().setBaseUrl("https://main.example/");
                SessionManager.INSTANCE.clear();
            }
        }

        if (StringsKt.equals("client-main", "client-d", true)) {
            if (StringsKt.contains(getSessionManager().getBaseUrl(), "main.example", true)) {
                getSessionManager().setBaseUrl("https://client-d.example/");
                SessionManager.INSTANCE.clear();
            }
        }

        if (StringsKt.equals("client-main", "client-e", true)) {
            if (StringsKt.contains(getSessionManager().getBaseUrl(), "main.example", true)) {
                getSessionManager().setBaseUrl("https://client-e.example/");
                SessionManager.INSTANCE.clear();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 is handled: OK and CANCELED rerun checkNextStep, incrementing the
        // review count again; result code 1 toasts a server error; other codes are ignored.
        if (requestCode == 1001) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                case Activity.RESULT_CANCELED:
                    checkNextStep();
                    break;
                case 1:
                    showErrorToast(getString(R.string.oops_something_wrong_server));
                    break;
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
