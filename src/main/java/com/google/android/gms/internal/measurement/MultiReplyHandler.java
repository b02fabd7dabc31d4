/*
 * Acts as one API callback for three screens and also as a holder for unrelated helpers, with kind
 * choosing the branch. onResponse and onError cast owner to the screen that the kind belongs to:
 * kind 9 drives the sign-up outcome, kind 10 copies payment links into the wallet, and every other
 * kind updates match details. newBackendFactory, used with a Context owner, lazily builds a map
 * from backend names to factory class names out of the discovery service's manifest metadata, then
 * instantiates the named class by reflection.
 */
package com.google.android.gms.internal.measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

import com.cyrivia.futureplaybd.activity.Match_DetailsActivity;
import com.cyrivia.futureplaybd.activity.SignIn;
import com.cyrivia.futureplaybd.activity.SignUp;
import com.cyrivia.futureplaybd.activity.WalletActivity;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import api.ApiCallback;
import config.AppConstants;

/**
 * The app's merged class. Reply kinds: 9 the sign-up reply (owner SignUp, value the user name), 10
 * one payment method of the wallet (owner WalletActivity, value the method type), 0 the match
 * details. Other kinds: 4 a library found in an APK (zipFile, zipEntry), 12 the transport backend
 * factories named in the manifest (newBackendFactory), 25 the emoji helper of an EditText.
 */
public final class MultiReplyHandler implements ApiCallback {
    public final int kind;
    /**
     * Its type depends on kind: SignUp for 9, WalletActivity for 10, Match_DetailsActivity for the
     * default branch, a Context for newBackendFactory and the EditText for 25; a mismatched
     * pairing throws ClassCastException at the cast.
     */
    public final Object owner;
    public final Object value;
    public ZipFile zipFile;
    public ZipEntry zipEntry;
    /**
     * Maps backend name to factory class name; stays null until the first newBackendFactory call
     * fills it.
     */
    private HashMap<String, String> backends;

    public MultiReplyHandler(Object owner, Object value, int kind, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    public MultiReplyHandler(Match_DetailsActivity activity) {
        this(activity, null, 0, false);
    }

    public MultiReplyHandler(int kind, boolean flag) {
        this(null, null, kind, flag);
    }

    public MultiReplyHandler(int kind, Context context) {
        this(context, null, kind, false);
    }

    /**
     * Kind 25: the EditText is the owner and a new EmojiEditTextHelper built for it is the value.
     */
    public MultiReplyHandler(EditText editText) {
        this(editText, new EmojiEditTextHelper(editText), 25, false);
    }

    /**
     * Kind 12: a new factory for the backend name, from the manifest entries "backend:<class>" =
     * "<name>[,<name>]" of the TransportBackendDiscovery service; null when none names it.
     */
    public CctBackendFactory newBackendFactory(String name) {
        // Built only once: if the service lookup fails, the map stays empty and later calls return
        // null without asking the package manager again.
        if (backends == null) {
            backends = new HashMap<>();
            Context context = (Context) owner;
            try {
                ServiceInfo info = context.getPackageManager().getServiceInfo(
                        new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null) {
                    for (String key : metaData.keySet()) {
                        Object names = metaData.get(key);
                        // Example: the key "backend:a.Factory" with the value "cct, legacy" maps
                        // both "cct" and "legacy" (trimmed) to a.Factory. A name listed under two
                        // keys keeps whichever key the loop meets last, and values that are not
                        // strings are skipped.
                        if (key.startsWith("backend:") && names instanceof String) {
                            for (String backend : ((String) names).split(",")) {
                                backends.put(backend.trim(), key.substring("backend:".length()));
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "No backend discovery service", e);
            }
        }
        String className = backends.get(name);
        if (className == null) {
            return null;
        }
        try {
            // The class needs a reachable no-argument constructor and must be a CctBackendFactory;
            // otherwise the failure is logged and null is returned.
            return (CctBackendFactory) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.w("BackendRegistry", "Could not create the backend factory " + className, e);
            return null;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (kind) {
            case 9: {
                SignUp signUp = (SignUp) owner;
                String message = response.optString("message");
                Toast.makeText(signUp, message, Toast.LENGTH_SHORT).show();
                // optBoolean reads a missing or non-boolean success as false, so such a reply
                // counts as a failure after the message toast.
                if (!response.optBoolean("success")) {
                    showSignUpFailure(signUp, message);
                    return;
                }
                // The new account signs in next; the welcome mail carries the sign-up bonus.
                signUp.sendWelcomeEmail((String) value, signUp.emailInput.getText().toString());
                signUp.progressBar.setVisibility(View.GONE);
                // Back to the sign-in screen this one was opened from (or a new one).
                Intent intent = new Intent(signUp, SignIn.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                signUp.startActivity(intent);
                signUp.finish();
                return;
            }
            case 10: {
                WalletActivity wallet = (WalletActivity) owner;
                try {
                    // Unlike the other branches, this one uses getBoolean and getJSONArray, which
                    // throw when the field is missing; the exception lands in the catch below, and
                    // any links assigned before the failing entry are kept.
                    if (!response.getBoolean("success")) {
                        Log.d("Error msg", response.getString("message"));
                        return;
                    }
                    JSONArray links = response.getJSONArray("links");
                    for (int i = 0; i < links.length(); i++) {
                        // The last number of the type wins, as in the other link replies.
                        String link = links.getJSONObject(i).getString("link");
                        // Calling equals on the constant keeps a null value from throwing; any
                        // value other than TYPE_BANK and TYPE_UPI, including TYPE_WALLET, writes
                        // userEmail.
                        if (AppConstants.TYPE_BANK.equals(value)) {
                            wallet.userName = link;
                        } else if (AppConstants.TYPE_UPI.equals(value)) {
                            wallet.userPhone = link;
                        } else {
                            wallet.userEmail = link;
                        }
                    }
                } catch (JSONException e) {
                    // String.valueOf turns a null exception message into text, because Log rejects
                    // a null message.
                    Log.d("JSON parsing error: ", String.valueOf(e.getMessage()));
                }
                return;
            }
            // Every kind other than 9 and 10 lands here and treats owner as a
            // Match_DetailsActivity.
            default: {
                Match_DetailsActivity details = (Match_DetailsActivity) owner;
                if (!response.optBoolean("success")) {
                    Log.d("MatchDetails", response.optString("message"));
                    return;
                }
                // optString gives an empty string for a missing field, which clears the view.
                details.statusText.setText(response.optString("subject"));
                details.detailsText.setText(response.optString("details"));
            }
        }
    }

    @Override
    public void onError(String error) {
        // Uses the same owners as onResponse; only kind 9 shows anything to the user.
        switch (kind) {
            case 9:
                SignUp signUp = (SignUp) owner;
                Toast.makeText(signUp, "Failed to connect: " + error, Toast.LENGTH_SHORT).show();
                showSignUpFailure(signUp, error);
                return;
            case 10:
                Log.d("Error msg", error);
                return;
            default:
                Log.e("MatchDetails", "API Error: " + error);
        }
    }

    /**
     * Shared by the failed-reply and connection-error paths of kind 9: it stops the progress bar
     * and shows the message in errorText.
     */
    public static void showSignUpFailure(SignUp signUp, String message) {
        signUp.progressBar.setVisibility(View.GONE);
        signUp.errorText.setVisibility(View.VISIBLE);
        signUp.errorText.setText(message);
    }
}
