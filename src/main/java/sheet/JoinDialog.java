package sheet;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog with the parts its insets listener updates, and its cancel settings for
 * the touch-outside click: whether it can be cancelled, whether a touch outside cancels it, and
 * whether that was set.
 */
public class JoinDialog extends BottomSheetDialog {
    public InsetsCallback insetsCallback;
    public BottomSheetBehavior behavior;
    public View container;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /**
     * Stays false until setCanceledOnTouchOutside runs, so the default true can be told apart from
     * an explicit true.
     */
    public boolean canceledOnTouchOutsideSet;

    public JoinDialog(Context context) {
        super(context);
        // Read once here; the fields below mirror each setter after the superclass call.
        this.behavior = getBehavior();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        canceledOnTouchOutside = cancel;
        canceledOnTouchOutsideSet = true;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The content sits in the sheet, the view that moves and gets the insets padding.
        this.container = (View) view.getParent();
    }
}
