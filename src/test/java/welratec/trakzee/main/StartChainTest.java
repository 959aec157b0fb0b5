package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.rmadeindia.rvms.bike.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import app.map.MapSettings;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.reports.DetailScreenRunner;
import welratec.trakzee.reports.ReportActivity;

/**
 * The start chain as the manifest joins it (VTSApplication, SplashScreenActivity, ServerConnect,
 * Login, the main shell), against the in-process DetailScreenRunner, which answers
 * mobileservice?method=NAME from stubs/server's data files.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private static final String USER = "demo";
    private static final String PASSWORD = "demo123";

    private DetailScreenRunner server;

    @Before
    public void setUp() throws IOException {
        resetSingleton(MapSettings.class, "instance");
        resetSingleton(welratec.trakzee.roomdatabase.AppDatabase.class, "instance");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
        RxJavaPlugins.reset();
    }

    // ---- helpers -----------------------------------------------------------------------------

    private Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private MapSettings session() {
        return MapSettings.factory.from(context());
    }

    /** App singletons outlive one test's Application under Robolectric: drop them between tests. */
    private static void resetSingleton(Class<?> owner, String field) {
        try {
            java.lang.reflect.Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A server that ServerConnect resolved: the activation key and the stand-in's URL. */
    private void saveServer() throws IOException {
        server = new DetailScreenRunner();
        session().setFcmToken("test-fcm-token");
    }

    /** Runs the main looper until an activity is started (network answers arrive on other threads). */
    private Intent waitForStartedActivity(long timeoutMillis) throws InterruptedException {
        ShadowApplication app = shadowOf((android.app.Application) context());
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = app.peekNextStartedActivity();
            if (next != null) return app.getNextStartedActivity();
            Thread.sleep(20);
        }
        return null;
    }

    private static String className(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    // ---- tests -------------------------------------------------------------------------------

    @Test
    public void applicationIsTheManifestsVtsApplication() {
        assertTrue(context() instanceof VTSApplication);
    }

    /** (1) No saved login and no server yet: the splash asks for the server (ServerConnect). */
    @Test
    public void splashWithoutSavedLoginOpensServerConnect() throws Exception {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = waitForStartedActivity(2000);
        assertNotNull(next);
        assertEquals(ServerConnectActivity.class.getName(), className(next));
        assertTrue(splash.get().isFinishing());
    }

    /** (1) A known server but no saved login: the splash opens the login screen after its delay. */
    @Test
    public void splashWithServerButNoLoginOpensLogin() throws Exception {
        saveServer();
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = waitForStartedActivity(2000);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), className(next));
        assertTrue(splash.get().isFinishing());
    }

    /** (2) An empty user name shows the app's own message, sends nothing and stays on login. */
    @Test
    public void loginWithEmptyUserNameShowsMessageAndStays() throws Exception {
        saveServer();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        login.getBinding().passwordInput.setText(PASSWORD);
        login.getBinding().loginConnectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(login.getString(R.string.enter_user_name), ShadowToast.getTextOfLatestToast());
        assertNull(waitForStartedActivity(300));
        assertFalse(login.isFinishing());
        assertFalse(server.calls.contains("doLogin"));
    }

    /** The IMEI button shows its word beside its icon. */
    @Test
    public void imeiButtonShowsItsWord() throws Exception {
        saveServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        android.view.ViewGroup row = (android.view.ViewGroup) login.getBinding().imeiButton.getParent();
        android.widget.TextView word = (android.widget.TextView) row.getChildAt(row.indexOfChild(login.getBinding().imeiButton) - 1);
        assertEquals(login.getString(R.string.unique_id), word.getText().toString());
        assertTrue(word.isShown());
    }

    /** (3) The stand-in's user logs in and reaches the main shell with the login message. */
    @Test
    public void loginWithStandInUserReachesMainShell() throws Exception {
        saveServer();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        login.getBinding().userNameInput.setText(USER);
        login.getBinding().passwordInput.setText(PASSWORD);
        login.getBinding().loginConnectButton.performClick();

        Intent next = waitForStartedActivity(10000);
        assertNotNull("no screen after login; server server.calls " + server.calls, next);
        assertEquals(BottomNavigationActivity.class.getName(), className(next));
        assertTrue(next.hasExtra("warningMessage"));
        assertTrue(server.calls.contains("doLogin"));
        assertTrue(session().isLoggedIn());

        // the shell starts from that intent, with the session's screens in its drawer
        BottomNavigationActivity shell = Robolectric.buildActivity(BottomNavigationActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView drawer = shell.getBinding().rvDrawer;
        assertNotNull(drawer.getAdapter());
        assertTrue(drawer.getAdapter().getItemCount() >= 3);
    }

    /** Logs the stand-in's user in through the login screen; the screen it starts. */
    private Intent logIn() throws Exception {
        saveServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().userNameInput.setText(USER);
        login.getBinding().passwordInput.setText(PASSWORD);
        login.getBinding().loginConnectButton.performClick();
        return waitForStartedActivity(10000);
    }

    /** (4) A saved login opens the main shell straight from the splash. */
    @Test
    public void savedLoginOpensMainShellFromSplash() throws Exception {
        // log in once through the app so the session holds what doLogin saves
        assertNotNull(logIn());
        server.calls.clear();
        assertTrue(session().isLoggedIn());

        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = waitForStartedActivity(10000);
        assertNotNull("no screen after splash; server server.calls " + server.calls, next);
        assertEquals(BottomNavigationActivity.class.getName(), className(next));
        assertTrue(server.calls.contains("doLogin"));
        assertTrue(splash.get().isFinishing());
    }

    /** A drawer entry opens ReportActivity with its screenId and screenTag. */
    @Test
    public void drawerEntryOpensReportActivity() throws Exception {
        saveServer();
        Intent start = new Intent(context(), BottomNavigationActivity.class);
        BottomNavigationActivity shell = Robolectric.buildActivity(BottomNavigationActivity.class, start).setup().get();
        // fill the drawer through the adapter the shell uses
        ArrayList<welratec.trakzee.models.DrawerItem> items = new ArrayList<>();
        welratec.trakzee.models.DrawerItem idle = new welratec.trakzee.models.DrawerItem();
        idle.setScreenId("1246");
        items.add(idle);
        ((app.adapters.DrawerAdapter) shell.getBinding().rvDrawer.getAdapter()).setItems(items);
        shell.onItemClick(idle, 0);
        Intent next = waitForStartedActivity(1000);
        assertNotNull(next);
        assertEquals("welratec.trakzee.reports.ReportActivity", className(next));
        assertEquals("1246", next.getStringExtra("screenId"));
        assertEquals("1246", next.getStringExtra("screenTag"));
    }

    /** A notification's launch opens its report once; a recreate (rotation) does not open it again. */
    @Test
    public void notificationLaunchIsNotRepeatedOnRecreate() throws Exception {
        saveServer();
        Intent start = new Intent(context(), BottomNavigationActivity.class).putExtra("isFromNotification", true);
        ActivityController<BottomNavigationActivity> shell = Robolectric.buildActivity(BottomNavigationActivity.class, start).setup();
        assertEquals("2326", waitForStartedActivity(1000).getStringExtra("screenId"));
        shell.recreate();
        assertNull(waitForStartedActivity(300));
    }

    /** A tap on a drawer row after its list is refreshed, before the next layout, is ignored. */
    @Test
    public void drawerTapDuringRefreshIsIgnored() throws Exception {
        saveServer();
        BottomNavigationActivity shell = Robolectric.buildActivity(BottomNavigationActivity.class,
                new Intent(context(), BottomNavigationActivity.class)).setup().get();
        RecyclerView drawer = shell.getBinding().rvDrawer;
        ArrayList<welratec.trakzee.models.DrawerItem> items = new ArrayList<>();
        welratec.trakzee.models.DrawerItem idle = new welratec.trakzee.models.DrawerItem();
        idle.setScreenId("1246");
        items.add(idle);
        app.adapters.DrawerAdapter adapter = (app.adapters.DrawerAdapter) drawer.getAdapter();
        adapter.setItems(items);
        drawer.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 720, 2000);
        View row = drawer.getChildAt(0).findViewById(R.id.rootView);
        adapter.setItems(items);
        row.performClick();
        assertNull(waitForStartedActivity(200));
    }

    /** The drawer built from the served login offers Privacy Policy, which opens screen 9999 loading the login's privacypolicyurl. */
    @Test
    public void drawerPrivacyPolicyLoadsLoginsPolicyUrl() throws Exception {
        BottomNavigationActivity shell = Robolectric.buildActivity(BottomNavigationActivity.class, logIn()).setup().get();
        RecyclerView drawer = shell.getBinding().rvDrawer;
        drawer.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 720, 20000);
        ArrayList<View> rows = new ArrayList<>();
        drawer.findViewsWithText(rows, "Privacy Policy", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rows.size());
        View row = rows.get(0);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        Intent next = waitForStartedActivity(1000);
        assertEquals("9999", next.getStringExtra("screenId"));
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, next).setup().get();
        app.privacy.PrivacyPolicyFragment policy = (app.privacy.PrivacyPolicyFragment) screen.getSupportFragmentManager().findFragmentByTag("9999");
        assertEquals(server.baseUrl + "privacy-policy.html", shadowOf(policy.getBinding().webView).getLastLoadedUrl());
        DetailScreenRunner.settle();
    }
}
