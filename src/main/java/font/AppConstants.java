package font;

import com.google.android.material.resources.TextAppearanceFontCallback;

/** The base of the app's font callbacks: told when a text appearance's font is ready or failed. */
public abstract class AppConstants extends TextAppearanceFontCallback {
}
