/*
 * Groups many small callbacks in one class. The kind set at construction picks the branch that
 * each interface method runs, and each method reads it on its own, so an instance is only
 * meaningful for the interface it was built for. Kinds 0 to 10 pad a view for window insets, 11
 * and 14 convert values for data transport, 15 finishes messaging tasks, 19 to 21 read app or
 * device facts as strings, and 24 to 28 build Firebase components. Each method also has a default
 * branch for every other kind. The only state is the immutable kind.
 */
package app.listeners;

import androidx.core.view.WindowInsetsCompat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.Destination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

public final class ComponentDispatcher implements OnApplyWindowInsetsListener, Transformer, Continuation, Deferred.DeferredHandler, ComponentFactory {
    /**
     * The valid ranges differ per method, and a value outside a method's listed cases takes that
     * method's default branch.
     */
    public final int kind;
    public ComponentDispatcher(int kind){
        this.kind = kind;
    }
    @Override
    public Object create(ComponentContainer holder) {
        int kind = this.kind;
        switch (kind) {
            case 28 -> {
                // Kind 28 alone uses the legacy CCT destination; the runtime is set up the same
                // way, and only the destination passed to its factory differs.
                return newTransportFactory(holder, CCTDestination.LEGACY_INSTANCE);
            }
            // Any kind not listed, including anything below 24, falls back to the CCT
            // destination's transport factory.
            default -> {
                return newTransportFactory(holder, CCTDestination.INSTANCE);
            }
            case 24 -> {
                // Kinds 24, 25 and 26 map to component indices 0, 1 and 2 of the executors
                // registrar, while kind 27 skips the registrar and returns the shared UI executor
                // singleton.
                return createExecutor(0, holder);
            }
            case 25 -> {
                return createExecutor(1, holder);
            }
            case 26 -> {
                return createExecutor(2, holder);
            }
            case 27 -> {
                return UiExecutor.INSTANCE;
            }
        }
    }
    @Override
    public Object then(Task task) {
        int kind = this.kind;
        switch (kind) {
            case 15 -> {
                // Kind 15 hands the finished task to the bound-result helper, and every other
                // kind, including unknown ones, goes to the delivered-result helper.
                return FcmBroadcastProcessor.boundResult(task);
            }
            default -> {
                return FcmBroadcastProcessor.deliveredResult(task);
            }
        }
    }
    @Override
    public Object apply(Object input) {
        int kind = this.kind;
        switch (kind) {
            case 11 -> {
                // The cast throws ClassCastException for any other input; the boxed result is true
                // when the query returned at least one row, so a count of 0 gives false.
                Cursor cursor = (Cursor) input;
                return cursor.getCount() > 0;
            }
            case 14 -> {
                return DataTransportCrashlyticsReportSender.toJsonBytes((CrashlyticsReport) input);
            }
            default -> {
                // Every other kind expects a messaging event extension and returns its serialized
                // bytes; any other input type fails the cast.
                return ((MessagingClientEventExtension) input).toByteArray();
            }
        }
    }
    public String extract(Context context) {
        int kind = this.kind;
        switch (kind) {
            case 19 -> {
                // Kind 19 returns the target SDK as a decimal string, so 33 becomes "33", or the
                // empty string when no ApplicationInfo is available.
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            }
            case 20 -> {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // ApplicationInfo has minSdkVersion only from API 24, so older devices get the
                // empty string even when the info is present.
                return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
            }
            case 21 -> {
                int sdkInt = Build.VERSION.SDK_INT;
                // The checks run in a fixed order and the first match wins, so a device reporting
                // both television and automotive features yields "tv". Automotive is only checked
                // from API 23 and embedded from API 26, and a device matching none yields the
                // empty string.
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
            }
            default -> {
                // The default kind reports the installer's package name, and a null result gives
                // the empty string.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    // Spaces and slashes become underscores, so "a b/c" becomes "a_b_c".
                    return installerPackageName.replace(' ', '_').replace('/', '_');
                }
                return "";
            }
        }
    }
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int kind = this.kind;
        switch (kind) {
            case 0 -> {
                // Every kind applies the same padding. systemBars() picks the insets to combine, and
                // the view is padded by their left, top, right and bottom edges. The insets are
                // returned unchanged, so child views receive them too.
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            }
            case 1 -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            }
            case 2 -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            }
            case 3 -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            }
            case 5 -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            }
            case 6 -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            }
            case 7 -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            }
            case 8 -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            }
            case 9 -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            }
            case 10 -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            }
            default -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            }
        }
        return insets;
    }
    @Override
    public void handle(Provider provider) {
    }

    // The transport registrar's factories: start the runtime, then a factory for the destination.
    private static Object newTransportFactory(ComponentContainer holder, Destination destination) {
        // The runtime is initialised from the container's Context before getInstance is called, so
        // each create call stands alone and does not rely on an earlier one.
        TransportRuntime.initialize(holder.get(Context.class));
        return TransportRuntime.getInstance().newFactory(destination);
    }

    // The executors registrar keeps its executors private; its components (background, blocking,
    // lightweight, in that order) hand them out.
    private static Object createExecutor(int index, ComponentContainer holder) {
        // A new registrar is built on each call, and the component at the given index creates its
        // executor from the holder. An index past the end of the list throws
        // IndexOutOfBoundsException.
        return new ExecutorsRegistrar().getComponents().get(index).getFactory().create(holder);
    }
}
