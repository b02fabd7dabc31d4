package logging;

import android.util.Log;

import java.util.Locale;

/** The native-library search's log: debug lines made from a format and its arguments. */
public class NativeLibraryLog {
    private static final String TAG = "NativeLibrary";

    public static void debug(String format, Object... args) {
        // Locale.US keeps ASCII digits on every device; a format that doesn't match its arguments
        // throws IllegalFormatException.
        Log.d(TAG, String.format(Locale.US, format, args));
    }
}
