package app.dispatch;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.listeners.ComponentDispatcher;

/**
 * The screens' edge-to-edge listener (kinds 19-29, one a screen): pads the view by the system
 * bars, the same padding as ComponentDispatcher's insets kinds.
 */
public final class FailureListener implements OnApplyWindowInsetsListener {
    /**
     * Each listener owns its own dispatcher, made with the same kind.
     */
    private final ComponentDispatcher padding;

    public FailureListener(int kind) {
        this.padding = new ComponentDispatcher(kind);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Returns what the dispatcher returns, so whether the insets are consumed is decided
        // there.
        return padding.onApplyWindowInsets(view, insets);
    }
}
