/*
 * Adapts a CallbackHandler to the platform's AccessibilityNodeProvider. Node creation, actions and
 * focus lookups for virtual views each go to the handler, and the compat nodes it returns are
 * unwrapped into platform nodes.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.dispatch.CallbackHandler;

/** The platform node provider that hands each call to the handler (kind 17). */
public class LegacyDispatcher extends AccessibilityNodeProvider {
    public final CallbackHandler compat;

    public LegacyDispatcher(CallbackHandler compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = compat.getSource(virtualViewId);
        // A null from the handler means there is no such virtual view, so null is passed on rather
        // than unwrapped.
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.handleResult(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat info = compat.getTarget(focus);
        return info == null ? null : info.unwrap();
    }
}
