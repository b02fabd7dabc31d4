package androidx.fragment.app;

/** Pending fragment work; a() runs it. */
public interface S_2 {
    void a();
}
