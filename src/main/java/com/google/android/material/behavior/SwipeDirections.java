package com.google.android.material.behavior;

/** The swipe direction a behavior was given (the library has a setter but no getter). */
public final class SwipeDirections {
    private SwipeDirections() {
    }

    public static int of(SwipeDismissBehavior<?> behavior) {
        // Reads the field directly, so a null behavior throws NullPointerException.
        return behavior.swipeDirection;
    }
}
