package sheet;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog with the parts its insets listener updates, and its cancel settings for
 * the touch-outside click: x cancelable, y cancel on touch outside, z whether y was set.
 */
public class JoinDialog extends BottomSheetDialog {
    public InsetsCallback insetsCallback;
    public BottomSheetBehavior behavior;
    public View container;
    public boolean x = true;
    public boolean y = true;
    public boolean z;

    public JoinDialog(Context context) {
        super(context);
        this.behavior = getBehavior();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        x = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        y = cancel;
        z = true;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The content sits in the sheet, the view that moves and gets the insets padding.
        this.container = (View) view.getParent();
    }
}
