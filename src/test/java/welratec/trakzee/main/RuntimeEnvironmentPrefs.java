package welratec.trakzee.main;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

/** Writes a flag into the app's spTrack preferences before a screen opens. */
final class RuntimeEnvironmentPrefs {
    private RuntimeEnvironmentPrefs() {}

    static void put(String key, boolean value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("spTrack", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
