package accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

/** The accessibility actions the app's virtual views offer. */
public final class NodeAction {
    /** The default action of a virtual view: a click. */
    public static final AccessibilityActionCompat DEFAULT_ACTION = AccessibilityActionCompat.ACTION_CLICK;

    /**
     * Holds constants only, so it is never instantiated.
     */
    private NodeAction() {
    }
}
