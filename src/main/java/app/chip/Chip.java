package app.chip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.ChipDrawable;

/**
 * Material's chip, also keeping what the chip helpers read and Material keeps private: the chip
 * drawable, the close-icon click listener and the check listener.
 */
public class Chip extends com.google.android.material.chip.Chip {
    /** The bounds of a virtual view that has none. */
    public static final Rect EMPTY_BOUNDS = new Rect();

    /**
     * Mirrors what was last passed to setChipDrawable.
     */
    public ChipDrawable chipDrawable;
    public View.OnClickListener onCloseIconClickListener;
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChipDrawable(ChipDrawable drawable) {
        super.setChipDrawable(drawable);
        // Recorded after super, so if super throws, the field keeps the old drawable.
        chipDrawable = drawable;
    }

    @Override
    public void setOnCloseIconClickListener(View.OnClickListener listener) {
        super.setOnCloseIconClickListener(listener);
        onCloseIconClickListener = listener;
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        onCheckedChangeListener = listener;
    }

    /** Whether the chip has a close icon. */
    public boolean hasCloseIcon() {
        return getCloseIcon() != null;
    }

    /** The close icon's touch area in whole pixels; empty without a close icon or listener. */
    public static Rect closeIconTouchBounds(Chip chip) {
        // Starts at all zero, so without a close icon or listener the result is the empty Rect.
        RectF bounds = new RectF();
        if (chip.hasCloseIcon() && chip.onCloseIconClickListener != null) {
            // Requires chipDrawable to have been recorded through setChipDrawable.
            chip.chipDrawable.getCloseIconTouchBounds(bounds);
        }
        // The casts truncate toward zero: 10.7 becomes 10 and -0.5 becomes 0.
        return new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    }
}
