/*
 * Reacts when a font from a text appearance finishes loading or fails, and refreshes the text that
 * uses it. The target is stored untyped and cast separately in each callback, so the kind and the
 * target type given to the constructor must agree.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;
import drawing.DrawableState;
import com.google.android.material.resources.TextAppearanceFontCallback;

/** Kind 0 refreshes a {@link Chip}'s text; any other kind marks a drawable's text state dirty. */
public final class ChipTypefaceCallback extends TextAppearanceFontCallback {
    public final int kind;
    public final Object target;

    public ChipTypefaceCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        Chip chip;
        switch (this.kind) {
            case 0:
                chip = (Chip) this.target;
                // Setting the chip's own text again makes it measure with the new typeface;
                // requestLayout and invalidate then resize and redraw it.
                chip.setText(chip.getChipText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A synchronous result is ignored here, so only fonts that arrive later mark the
                // state dirty and refresh the drawable.
                if (!synchronous) {
                    DrawableState drawableState = (DrawableState) this.target;
                    drawableState.dirty = true;
                    // The delegate reference may return null; then the dirty flag is still set but
                    // nothing is redrawn.
                    TextDrawableDelegate drawableRef = drawableState.delegateRef.get();
                    if (drawableRef != null) {
                        // The delegate must be a ChipDrawable; any other delegate type throws
                        // ClassCastException.
                        ChipDrawable chipDrawable = (ChipDrawable) drawableRef;
                        chipDrawable.onTextSizeChange();
                        chipDrawable.invalidateSelf();
                        return;
                    }
                }
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (this.kind) {
            case 0:
                // For a chip, a failed load leaves the text as it is.
                return;
            default:
                // Unlike a successful load, a failure marks the state dirty whether or not it was
                // synchronous.
                DrawableState drawableState = (DrawableState) this.target;
                drawableState.dirty = true;
                TextDrawableDelegate drawableRef = drawableState.delegateRef.get();
                if (drawableRef != null) {
                    ChipDrawable chipDrawable = (ChipDrawable) drawableRef;
                    chipDrawable.onTextSizeChange();
                    chipDrawable.invalidateSelf();
                    return;
                }
                return;
        }
    }
}
