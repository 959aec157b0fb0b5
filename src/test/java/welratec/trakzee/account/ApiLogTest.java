/*
 * Records a call through the API log, then reads the unsynced rows and expects none. The DAO's
 * suspending getUnsynced is called from Java through runBlocking on the IO dispatcher, which
 * passes the lambda's continuation through and casts the untyped result back to a list.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apilog.ApiLogDao;
import app.apilog.ApiLogUtility;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import welratec.trakzee.roomdatabase.AppDatabase;

/** The API log stores a call only up to its cut-off date (July 2021), so today nothing is written. */
@RunWith(RobolectricTestRunner.class)
public class ApiLogTest {

    @Test
    public void callsAfterTheCutOffAreNotLogged() throws Exception {
        ApiLogUtility.Companion.addLogData("getLiveTrackingData");
        // Gives a write made off the test thread time to finish, so an empty result means nothing
        // was stored rather than not stored yet.
        Thread.sleep(300);
        ApiLogDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).apiLogDao();
        java.util.List<?> rows = (java.util.List<?>) BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> dao.getUnsynced((kotlin.coroutines.Continuation) continuation));
        assertTrue(rows.isEmpty());
    }
}
