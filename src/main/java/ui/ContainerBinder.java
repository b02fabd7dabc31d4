package ui;

import android.app.Activity;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Ties a screen's bottom container to the soft keyboard: the container is hidden while the
 * keyboard is shown, so it does not ride up over the form, and shown again when it closes.
 */
public class ContainerBinder {

    public static void bind(Activity activity, View container) {
        // With a null container nothing is bound and no listener is added.
        if (container == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        // Runs on every layout pass of the window; this code never removes the listener.
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(root);
            // No insets yet counts as the keyboard being hidden, so the container shows.
            boolean keyboardShown = insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
            container.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
        });
    }
}
