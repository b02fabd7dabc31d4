package androidx.fragment.app;

import java.util.ArrayDeque;

import core.FragmentRegistry;

/**
 * What CallbackHandler's result callback reads of a fragment manager: the queue of launches made
 * for a result and the fragments by "who". Not a FragmentManager.
 */
public final class FragmentLaunchState {
    /**
     * An ArrayDeque takes no null entries, so every queued launch is a real LaunchedFragmentInfo.
     */
    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();
    public final FragmentRegistry fragmentStore = new FragmentRegistry();
}
