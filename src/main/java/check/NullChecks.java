/*
 * Two static helpers. checkParameter throws a NullPointerException naming the parameter when the
 * value is null. areEqual compares two values, treating null as equal only to null.
 */
package check;

/** Argument checks for code compiled from Kotlin. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
