package fn;

/** A function of one argument. */
public interface Func {
    Object call(Object argument);
}
