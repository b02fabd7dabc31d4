/*
 * Pads a bottom sheet's top by the part of it under the status bar, recomputing on each slide and
 * state change. Once a window is set, it forces light-status-bar appearance while the sheet is
 * covered and restores the window's earlier setting otherwise.
 */
package sheet;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a bottom sheet's content out from under the status bar: while the sheet covers the bar it
 * pads its top by the covered part, and the bar's icons turn dark over it.
 */
public final class InsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final View sheet;
    private final int insetTop;
    private Window window;
    private boolean lightBars;

    public InsetsCallback(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        // Read once from the insets given at construction; later inset changes are not seen.
        this.insetTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
    }

    public void setWindow(Window window) {
        // Returning early keeps lightBars from being re-read after update may have changed the
        // appearance.
        if (this.window == window) {
            return;
        }
        this.window = window;
        if (window != null) {
            lightBars = controller().isAppearanceLightStatusBars();
        }
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        update();
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        update();
    }

    private void update() {
        // E.g. a status bar 60 tall with the sheet top at 20 pads by 40; a top at 60 or lower on
        // screen pads by 0.
        int covered = sheet.getTop() < insetTop ? insetTop - sheet.getTop() : 0;
        sheet.setPadding(sheet.getPaddingLeft(), covered, sheet.getPaddingRight(), sheet.getPaddingBottom());
        if (window != null) {
            controller().setAppearanceLightStatusBars(covered > 0 || lightBars);
        }
    }

    private WindowInsetsControllerCompat controller() {
        return WindowCompat.getInsetsController(window, window.getDecorView());
    }
}
