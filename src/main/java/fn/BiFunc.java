package fn;

/** A function of two arguments (a suspend transform: the value and its continuation). */
public interface BiFunc {
    Object call(Object first, Object second);
}
