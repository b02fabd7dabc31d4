package drawing;

import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;

import java.lang.ref.WeakReference;

/**
 * A text drawable's measuring state: whether its text size must be measured again, and the
 * drawable it serves, held weakly.
 */
public class DrawableState {
    /**
     * True at first, so the first use measures the text.
     */
    public boolean dirty = true;
    /**
     * get() returns null once the delegate has been collected.
     */
    public final WeakReference<TextDrawableDelegate> delegateRef;

    public DrawableState(TextDrawableDelegate delegate) {
        this.delegateRef = new WeakReference<>(delegate);
    }
}
