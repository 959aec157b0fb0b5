package tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationBarView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The start command (README: ./start.sh): launches the manifest's launcher activity (with the
 * manifest's Application class) under Robolectric against the stand-in server, plays the user steps
 * given in -Dsteps, and after each step prints the screen reached (activity, title, visible texts)
 * and writes a PNG screenshot to target/screens/NN-step.png.
 *
 * Steps, separated by "||" in -Dsteps:
 *   type:VIEW_ID=text   set the text of the view with that id
 *   click:VIEW_ID       click the view with that id (or, if no view has that id, the view showing that text)
 *   menu:ITEM           select a menu item by id name or title (bottom navigation, toolbar, options menu)
 *   drawer:TEXT         open the drawer and click the entry showing that text (a whole-text entry first)
 *   drag:FROM=TO        long-press the list row showing text FROM and drag it onto the row showing TO
 *   back                press back
 *   wait:MILLIS         let MILLIS of app time pass
 * -Dprefs=FILE:KEY=VALUE||... seeds the app's SharedPreferences (strings) before the launch.
 * Skipped (not failed) when -Dsteps is not given, so the normal test run passes over it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = StartApp.EndingReveal.class)
public class StartApp {

    private static final int WIDTH = 360;
    private static final int HEIGHT = 640;
    /** Longest real time a step waits for the app's background work (ms); -Dstep.timeout overrides. */
    private static final long SETTLE_MAX = Long.getLong("step.timeout", 8000);
    /** The screen must stay unchanged this long (ms) before a step counts as finished. */
    private static final long SETTLE_QUIET = Long.getLong("step.quiet", 1200);

    private static final List<String> STEP_KINDS = List.of("type", "click", "menu", "drawer", "drag", "back", "wait");

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final PrintStream out = System.out;
    private File screensDir;
    private PrintStream transcript;
    private String lastToast;
    private final List<String> appErrors = java.util.Collections.synchronizedList(new ArrayList<>());

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        Assume.assumeTrue("no -Dsteps given", steps != null);

        for (String raw : steps.split("\\|\\|")) {
            String kind = raw.trim().contains(":") ? raw.trim().substring(0, raw.trim().indexOf(':')) : raw.trim();
            if (!kind.isEmpty() && !STEP_KINDS.contains(kind.toLowerCase(Locale.ROOT))) {
                throw new AssertionError("unknown step kind '" + kind + "' in '" + raw.trim() + "' (" + STEP_KINDS + ")");
            }
        }
        screensDir = new File(System.getProperty("screens.dir", "target/screens"));
        screensDir.mkdirs();
        for (File old : screensDir.listFiles()) {
            if (old.getName().endsWith(".png")) old.delete();
        }
        transcript = new PrintStream(new FileOutputStream(new File(screensDir, "screens.txt")), true, "UTF-8");

        // exceptions the app's threads do not catch (a coroutine or Rx failure) are shown with the screen
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            appErrors.add(thread.getName() + ": " + e);
            if (previous != null) previous.uncaughtException(thread, e);
            else e.printStackTrace();
        });
        Application app = RuntimeEnvironment.getApplication();
        // -Dprefs: FILE:KEY=VALUE entries ("||" between them) written as strings into the app's
        // SharedPreferences before the launch, for state that services outside this machine give the app
        String prefs = System.getProperty("prefs", "");
        for (String entry : prefs.split("\\|\\|")) {
            int colon = entry.indexOf(':');
            int eq = entry.indexOf('=', colon + 1);
            if (entry.isBlank()) continue;
            if (colon < 1 || eq < 0) throw new AssertionError("-Dprefs entry '" + entry + "' is not FILE:KEY=VALUE");
            app.getSharedPreferences(entry.substring(0, colon).trim(), android.content.Context.MODE_PRIVATE).edit()
                    .putString(entry.substring(colon + 1, eq), entry.substring(eq + 1)).commit();
            print("pref " + entry.substring(0, eq) + " set");
        }
        // media this host's media player does not know by itself (the phone's notification sound, a dash cam's
        // recordings on an outside host): each data source reads as a one-minute clip
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent launch = launcherIntent(app);
        print("launcher " + launch.getComponent().getClassName()
                + ", application " + app.getClass().getName());
        try {
            open(launch);
            settle(0);
            follow();
        } catch (Throwable e) {
            print("   the app threw: " + e);
            e.printStackTrace(out);
            report(0, "launch-crashed");
            throw e;
        }
        report(0, "launch");

        int n = 0;
        for (String raw : steps.split("\\|\\|")) {
            String step = raw.trim();
            if (step.isEmpty()) continue;
            n++;
            print("");
            print(">> step " + n + ": " + step);
            try {
                play(n, step);
                follow();
            } catch (StepFailure e) {
                report(n, step + "-failed");
                throw new AssertionError("step " + n + " (" + step + ") failed: " + e.getMessage());
            } catch (Throwable e) {
                print("   the app threw: " + e);
                e.printStackTrace(out);
                report(n, step + "-crashed");
                throw e;
            }
            report(n, step);
        }
        transcript.close();
    }

    // ------------------------------------------------------------------ steps

    /**
     * Plays one step. A step whose view, menu item or drawer entry is not there yet is retried while
     * app time goes on (up to SETTLE_MAX), so that a splash screen or a loading list can finish
     * first; a screen the app moves to meanwhile is reported as NN-reached-Activity.
     */
    private void play(int n, String step) throws Exception {
        String kind = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        if (!STEP_KINDS.contains(kind.toLowerCase(Locale.ROOT))) {
            throw new StepFailure("unknown step kind '" + kind + "' (type, click, menu, drawer, drag, back, wait)");
        }
        long deadline = System.currentTimeMillis() + SETTLE_MAX;
        while (true) {
            try {
                play(step);
                return;
            } catch (StepFailure e) {
                if (System.currentTimeMillis() > deadline || stack.isEmpty()) throw e;
                Activity before = current();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
                follow();
                if (!stack.isEmpty() && current() != before) {
                    report(n - 1, "reached-" + current().getClass().getSimpleName());
                }
            }
        }
    }

    private void play(String step) throws Exception {
        int colon = step.indexOf(':');
        String kind = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (kind.toLowerCase(Locale.ROOT)) {
            case "type": {
                int eq = arg.indexOf('=');
                if (eq < 0) throw new StepFailure("type needs VIEW_ID=text");
                View v = findById(arg.substring(0, eq));
                // a composite field (label and edit box): its edit box takes the text
                for (View c : allViews(List.of(v))) if (!(v instanceof TextView) && c instanceof android.widget.EditText) v = c;
                if (!(v instanceof TextView)) throw new StepFailure("view " + arg.substring(0, eq) + " takes no text");
                v.requestFocus();
                ((TextView) v).setText(arg.substring(eq + 1));
                settle(0);
                // a search field's suggestions: the window has no input focus here, so the drop-down is shown by hand
                if (v instanceof android.widget.AutoCompleteTextView && ((android.widget.AutoCompleteTextView) v).enoughToFilter()) {
                    ((android.widget.AutoCompleteTextView) v).showDropDown();
                    settle(0);
                }
                break;
            }
            case "click": {
                View v = findByIdOrNull(arg);
                if (v == null) v = findByText(roots(), arg);
                if (v == null) v = findInLists(arg);
                if (v == null) throw new StepFailure("no view with id or text '" + arg + "'; ids shown: " + shownIds());
                click(v);
                settle(0);
                break;
            }
            case "menu":
                selectMenu(arg);
                settle(0);
                break;
            case "drawer":
                openDrawerEntry(arg);
                settle(0);
                break;
            case "drag": {
                int eq = arg.indexOf('=');
                if (eq < 0) throw new StepFailure("drag needs FROM_TEXT=TO_TEXT");
                drag(row(arg.substring(0, eq)), row(arg.substring(eq + 1)));
                settle(0);
                break;
            }
            case "back": {
                Dialog dialog = showingDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    // as the back key on a device: the activity's own onBackPressed (which hands on to its dispatcher)
                    current().onBackPressed();
                }
                settle(0);
                break;
            }
            case "wait":
                settle(Long.parseLong(arg.trim()));
                break;
            default:
                throw new StepFailure("unknown step kind '" + kind + "' (type, click, menu, drawer, drag, back, wait)");
        }
    }

    /** A list lays out only the rows on screen: each shown list is scrolled row by row until the text shows. */
    private View findInLists(String text) throws Exception {
        for (View l : allViews(roots())) {
            if (!(l instanceof RecyclerView) || !l.isShown() || ((RecyclerView) l).getAdapter() == null) continue;
            for (int i = 0; i < ((RecyclerView) l).getAdapter().getItemCount(); i++) {
                ((RecyclerView) l).scrollToPosition(i);
                settle(0);
                View v = findByText(roots(), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    private View row(String text) throws StepFailure {
        View v = findByText(roots(), text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) throw new StepFailure("no list row showing '" + text + "'");
        return v;
    }

    /** A finger's drag: down on the row, held past the long-press time, moved onto the target row, up. */
    private void drag(View from, View to) throws Exception {
        RecyclerView list = (RecyclerView) from.getParent();
        float x = from.getLeft() + from.getWidth() / 2f;
        float y = from.getTop() + from.getHeight() / 2f;
        float toY = to.getTop() + to.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        for (int i = 1; i <= 10; i++) {
            float at = y + (toY - y) * i / 10f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, at, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, toY, 0));
    }

    private void click(View v) {
        // as a user scrolls a form to a field before tapping it: a scrolling parent brings the view into view
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        View target = v;
        // A text inside a list row: the row (or the adapter view's item) takes the click.
        while (target != null && !target.isClickable()) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int pos = list.getPositionForView(target);
                list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
                return;
            }
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        (target != null ? target : v).performClick();
    }

    private void selectMenu(String item) throws Exception {
        Activity a = current();
        int id = resId(item);
        // bottom navigation
        for (View v : allViews(roots())) {
            if (v instanceof NavigationBarView && v.isShown()) {
                MenuItem mi = findItem(((NavigationBarView) v).getMenu(), id, item);
                if (mi != null) {
                    ((NavigationBarView) v).setSelectedItemId(mi.getItemId());
                    return;
                }
            }
        }
        // toolbar menus
        for (View v : allViews(roots())) {
            if (v instanceof Toolbar && v.isShown()) {
                MenuItem mi = findItem(((Toolbar) v).getMenu(), id, item);
                if (mi != null) {
                    ((Toolbar) v).getMenu().performIdentifierAction(mi.getItemId(), 0);
                    return;
                }
            }
        }
        // options menu
        Menu menu = shadowOf(a).getOptionsMenu();
        MenuItem mi = menu == null ? null : findItem(menu, id, item);
        if (mi != null) {
            // as a tap does: the item's own click listener first, then the activity's menu callback
            if (!menu.performIdentifierAction(mi.getItemId(), 0)) shadowOf(a).clickMenuItem(mi.getItemId());
            return;
        }
        // as a user: an item that no menu on the screen shows cannot be tapped
        throw new StepFailure("no menu item '" + item + "' on this screen");
    }

    private static MenuItem findItem(Menu menu, int id, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem mi = menu.getItem(i);
            if (!mi.isVisible()) continue;
            if ((id != 0 && mi.getItemId() == id)
                    || (mi.getTitle() != null && mi.getTitle().toString().equalsIgnoreCase(title))) {
                return mi;
            }
            if (mi.hasSubMenu()) {
                MenuItem sub = findItem(mi.getSubMenu(), id, title);
                if (sub != null) return sub;
            }
        }
        return null;
    }

    private void openDrawerEntry(String text) throws Exception {
        openDrawerEntry(text, false);
    }

    /** partOk: an entry showing the text as a part, asked for only when no entry shows the whole text. */
    private void openDrawerEntry(String text, boolean partOk) throws Exception {
        DrawerLayout drawer = null;
        for (View v : allViews(roots())) {
            if (v instanceof DrawerLayout) {
                drawer = (DrawerLayout) v;
                break;
            }
        }
        if (drawer == null) throw new StepFailure("this screen has no drawer");
        if (!drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.openDrawer(GravityCompat.START, false);
            settle(0);
        }
        View panel = drawer;
        for (int i = 0; i < drawer.getChildCount(); i++) {
            // the drawer's own panel (the child with a layout gravity), so that the screen behind it is not searched
            if (((DrawerLayout.LayoutParams) drawer.getChildAt(i).getLayoutParams()).gravity != 0) panel = drawer.getChildAt(i);
        }
        View entry = findByText(List.of(panel), text, partOk);
        for (View v : allViews(List.of(panel))) {
            // a list lays out only the rows on screen: scroll it row by row until the entry shows
            if (entry != null || !(v instanceof androidx.recyclerview.widget.RecyclerView)) continue;
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count && entry == null; i++) {
                if (!drawer.isDrawerOpen(GravityCompat.START)) drawer.openDrawer(GravityCompat.START, false);
                list.scrollToPosition(i);
                settle(0);
                entry = findByText(List.of(panel), text, partOk);
            }
        }
        if (entry == null && !partOk) {
            openDrawerEntry(text, true);
            return;
        }
        if (entry == null) {
            // NavigationView keeps its menu items in a list; a menu title works too
            for (View v : allViews(roots())) {
                if (v instanceof com.google.android.material.navigation.NavigationView) {
                    MenuItem mi = findItem(((com.google.android.material.navigation.NavigationView) v).getMenu(), 0, text);
                    if (mi != null) {
                        ((com.google.android.material.navigation.NavigationView) v).getMenu()
                                .performIdentifierAction(mi.getItemId(), 0);
                        return;
                    }
                }
            }
            throw new StepFailure("no drawer entry '" + text + "'; texts shown: " + texts(roots()));
        }
        click(entry);
    }

    // ------------------------------------------------------------------ activities

    private static Intent launcherIntent(Application app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (i == null) throw new AssertionError("the manifest names no launcher activity");
            return i;
        }
        ResolveInfo r = found.get(0);
        String name = r.activityInfo.targetActivity != null ? r.activityInfo.targetActivity : r.activityInfo.name;
        return main.setComponent(new ComponentName(app.getPackageName(), name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        Application app = RuntimeEnvironment.getApplication();
        try {
            // an <activity-alias> resolves to its target
            name = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).targetActivity != null
                    ? app.getPackageManager().getActivityInfo(intent.getComponent(), 0).targetActivity : name;
        } catch (PackageManager.NameNotFoundException e) {
            print("   (" + name + " is not in the manifest)");
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // an instance already open: the ones above it close, and it gets the intent
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) {
                    boolean covered = stack.size() > i + 1;
                    while (stack.size() > i + 1) close(stack.remove(stack.size() - 1));
                    ActivityController<? extends Activity> kept = stack.get(i);
                    print("-> " + name + " (brought to front)");
                    try {
                        kept.newIntent(intent);
                        if (covered) kept.restart().start().resume();
                    } catch (RuntimeException e) {
                        print("   (resuming " + name + " threw " + e + ")");
                    }
                    return;
                }
            }
        }
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) close(c);
            stack.clear();
        } else if (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (!top.get().isFinishing()) {
                try {
                    top.pause().stop();
                } catch (RuntimeException e) {
                    print("   (pausing " + top.get().getClass().getName() + " threw " + e + ")");
                }
            }
        }
        print("-> " + name);
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    private void close(ActivityController<? extends Activity> c) {
        try {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        } catch (RuntimeException e) {
            // an activity that is already paused or stopped
            try {
                c.destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** Opens the activities the app started, drops the finished ones, resumes the one uncovered. */
    private void follow() throws Exception {
        for (int round = 0; round < 20; round++) {
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null || !isOwnActivity(next.getComponent().getClassName())) {
                    print("   (intent to another app: " + next + ")");
                    if (next.getData() != null) print("   (its address: " + next.getDataString() + ")");
                    continue;
                }
                open(next);
                changed = true;
            }
            // Robolectric records a started service without running it: it runs here as Android would
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                print("   (service " + next.getComponent().getClassName() + " started with " + next.getExtras() + ")");
                Robolectric.buildService(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Service.class), next)
                        .create().startCommand(0, 1);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    print("   (finished " + c.get().getClass().getName() + ")");
                    int resultCode = shadowOf(c.get()).getResultCode();
                    Intent resultData = shadowOf(c.get()).getResultIntent();
                    Intent request = c.get().getIntent();
                    close(c);
                    stack.remove(i);
                    changed = true;
                    if (i == stack.size() && i > 0) {
                        ActivityController<? extends Activity> uncovered = stack.get(i - 1);
                        try {
                            // the result goes back to the screen that started it for a result
                            shadowOf(uncovered.get()).receiveResult(request, resultCode, resultData);
                        } catch (RuntimeException notForResult) {
                            // started without a result request
                        }
                        try {
                            uncovered.restart().start().resume();
                        } catch (RuntimeException e) {
                            print("   (resuming " + uncovered.get().getClass().getName() + " threw " + e + ")");
                        }
                    }
                }
            }
            if (!changed) return;
            settle(0);
        }
    }

    private static boolean isOwnActivity(String className) {
        try {
            return Activity.class.isAssignableFrom(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private Activity current() {
        if (stack.isEmpty()) throw new StepFailure("no activity is open (the app closed)");
        return stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main looper while the app works: app time advances with real time, so its delayed
     * messages run; background threads (Retrofit, Rx, coroutines) get real time to answer. Ends when
     * the screen has not changed for SETTLE_QUIET ms (after at least minMillis), or after SETTLE_MAX.
     */
    private void settle(long minMillis) throws Exception {
        long start = System.currentTimeMillis();
        long lastChange = start;
        String last = null;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            String now = stack.isEmpty() ? "" : snapshot();
            long t = System.currentTimeMillis();
            if (!now.equals(last)) {
                last = now;
                lastChange = t;
            }
            if (t - start >= minMillis && (t - lastChange >= SETTLE_QUIET || t - start >= SETTLE_MAX + minMillis)) {
                break;
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String snapshot() {
        StringBuilder b = new StringBuilder(current().getClass().getName());
        b.append(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null ? "+next" : "");
        for (String s : texts(roots())) b.append('|').append(s);
        return b.toString();
    }

    // ------------------------------------------------------------------ views

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = showingDialog();
        if (d != null && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        if (!stack.isEmpty()) roots.add(current().getWindow().getDecorView());
        // popup windows (an AutoCompleteTextView's drop-down, popup menus) are windows of their own
        for (View popup : popupRoots()) if (!roots.contains(popup)) roots.add(popup);
        return roots;
    }

    /** The shown windows that are neither the activity nor a dialog (WindowManagerGlobal's views). */
    @SuppressWarnings("unchecked")
    private List<View> popupRoots() {
        List<View> popups = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View v : new ArrayList<>((List<View>) views.get(instance))) {
                if (v.isShown() && v.getClass().getName().contains("PopupDecorView")) popups.add(v);
            }
        } catch (ReflectiveOperationException e) {
            // no popup windows to search
        }
        return popups;
    }

    private static Dialog showingDialog() {
        // the last shown dialog still showing (a progress dialog that came and went leaves the one under it)
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    private static List<View> allViews(List<View> roots) {
        List<View> all = new ArrayList<>();
        for (View r : roots) collect(r, all);
        return all;
    }

    private static void collect(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), into);
        }
    }

    private int resId(String name) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(name, "id", "android");
        return id;
    }

    private View findByIdOrNull(String name) {
        int id = resId(name);
        if (id == 0) return null;
        View hidden = null;
        for (View r : roots()) {
            for (View v : allViews(List.of(r))) {
                if (v.getId() == id) {
                    if (v.isShown()) return v;
                    if (hidden == null) hidden = v;
                }
            }
        }
        return hidden;
    }

    private View findById(String name) {
        View v = findByIdOrNull(name);
        if (v == null) throw new StepFailure("no view with id '" + name + "' on this screen; ids shown: " + shownIds());
        return v;
    }

    private static View findByText(List<View> roots, String text) {
        return findByText(roots, text, true);
    }

    private static View findByText(List<View> roots, String text, boolean partOk) {
        View partial = null;
        for (View v : allViews(roots)) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText() != null) {
                String t = ((TextView) v).getText().toString().trim();
                if (t.equalsIgnoreCase(text.trim())) return v;
                if (partial == null && t.toLowerCase(Locale.ROOT).contains(text.trim().toLowerCase(Locale.ROOT))) partial = v;
            }
        }
        return partOk ? partial : null;
    }

    private String shownIds() {
        Set<String> ids = new LinkedHashSet<>();
        for (View v : allViews(roots())) {
            if (v.getId() != View.NO_ID && v.getId() > 0 && v.isShown()) {
                try {
                    ids.add(v.getResources().getResourceEntryName(v.getId()));
                } catch (RuntimeException ignored) {
                    // generated ids have no name
                }
            }
        }
        return ids.toString();
    }

    private static List<String> texts(List<View> roots) {
        List<String> texts = new ArrayList<>();
        for (View v : allViews(roots)) {
            if (!(v instanceof TextView) || !v.isShown()) continue;
            TextView tv = (TextView) v;
            String t = tv.getText() == null ? "" : tv.getText().toString().trim();
            if (v instanceof EditText) {
                CharSequence h = tv.getHint();
                for (android.view.ViewParent p = v.getParent(); h == null && p != null; p = p.getParent()) {
                    if (p instanceof com.google.android.material.textfield.TextInputLayout) {
                        h = ((com.google.android.material.textfield.TextInputLayout) p).getHint();
                    }
                }
                String hint = h == null ? "" : h.toString();
                texts.add("[" + (t.isEmpty() ? "(" + hint + ")" : t) + "]");
            } else if (!t.isEmpty()) {
                texts.add(t.replace('\n', ' '));
            }
        }
        return texts;
    }

    // ------------------------------------------------------------------ report

    private void report(int n, String step) throws Exception {
        if (stack.isEmpty()) {
            print(String.format("== %02d %s: no activity open (the app closed)", n, step));
            return;
        }
        Activity a = current();
        String title = a.getTitle() == null ? "" : a.getTitle().toString();
        for (View v : allViews(List.of(a.getWindow().getDecorView()))) {
            if (v instanceof Toolbar && v.isShown() && ((Toolbar) v).getTitle() != null) {
                title = ((Toolbar) v).getTitle().toString();
                break;
            }
        }
        print(String.format("== %02d %s", n, step));
        print("   activity: " + a.getClass().getName());
        print("   title:    " + title);
        Dialog d = showingDialog();
        print("   texts:    " + texts(List.of(a.getWindow().getDecorView())));
        if (d != null) {
            print("   dialog:   " + texts(List.of(d.getWindow().getDecorView())));
        }
        for (View popup : popupRoots()) if (popup.getHeight() > 0) print("   popup:    " + texts(List.of(popup)));
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            print("   toast:    " + toast);
            lastToast = toast;
        }
        synchronized (appErrors) {
            for (String error : appErrors) print("   app error: " + error);
            appErrors.clear();
        }
        File png = new File(screensDir, String.format("%02d-%s.png", n, fileName(step)));
        try {
            screenshot(a, d, popupRoots(), png);
            print("   screen:   " + png.getPath());
        } catch (RuntimeException e) {
            print("   screen:   not drawn (" + e + ")");
        }
    }

    private static String fileName(String step) {
        String s = step.replaceAll("[^A-Za-z0-9_-]+", "-").replaceAll("-+", "-").replaceAll("^-|-$", "");
        return s.length() > 40 ? s.substring(0, 40) : s;
    }

    private static void screenshot(Activity a, Dialog d, List<View> popups, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, WIDTH, HEIGHT);
        decor.draw(canvas);
        if (d != null && d.getWindow() != null) {
            View dv = d.getWindow().getDecorView();
            int w = WIDTH - 32;
            dv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(HEIGHT - 32, View.MeasureSpec.AT_MOST));
            int h = dv.getMeasuredHeight();
            dv.layout(0, 0, w, h);
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate(16, Math.max(16, (HEIGHT - h) / 2f));
            dv.draw(canvas);
            canvas.restore();
        }
        // popup windows on top, where their window's gravity and offsets put them
        for (View p : popups) {
            android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) p.getLayoutParams();
            android.graphics.Rect at = new android.graphics.Rect();
            android.view.Gravity.apply(lp.gravity, p.getWidth(), p.getHeight(), new android.graphics.Rect(0, 0, WIDTH, HEIGHT), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            // a grey edge where the device draws the popup's shadow
            canvas.clipRect(-1, -1, p.getWidth() + 1, p.getHeight() + 1);
            canvas.drawColor(0x55000000);
            p.draw(canvas);
            canvas.restore();
        }
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    private void print(String line) {
        out.println(line);
        if (transcript != null) transcript.println(line);
    }

    /**
     * A circular reveal (ViewAnimationUtils) is ended by the device's render thread, which this host does
     * not run: here it ends on the main looper once its duration has passed, with its end listeners.
     */
    @org.robolectric.annotation.Implements(android.view.ViewAnimationUtils.class)
    public static class EndingReveal {
        @org.robolectric.annotation.Implementation
        protected static android.animation.Animator createCircularReveal(View view, int x, int y, float from, float to) {
            android.animation.Animator reveal = org.robolectric.shadow.api.Shadow.directlyOn(android.view.ViewAnimationUtils.class,
                    "createCircularReveal", ClassParameter.from(View.class, view), ClassParameter.from(int.class, x),
                    ClassParameter.from(int.class, y), ClassParameter.from(float.class, from), ClassParameter.from(float.class, to));
            reveal.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(android.animation.Animator a) {
                    new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (a.isRunning()) ReflectionHelpers.callInstanceMethod(a, "onFinished");
                    }, a.getDuration());
                }
            });
            return reveal;
        }
    }

    private static final class StepFailure extends RuntimeException {
        StepFailure(String message) {
            super(message);
        }
    }
}
