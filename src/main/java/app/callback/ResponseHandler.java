/*
 * A multi-purpose adapter: the int kind picked by the constructor decides what target holds, such
 * as a backend config, a metadata Bundle, a disk-cached HTTP client, a ContentInfo, an insets
 * controller, a content provider client, view-model initializers, a latch or an activity. Each
 * interface method casts target to the type it needs, so a method only works on an instance whose
 * target matches it, and a mismatch throws ClassCastException. API replies reach onResponse and
 * onError, which switch on kind and update the screen held in target. A lazily created shared
 * instance wraps the backend config.
 */
package app.callback;

import com.cyrivia.futureplaybd.R;

import accessibility.ViewCommand;

import app.listing.NotificationAdapter;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StatFs;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import api.ApiCallback;
import api.ApiClient;

import check.NullChecks;

import com.google.android.material.behavior.SwipeDirections;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cyrivia.futureplaybd.activity.AddMoneyActivity;
import com.cyrivia.futureplaybd.activity.BannedActivity;
import com.cyrivia.futureplaybd.activity.ConfirmandpayActivity;
import com.cyrivia.futureplaybd.activity.MainActivity;
import com.cyrivia.futureplaybd.activity.MyProfileActivity;
import com.cyrivia.futureplaybd.activity.OnAppNotification;
import com.cyrivia.futureplaybd.activity.ReferActivity;
import com.cyrivia.futureplaybd.activity.SignUp;
import com.cyrivia.futureplaybd.activity.UpdateNowActivity;
import com.cyrivia.futureplaybd.activity.WalletActivity;
import com.cyrivia.futureplaybd.activity.WithdrawActivity;

import compat.ContentInfoSource;
import compat.InsetsControllerImpl;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import handler.VersionUpdateHandler;

import http.ClientBuilder;
import http.Defaults;
import http.HttpClient;
import http.DiskCache;

import imaging.LogBuffer;

import insets.InsetsControllerBase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

import model.NotificationItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import provider.ContentQuery;

import sessions.SessionSettings;

import settings.SettingsUpdater;

import sheet.InsetsCallback;
import sheet.JoinDialog;

import store.CorruptionError;
import store.ErrorHandler;
import store.ValueStore;

import stream.DataFlow;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import text.TextViewHelper;

import time.TimeSpan;
import time.TimeUnitType;

import timing.Durations;

import transform.UpdateStep;

import androidx.core.util.Preconditions;

import androidx.lifecycle.viewmodel.CreationExtras;
import viewmodel.ModelInitializer;

public final class ResponseHandler
        implements OnSuccessListener,
        OnFailureListener,
        OnCanceledListener,
        ViewCommand,
        OnApplyWindowInsetsListener,
        ContentQuery,
        SettingsUpdater,
        ApiCallback,
        ContentInfoSource,
        SessionSettings,
        ErrorHandler,
        ValueStore,
        Observer,
        ViewModelProvider.Factory
{
    /**
     * Fixed at construction. It chooses the constructor branch and, for the API callbacks and
     * toString, which case runs.
     */
    public final int kind;
    /**
     * Holds the wrapped object whose type depends on kind. It is public and mutable, so it can be
     * replaced after construction.
     */
    public Object target;

    /**
     * The shared instance built by getInstance with kind 0, which takes the constructor's default
     * branch and wraps BackendConfig.
     */
    public static ResponseHandler instance = null;

    public static synchronized ResponseHandler get(Context context) {
        // Passes the application context so the long-lived shared instance does not keep a
        // reference to an activity or other short-lived context.
        return getInstance(context.getApplicationContext());
    }

    /**
     * Lazily creates the shared instance on first call and returns the same object after that. The
     * static lock serializes callers, so two threads cannot both see null and build two instances.
     */
    public static synchronized ResponseHandler getInstance(Context context) {
        ResponseHandler applicationContext;
        synchronized (ResponseHandler.class) {
            try {
                ResponseHandler current = instance;
                if (current != null) {
                    applicationContext = current;
                } else {
                    instance = new ResponseHandler(context, 0);
                    applicationContext = instance;
                }
            } catch (Throwable th) {
                throw th;
            }
        }
        return applicationContext;
    }

    @Override
    public Object collectFlow(Function2 transform, Continuation continuation) {
        // Wraps the caller's transform in an UpdateStep before handing it to the wrapped store, so
        // the store's own collectFlow runs each update through that step.
        return ((ValueStore)target).collectFlow(new UpdateStep(transform, null), continuation);
    }

    @Override
    public Object awaitCompletion(Continuation continuation) {
        // Returns at once with Unit and does no waiting, so a caller that suspends on this resumes
        // immediately.
        return Unit.INSTANCE;
    }


    public ResponseHandler(Context context, int cursorColumn) {
        // Stored before the switch so the chosen branch and later method calls agree on the same
        // kind.
        this.kind = cursorColumn;

        try {
            // Kind 7 loads the app's manifest metadata, kind 21 builds a disk-cached HTTP client,
            // and any other value wraps and loads BackendConfig.
            switch (this.kind) {
                case 7:
                    NullChecks.checkParameter(context, "context");
                    PackageManager packageManager = context.getPackageManager();
                    String packageName = context.getPackageName();
                    int flags = PackageManager.GET_META_DATA;
                    // Reads the application's manifest metadata. getApplicationInfo can throw the
                    // checked NameNotFoundException, which the outer catch passes on through
                    // rethrow without wrapping.
                    Bundle bundle = packageManager.getApplicationInfo(packageName, flags).metaData;
                    if (bundle == null) {
                        // A missing metadata block becomes an empty Bundle, so the three session
                        // getters can call containsKey without a null check and report every
                        // setting as absent.
                        bundle = Bundle.EMPTY;
                        this.target = bundle;
                        return;
                    }

                    this.target = bundle;
                    return;

                case 21:
                    StringBuilder sb = LogBuffer.builder;
                    // The cache directory lives under the app's cache folder and is created if
                    // missing, because StatFs below needs an existing path to measure.
                    File file = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    // Fallback size in bytes, kept when StatFs rejects the path with
                    // IllegalArgumentException.
                    long sdcardTotalSpace = 5242880L;
                    try {
                        StatFs statFs = new StatFs(file.getAbsolutePath());
                        // Takes one fiftieth of the volume's total bytes. Example: a volume of
                        // 1,000,000,000 bytes gives 20,000,000.
                        sdcardTotalSpace = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 50L;
                    } catch (IllegalArgumentException ignored) {
                    }

                    // Clamps the size to the range 5242880 to 52428800 bytes. Example: 20,000,000
                    // stays as it is, a 100,000,000-byte volume gives 2,000,000 which rises to
                    // 5242880, and a 10,000,000,000-byte volume gives 200,000,000 which falls to
                    // 52428800.
                    long cacheSize = Math.max(Math.min(sdcardTotalSpace, 52428800L), 5242880L);

                    ClientBuilder builder = new ClientBuilder();
                    // The builder's cache must be set before the client is created, because
                    // HttpClient takes its settings from the builder.
                    builder.cache = new DiskCache(file, cacheSize);
                    this.target = new HttpClient(builder);
                    return;

                default:
                    BackendConfig config = BackendConfig.getInstance(context);
                    this.target = config;
                    // Defaults are loaded before saved settings, so stored values can override the
                    // defaults.
                    config.loadDefaults();
                    config.loadSettings();
                    return;
            }
        } catch (Throwable th) {
            // rethrow hides the checked exception from the compiler, so the original throwable
            // leaves the constructor unchanged instead of being wrapped.
            throw rethrow(th);
        }
    }

    public ResponseHandler(ContentInfo contentInfo) {
        this.kind = 17;
        // Calling getClass throws NullPointerException when contentInfo is null, so a null
        // argument fails here rather than later in getClip or getFlags.
        contentInfo.getClass();
        this.target = (ContentInfo)contentInfo;
    }

    public ResponseHandler(View view) {
        this.kind = 18;

        InsetsControllerBase controller;
        // On API level 30 and above the controller is the newer implementation that also keeps the
        // view, and on older levels it is the base class.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl impl = new InsetsControllerImpl(16, view);
            controller = impl;
            impl.view = view;
        } else {
            controller = new InsetsControllerBase(16, view);
        }
        this.target = controller;
    }

    public ResponseHandler(WindowInsetsController windowInsetsController) {
        this.kind = 18;
        // No view is passed, so this controller works only through the platform controller set on
        // the next line.
        InsetsControllerImpl impl = new InsetsControllerImpl(16, null);
        impl.controller = windowInsetsController;
        this.target = impl;
    }

    public ResponseHandler(TextView textView) {
        this.kind = 24;

        // Fails fast with the given message when textView is null, before a helper is built around
        // it.
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.target = new TextViewHelper(textView);
    }

    public ResponseHandler(Context context, Uri uri) {
        this.kind = 6;
        // The unstable client can be null when no provider matches the uri, which query and close
        // both handle. The caller must call close to release the client.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public ResponseHandler(ModelInitializer[] initializers) {
        this.kind = 28;
        // Rejects a null array. The array is kept by reference and create searches it on every
        // call.
        NullChecks.checkParameter(initializers, "initializers");
        this.target = initializers;
    }

    public ResponseHandler(int kind, boolean z) {
        // The boolean plays no part here, so target stays null until it is assigned from outside.
        this.kind = kind;
    }

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is inferred as RuntimeException where this is called, so the compiler accepts the
        // throw even for checked exceptions. The return type lets callers write throw rethrow(th)
        // so the compiler sees that the branch ends.
        throw (T) th;
    }

    /**
     * Needs a BackendConfig target. The object monitor and the config's lock are both held while
     * clearing, so no other user of that lock sees a half-cleared state.
     */
    public synchronized void clearPreferences() {
        ReentrantLock lock = ((BackendConfig)this.target).lock;
        lock.lock();
        try {
            ((BackendConfig)this.target).prefs.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Kind 2 wraps the shared default HTTP settings. Every other kind gets a latch with count 1
     * for the task listeners below.
     */
    public ResponseHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.target = Defaults.DEFAULT;
                break;
            default:
                // With a count of 1, the first success, failure or cancel releases any thread
                // waiting on the latch. Later countDown calls do nothing once the count is zero.
                this.target = new CountDownLatch(1);
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch)this.target).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch)this.target).countDown();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch)this.target).countDown();
    }

    @Override
    public void onChanged(Object owner) {
        // Acts only when a lifecycle owner is present, meaning the fragment's view is available to
        // requireView.
        if ((LifecycleOwner)owner != null) {
            DialogFragment dialogFragment = (DialogFragment)this.target;
            // Only a fragment that shows as a dialog moves its view into the dialog window.
            // Otherwise the view stays in the normal fragment layout.
            if (dialogFragment.getShowsDialog()) {
                View view = dialogFragment.requireView();
                // A view that already has a parent cannot be added to the dialog window, so this
                // fails early with a clear message.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (dialogFragment.getDialog() != null) {
                    // Level 3 is Log.DEBUG, so this message is built only when debug logging is on
                    // for that tag.
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.getDialog());
                    }
                    dialogFragment.getDialog().setContentView(view);
                }
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        JoinDialog joinDialog = (JoinDialog)this.target;

        InsetsCallback callback = joinDialog.insetsCallback;
        // The old callback is removed before a new one is made from the latest insets, so repeated
        // inset passes do not stack callbacks that hold stale insets.
        if (callback != null) {
            joinDialog.behavior.removeBottomSheetCallback(callback);
        }

        joinDialog.insetsCallback = new InsetsCallback(
                joinDialog.container,
                insets
        );

        Window window = joinDialog.getWindow();

        // The callback gets the dialog's window before it is registered, so it can act on the
        // window from its first bottom-sheet event.
        joinDialog.insetsCallback.setWindow(window);

        BottomSheetBehavior bottomSheetBehavior = joinDialog.behavior;
        InsetsCallback currentCallback = joinDialog.insetsCallback;
        bottomSheetBehavior.addBottomSheetCallback(currentCallback);


        // Returns the insets unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    public ClipData getClip() {
        // These accessors and getSource need a ContentInfo target, which only the kind 17
        // constructor sets.
        return ((ContentInfo)this.target).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo)this.target).getFlags();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        // A null client means no provider was found when this instance was built, so the query
        // yields null instead of throwing.
        ContentProviderClient client = (ContentProviderClient)this.target;
        if (client == null) {
            return null;
        }
        try {
            // Runs a query with the fixed selection "query = ?", where the single placeholder
            // takes the first value of selectionArgs. Sort order and cancellation signal are both
            // null.
            return client.query(
                    uri,
                    projection,
                    "query = ?",
                    selectionArgs,
                    null,
                    null);
        } catch (RemoteException e) {
            // A provider failure across processes is logged and turned into a null result, so
            // callers handle it the same way as a missing provider.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo)this.target;
    }

    @Override
    public int getSource() {
        return ((ContentInfo)this.target).getSource();
    }

    @Override
    public Object applyTransform(CorruptionError error) {
        // The target must be a one-argument function. It receives the corruption error and its
        // result is what this handler returns.
        return ((Function1)this.target).invoke(error);
    }

    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient)this.target;
        if (contentProviderClient != null) {
            // Releases the provider connection taken in the constructor. The null check makes
            // close harmless when no provider was found.
            contentProviderClient.release();
        }
    }

    @Override
    public DataFlow getValue() {
        return ((ValueStore)this.target).getValue();
    }

    @Override
    public Double getSamplingRate() {
        Bundle bundle = (Bundle)this.target;
        // Returns null when the key is absent, so a caller can tell an unset rate apart from a
        // real value such as 0.0.
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override
    public TimeSpan getRestartTimeoutConfig() {
        Bundle bundle = (Bundle)this.target;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The metadata stores whole seconds as an int. Durations turns them into the duration
            // value TimeSpan wraps.
            long seconds = Durations.toDuration(
                    bundle.getInt("firebase_sessions_sessions_restart_timeout"),
                    TimeUnitType.SECONDS);
            return new TimeSpan(seconds);
        }
        return null;
    }

    @Override
    public Boolean getSessionsEnabled() {
        Bundle bundle = (Bundle)this.target;
        // The key check matters because getBoolean returns false for a missing key. With it, an
        // unset flag gives null and is not read as false.
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public boolean canSwipeDismiss(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior)this.target;
        // Views the behavior itself rejects are left untouched and the call reports false.
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }


        // Start and end flip with layout direction, so the side the view leaves from depends on
        // both the swipe setting and RTL.
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int swipeDirection = SwipeDirections.of(swipeDismissBehavior);

        boolean towardLeft;
        // Example: START_TO_END under left-to-right gives towardLeft false, so the view moves
        // right by its width. Under right-to-left the same setting moves it left. END_TO_START is
        // the mirror case, and any other direction, such as either way, moves right.
        if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (isRtl) {
                towardLeft = true;
            } else {
                towardLeft = false;
            }
        } else {
            if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                if (!isRtl) {
                    towardLeft = true;
                } else {
                    towardLeft = false;
                }
            } else {
                towardLeft = false;
            }
        }

        int width = view.getWidth();
        if (towardLeft) {
            width = -width;
        }

        // Shifts the view one full width off its resting place and hides it, so it appears already
        // dismissed without an animation.
        ViewCompat.offsetLeftAndRight(view, width);
        view.setAlpha(0.0F);

        return true;
    }


    @Override
    public ViewModel create(Class modelClass) {
        // Only the two-argument create is supported, because each initializer's factory needs the
        // CreationExtras.
        throw new UnsupportedOperationException(
                "Factory.create(String) is unsupported.  This Factory requires "
                        + "`CreationExtras` to be passed into `create` method."
        );
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        Object result;
        ViewModel viewModel = null;

        // Every initializer is checked with no early exit, so when several match the requested
        // class, the last one's result wins.
        for (ModelInitializer initializer : (ModelInitializer[])this.target) {
            if (NullChecks.areEqual(
                    initializer.modelClass,
                    modelClass)) {
                Object created = initializer.factory.invoke(extras);
                // A factory result that is not a ViewModel is treated as null. If no other match
                // replaces it, the call ends in the exception below.
                if (created instanceof ViewModel) {
                    result = (ViewModel)created;
                } else {
                    result = null;
                }
                viewModel = (ViewModel)result;
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
    }

    @Override
    public String toString() {
        // Kind 17 wraps a ContentInfo and prints it in the compat format. All other kinds use the
        // default identity string.
        switch (this.kind) {
            case 17:
                return "ContentInfoCompat{" + this.target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onError(String str) {
        // Kinds 8 to 15 each belong to one screen held in target. Any other kind is taken to hold
        // a WithdrawActivity, so an unmatched kind with a different target throws
        // ClassCastException.
        switch (this.kind) {
            case 8:
                AddMoneyActivity activity = (AddMoneyActivity) this.target;

                // Hides the spinner and shows the submit button again so the user can retry after
                // a failed request.
                activity.loadingView.setVisibility(View.GONE);
                activity.submitButton.setVisibility(View.VISIBLE);

                Toast.makeText(
                        activity.self,
                        "Failed to connect: " + str,
                        Toast.LENGTH_SHORT
                ).show();

                Log.e("AddMoney", "API Error: " + str);
                break;

            case 9:
                Log.d("Error msg", str);
                break;

            case 10:
                Log.d("Error msg", str);
                break;

            case 11:
                MyProfileActivity _this = (MyProfileActivity) this.target;
                // Clears the progress indicator and shows the error text before the toast reports
                // the failure.
                _this.progressBar.setVisibility(View.GONE);
                _this.errorText.setVisibility(View.VISIBLE);
                Toast.makeText(_this.self, "Failed to connect: " + str, Toast.LENGTH_SHORT).show();
                Log.e("PasswordChange", "API Error: " + str);
                break;

            case 12:
                Log.e("API Error", str);
                break;

            case 13:
                ReferActivity referActivity = (ReferActivity) this.target;
                Log.e("FetchUser", "API Failure: " + str);
                Toast.makeText(referActivity.self, "Error fetching user data", Toast.LENGTH_SHORT).show();
                return;

            case 14:
                Log.d("Error msg", str);
                break;

            case 15:
                WalletActivity walletActivity = (WalletActivity) target;
                Log.e("FetchUser", "API Failure: " + str);
                Toast.makeText(
                        walletActivity.instance,
                        "Error fetching user data",
                        Toast.LENGTH_SHORT
                ).show();
                break;

            default:    // WithdrawActivity
                // Only logs and toasts here. The balance view keeps whatever it showed before.
                WithdrawActivity withdrawActivity = (WithdrawActivity) target;
                Log.e("FetchUser", "API Failure: " + str);
                Toast.makeText(
                        withdrawActivity.instance,
                        "Error fetching user data",
                        Toast.LENGTH_SHORT
                ).show();
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // Each case reads the reply for the screen held in target. The default case, like
        // onError's, expects a WithdrawActivity.
        switch (this.kind) {
            case 8: {
                AddMoneyActivity activity = (AddMoneyActivity) this.target;

                activity.loadingView.setVisibility(View.GONE);
                activity.submitButton.setVisibility(View.VISIBLE);

                Log.d("AddMoney", response.toString());

                // optBoolean and optString return false and an empty string for missing keys, so a
                // malformed reply shows as a failure and never throws.
                boolean success = response.optBoolean("success");
                String message = response.optString("message");

                if (success) {
                    Toast.makeText(activity.self, message, Toast.LENGTH_SHORT).show();
                    // On success the screen closes after the toast is queued. On failure it stays
                    // open so the user can correct the request.
                    activity.finish();
                } else {
                    Toast.makeText(activity.self, "Failed: " + message, Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case 9:
                try {

                    // getBoolean throws JSONException when success is absent, which skips to the
                    // catch and leaves paymentLink unchanged.
                    boolean isSuccess = response.getBoolean("success");
                    if (isSuccess) {
                        JSONArray jSONArray = response.getJSONArray("links");

                        for (int i = 0;
                             i < jSONArray.length();
                             i++) {

                            // Each entry must have all five keys or the whole loop aborts. Every
                            // entry overwrites paymentLink, so the last link in the array is the
                            // one kept.
                            JSONObject obj = jSONArray.getJSONObject(i);
                            int idLink = obj.getInt("id");
                            String linkType = obj.getString("link_type");
                            String link = obj.getString("link");
                            String status = obj.getString("status");
                            String note = obj.getString("note");

                            ((ConfirmandpayActivity) this.target).paymentLink = link;
                            Log.d("TAG", "Link ID: " + idLink + ", Link Type: " + linkType + ", Link: " + link);
                        }
                    }else{
                        // A failed reply must still carry message, or the missing key ends in the
                        // JSONException handler.
                        String errorMessage = response.getString("message");
                        Log.d("Error msg", errorMessage);
                    }

                } catch (JSONException e) {
                    Log.d("JSON parsing error: ", Objects.requireNonNull(e.getMessage()));
                    e.printStackTrace();
                }
                break;

            case 10:
                MainActivity mainActivity = (MainActivity) this.target;
                try {

                    // Both values are stored on the activity before the version check, so the
                    // bonus value is available when the server is updated below.
                    mainActivity.pendingKey = response.getString("reg_bonus");
                    mainActivity.pendingValue = response.getString("app_version");

                    Log.d("Bonus Version", "Bonus: " + mainActivity.pendingKey + ", Version: " + mainActivity.pendingValue);

                    String currentVersion = "";
                    try {
                        // Reads the installed versionName. NameNotFoundException is wrapped in
                        // RuntimeException and is not caught by the JSONException handler.
                        PackageInfo pi = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0);
                        currentVersion = pi.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        throw new RuntimeException(e);
                    }

                    String latestVersion = mainActivity.pendingValue;

                    // Versions are split on dots and compared part by part as integers. A part
                    // that is not a number throws NumberFormatException, which the JSONException
                    // handler does not catch.
                    String[] currentVerSplit = Objects.requireNonNull(currentVersion).split("\\.");
                    String[] newVerSplit = latestVersion.split("\\.");

                    // The shorter version is padded with zeros. Example: "2.0" against "2.0.1"
                    // compares 2=2, 0=0, then 0<1.
                    int length = Math.max(currentVerSplit.length,newVerSplit.length);

                    for (int i = 0; i < length; i++) {

                        int v1 = i < currentVerSplit.length ? Integer.parseInt(currentVerSplit[i]) : 0;
                        int v2 = i < newVerSplit.length ? Integer.parseInt(newVerSplit[i]) : 0;

                        // The first differing part decides. Example: installed "1.2" against
                        // server "1.10" compares 1=1 then 2<10, so the update screen opens and
                        // this one closes. Installed "1.3" against "1.2" stops at 3>2.
                        if (v1 < v2) {

                            Intent intent = new Intent(mainActivity, UpdateNowActivity.class);
                            mainActivity.startActivity(intent);
                            mainActivity.overridePendingTransition(
                                    android.R.anim.fade_in,
                                    android.R.anim.fade_out
                            );
                            mainActivity.finish();
                            return;
                        } else if (v1 > v2) {
                            // A newer installed version ends the loop and falls through to the
                            // server update, as equal versions do.
                            break;
                        }
                    }

                    // If same version or current is newer → Update on server
                    String obVersion = mainActivity.pendingKey;
                    String appVersion = currentVersion;

                    HashMap<String, String> params = new HashMap<>();
                    params.put("reg_bonus", obVersion);
                    params.put("app_version", appVersion);

                    // Reports the bonus value and the installed version to the server.
                    // VersionUpdateHandler receives the reply to that request.
                    ApiClient.sendRequest(
                            mainActivity.instance,
                            "admin/bonus_version_update",
                            params,
                            new VersionUpdateHandler(appVersion,0)
                    );

                } catch (JSONException e) {
                    Log.d("Error: ", Objects.requireNonNull(e.getMessage()));
                    e.printStackTrace();
                }
                break;

            case 11: {
                MyProfileActivity _this = (MyProfileActivity) this.target;
                _this.progressBar.setVisibility(View.GONE);
                // Both reply paths leave the progress bar hidden and the error text shown,
                // whatever the outcome.
                _this.errorText.setVisibility(View.VISIBLE);

                boolean success = response.optBoolean("success");
                String message = response.optString("message");

                // The server's message is shown in both cases, and the screen closes only on
                // success.
                Toast.makeText(_this.self, message, Toast.LENGTH_SHORT).show();

                if (success) {
                    _this.finish();
                }
                break;
            }
            case 12:
                try {
                    JSONArray notificationsArray = response.optJSONArray("notifications");

                    // A missing or empty array becomes an empty one, so the loop is skipped and
                    // the empty-state layout is shown.
                    if (notificationsArray == null || notificationsArray.length() == 0) {
                        Log.d("Notification", "No notifications found");
                        notificationsArray = new JSONArray();
                    }

                    List<NotificationItem> notifications = new ArrayList<>();

                    for (int i = 0; i < notificationsArray.length(); i++) {
                        // Every entry must carry all eight keys, even the ones not copied, or a
                        // JSONException drops the whole list and the screen keeps its current
                        // views.
                        JSONObject obj = notificationsArray.getJSONObject(i);

                        int id = obj.getInt("id");
                        int userId = obj.getInt("user_id");
                        String type = obj.getString("type");
                        String status = obj.getString("status");
                        String titleNoti = obj.getString("title");
                        String messageNoti = obj.getString("message");
                        int track = obj.getInt("track");
                        String created = obj.getString("created");

                        // Only title, message and created go into the item the adapter shows.
                        NotificationItem notification = new NotificationItem();
                        notification.title = titleNoti;
                        notification.message = messageNoti;
                        notification.created = created;

                        notifications.add(notification);
                    }

                    Log.d("Notification Count", "Total notifications: " + notifications.size());

                    List<NotificationItem> finalNotifications = notifications;
                    // Exactly one of list or empty state ends visible, and the loading animation
                    // is hidden either way.
                    if (finalNotifications.isEmpty()) {

                        ((OnAppNotification)this.target).notificationList.setVisibility(View.GONE);
                        ((OnAppNotification)this.target).loadingAnimation.setVisibility(View.GONE);
                        ((OnAppNotification)this.target).emptyStateLayout.setVisibility(View.VISIBLE);

                    }else{
                        NotificationAdapter adapter = new NotificationAdapter();
                        // The adapter gets its items before it is attached, so the first layout
                        // pass already has the data.
                        adapter.items = finalNotifications;
                        ((OnAppNotification)this.target).getClass();
                        ((OnAppNotification)this.target).notificationList.setAdapter(adapter);
                        ((OnAppNotification)this.target).notificationList.setVisibility(View.VISIBLE);
                        ((OnAppNotification)this.target).loadingAnimation.setVisibility(View.GONE);
                        ((OnAppNotification)this.target).emptyStateLayout.setVisibility(View.GONE);
                    }
                } catch(JSONException e){
                    e.printStackTrace();
                    Log.d("API Call, Error", e.getMessage());
                }

                break;

            case 13:
                ReferActivity referActivity = (ReferActivity) this.target;
                try {
                    boolean success = response.getBoolean("success");
                    if (success) {
                        Log.e("FetchUser", "User data received");
                        // All listed user fields must be present. One missing key throws before
                        // the referral code is shown.
                        JSONObject user = response.getJSONObject("user");

                        int userId = user.getInt("user_id");
                        String userNameFetch = user.getString("user_name");
                        String names = user.getString("name");
                        String emails = user.getString("email");
                        String countryCode = user.getString("country_code");
                        String mobile = user.getString("mobile");
                        String passwords = user.getString("password");
                        double balance = user.getDouble("balance");
                        String imgLink = user.getString("profile_img");
                        String baanBtus = user.getString("baan_status");
                        String baanNotes = user.getString("baan_note");
                        String referCodes = user.getString("refer_code");
                        String friendCodes = user.getString("friend_code");
                        String country = user.getString("country");
                        String address = user.getString("address");
                        String authType = user.getString("auth_type");
                        String dob = user.getString("dob");
                        String gender = user.getString("gender");
                        String fcmId = user.getString("fcm_id");
                        String deviceId = user.getString("device_id");
                        String ipAddress = user.getString("ip_address");
                        String appVersion = user.getString("app_version");
                        String membership = user.getString("membership");
                        // The code is stored on the activity and also shown in the referral text
                        // view.
                        referActivity.referralCode = referCodes;
                        referActivity.referralText.setText(referCodes);
                    } else {
                        Toast.makeText(referActivity.self, referActivity.self.getString(R.string.err_request_failed), Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    Log.e("FetchUser", "JSON Error: " + e.getMessage());
                }
                break;

            case 14:
                SignUp signUp = (SignUp) this.target;
                try {

                    // The reply's reg_bonus and app_version values go into the fields named
                    // mobileNumber and emailAddress on the sign-up screen.
                    signUp.mobileNumber = response.getString("reg_bonus");
                    signUp.emailAddress = response.getString("app_version");

                    Log.d("Bonus Version", "Bonus: " + signUp.mobileNumber + ", Version: " + signUp.emailAddress);



                } catch (JSONException e) {
                    Log.d("Error: ", Objects.requireNonNull(e.getMessage()));
                    e.printStackTrace();
                }
                break;

            case 15:
                WalletActivity walletActivity = (WalletActivity) target;
                Toast toast;
                try {
                    // success must be present. Its absence goes straight to the catch with no
                    // toast.
                    boolean success = response.getBoolean("success");

                    if (success) {
                        Log.e("FetchUser", "User data received");

                        JSONObject user = response.getJSONObject("user");

                        user.getInt("user_id");
                        String username = user.getString("user_name");
                        user.getString("name");
                        user.getString("email");
                        user.getString("country_code");
                        user.getString("mobile");
                        user.getString("password");

                        double balance = user.getDouble("balance");

                        user.getString("profile_img");
                        String status = user.getString("baan_status");

                        user.getString("baan_note");
                        user.getString("refer_code");
                        user.getString("friend_code");
                        user.getString("country");
                        user.getString("address");
                        user.getString("auth_type");
                        user.getString("dob");
                        user.getString("gender");
                        user.getString("fcm_id");
                        user.getString("device_id");
                        user.getString("ip_address");
                        user.getString("app_version");
                        user.getString("membership");

                        // ✅ Update UI
                        walletActivity.balanceView.setText(
                                "BDT " + (int) balance
                        );

                        // The ban flag goes into preferences named after the app_name string, so
                        // other screens can read it.
                        SharedPreferences prefs =
                                walletActivity.instance.getSharedPreferences(
                                        walletActivity.getString(R.string.app_name),
                                        Context.MODE_PRIVATE
                                );

                        SharedPreferences.Editor editor = prefs.edit();

                        // A ban flags the account, starts the banned screen in a cleared new task,
                        // closes this screen and then shows the toast.
                        if (status.equals("Banned")) {

                            editor.putString("Banned", "Banned");
                            editor.apply();

                            Intent intent = new Intent(
                                    walletActivity.instance,
                                    BannedActivity.class
                            );
                            intent.setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                            );

                            walletActivity.startActivity(intent);
                            walletActivity.finish();
                            walletActivity.overridePendingTransition(
                                    android.R.anim.fade_in,
                                    android.R.anim.fade_out
                            );

                            toast = Toast.makeText(walletActivity.instance, "You are banned!", Toast.LENGTH_SHORT);
                        } else {
                            // Clears any earlier ban flag and returns, so no toast is shown in the
                            // normal case.
                            editor.putString("Banned", "");
                            editor.apply();
                            return;
                        }
                    } else {
                        // A reply with success false shows the generic request-failed message.
                        toast = Toast.makeText(walletActivity.instance, walletActivity.getString(R.string.err_request_failed), Toast.LENGTH_SHORT);
                    }

                    toast.show();


                } catch (JSONException e) {
                    Log.e("FetchUser", "JSON Error: " + e.getMessage());
                }
                break;

            default:    // WithdrawActivity
                WithdrawActivity withdrawActivity = (WithdrawActivity) target;
                try {
                    // The user object must carry every listed key, including winning_balance,
                    // total_win and total_kill, or a JSONException skips the update.
                    boolean success = response.getBoolean("success");
                    if (success) {
                        Log.e("FetchUser", "User data received");

                        JSONObject user = response.getJSONObject("user");

                        user.getInt("user_id");
                        user.getString("user_name");
                        user.getString("name");
                        user.getString("email");
                        user.getString("country_code");
                        user.getString("mobile");
                        user.getString("password");
                        user.getDouble("balance");
                        user.getString("profile_img");
                        user.getString("baan_status");
                        user.getString("baan_note");
                        user.getString("refer_code");
                        user.getString("friend_code");
                        user.getString("country");
                        user.getString("address");
                        user.getString("auth_type");
                        user.getString("dob");
                        user.getString("gender");
                        user.getString("fcm_id");
                        user.getString("device_id");
                        user.getString("ip_address");
                        user.getString("app_version");
                        user.getString("membership");
                        double winningBalance = user.getDouble("winning_balance");
                        user.getDouble("total_win");
                        user.getDouble("total_kill");

                        // ✅ Update UI
                        withdrawActivity.selectedMethod = (int) winningBalance;
                        withdrawActivity.balanceView.setText("BDT: " + withdrawActivity.selectedMethod);

                    } else {
                        // On failure the balance view is not changed and only a toast is shown.
                        Toast.makeText(withdrawActivity.instance, withdrawActivity.instance.getString(R.string.err_request_failed), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Log.e("FetchUser", "JSON Error: " + e.getMessage());
                }
                break;
        }
    }

}
