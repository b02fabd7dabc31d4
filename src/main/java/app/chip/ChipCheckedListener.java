/*
 * Passes checked-state changes on to whatever listener is in the chip's onCheckedChangeListener
 * field at the moment of the change, so that listener can be swapped later without registering
 * this one again.
 */
package app.chip;

import android.widget.CompoundButton;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.onCheckedChangeListener;
        // With no listener set on the chip, the event is dropped.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(button, isChecked);
        }
    }
}
