/*
 * Serves as the shared base for screens that inflate a ViewBinding. The inflater passed to the
 * constructor is invoked in onCreate, which then builds the progress HUD, the disposable container
 * and the app helper. Toolbar, title, toast, error and navigation helpers all act on fields set by
 * setupToolbar or onCreate, and do nothing while those fields are still null. Session settings
 * from MapSettings feed the locale in attachBaseContext, the API client, screen rights and menu
 * visibility. loadGeofences reads geofences and their points from the Room database on an io
 * thread and hands the list to GeofenceCallback, which pushes it into the dashboard view model.
 */
package app.filter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.dashboard2.DashboardViewModel;
import app.entity.Geofence;
import app.entity.GeofencePoint;
import app.format.MessageFormatter;
import app.map.AnalyticsTracker;
import app.map.AppUtils;
import app.map.DateFormatter;
import app.map.NetworkUtil;
import app.map.MapSettings;
import app.map2.BaseView;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.rmadeindia.rvms.bike.R;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import welratec.trakzee.models.GeofenceDataBean;
import welratec.trakzee.models.ScreenRightsItem;
import welratec.trakzee.network.MobileServiceApi;
import welratec.trakzee.network.ProgressHelper;
import welratec.trakzee.roomdatabase.AppDatabase;

import dialog.DialogHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements BaseView {
    /**
     * Set in onCreate from the inflater; read it through getBinding, which throws if onCreate has
     * not run yet.
     */
    public VB binding;
    /**
     * Supplied by the subclass constructor and invoked once in onCreate with the activity's
     * LayoutInflater.
     */
    private final Function1<LayoutInflater, VB> inflater;

    private AppUtils appHelper;
    private CompositeDisposable disposables;
    /**
     * Created in onCreate, so toggleProgress and hideLoading do nothing until then.
     */
    private KProgressHUD progressHud;
    private ActionBar actionBar;
    private Toolbar toolbar;

    /**
     * Shared by showToast and showErrorToast, so a new message cancels the one still on screen.
     */
    private Toast toast;

    // Calendar controls
    private final Calendar calendarTo;
    /**
     * Starts as DateFormatter's start calendar; unlike calendarTo it can be replaced through
     * setCalendarFrom.
     */
    private Calendar calendarFrom;

    /**
     * First registered in the constructor with an empty callback; onCreate unregisters it through
     * enableResult(false, null), and enableResult(true, ...) replaces it with one that forwards
     * the result code and data.
     */
    private ActivityResultLauncher<Intent> activityLauncher;


    @Override
    public void hideLoading() {
        toggleProgress(false);
        if (progressHud != null && progressHud.isShowing()) progressHud.dismiss();
    }

    public final void setActionBarTitle(String title) {
        if (actionBar != null) actionBar.setTitle(title);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // The container is created in onCreate; a disposable added before then is dropped rather
        // than tracked.
        if (disposables != null) disposables.add(disposable);
    }

    public final void setToolbarTitle(String title, String subtitle) {
        if (toolbar == null) return;
        // The title is applied later on the toolbar's message queue, so the null checks are
        // repeated inside the runnable; a null subtitle leaves the current subtitle in place.
        toolbar.post(() -> {
            if (toolbar != null) toolbar.setTitle(title);
            if (subtitle != null && toolbar != null) toolbar.setSubtitle(subtitle);
        });
    }

    public final void setToolbarSubtitle(String subtitle) {
        if (toolbar == null) return;
        // A null subtitle keeps the current one instead of clearing it.
        if (subtitle != null) toolbar.setSubtitle(subtitle);
    }

    public final void setToolbarBackgroundColor(int colorResId) {
        if (toolbar != null) {
            int color = ContextCompat.getColor(this, colorResId);
            toolbar.setBackgroundColor(color);
        }
    }

    public final void setHomeIconResource(int resId) {
        // Reads the support action bar directly instead of the cached field, so it works even if
        // setupToolbar has not stored it.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setHomeAsUpIndicator(resId);
    }

    public final void setSubtitleColor(int colorResId) {
        if (toolbar != null) {
            int color = ContextCompat.getColor(this, colorResId);
            toolbar.setSubtitleTextColor(color);
        }
    }

    public final void setActionBarTitleText(String title) {
        if (actionBar != null) actionBar.setTitle(title);
    }

    public final void setTitleColor(int colorResId) {
        if (toolbar != null) {
            int color = ContextCompat.getColor(this, colorResId);
            toolbar.setTitleTextColor(color);
        }
    }

    public final void updateMenuVisibility(Menu menu) {
        MenuItem downloadSpinner = menu.findItem(R.id.menu_download);
        if (downloadSpinner != null) {
            // The download item is hidden only when the selected project id equals 48 and shown
            // for every other id; a menu without that item is left alone.
            downloadSpinner.setVisible(getSessionManager().getSelectedProjectId() != 48);
        }
    }

    /**
     * Needs binding set, so call it after onCreate. It finds the toolbar inside the bound layout,
     * gives it the back icon, makes it the support action bar and caches the action bar for the
     * title helpers. Any exception, including one from an unset binding, is printed and swallowed,
     * leaving toolbar and actionBar as they were.
     */
    public final void setupToolbar() {
        try {
            toolbar = binding.getRoot().findViewById(R.id.toolbar);
            if (toolbar != null) toolbar.setNavigationIcon(R.drawable.ic_back);
            if (toolbar != null) {
                toolbar.setVisibility(android.view.View.VISIBLE);
                setSupportActionBar(toolbar);
                actionBar = getSupportActionBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void disposeAll() {
        // clear disposes every tracked subscription but keeps the container usable for later
        // additions.
        if (disposables != null) disposables.clear();
    }

    public final void enableHomeAsUp() {
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public final void enableResult(boolean enable) {
        enableResult(enable, null);
    }

    /**
     * With enable true a new launcher is registered that passes the result code and data to
     * callback, or ignores them when callback is null; with enable false the current launcher is
     * unregistered.
     */
    public final void enableResult(boolean enable, @Nullable Function2<? super Integer, ? super Intent, Unit> callback) {
        if (enable) {
            activityLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (callback != null) {
                            callback.invoke(result.getResultCode(), result.getData());
                        }
                    }
            );
        } else {
            activityLauncher.unregister();
        }
    }

    public final AppDatabase getDatabase() {
        return AppDatabase.Companion.getInstance(this);
    }

    public BaseActivity(Function1<? super LayoutInflater, ? extends VB> inflater) {
        // A null inflater fails here, before any field is set.
        Intrinsics.checkNotNullParameter(inflater, "inflate");
        this.inflater = (Function1<LayoutInflater, VB>) inflater;

        // Both calendars start from DateFormatter's start and end calendars, giving the default
        // range returned by getCalendarFrom and getCalendarTo.
        DateFormatter df = DateFormatter.INSTANCE;
        calendarFrom = df.getStartCalendar();
        calendarTo = df.getEndCalendar();

        // Registering in the constructor meets the AndroidX rule that launchers be registered
        // before the activity is STARTED; this placeholder ignores every result.
        activityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                }
        );
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Get the current language from the session manager
        String currentLanguage = MapSettings.factory.from(newBase).getAppLanguage();

        // Update the language
        Configuration config = new Configuration();
        // The stored language is read as a BCP 47 tag, so a tag such as "fr" makes resources for
        // this activity resolve from the matching values-fr folders.
        config.setLocale(Locale.forLanguageTag(currentLanguage));

        // Create a new context with the updated configuration
        Context updatedContext = newBase.createConfigurationContext(config);

        // Call the superclass method
        super.attachBaseContext(updatedContext);
        // The JVM default locale is also set from the same stored value, so locale-sensitive
        // formatting outside resources follows the app language.
        Locale.setDefault(new Locale(MapSettings.factory.from(newBase).getAppLanguage()));
        // SplitCompat.install runs after the base context is attached, so code and resources from
        // split-installed modules are reachable from this activity.
        SplitCompat.install(this);
    }

    public final VB getBinding() {
        VB vb = this.binding;
        // Throws before onCreate has run, while binding is still null.
        if (vb == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        return vb;
    }

    public final void setBinding(VB binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }
    
    public final Calendar getCalendarFrom() {
        return this.calendarFrom;
    }
    
    public final void setCalendarFrom(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<set-?>");
        this.calendarFrom = calendar;
    }
    
    public final Calendar getCalendarTo() {
        return this.calendarTo;
    }

    public final String getHeaderText(int type, Calendar calFrom, Calendar calTo) {
        return getHeaderText(type, calFrom, calTo, false);
    }
    
    public final String getHeaderText(int type, Calendar calFrom, Calendar calTo, boolean addNextDay) {
        Intrinsics.checkNotNullParameter(calFrom, "calFrom");
        Intrinsics.checkNotNullParameter(calTo, "calTo");
        // The three-argument overload passes false for addNextDay; the text itself comes from
        // AppUtils.Companion.getHeaderTextFor.
        return AppUtils.Companion.getHeaderTextFor(this, type, calFrom, calTo, addNextDay);
    }

    public final MapSettings getSessionManager() {
       return MapSettings.factory.from(this);
    }

    public final MobileServiceApi getApiService() {
        // Base URL, user id and selected project id are read from session settings on every call
        // and handed to getRetrofit before the MobileServiceApi proxy is created.
        return ProgressHelper.SessionManager.getRetrofit(
                getSessionManager().getBaseUrl(),
                getSessionManager().getUserId(),
                getSessionManager().getSelectedProjectId()
        ).create(MobileServiceApi.class);
    }

    public final void loadGeofences() {
        // ViewModelProvider(this) scopes the view model to this activity, so it is the same
        // DashboardViewModel returned to other lookups made with this activity.
        DashboardViewModel viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        // Builds the geofence list with its points from the local database
        Callable<ArrayList<GeofenceDataBean>> callable = new Callable<ArrayList<GeofenceDataBean>>() {
            @Override
            public ArrayList<GeofenceDataBean> call() {
                ArrayList<GeofenceDataBean> arrayList = new ArrayList<>();
                // Runs on an io scheduler thread, so Room is queried off the main thread; each
                // geofence costs one extra query for its points.
                List<Geofence> geofence = getDatabase().getGeofenceDao().getAll();
                for (Geofence value : geofence) {
                    GeofenceDataBean geofenceDataBean = new GeofenceDataBean();
                    geofenceDataBean.setGeoname(value.getGeoname());
                    geofenceDataBean.setGeotype(value.getGeotype());
                    geofenceDataBean.setRegion(value.getRegion());
                    geofenceDataBean.setStrokeColor(value.getStrokeColor());
                    geofenceDataBean.setFillColor(value.getFillColor());
                    // Points are matched by geofence id and copied as lat/lon pairs in the order
                    // the DAO returns them.
                    List<GeofencePoint> points = getDatabase().getGeofencePointDao().getPointsByGeofenceId(value.getGeofenceId());
                    for (GeofencePoint point : points) {
                        GeofenceDataBean.GEOPOINT geopoint = new GeofenceDataBean.GEOPOINT();
                        geopoint.setLat(point.getLat());
                        geopoint.setLon(point.getLon());
                        geofenceDataBean.getGeopoint().add(geopoint);
                    }
                    arrayList.add(geofenceDataBean);
                }
                // The whole list is emitted as one item and reaches GeofenceCallback on the main
                // thread, which LiveData.setValue there requires.
                return arrayList;
            }
        };

        // Load on an io thread and deliver the result on the main thread
        Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeofenceCallback(viewModel));
    }


    @Override
    public void showEmptyState() {
       // Passes the literal text "onResponseNull" through MessageFormatter rather than a string
       // resource.
       showErrorToast("onResponseNull");
    }

    public final AppUtils getAppHelper() {
        // Creates the helper lazily if this is called before onCreate assigns it.
        if (appHelper == null)  appHelper = new AppUtils(this);
        return appHelper;
    }

    public final boolean isLocationEnabled() {
       // Reports network availability through NetworkUtil, not the location provider state.
       return NetworkUtil.INSTANCE.isNetworkAvailable(this);
    }

    public final boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public final Triple<Boolean, Boolean, Boolean> getScreenRights(String screenId) {
        // The stored JSON is parsed again on every call, with ScreenRightsTypeToken keeping the
        // generic list type for Gson.
        ArrayList<ScreenRightsItem> screenRightsItems = new Gson()
                .fromJson(getSessionManager().getRestrictScreenRights(),
                        new ScreenRightsTypeToken().getType());
        if (screenRightsItems.size() > 0) {
            for (ScreenRightsItem screenRight : screenRightsItems) {
                // Ids are compared as strings, so screenId "12" matches an item whose id is 12;
                // the first match wins and its flags return as (modify, view, addDelete).
                if (Intrinsics.areEqual(screenId, String.valueOf(screenRight.getScreenId()))) {
                    return new Triple<>(screenRight.isModify(), screenRight.isView(), screenRight.isAddDelete());
                }
            }
        }
        // An empty list or no matching id denies all three rights.
        return new Triple<>(false, false, false);
    }

    public final void setFeature(String featureName, String featureValue) {
        AnalyticsTracker.INSTANCE.trackFeature(this, featureName, featureValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate layout using ViewBinding
        setBinding(inflater.invoke(getLayoutInflater()));
        // setBinding must come first, since getBinding throws while binding is null.
        setContentView(getBinding().getRoot());

        // Initialize helpers
        appHelper = new AppUtils(this);
        // The manufacturer check ignores case, so "xiaomi" and "XIAOMI" both turn on dark status
        // bar icons through the MIUI helper.
        if (StringsKt.equals(android.os.Build.MANUFACTURER, "Xiaomi", true)) {
            AppUtils.Companion.setMiuiStatusBarDarkMode(this, true);
        }

        // Not cancellable, so tapping cannot dismiss the spinner; only toggleProgress(false) or
        // hideLoading closes it, and a dim amount of 0 leaves the screen undimmed.
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0);

        // Created here, so addDisposable calls made before onCreate are ignored.
        disposables = new CompositeDisposable();

        setSystemBarColor();
        // Unregisters the placeholder launcher registered in the constructor.
        enableResult(false, null);
    }
    
    private void setSystemBarColor() {
        // Only API 21 and 22 get a black status bar; other versions keep the theme colour.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Disposes every subscription tracked through addDisposable when the activity is
            // destroyed.
            disposables.clear();
        }
    }

    public void showLoading() {
        toggleProgress(true);
    }

    public final void toggleProgress(boolean show) {
        if (show) {
            // The isShowing checks make repeated show or hide calls harmless.
            if (progressHud != null && !progressHud.isShowing()) progressHud.show();
        } else {
            if (progressHud != null && progressHud.isShowing()) progressHud.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up button closes this activity; the event still goes to super, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    public final void showToast(String msg) {
        String formattedMsg = MessageFormatter.INSTANCE.format(msg);
        // Cancelling the previous toast keeps only the newest message on screen; this one uses
        // LENGTH_LONG, unlike showErrorToast.
        if (toast != null && toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, formattedMsg, Toast.LENGTH_LONG);
        if (toast != null) {
            toast.show();
        }
    }

    public final void openNewActivity(@NotNull Class<?> activity) {
        openNewActivity(activity, false);
    }

    public final void openNewActivity(@NotNull Class<?> activity, boolean isFinish) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(this, activity);
        if (isFinish) {
            // The new activity starts a fresh task and the existing stack is cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        if (msg != null) {
            // Null, empty or whitespace-only text becomes the generic server error string; for
            // example "  " shows that string instead of a blank toast. hideLoading runs first, so
            // the spinner does not stay over the message.
            showErrorToast((msg.length() == 0) || StringsKt.isBlank(msg) ? getString(R.string.oops_something_wrong_server) : msg);
        } else {
            showErrorToast(getString(R.string.oops_something_wrong_server));
        }
    }

    public final void showNoInternetDialog() {
        NetworkUtil.INSTANCE.showNoInternetDialog(this);
    }

    /** Asks for a connection (pairs with isLocationEnabled, which tests the network). */
    public final void enableLocation() {
        showNoInternetDialog();
    }

    public final void showDefaultError() {
        showErrorToast(getString(R.string.oops_something_wrong_server));
    }

    public final void showErrorToast(String msg) {
        // A null message shows nothing; other text is formatted and shown with LENGTH_SHORT,
        // cancelling any toast still visible.
        if (msg != null) {
            String formattedMsg = MessageFormatter.INSTANCE.format(msg);
            if (toast != null && toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(this, formattedMsg, Toast.LENGTH_SHORT);
            if (toast != null) {
                toast.show();
            }
        }
    }

    public final void openAppSettings() {
        Intent intent = new Intent();
        // Opens this app's details page in system settings; NO_HISTORY and EXCLUDE_FROM_RECENTS
        // keep that screen off the back stack and out of the recents list.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }
    
    public final void showPermissionRationale(String title, String message, String positiveButtonText, String negativeButtonText) {
        DialogHelper.INSTANCE.showCancelableConfirmDialog(this,
                title, message,
                positiveButtonText,
                negativeButtonText, false,
                new DialogHelper.DualButtonListener() {
                    @Override
                    public void onPositive() {
                        // The positive button sends the user to this app's settings page, where a
                        // denied permission can be granted; the negative button does nothing
                        // further.
                        openAppSettings();
                    }

                    @Override
                    public void onNegative() {
                    }
                });
    }
}
