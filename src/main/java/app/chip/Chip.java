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
 * drawable (s), the close-icon click listener (v) and the check listener (w).
 */
public class Chip extends com.google.android.material.chip.Chip {
    /** The bounds of a virtual view that has none. */
    public static final Rect K_3 = new Rect();

    public ChipDrawable s;
    public View.OnClickListener v;
    public CompoundButton.OnCheckedChangeListener w;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChipDrawable(ChipDrawable drawable) {
        super.setChipDrawable(drawable);
        s = drawable;
    }

    @Override
    public void setOnCloseIconClickListener(View.OnClickListener listener) {
        super.setOnCloseIconClickListener(listener);
        v = listener;
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        w = listener;
    }

    /** Whether the chip has a close icon. */
    public boolean c() {
        return getCloseIcon() != null;
    }

    /** The close icon's touch area in whole pixels; empty without a close icon or listener. */
    public static Rect a(Chip chip) {
        RectF bounds = new RectF();
        if (chip.c() && chip.v != null) {
            chip.s.getCloseIconTouchBounds(bounds);
        }
        return new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    }
}
