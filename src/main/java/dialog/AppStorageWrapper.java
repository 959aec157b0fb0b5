/*
 * Creates a folder named after the app name string at the root of external storage, but only while
 * that storage is mounted. Companion.init wraps a non-null context, and the constructor
 * immediately runs the folder creation. createAppFolder can also be called on its own without
 * building a wrapper.
 */
package dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import com.rmadeindia.rvms.bike.R;

import java.io.File;
import java.util.Objects;

public final class AppStorageWrapper extends ContextWrapper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        public final void init(Context context) {
            new AppStorageWrapper(Objects.requireNonNull(context));
        }
    }

    private AppStorageWrapper(Context context) {
        super(context);
        createAppFolder(context);
    }

    /**
     * mkdir creates just the last path level, and an existing directory is left untouched.
     */
    private static void createFolder(String name) {
        if (!folderExists(name)) {
            File path = new File(Environment.getExternalStorageDirectory(), name);
            path.mkdir();
        }
    }

    /**
     * Does nothing unless storage reports MEDIA_MOUNTED (mounted read/write), so nothing is
     * attempted on removed or read-only media.
     */
    public static void createAppFolder(Context context) {
        if (isStorageMounted()) {
            createFolder(context.getString(R.string.app_name));
        }
    }

    private static boolean folderExists(String name) {
        File currentPath = new File(Environment.getExternalStorageDirectory().toString() + "/" + name);
        return currentPath.isDirectory() && currentPath.exists();
    }

    private static boolean isStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
