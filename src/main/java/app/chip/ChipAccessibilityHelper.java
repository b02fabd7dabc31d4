package app.chip;

import com.cyrivia.futureplaybd.R;

import accessibility.NodeAction;
import accessibility.ResultPayload;

import android.content.Context;
import android.text.TextUtils;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.ChipDrawable;

import java.util.ArrayList;

import touch.VirtualViewHelper;

/** Virtual view 0 is the chip itself, virtual view 1 its close icon. */
public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // The close icon is listed only when the chip has one, the drawable shows the icon, and a
        // close listener is set.
        boolean closeIconVisible = false;
        // Virtual view 0, the chip body, is always present.
        arrayList.add(Integer.valueOf(0));
        Chip chip = this.chip;
        if (chip.hasCloseIcon()) {
            ChipDrawable chipDrawable = chip.chipDrawable;
            if (chipDrawable != null && chipDrawable.isCloseIconVisible()) {
                closeIconVisible = true;
            }
            if (closeIconVisible && chip.onCloseIconClickListener != null) {
                arrayList.add(Integer.valueOf(1));
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, ResultPayload resultPayload) {
        AccessibilityNodeInfo accessibilityNodeInfo = resultPayload.nodeInfo;
        Chip chip;
        // Any id other than 1 gets an empty description and empty bounds.
        if (i == 1) {
            chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                Object[] objArr = new Object[1];
                // Empty text is passed as "" so the formatted string has no placeholder left in
                // it, and trim drops the spacing around it.
                if (TextUtils.isEmpty(text)) {
                    text = "";
                }
                objArr[0] = text;
                accessibilityNodeInfo.setContentDescription(
                        context.getString(R.string.mtrl_chip_close_icon_content_description, objArr).trim());
            }
            // The bounds are the close icon's touch area within the chip.
            accessibilityNodeInfo.setBoundsInParent(Chip.closeIconTouchBounds(chip));
            resultPayload.addAction(NodeAction.DEFAULT_ACTION);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.EMPTY_BOUNDS);
    }

    /** A point on the close icon's touch area is virtual view 1; any other point is the chip. */
    @Override
    protected final int getVirtualViewAt(float x, float y) {
        return Chip.closeIconTouchBounds(this.chip).contains((int) x, (int) y) ? 1 : 0;
    }

    /** A click on view 0 clicks the chip, on view 1 its close icon. */
    @Override
    protected final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        if (action != AccessibilityNodeInfo.ACTION_CLICK) {
            return false;
        }
        if (virtualViewId == 0) {
            return this.chip.performClick();
        }
        return virtualViewId == 1 && this.chip.performCloseIconClick();
    }
}
