package checks;

/** Argument checks that throw IllegalArgumentException when a value is not allowed. */
public final class AppConstants {
    private AppConstants() {
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Returns the value when it is 0 or more. */
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }
}
