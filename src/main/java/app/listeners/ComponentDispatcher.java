package app.listeners;

import M.v0_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.view.View;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

/**
 * A single class implements many callback interfaces. kind chooses the behaviour inside each
 * method. Each interface only ever sees the kind values meant for it, so changing a kind changes
 * what every caller gets.
 */
public final class ComponentDispatcher implements M.q_2, S0.h_2, a2.z_2, I0.e_2, C1.a_2, u2.b_2, x2.a_2, l2.e_2 {
    public final int kind;
    public ComponentDispatcher(int kind){
        this.kind = kind;
    }
    @Override
    public Object a(J.e_2 holder) {
        int kind = this.kind;
        switch (kind) {
            case 28 -> {
                return TransportRegistrar.c(holder);
            }
            // Any kind not listed, including anything below 24, falls back to
            // TransportRegistrar.b.
            default -> {
                return TransportRegistrar.b(holder);
            }
            case 24 -> {
                return ExecutorsRegistrar.a.get();
            }
            case 25 -> {
                return ExecutorsRegistrar.c.get();
            }
            case 26 -> {
                return ExecutorsRegistrar.b.get();
            }
            case 27 -> {
                return m2.i_2.INSTANCE;
            }
        }
    }
    @Override
    public Object then(C1.i_2 task) {
        int kind = this.kind;
        switch (kind) {
            case 15 -> {
                return FcmBroadcastProcessor.d(task);
            }
            default -> {
                return FcmBroadcastProcessor.c(task);
            }
        }
    }
    @Override
    public Object apply(Object input) {
        int kind = this.kind;
        switch (kind) {
            case 11 -> {
                Cursor cursor = (Cursor) input;
                // True only when the query returned at least one row. An empty cursor gives false.
                return cursor.getCount() > 0;
            }
            case 14 -> {
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) input);
            }
            default -> {
                return ((MessagingClientEventExtension) input).toByteArray();
            }
        }
    }
    public String c(Context context) {
        int kind = this.kind;
        switch (kind) {
            case 19 -> {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // If there is no ApplicationInfo, an empty string is returned instead of a number.
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            }
            case 20 -> {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // minSdkVersion exists on ApplicationInfo only from API 24, so older devices get
                // an empty string.
                return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
            }
            case 21 -> {
                int sdkInt = Build.VERSION.SDK_INT;
                // Checks run in order and the first match wins: tv, watch, auto, embedded. The
                // auto and embedded features exist only from API 23 and 26. Any other device gives
                // an empty string.
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
            }
            default -> {
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // If the installer is unknown, an empty string is returned instead of calling the
                // formatter.
                if (installerPackageName != null) {
                    return FirebaseCommonRegistrar.a(installerPackageName);
                }
                return "";
            }
        }
    }
    @Override
    public v0_2 p(View view, v0_2 insets) {
        int kind = this.kind;
        switch (kind) {
            case 0 -> {
                // Every kind applies the same padding. f(7) picks the inset types to combine, and
                // the view is padded by their left, top, right and bottom edges. The insets are
                // returned unchanged, so child views receive them too.
                E.f_2 bars = insets.a.f(7);
                view.setPadding(bars.a, bars.b, bars.c, bars.d);
            }
            case 1 -> {
                E.f_2 bars = insets.a.f(7);
                view.setPadding(bars.a, bars.b, bars.c, bars.d);
            }
            case 2 -> {
                E.f_2 bars = insets.a.f(7);
                view.setPadding(bars.a, bars.b, bars.c, bars.d);
            }
            case 3 -> {
                E.f_2 bars = insets.a.f(7);
                view.setPadding(bars.a, bars.b, bars.c, bars.d);
            }
            case 5 -> {
                E.f_2 bars = insets.a.f(7);
                view.setPadding(bars.a, bars.b, bars.c, bars.d);
            }
            case 6 -> {
                E.f_2 bars = insets.a.f(7);
                view.setPadding(bars.a, bars.b, bars.c, bars.d);
            }
            case 7 -> {
                E.f_2 bars = insets.a.f(7);
                view.setPadding(bars.a, bars.b, bars.c, bars.d);
            }
            case 8 -> {
                E.f_2 bars = insets.a.f(7);
                view.setPadding(bars.a, bars.b, bars.c, bars.d);
            }
            case 9 -> {
                E.f_2 bars = insets.a.f(7);
                view.setPadding(bars.a, bars.b, bars.c, bars.d);
            }
            case 10 -> {
                E.f_2 bars = insets.a.f(7);
                view.setPadding(bars.a, bars.b, bars.c, bars.d);
            }
            default -> {
                E.f_2 bars = insets.a.f(7);
                view.setPadding(bars.a, bars.b, bars.c, bars.d);
            }
        }
        return insets;
    }
    @Override
    public void b(x2.c_2 provider) {
    }
}
