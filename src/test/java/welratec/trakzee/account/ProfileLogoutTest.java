/*
 * Drives the bottom-navigation shell in Robolectric against a DetailScreenRunner that holds a
 * reply per action and records which actions were called and with what body. Each test builds its
 * own shell, switches to the profile tab, taps one settings row, and then checks the screen that
 * opened, the toast shown or the request body sent. The login saved in setUp has to exist before
 * any shell is built. tearDown stops the runner after every test, so each test starts with a new
 * one.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.map.MapSettings;
import welratec.trakzee.fragment.setting.AboutUsBottomSheetDialog;
import welratec.trakzee.fragment.setting.ChangePasswordFragment;
import welratec.trakzee.fragment.setting.MapSettingFragment;
import welratec.trakzee.fragment.setting.NotificationSettingFragment;
import welratec.trakzee.fragment.setting.ProfileFragment;
import welratec.trakzee.fragment.setting.StartUpScreenSelectionFragment;
import welratec.trakzee.fragment.setting.SupportFragment;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.main.LoginActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * The settings tab's logout asks, calls doLogout, clears the user's session and returns to login; its
 * other rows open their screens (map types, notification, start-up screen, support, change password).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileLogoutTest {
    /**
     * Fake back end for every test: answers holds the reply for each action, and calls and bodies
     * are read afterwards to prove what was or was not sent.
     */
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        // Reply for the logout request. The logout test waits for it before checking the session,
        // so it is registered before any shell exists.
        server.answers.put("doLogout", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":[]}");
        MapSettings session = MapSettings.factory.from(RuntimeEnvironment.getApplication());
        // Stores user id 3 with login demo/demo123 before any shell is built; the logout test
        // later expects this id to be reset to 0.
        session.saveLogin(3, "demo", "demo123", "Asia/Kolkata", "24 hour", 3, false, "", "", "", "", 0, false);
        session.setFcmToken("stand-in");
        // Set before the shell exists, because the change-password test taps that row.
        session.setShowChangePassword(true);
    }

    /**
     * openRow assigns this on every call, and the tests read it afterwards for strings, the action
     * bar or the fragment manager of the same shell.
     */
    private BottomNavigationActivity shell;

    /** Opens the settings tab, taps the row and returns the screen it opened. */
    private Fragment openRow(int rowId) throws Exception {
        // Builds a fresh shell on each call, so a second call discards the first shell.
        shell = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        shell.getBinding().bottomNavigation.setSelectedItemId(R.id.profileFragment);
        // Lets the tab switch and navigation finish before the row is looked up; the second settle
        // does the same after the click.
        DetailScreenRunner.settle();
        shell.findViewById(rowId).performClick();
        DetailScreenRunner.settle();
        // Destinations live in the nav host's child manager, and its primary navigation fragment
        // is the screen on top.
        Fragment host = shell.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void startUpAndSupportRowsOpenTheirScreens() throws Exception {
        // Replaces setUp's login with the seventh argument set to true and three text fields
        // filled, before openRow builds the shell that reads it.
        MapSettings.factory.from(RuntimeEnvironment.getApplication()).saveLogin(3, "demo", "demo123", "Asia/Kolkata", "24 hour", 3,
                true, "Fleet Support", "", "+910000000000", "", 0, false);
        assertTrue(openRow(R.id.viewStartup) instanceof StartUpScreenSelectionFragment);
        assertEquals(shell.getString(R.string.settings_startup_screen), shell.getSupportActionBar().getTitle());
        // Back returns to the settings list on the same shell, so the support row can be clicked
        // without rebuilding it.
        shell.getOnBackPressedDispatcher().onBackPressed();
        DetailScreenRunner.settle();
        shell.findViewById(R.id.view_support).performClick();
        DetailScreenRunner.settle();
        Fragment host = shell.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SupportFragment);
    }

    @Test
    public void mapRowListsTheLoginsMapTypes() throws Exception {
        // The saved JSON lists two map types, which is why the adapter must report exactly 2
        // items.
        MapSettings.factory.from(RuntimeEnvironment.getApplication()).setMapProviderData(
                "[{\"map_id\":3,\"map_name\":\"OSM\",\"default_map\":true},{\"map_id\":1,\"map_name\":\"GOOGLE\",\"default_map\":false}]");
        Fragment map = openRow(R.id.viewMap);
        assertTrue(map instanceof MapSettingFragment);
        assertEquals(2, MapSettingFragment.getAdapter((MapSettingFragment) map).getItemCount());
        // A height above zero shows that the list was laid out, not only filled.
        assertTrue(((android.view.View) map.requireView().findViewById(R.id.rvMapType)).getHeight() > 0);
    }

    @Test
    public void aboutRowShowsTheServedCompanyDetails() throws Exception {
        openRow(R.id.view_about_us);
        // waitFor blocks until the runner has answered the about request, and settle then lets the
        // dialog bind the reply.
        server.waitFor("getAboutUsInfo");
        DetailScreenRunner.settle();
        Fragment host = shell.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The about screen is a bottom sheet, not a navigation destination, so it is taken as the
        // last fragment in the child manager rather than the primary one.
        Fragment about = host.getChildFragmentManager().getFragments().get(host.getChildFragmentManager().getFragments().size() - 1);
        assertTrue(about instanceof AboutUsBottomSheetDialog);
        android.widget.TextView website = about.requireView().findViewById(R.id.tvWebsite);
        assertTrue(website.isShown());
        assertEquals("www.example.com", website.getText().toString());
    }

    @Test
    public void notificationRowOpensWithTheDefaultSound() throws Exception {
        // Gives Robolectric's media player a 1000 ms duration and zero preparation delay for the
        // default notification sound, so the screen can open that sound during the test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                android.provider.Settings.System.DEFAULT_NOTIFICATION_URI), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Fragment notification = openRow(R.id.viewNotification);
        assertTrue(notification instanceof NotificationSettingFragment);
        android.widget.TextView sound = notification.requireView().findViewById(R.id.tvSoundValue);
        // Any non-empty text passes: the check is that a sound name was filled in, not which name.
        assertTrue(sound.getText().length() > 0);
    }

    @Test
    public void changePasswordChecksTheFieldsThenSendsTheChange() throws Exception {
        // A SUCCESS reply with null data is all the final save needs.
        server.answers.put("changePassword", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":null}");
        Fragment form = openRow(R.id.view_change_password);
        assertTrue(form instanceof ChangePasswordFragment);
        android.widget.EditText old = form.requireView().findViewById(R.id.edOldPass);
        android.widget.EditText fresh = form.requireView().findViewById(R.id.edNewPass);
        android.widget.EditText retype = form.requireView().findViewById(R.id.edRetypePass);
        // Saving with all three fields empty must stop at the first check.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        assertEquals(shell.getString(R.string.please_enter_password), ShadowToast.getTextOfLatestToast());
        old.setText("demo123");
        fresh.setText("new123");
        // With old and new filled but retype empty the retype message appears, so the checks run
        // in field order.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        assertEquals(shell.getString(R.string.retype_password_validation_message), ShadowToast.getTextOfLatestToast());
        retype.setText("new124");
        // new124 against new123 gives the mismatch message, and until this point no changePassword
        // request may have gone out.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        assertEquals(shell.getString(R.string.password_retype_password_validation_message), ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("changePassword"));
        retype.setText("new123");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        server.waitFor("changePassword");
        // The body is passed as the failure message, so a failing check prints what was sent; both
        // passwords travel as form fields.
        assertTrue(server.bodies.get("changePassword"), server.bodies.get("changePassword").contains("old_password=demo123"));
        assertTrue(server.bodies.get("changePassword").contains("new_password=new123"));
    }

    @After
    public void tearDown() {
        // Stops the runner after each test so it does not carry into the next.
        server.stop();
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() throws Exception {
        // Built here without openRow so the test can first assert that the profile tab shows a
        // ProfileFragment before it clicks logout.
        BottomNavigationActivity shell = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        shell.getBinding().bottomNavigation.setSelectedItemId(R.id.profileFragment);
        DetailScreenRunner.settle();
        Fragment host = shell.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        Fragment profile = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(profile instanceof ProfileFragment);
        profile.requireView().findViewById(R.id.view_logout).performClick();
        // Logout first asks for confirmation; the latest dialog is that AlertDialog, and its
        // positive button starts the request.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        server.waitFor("doLogout");

        // The request carries Action=Logout in its body.
        assertTrue(server.bodies.get("doLogout").contains("Action=Logout"));
        MapSettings session = MapSettings.factory.from(RuntimeEnvironment.getApplication());
        // After logout the session is logged out and user id 3 is reset to 0, while the activation
        // key remains.
        assertFalse(session.isLoggedIn());
        assertEquals(0, session.getUserId());
        assertTrue(session.hasActivationKey());
        // The shell must then start LoginActivity, which is read from the activity's queue of
        // started intents.
        Intent next = shadowOf(shell).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
