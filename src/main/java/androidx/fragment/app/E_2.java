package androidx.fragment.app;

/** One launch made for a result: the fragment's "who" key (o) and its request code (p). */
public final class E_2 {
    public final String o;
    public final int p;

    public E_2(String o, int p) {
        this.o = o;
        this.p = p;
    }
}
