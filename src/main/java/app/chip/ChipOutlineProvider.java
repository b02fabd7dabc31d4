/*
 * Supplies view outlines for two kinds of view, chosen by the kind given at construction: kind 0
 * copies the outline of a Material chip's drawable, and any other kind gives a circle image view a
 * round outline fitted inside its padding. The shapes come from the view stored here; the view
 * passed to getOutline is only used by the background fallback.
 */
package app.chip;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final View view;

    public ChipOutlineProvider(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            // Kind 0 needs the stored view to be a Material Chip; any other view throws
            // ClassCastException on this cast.
            case 0:
                ChipDrawable chipDrawable = (ChipDrawable) ((Chip) this.view).getChipDrawable();
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                    return;
                } else {
                    // With no drawable, a fully transparent outline is used, so the chip casts no
                    // shadow.
                    outline.setAlpha(0.0f);
                    return;
                }
            default:
                CircleImageView circleImageView = (CircleImageView) this.view;
                // When circular transformation is off, the outline falls back to the view's
                // background outline.
                if (circleImageView.isDisableCircularTransformation()) {
                    BACKGROUND.getOutline(view, outline);
                    return;
                }
                Rect rect = new Rect();
                // roundOut widens fractional edges to whole pixels, e.g. a left edge of 20.5
                // becomes 20.
                borderBounds(circleImageView).roundOut(rect);
                // The radius is half the square's side, so a 100 by 60 content area gives a 60 by
                // 60 square with radius 30.
                outline.setRoundRect(rect, ((float) rect.width()) / 2.0f);
                return;
        }
    }

    /** The circle's bounds: the largest square centred inside the view's padding. */
    private static RectF borderBounds(View view) {
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        int side = Math.min(width, height);
        float left = view.getPaddingLeft() + (width - side) / 2f;
        float top = view.getPaddingTop() + (height - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }
}
