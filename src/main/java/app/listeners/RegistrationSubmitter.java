/*
 * Turns the collected sign-up details into the server's registration form once the public IP
 * address is known. The constructor holds the user's values and the FCM token, and submit adds the
 * IP and fixed defaults, then posts the map along with a reply handler.
 */
package app.listeners;

import com.google.android.gms.internal.measurement.MultiReplyHandler;
import com.cyrivia.futureplaybd.activity.SignUp;

import java.util.HashMap;

import config.AppConstants;
import api.ApiClient;

public final class RegistrationSubmitter implements SubmitCallback {
    public final SignUp activity;
    public final String developerName;
    public final String username;
    public final String email;
    public final String phone;
    public final String password;
    public final String referralCode;
    /**
     * Token from the completed FCM task, kept here because the IP arrives in a later callback.
     */
    public final String fcmToken;
    public final String androidId;
    public final String appVersion;
    public RegistrationSubmitter(SignUp activity, String developerName, String username, String email, String phone, String password, String referralCode, String fcmToken, String androidId, String appVersion) {
        this.activity = activity;
        this.developerName = developerName;
        this.username = username;
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.referralCode = referralCode;
        this.fcmToken = fcmToken;
        this.androidId = androidId;
        this.appVersion = appVersion;
    }
    @Override
    public final void submit(String ip) {
        SignUp activity = this.activity;

        HashMap<String, String> param = new HashMap<>();
        param.put(AppConstants.KEY_DEVELOPER, developerName);
        param.put(AppConstants.KEY_NAME, username);
        param.put(AppConstants.KEY_EMAIL,email);
        param.put(AppConstants.KEY_PHONE,phone);
        param.put(AppConstants.KEY_PASSWORD,password);
        param.put(AppConstants.KEY_REFERRAL_CODE, referralCode);
        // Fields for other sign-up routes are sent as empty strings and the country code is fixed
        // at 880, so the map carries the same keys on every request.
        param.put(AppConstants.KEY_OTP, "");
        param.put(AppConstants.KEY_COUNTRY_CODE, "880");
        // The mobile number is read from the activity when submit runs, not from the phone value
        // captured earlier, so any change made in between is what gets sent.
        param.put(AppConstants.KEY_MOBILE_NUMBER, activity.mobileNumber);
        param.put(AppConstants.KEY_GOOGLE_ID, "");
        param.put(AppConstants.KEY_GOOGLE_NAME, "");
        param.put(AppConstants.KEY_GOOGLE_EMAIL, "");
        // username fills both the name key and the username key.
        param.put(AppConstants.KEY_USERNAME, username);
        param.put(AppConstants.KEY_PHOTO_URL, "");
        param.put(AppConstants.KEY_FACEBOOK_ID, "");
        param.put(AppConstants.KEY_SIGNUP_METHOD, "Email Password");
        param.put(AppConstants.KEY_DATE_OF_BIRTH, "");
        param.put(AppConstants.KEY_GENDER, "");
        param.put(AppConstants.KEY_FCM_TOKEN, fcmToken);
        param.put(AppConstants.KEY_ANDROID_ID, androidId);
        param.put(AppConstants.KEY_IP_ADDRESS,ip);
        param.put(AppConstants.KEY_APP_VERSION,appVersion);
        param.put(AppConstants.KEY_ADDRESS, "");
        // MultiReplyHandler handles the server reply. The sign-up request goes out only after every key below
        // is filled.
        ApiClient.send(activity, AppConstants.SIGNUP_URL,param, new MultiReplyHandler(activity,username, 9, false));
    }

}
