package app.listeners;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrivia.futureplaybd.activity.SignUp;
import com.google.android.gms.internal.measurement.MultiReplyHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import api.ApiClient;

/**
 * Runs when the FCM token task completes and starts the IP lookup needed before registration. If
 * the token fetch fails, nothing is submitted: the sign-up screen stops its progress and says so.
 */
public final class FcmTokenHandler implements OnCompleteListener<String> {
    public final SignUp activity;
    public final String developerName;
    public final String username;
    public final String email;
    public final String phone;
    public final String password;
    public final String referralCode;
    public final String androidId;
    public final String appVersion;
    public FcmTokenHandler(SignUp activity, String developerName, String username, String email, String phone, String password, String referralCode, String androidId, String appVersion) {
        this.activity = activity;
        this.developerName = developerName;
        this.username = username;
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.referralCode = referralCode;
        this.androidId = androidId;
        this.appVersion = appVersion;
    }
    @Override
    public final void onComplete(Task<String> task) {
        SignUp activity = this.activity;
            if (task.isSuccessful()) {
                String fcmToken = (String) task.getResult();
                RegistrationSubmitter submitter = new RegistrationSubmitter(
                        activity, developerName, username, email, phone, password, referralCode, fcmToken, androidId, appVersion
                );
                // Look up the public IP address before submitting the registration, on the app's
                // one request queue rather than a new one each attempt.
                RequestQueue queue = ApiClient.queue(activity);
                // Codes 2 and 3 pick the success and error paths of the shared listener. Both get
                // the same submitter, so registration can still go ahead when the IP lookup fails.
                Response.Listener<String> listener = new VolleyResponseListener(submitter,2);
                Response.ErrorListener listener2 = new VolleyResponseListener(submitter,3);
                StringRequest stringRequest = new StringRequest(
                        Request.Method.GET,  "https://api.ipify.org?format=json", listener,listener2);
                queue.add(stringRequest);
            } else {
                Log.e("FCM", "Failed to fetch FCM token");
                MultiReplyHandler.showSignUpFailure(activity, "Failed to fetch FCM token");
            }
    }
}
