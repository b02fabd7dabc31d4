package core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Posted by a view that should get the keyboard: kind 2 shows the soft keyboard for the view. */
public final class DeferredFocusRunnable implements Runnable {
    public final int kind;
    public final View view;

    public DeferredFocusRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        // Flags 0 makes this an explicit request; the input method manager acts only for a view
        // that holds input focus when this runs.
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, 0);
    }
}
