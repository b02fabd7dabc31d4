/*
 * Routes many unrelated callbacks through one class. Each instance carries an int kind, fixed by
 * its constructor, and a single target object whose real type depends on that kind. Interface
 * methods such as onComplete, onError and onResponse switch on kind and cast target, so a handler
 * works only with the methods that match the type it was built with. Some kinds hold mutable state
 * of their own: an ArrayList of alternating header names and values, a listener set, a memory
 * cache, a content provider client released through close, or a content-info builder. JSON replies
 * reach onResponse and are written into the screen held in target, and sometimes into shared
 * preferences or static fields before another activity starts.
 */
package app.dispatch;

import com.cyrivia.futureplaybd.R;

import core.DeferredFocusRunnable;
import core.FragmentRegistry;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import connection.ListenerRegistration;
import connection.Monitor;

import sessions.EventTransformer;
import sessions.TransportEvent;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;


import javax.inject.Provider;

import android.content.pm.ApplicationInfo;
import androidx.core.view.ContentInfoCompat;
import content.ContentInfoProvider;

import accessibility.ApiLevel26Dispatcher;
import accessibility.LegacyDispatcher;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import cache.LruMemoryCache;

import provider.ProviderQuery;

import app.callback.ResponseHandler;

import androidx.activity.result.ActivityResultCallback;

import inputs.ContentInfoListener;

import api.ApiCallback;

import events.EventSink;

import androidx.activity.result.ActivityResult;
import results.RequestCallback;

import text.MessageFormatter;

import compat.ContentInfoBuilderHelper;

import kotlinx.coroutines.CancellableContinuation;

import androidx.core.util.Preconditions;

import inputcontent.FrameworkContentInfo;

import base.CompatContentInfo;

import app.home.AccountFragment;

import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.fragment.app.FragmentLaunchState;
import androidx.fragment.app.PendingWork;
import androidx.fragment.app.Fragment;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.MultiReplyHandler;
import com.cyrivia.futureplaybd.activity.AddMoneyActivity;
import com.cyrivia.futureplaybd.activity.BannedActivity;
import com.cyrivia.futureplaybd.activity.ConfirmandpayActivity;
import com.cyrivia.futureplaybd.activity.JoinDetailsActivity;
import com.cyrivia.futureplaybd.activity.MainActivity;
import com.cyrivia.futureplaybd.activity.MyProfileActivity;
import com.cyrivia.futureplaybd.activity.PaymentSuccess;
import com.cyrivia.futureplaybd.activity.UpdateNowActivity;
import com.cyrivia.futureplaybd.activity.WithdrawActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object plays many roles. Every method casts target to the type it expects without checking
 * kind, so calling a method on a handler built for another role throws ClassCastException.
 */
public class CallbackHandler implements OnCompleteListener, ActivityResultCallback, ContentInfoListener, ApiCallback, ContentInfoProvider, ProviderQuery, RequestCallback, EventSink {
    /**
     * Declared volatile, so a write from one thread is visible to reads on other threads without
     * further locking.
     */
    public static volatile CallbackHandler instance;
    /**
     * Chosen once in a constructor and never changed. The switches in onComplete, onError and
     * onResponse pick their branch from it.
     */
    public final int kind;
    /**
     * Its runtime type follows kind. Kind 1 is a CancellableContinuation, 3 an ArrayList of header
     * pairs, 4 a LinkedHashSet of listeners, 6 a possibly null ContentProviderClient, 15 a
     * ContentInfo.Builder, 21 an LruMemoryCache. Kinds 8 to 14 and the default branches of onError
     * and onResponse hold the screen that the JSON is written into.
     */
    public final Object target;

    /**
     * Builds target itself from kind alone. Kinds 3, 4 and 17 get a dedicated object, and every
     * other value falls to an empty HashSet.
     */
    public CallbackHandler(final int n) {
        this.kind = n;
        switch (n) {
            // A capacity of 20 holds ten name/value pairs before the list grows. getHeaderValue,
            // addHeader and removeHeader all rely on names at even indices and values at odd ones.
            case 3: {
                // header name/value pairs
                this.target = new ArrayList<>(20);
                return;
            }
            case 4: {
                // Insertion order is kept, and removeListener takes entries out of this set while
                // holding the handler's lock.
                this.target = new LinkedHashSet<>();
                return;
            }
            case 17: {
                // The dispatcher class is picked by the running SDK level: API 26 and later get
                // ApiLevel26Dispatcher, older devices LegacyDispatcher. Both receive this handler.
                this.target = Build.VERSION.SDK_INT >= 26 ? new ApiLevel26Dispatcher(this) : new LegacyDispatcher(this);
                return;
            }
            default: {
                // This is the set that getHeaders wraps.
                this.target = new HashSet<>();
                return;
            }
        }
    }

    /**
     * The caller supplies target and must pair it with the kind whose branches cast it correctly,
     * for example kind 9 with a JoinDetailsActivity or kind 1 with a CancellableContinuation.
     * Nothing checks the pairing here.
     */
    public CallbackHandler(final int n, final Object object) {
        this.kind = n;
        this.target = object;
    }

    /**
     * Kind 15 always wraps a ContentInfo.Builder made from the clip and n. getContentInfo,
     * setExtras, setLinkUri and setFlags all work on that one builder.
     */
    public CallbackHandler(final ClipData clipData, final int n) {
        this.kind = 15;
        this.target = ContentInfoBuilderHelper.createBuilder(clipData, n);
    }

    public CallbackHandler(final Context context) {
        this.kind = 21;
        final ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // a seventh of the memory class (large heap when requested), in bytes
        final int maxBytes = (int) (((context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0x0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass()) * 1048576L / 7L);
        // Worked example: a memory class of 192 gives 192 * 1048576 = 201326592 bytes, and
        // dividing by 7 gives 28760941. The product is taken as a long before the division and the
        // cast to int.
        this.target = new LruMemoryCache(maxBytes);
    }

    public CallbackHandler(final Context context, final Uri uri) {
        this.kind = 6;
        // acquireUnstableContentProviderClient returns null when no provider matches the uri, so
        // target may be null. Both query and close test for that. The client stays held until
        // close releases it.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public CallbackHandler(final Uri uri, final ClipDescription clipDescription, final Uri uri2) {
        this.kind = 19;
        // API 25 and later get FrameworkContentInfo. Older versions get CompatContentInfo with the
        // same three values plus 9.
        this.target = Build.VERSION.SDK_INT >= 25 ? new FrameworkContentInfo(uri, clipDescription, uri2) : new CompatContentInfo(uri, clipDescription, uri2, 9);
    }

    public CallbackHandler(final EditText editText) {
        this.kind = 25;
        // Throws NullPointerException with this message before any wrapper exists, so a kind-25
        // handler never wraps null.
        Preconditions.checkNotNull(editText, "editText cannot be null");
        this.target = new MultiReplyHandler(editText);
    }

    @Override
    public final void onComplete(final Task task) {
        switch (this.kind) {
            case 1: {
                final Exception ex = task.getException();
                if (ex != null) {
                    ((CancellableContinuation) this.target).resumeWith(kotlin.ResultKt.createFailure(ex));
                }
                else if (task.isCanceled()) {
                    ((CancellableContinuation) this.target).cancel(null);
                }
                else {
                    ((CancellableContinuation) this.target).resumeWith(task.getResult());
                }
                return;
            }
            default: {
                ((CountDownLatch) this.target).countDown();
                return;
            }
        }
    }

    /**
     * Walks the pairs backwards from the last name, comparing case-insensitively, so the most
     * recently added value wins. Example: [Accept, a, accept, b] has size 4, so i starts at 2,
     * "accept" matches and "b" is returned. On an empty list i starts at -2 and the result is
     * null.
     */
    public String getHeaderValue(final String s) {
        final ArrayList list = (ArrayList) this.target;
        for (int i = list.size() - 2; i >= 0; i -= 2) {
            if (s.equalsIgnoreCase((String) list.get(i))) {
                return (String) list.get(i + 1);
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(final Object o) {
        final ActivityResult launchResult = (ActivityResult) o;
        final FragmentLaunchState fragmentManager = (FragmentLaunchState) this.target;
        final LaunchedFragmentInfo launchedInfo = fragmentManager.launchedFragments.pollFirst();
        if (launchedInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
        }
        else {
            final FragmentRegistry registry = fragmentManager.fragmentStore;
            final String who = launchedInfo.who;
            final Fragment fragment = registry.findByWho(who);
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            }
            else {
                fragment.onActivityResult(launchedInfo.requestCode, launchResult.getResultCode(), launchResult.getData());
            }
        }
    }

    /**
     * The colon search starts at index 1, so a leading colon stays in the name. ":path:x" gives
     * name ":path" and value "x". ":x" with no later colon gives name "" and value "x". A line
     * with no colon at all becomes the value under an empty name. Values are trimmed by addHeader;
     * names are not.
     */
    public void addHeaderLine(final String s) {
        final int index = s.indexOf(":", 1);
        if (index != -1) {
            this.addHeader(s.substring(0, index), s.substring(index + 1));
        }
        else if (s.startsWith(":")) {
            this.addHeader("", s.substring(1));
        }
        else {
            this.addHeader("", s);
        }
    }

    @Override
    public ContentInfoCompat getContentInfo() {
        // Builds a fresh framework ContentInfo from the builder on every call and wraps it. Later
        // setter calls affect only the infos built after them.
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) this.target).build());
    }

    @Override
    public void setExtras(final Bundle bundle) {
        ContentInfoBuilderHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public Cursor query(final Uri uri, final String[] array, final String[] array2) {
        final ContentProviderClient client = (ContentProviderClient) this.target;
        if (client == null) {
            return null;
        }
        try {
            return client.query(uri, array, "query = ?", array2, null, null);
        }
        catch (RemoteException ex) {
            Log.w("FontsProvider", "Unable to query the content provider", ex);
            return null;
        }
    }

    /**
     * Appends without replacing, so one name may occur several times. Only the value is trimmed,
     * and a null value throws NullPointerException from trim. Names and values are not passed
     * through checkHeader here.
     */
    public void addHeader(final String s, final String s2) {
        final ArrayList list = (ArrayList) this.target;
        list.add(s);
        list.add(s2.trim());
    }

    @Override
    public void setLinkUri(final Uri uri) {
        ContentInfoBuilderHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    /**
     * Always returns false and ignores all three arguments.
     */
    public boolean handleResult(final int n, final int n2, final Bundle bundle) {
        return false;
    }

    @Override
    public void onError(final String s) {
        switch (this.kind) {
            default: {
                Log.e("FetchUser", "API Failure: " + s);
                Toast.makeText(((AccountFragment) this.target).activity, "Error fetching user data", Toast.LENGTH_SHORT).show();
                return;
            }
            case 8: {
                Log.d("Error msg", s);
                return;
            }
            case 9: {
                Log.e("API Call", "Error: " + s);
                ((JoinDetailsActivity) this.target).progressBar.setVisibility(View.GONE);
                ((JoinDetailsActivity) this.target).secondaryButton.setEnabled(true);
                Toast.makeText(((JoinDetailsActivity) this.target).instance, "Failed to purchase: " + s, Toast.LENGTH_SHORT).show();
                return;
            }
            case 10: {
                Log.e("FetchUser", "API Failure: " + s);
                Toast.makeText(((MainActivity) this.target).instance, "Error fetching user data", Toast.LENGTH_SHORT).show();
                return;
            }
            case 11: {
                Log.e("FetchUser", "API Failure: " + s);
                Toast.makeText(((MyProfileActivity) this.target).self, "Error fetching user data", Toast.LENGTH_SHORT).show();
                return;
            }
            case 12: {
                Toast.makeText(((PaymentSuccess) this.target).self, "Failed to connect: " + s, Toast.LENGTH_SHORT).show();
                Log.e("AddMoney", "API Error: " + s);
                return;
            }
            case 14: {
                final WithdrawActivity withdrawActivity = (WithdrawActivity) this.target;
                withdrawActivity.progressBar.setVisibility(View.GONE);
                Toast.makeText(withdrawActivity.instance, "Error: " + s, Toast.LENGTH_SHORT).show();
                return;
            }
            case 13: {
                return;
            }
        }
    }

    /**
     * Synchronized on this handler. Removing a registration that is not in the set leaves it
     * unchanged.
     */
    public synchronized void removeListener(final ListenerRegistration listenerRegistration) {
        ((LinkedHashSet) this.target).remove(listenerRegistration);
    }

    @Override
    public void onResponse(final JSONObject jsonObject) {
        final Object target = this.target;
        switch (this.kind) {
            case 9: {
                Log.d("API Call", jsonObject.toString());
                // optBoolean yields false and optString yields "" when the key is missing, so a
                // reply without success is handled as a failure.
                final boolean optBoolean = jsonObject.optBoolean("success");
                final String optString = jsonObject.optString("message");
                Toast.makeText(((JoinDetailsActivity) target).instance, optString, Toast.LENGTH_SHORT).show();
                if (optBoolean) {
                    // The match data moves through static fields, not Intent extras. The copy
                    // finishes before startActivity, so the values are already set when the Intent
                    // goes out.
                    ConfirmandpayActivity.matchId = JoinDetailsActivity.matchId;
                    ConfirmandpayActivity.matchTitle = JoinDetailsActivity.matchTitle;
                    ConfirmandpayActivity.matchType = JoinDetailsActivity.matchType;
                    ConfirmandpayActivity.entryFee = JoinDetailsActivity.entryFee;
                    ConfirmandpayActivity.playerOneName = JoinDetailsActivity.playerOneName;
                    ConfirmandpayActivity.playerTwoName = JoinDetailsActivity.playerTwoName;
                    ConfirmandpayActivity.playerThreeName = JoinDetailsActivity.playerThreeName;
                    ConfirmandpayActivity.playerFourName = JoinDetailsActivity.playerFourName;
                    ConfirmandpayActivity.totalAmount = JoinDetailsActivity.totalAmount;
                    ((JoinDetailsActivity) target).startActivity(new Intent((Context) ((JoinDetailsActivity) target).instance, (Class) ConfirmandpayActivity.class));
                }
                else {
                    ((JoinDetailsActivity) target).progressBar.setVisibility(View.GONE);
                    ((JoinDetailsActivity) target).secondaryButton.setEnabled(true);
                }
                return;
            }
            case 10: {
                final boolean equals;
                try {
                    // A missing success key throws and is caught below. A false value only logs
                    // and leaves the preferences untouched.
                    if (!jsonObject.getBoolean("success")) {
                        Log.e("FetchUser", "User not found");
                        return;
                    }
                    Log.e("FetchUser", "User data received");
                    final JSONObject jsonObject2 = jsonObject.getJSONObject("user");
                    // Every user field is read, but only baan_status is kept. A missing or wrongly
                    // typed field throws JSONException, and the ban check below is then skipped
                    // entirely.
                    jsonObject2.getInt("user_id");
                    jsonObject2.getString("user_name");
                    jsonObject2.getString("name");
                    jsonObject2.getString("email");
                    jsonObject2.getString("country_code");
                    jsonObject2.getString("mobile");
                    jsonObject2.getString("password");
                    jsonObject2.getDouble("balance");
                    jsonObject2.getString("profile_img");
                    final String string8 = jsonObject2.getString("baan_status");
                    jsonObject2.getString("baan_note");
                    jsonObject2.getString("refer_code");
                    jsonObject2.getString("friend_code");
                    jsonObject2.getString("country");
                    jsonObject2.getString("address");
                    jsonObject2.getString("auth_type");
                    jsonObject2.getString("dob");
                    jsonObject2.getString("gender");
                    jsonObject2.getString("fcm_id");
                    jsonObject2.getString("device_id");
                    jsonObject2.getString("ip_address");
                    jsonObject2.getString("app_version");
                    jsonObject2.getString("membership");
                    // An exact, case-sensitive match. Any other value, including "banned", counts
                    // as not banned.
                    equals = string8.equals("Banned");
                }
                catch (JSONException ex2) {
                    Log.e("FetchUser", "JSON Error: " + ex2.getMessage());
                    return;
                }
                final MainActivity mainActivity = (MainActivity) target;
                if (!equals) {
                    // The preferences file is named by the app_name string. The key "Banned" holds
                    // "" when not banned and "Banned" when banned. apply writes in the background.
                    mainActivity.getSharedPreferences(mainActivity.getString(R.string.app_name), Context.MODE_PRIVATE).edit().putString("Banned", "").apply();
                    return;
                }
                mainActivity.getSharedPreferences(mainActivity.getString(R.string.app_name), Context.MODE_PRIVATE).edit().putString("Banned", "Banned").apply();
                // The banned path records the flag, starts BannedActivity with these flags,
                // finishes this screen and sets the transition before showing the toast.
                final Intent intent = new Intent((Context) mainActivity.instance, (Class) BannedActivity.class);
                intent.setFlags(268468224);
                mainActivity.startActivity(intent);
                mainActivity.finish();
                mainActivity.overridePendingTransition(17432576, 17432577);
                Toast.makeText(mainActivity.context, "You are banned!", Toast.LENGTH_SHORT).show();
                return;
            }
            case 11: {
                try {
                    // Only user_name, email and mobile reach the input fields. The other reads
                    // serve only to require that those keys exist with the right types.
                    if (jsonObject.getBoolean("success")) {
                        Log.e("FetchUser", "User data received");
                        final JSONObject jsonObject3 = jsonObject.getJSONObject("user");
                        jsonObject3.getInt("user_id");
                        final String string22 = jsonObject3.getString("user_name");
                        jsonObject3.getString("name");
                        final String string24 = jsonObject3.getString("email");
                        jsonObject3.getString("country_code");
                        final String string26 = jsonObject3.getString("mobile");
                        jsonObject3.getString("password");
                        jsonObject3.getDouble("balance");
                        jsonObject3.getString("profile_img");
                        jsonObject3.getString("baan_status");
                        jsonObject3.getString("baan_note");
                        jsonObject3.getString("refer_code");
                        jsonObject3.getString("friend_code");
                        jsonObject3.getString("country");
                        jsonObject3.getString("address");
                        jsonObject3.getString("auth_type");
                        jsonObject3.getString("dob");
                        jsonObject3.getString("gender");
                        jsonObject3.getString("fcm_id");
                        jsonObject3.getString("device_id");
                        jsonObject3.getString("ip_address");
                        jsonObject3.getString("app_version");
                        jsonObject3.getString("membership");
                        ((MyProfileActivity) target).nameInput.setText(string22);
                        ((MyProfileActivity) target).emailInput.setText(string24);
                        ((MyProfileActivity) target).phoneInput.setText(string26);
                    }
                    else {
                        Toast.makeText(((MyProfileActivity) target).self, ((MyProfileActivity) target).self.getString(R.string.err_request_failed), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException ex3) {
                    Log.e("FetchUser", "JSON Error: " + ex3.getMessage());
                }
                return;
            }
            case 12: {
                Log.d("AddMoney", jsonObject.toString());
                // The toast shows the server message. On failure it is prefixed: a message "Low
                // balance" with success false shows "Failed: Low balance".
                final boolean optBoolean2 = jsonObject.optBoolean("success");
                final String optString2 = jsonObject.optString("message");
                Toast.makeText((optBoolean2 ? ((PaymentSuccess) target).self : ((PaymentSuccess) target).self), optBoolean2 ? optString2 : ("Failed: " + optString2), Toast.LENGTH_SHORT).show();
                return;
            }
            case 14: {
                // The progress bar is hidden before parsing, so it disappears even when the reply
                // cannot be read. On success the activity finishes, and the message still shows as
                // a long toast.
                final WithdrawActivity withdrawActivity = (WithdrawActivity) target;
                withdrawActivity.progressBar.setVisibility(View.GONE);
                try {
                    if (jsonObject.getBoolean("success")) {
                        withdrawActivity.finish();
                    }
                    final String string43 = jsonObject.getString("message");
                    Toast.makeText(withdrawActivity.instance, string43, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(withdrawActivity.instance, "Response parsing error", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 8: {
                try {
                    // setText runs for every link in the array, so the last entry is what stays
                    // visible. With two links, the second one is shown.
                    if (jsonObject.getBoolean("success")) {
                        final JSONArray jsonArray = jsonObject.getJSONArray("links");
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            final JSONObject jsonObject4 = jsonArray.getJSONObject(i);
                            final int int3 = jsonObject4.getInt("id");
                            final String string44 = jsonObject4.getString("link_type");
                            final String string45 = jsonObject4.getString("link");
                            jsonObject4.getString("status");
                            jsonObject4.getString("note");
                            ((AddMoneyActivity) target).linkText.setText(string45);
                            Log.d("TAG", "Link ID: " + int3 + ", Link Type: " + string44 + ", Link: " + string45);
                        }
                    }
                    else {
                        Log.d("Error msg", jsonObject.getString("message"));
                    }
                }
                catch (JSONException ex4) {
                    Log.d("JSON parsing error: ", Objects.requireNonNull(ex4.getMessage()));
                    ex4.printStackTrace();
                }
                return;
            }
            case 13: {
                // reg_bonus is read only to require its presence. Each field below takes the key
                // named on its line. A missing key stops at that point, leaving the assignments
                // already made in place.
                final UpdateNowActivity updateNowActivity = (UpdateNowActivity) target;
                try {
                    jsonObject.getString("reg_bonus");

                    updateNowActivity.downloadUrl = jsonObject.getString("app_version");
                    updateNowActivity.versionName = jsonObject.getString("title");
                    updateNowActivity.fileName = jsonObject.getString("description");

                    updateNowActivity.titleView.setText(updateNowActivity.versionName);
                    updateNowActivity.messageView.setText(updateNowActivity.fileName);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // The user left the account tab before the reply came: its fragment has no screen now.
                if (!((AccountFragment) target).isAdded()) {
                    return;
                }
                // Reached only while the fragment is still added, so getString and requireActivity
                // below have a host.
                try {
                    if (jsonObject.getBoolean("success")) {
                        Log.e("FetchUser", "User data received");
                        final JSONObject jsonObject5 = jsonObject.getJSONObject("user");
                        final int userId = jsonObject5.getInt("user_id");
                        final String string50 = jsonObject5.getString("user_name");
                        jsonObject5.getString("name");
                        jsonObject5.getString("email");
                        jsonObject5.getString("country_code");
                        jsonObject5.getString("mobile");
                        jsonObject5.getString("password");
                        final double double3 = jsonObject5.getDouble("balance");
                        jsonObject5.getString("profile_img");
                        final String string51 = jsonObject5.getString("baan_status");
                        jsonObject5.getString("baan_note");
                        jsonObject5.getString("refer_code");
                        jsonObject5.getString("friend_code");
                        jsonObject5.getString("country");
                        jsonObject5.getString("address");
                        jsonObject5.getString("auth_type");
                        jsonObject5.getString("dob");
                        jsonObject5.getString("gender");
                        jsonObject5.getString("fcm_id");
                        jsonObject5.getString("device_id");
                        jsonObject5.getString("ip_address");
                        jsonObject5.getString("app_version");
                        jsonObject5.getString("membership");
                        // These three and balance are shown after an (int) cast, which drops the
                        // fraction: 150.75 appears as 150 after the prefix sign.
                        final double double4 = jsonObject5.getDouble("winning_balance");
                        final double double5 = jsonObject5.getDouble("total_win");
                        final double double6 = jsonObject5.getDouble("total_kill");
                        ((AccountFragment) target).walletBalanceText.setText("\u09f3" + (int) double3);
                        ((AccountFragment) target).userNameText.setText(string50);
                        ((AccountFragment) target).userIdText.setText(String.valueOf(userId));
                        ((AccountFragment) target).depositTotalText.setText("\u09f3" + (int) double4);
                        ((AccountFragment) target).withdrawTotalText.setText("" + (int) double5);
                        ((AccountFragment) target).referralText.setText("\u09f3" + (int) double6);
                        // The same preferences file and "Banned" key that kind 10 writes, so both
                        // screens keep one shared flag.
                        final SharedPreferences.Editor edit = ((AccountFragment) target).activity.getSharedPreferences(((AccountFragment) target).getString(R.string.app_name), Context.MODE_PRIVATE).edit();
                        if (!string51.equals("Banned")) {
                            edit.putString("Banned", "");
                            edit.apply();
                        }
                        else {
                            edit.putString("Banned", "Banned");
                            edit.apply();
                            final Intent intent2 = new Intent((Context) ((AccountFragment) target).activity, (Class) BannedActivity.class);
                            intent2.setFlags(268468224);
                            ((AccountFragment) target).startActivity(intent2);
                            ((AccountFragment) target).requireActivity().finish();
                            ((AccountFragment) target).requireActivity().overridePendingTransition(17432576, 17432577);
                            Toast.makeText(((AccountFragment) target).activity, "You are banned!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        // success false shows a generic message from resources, not the server's
                        // text.
                        final Context context = ((AccountFragment) target).activity;
                        Toast.makeText(context, context.getString(R.string.err_request_failed), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException ex5) {
                    Log.e("FetchUser", "JSON Error: " + ex5.getMessage());
                }
                return;
            }
        }
    }

    /**
     * The TransportFactory is fetched from the Provider on every call, and a new transport and
     * EventTransformer are built each time. The event is sent under this transport name with JSON
     * encoding, and scheduling takes a ScheduleCallback built with 7.
     */
    public void sendSessionEvent(final TransportEvent transportEvent) {
        final TransportFactory transportFactory = (TransportFactory) ((Provider) this.target).get();
        final Encoding jsonEncoding = Encoding.of("json");
        final EventTransformer eventTransformer = new EventTransformer(0, this);
        transportFactory.getTransport("FIREBASE_APPQUALITY_SESSION", TransportEvent.class, jsonEncoding, eventTransformer).schedule(Event.ofData(transportEvent), new ScheduleCallback(7));
    }

    /**
     * Runs the fragment manager's queued transactions right away instead of waiting for them to be
     * scheduled.
     */
    public void executePending() {
        ((androidx.fragment.app.FragmentActivity) this.target).getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void close() {
        if (this.target != null) {
            ((ContentProviderClient) this.target).release();
        }
    }

    /**
     * A view in edit mode or one that edits text gets focus itself. Otherwise the view already
     * focused in its window is used, then the view with this id in the root. A runnable is posted
     * only when the chosen view's window has focus, so nothing happens in an unfocused window.
     */
    public void requestInitialFocus() {
        final View view = (View) this.target;
        if (view == null) {
            return;
        }
        View focus;
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focus = view.getRootView().findFocus();
        }
        else {
            view.requestFocus();
            focus = view;
        }
        if (focus == null) {
            final View viewById = view.getRootView().findViewById(16908290);
            focus = viewById;
        }
        if (focus != null && focus.hasWindowFocus()) {
            focus.post((Runnable) new DeferredFocusRunnable(2, focus));
        }
    }

    private void skipMessage(final String s) {
    }

    /**
     * The empty block takes and drops the Monitor's lock. It blocks until any thread holding that
     * lock lets go, and gives the usual visibility of writes made under the lock.
     */
    public void syncOnLock() {
        synchronized ((Monitor) this.target) {
        }
    }

    public AccessibilityNodeInfoCompat getSource(final int i) {
        return null;
    }

    public AccessibilityNodeInfoCompat getTarget(final int i) {
        return null;
    }

    /**
     * Returns a read-only view of the live set, not a copy. Later changes to the set show through
     * the view after this lock is released.
     */
    public Set getHeaders() {
        synchronized ((HashSet) this.target) {
            return Collections.unmodifiableSet((HashSet) this.target);
        }
    }

    /**
     * Names must be non-null, non-empty and made only of characters 0x21 to 0x7e. Values may also
     * hold space and tab. The name is checked in full before the value's null test. Example: "X Y"
     * fails at index 1, reported as 0x20, and the value "a\nb" fails at index 1 as 0x0a.
     */
    public static void checkHeader(final String s, final String s2) {
        if (s == null) {
            throw new NullPointerException("name == null");
        }
        if (s.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int length = s.length(), i = 0; i < length; ++i) {
            final char char1 = s.charAt(i);
            if (char1 <= ' ' || char1 >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", new Object[] { (int) char1, i, s }));
            }
        }
        if (s2 == null) {
            throw new NullPointerException(MessageFormatter.concat("value for name ", s, " == null"));
        }
        for (int length2 = s2.length(), j = 0; j < length2; ++j) {
            final char char2 = s2.charAt(j);
            if ((char2 <= '\u001f' && char2 != '\t') || char2 >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in %s value: %s", new Object[] { (int) char2, j, s, s2 }));
            }
        }
    }

    /**
     * Steps through the names only. On a match, the first remove takes the name, the value slides
     * down, and the second remove takes it. i then steps back 2 so the loop checks the same index
     * again. Example: removing "a" from [A,1,a,2,B,3] drops both a-pairs and leaves [B,3].
     */
    public void removeHeader(final String s) {
        int i = 0;
        while (i < ((ArrayList) this.target).size()) {
            if (s.equalsIgnoreCase((String) ((ArrayList) this.target).get(i))) {
                ((ArrayList) this.target).remove(i);
                ((ArrayList) this.target).remove(i);
                i -= 2;
            }
            i += 2;
        }
    }

    @Override
    public void flush() {
        ((PendingWork) this.target).execute();
    }

    @Override
    public void setFlags(final int n) {
        ContentInfoBuilderHelper.setFlags((ContentInfo.Builder) this.target, n);
    }
}
