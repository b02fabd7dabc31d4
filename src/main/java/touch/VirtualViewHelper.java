/*
 * Adapts ExploreByTouchHelper to subclasses written against ArrayList and ResultPayload: the final
 * overrides call the abstract overloads and pass their results on.
 */
package touch;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.ArrayList;
import java.util.List;

import accessibility.ResultPayload;

/**
 * An ExploreByTouchHelper whose subclasses list their virtual views into an ArrayList and fill
 * each node as a {@link ResultPayload}.
 */
public abstract class VirtualViewHelper extends ExploreByTouchHelper {

    public VirtualViewHelper(View host) {
        super(host);
    }

    public abstract void getVisibleVirtualViews(ArrayList<Integer> virtualViewIds);

    public abstract void onPopulateNodeForVirtualView(int virtualViewId, ResultPayload node);

    @Override
    protected final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        // The subclass fills a fresh list, which is then appended to the helper's list.
        ArrayList<Integer> ids = new ArrayList<>();
        getVisibleVirtualViews(ids);
        virtualViewIds.addAll(ids);
    }

    @Override
    protected final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        // The subclass gets the platform node from unwrap, inside a ResultPayload, instead of the
        // compat wrapper.
        onPopulateNodeForVirtualView(virtualViewId, new ResultPayload(node.unwrap()));
    }
}
