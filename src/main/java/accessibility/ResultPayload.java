package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** An accessibility node that also gives the platform node it wraps. */
public class ResultPayload extends AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo nodeInfo;

    public ResultPayload(AccessibilityNodeInfo nodeInfo) {
        super(nodeInfo);
        // Keeps the reference passed in, so callers reach the platform node without unwrapping.
        this.nodeInfo = nodeInfo;
    }
}
