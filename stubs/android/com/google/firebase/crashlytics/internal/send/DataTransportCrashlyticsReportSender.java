package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in: Firebase Crashlytics is not served by Maven Central. Turns a report into the
 * bytes the transport sends: its JSON in UTF-8.
 */
public final class DataTransportCrashlyticsReportSender {
    private DataTransportCrashlyticsReportSender() {
    }

    public static byte[] toJsonBytes(CrashlyticsReport report) {
        return report.toJson().getBytes(StandardCharsets.UTF_8);
    }
}
