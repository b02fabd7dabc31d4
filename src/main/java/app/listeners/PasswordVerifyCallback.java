/*
 * Sends the password step of sign-in. `submit` receives an IP address and adds the device's
 * Android ID, a hash of the stored password and the username. It posts that map to the sign-in
 * path, with a follow-up `MultiReplyCallback` of kind 5 that carries the plain password and
 * `userId`.
 */
package app.listeners;

import android.provider.Settings;

import com.cyrivia.futureplaybd.activity.SignIn;

import java.util.HashMap;

import api.ApiClient;
import config.AppConstants;
import util.ApiKeys;
import util.MultiReplyCallback;

public final class PasswordVerifyCallback implements SubmitCallback {
    public final MultiReplyCallback holder;
    public final String password;
    public final String username;
    public final String userId;

    public PasswordVerifyCallback(MultiReplyCallback replyCallback, String password, String username, String userId) {
        this.holder = replyCallback;
        this.password = password;
        this.username = username;
        this.userId = userId;
    }

    @Override // app.listeners.SubmitCallback
    public final void submit(String ipAddress) {
        MultiReplyCallback info = this.holder;
        // `holder.owner` must be a `SignIn`, or this cast throws `ClassCastException`; its content
        // resolver supplies the Android ID read on the next line.
        SignIn signIn = (SignIn) info.owner;
        String deviceId = Settings.Secure.getString(signIn.getContentResolver(), "android_id");
        HashMap hashMap = new HashMap();
        String passwordKey = AppConstants.passwordKey;
        String currentPassword = this.password;
        // Only the hash goes into the request body; the unhashed password is passed on to the
        // reply callback built below, together with `userId`.
        hashMap.put(passwordKey, ApiKeys.hash(currentPassword));
        hashMap.put(AppConstants.userNameKey, this.username);
        hashMap.put(AppConstants.ipAddressKey, ipAddress);
        hashMap.put(AppConstants.deviceIdKey, deviceId);
        hashMap.put(AppConstants.statusKey, "Password Verify");
        ApiClient.sendRequest(signIn.self, AppConstants.signInPath, hashMap, new MultiReplyCallback(info, currentPassword, this.userId, 5, false));
    }
}
