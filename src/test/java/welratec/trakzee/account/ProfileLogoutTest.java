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
import org.robolectric.shadows.ShadowDialog;

import app.map.MapSettings;
import welratec.trakzee.fragment.setting.ProfileFragment;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.main.LoginActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/** Job 4: the settings tab's logout asks, calls doLogout, clears the user's session and returns to login. */
@RunWith(RobolectricTestRunner.class)
public class ProfileLogoutTest {
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        server.answers.put("doLogout", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":[]}");
        MapSettings session = MapSettings.factory.from(RuntimeEnvironment.getApplication());
        session.saveLogin(3, "demo", "demo123", "Asia/Kolkata", "24 hour", 3, false, "", "", "", "", 0, false);
        session.setFcmToken("stand-in");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() throws Exception {
        BottomNavigationActivity shell = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        shell.getBinding().bottomNavigation.setSelectedItemId(R.id.profileFragment);
        DetailScreenRunner.settle();
        Fragment host = shell.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        Fragment profile = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(profile instanceof ProfileFragment);
        profile.requireView().findViewById(R.id.view_logout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        server.waitFor("doLogout");

        assertTrue(server.bodies.get("doLogout").contains("Action=Logout"));
        MapSettings session = MapSettings.factory.from(RuntimeEnvironment.getApplication());
        assertFalse(session.isLoggedIn());
        assertEquals(0, session.getUserId());
        assertTrue(session.hasActivationKey());
        Intent next = shadowOf(shell).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
