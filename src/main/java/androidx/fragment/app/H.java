package androidx.fragment.app;

import java.util.ArrayDeque;

import core.FragmentRegistry;

/**
 * What CallbackHandler's result callback reads of a fragment manager: the queue of launches made
 * for a result (C) and the fragments by "who" (c). Not a FragmentManager.
 */
public final class H {
    public final ArrayDeque<E_2> C = new ArrayDeque<>();
    public final FragmentRegistry c = new FragmentRegistry();
}
