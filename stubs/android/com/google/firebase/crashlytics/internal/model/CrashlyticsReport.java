package com.google.firebase.crashlytics.internal.model;

/**
 * Stand-in: Firebase Crashlytics is not served by Maven Central. A crash report as the
 * transport sends it.
 */
public abstract class CrashlyticsReport {
    /** The report in its JSON form. */
    public abstract String toJson();
}
