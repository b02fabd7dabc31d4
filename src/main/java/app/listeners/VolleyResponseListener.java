/*
 * Volley listener for a request whose reply should be a JSON object with an ip field. The kind
 * selects a sign-in or sign-up branch, but both branches submit the same values. The ip text is
 * submitted on success, and a network error or unparsable body submits Unknown.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrivia.futureplaybd.activity.SignIn;
import com.cyrivia.futureplaybd.activity.SignUp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as both the success and the error listener of a request, so the callback
 * gets one value for each request.
 */
public final class VolleyResponseListener implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final SubmitCallback callback;

    public VolleyResponseListener(SubmitCallback submitCallback, int kind) {
        this.kind = kind;
        this.callback = submitCallback;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        SubmitCallback submitCallback = this.callback;
        int currentKind = this.kind;
        switch (currentKind) {
            case 1:
                int signInFlags = SignIn.DEFAULT_FLAGS;
                submitCallback.submit("Unknown");
                return;
            default:
                int signUpFlags = SignUp.DEFAULT_FLAGS;
                submitCallback.submit("Unknown");
                return;
        }
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(Object response) {
        SubmitCallback submitCallback = this.callback;
        int currentKind = this.kind;
        // The cast requires a string reply; any other response type throws ClassCastException
        // before the callback is reached.
        String body = (String) response;
        switch (currentKind) {
            case 0:
                int signInFlags = SignIn.DEFAULT_FLAGS;
                try {
                    // getString throws JSONException when ip is missing, so valid JSON without
                    // that key also falls back to Unknown.
                    submitCallback.submit(new JSONObject(body).getString("ip"));
                    return;
                } catch (JSONException e) {
                    submitCallback.submit("Unknown");
                    return;
                }
            default:
                int signUpFlags = SignUp.DEFAULT_FLAGS;
                try {
                    submitCallback.submit(new JSONObject(body).getString("ip"));
                    return;
                } catch (JSONException e) {
                    submitCallback.submit("Unknown");
                    return;
                }
        }
    }
}
