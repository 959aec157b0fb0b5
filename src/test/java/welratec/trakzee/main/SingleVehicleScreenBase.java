package welratec.trakzee.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import app.map.MapSettings;
import welratec.trakzee.extra.MapProvider;
import welratec.trakzee.models.LiveTrackingModel;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Shared set-up for the single-vehicle screen's tests: the in-process DetailScreenRunner (answers from
 * stubs/server/data, or a test's own answer), a saved login on the
 * osmdroid map, and the screen opened the way the live map opens it (extra openTooltipModel).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SingleVehicleScreenBase {

    protected DetailScreenRunner server;
    /** The opened screen: destroyed after each test, so its 5-minute job refresh does not tick into a later test. */
    private ActivityController<SingleVehicleActivity> opened;

    @Before
    public void setUp() throws IOException {
        server = new DetailScreenRunner();
        server.delayMillis = 0;
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        MapSettings session = MapSettings.factory.from(RuntimeEnvironment.getApplication());
        session.setSelectedProjectId(37);
        session.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
    }

    @After
    public void tearDown() {
        if (opened != null) opened.pause().stop().destroy();
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The first request of a method, or null. */
    protected Map<String, String> request(String method) {
        List<Map<String, String>> sent = server.formsOf(method);
        return sent.isEmpty() ? null : sent.get(0);
    }

    /** The served vehicle 101 (running) as the live map passes it. */
    protected static LiveTrackingModel vehicle101() {
        String json = "{\"vehicle_id\":101,\"vehicle_number\":\"MH12AB1234\",\"is_expire\":false,"
                + "\"vehicle_status\":\"RUNNING\",\"vehicle_type\":\"Truck\",\"lat\":18.5204,\"lon\":73.8567,\"angle\":90}";
        return new Gson().fromJson(json, LiveTrackingModel.class);
    }

    protected static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected SingleVehicleActivity open(LiveTrackingModel model) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleVehicleActivity.class)
                .putExtra("openTooltipModel", model);
        ActivityController<SingleVehicleActivity> controller = Robolectric.buildActivity(SingleVehicleActivity.class, intent).setup();
        opened = controller;
        idle();
        return controller.get();
    }

    /** Opens the options panel (toolbar "more") and taps the option showing that name. */
    protected void clickOption(SingleVehicleActivity activity, String name) throws Exception {
        shadowOf(activity).clickMenuItem(com.rmadeindia.rvms.bike.R.id.menu_more_single_vehicle);
        idle();
        androidx.recyclerview.widget.RecyclerView list = activity.getBinding().panelVehicleOptions.optionsList;
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(360, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 360, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            app.ui.binding.LayDrawerItemBinding row = app.ui.binding.LayDrawerItemBinding.bind(list.getChildAt(i));
            if (name.equals(row.tvMenuName.getText().toString())) {
                row.menuItemLayout.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no option " + name);
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
