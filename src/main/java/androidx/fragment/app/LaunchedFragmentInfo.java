package androidx.fragment.app;

/** One launch made for a result: the fragment's "who" key and its request code. */
public final class LaunchedFragmentInfo {
    /**
     * The key under which the fragment is looked up among the fragments by "who".
     */
    public final String who;
    public final int requestCode;

    public LaunchedFragmentInfo(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
