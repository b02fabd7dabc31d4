package app.callback;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/** The app-wide store of the saved sign-in account and its options, in one preferences file. */
public final class BackendConfig {
    /**
     * One instance per process, built from the application context so no activity is held.
     */
    private static BackendConfig instance;
    /**
     * Taken around every read here; public, so other code can take the same lock.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    private BackendConfig(Context context) {
        // Private mode: only this app can read the file.
        this.prefs = context.getSharedPreferences("app.callback.BackendConfig", Context.MODE_PRIVATE);
    }

    public static synchronized BackendConfig getInstance(Context context) {
        if (instance == null) {
            instance = new BackendConfig(context.getApplicationContext());
        }
        return instance;
    }

    /** The saved default account, or null. */
    public String loadDefaults() {
        return read("defaultAccount");
    }

    /** The saved default options, or null. */
    public String loadSettings() {
        return read("defaultOptions");
    }

    private String read(String key) {
        lock.lock();
        try {
            // A missing key gives null, never an empty string.
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
