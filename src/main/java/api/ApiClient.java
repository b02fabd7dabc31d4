package api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import config.AppConstants;

/**
 * Sends a request to the app's server: the fields go as a form POST to the path under
 * AppConstants.BASE_URL, and the reply, parsed as one JSON object, reaches the callback on the main
 * thread.
 */
public final class ApiClient {
    /**
     * Built lazily and rebuilt when the application context changes; only queue() touches it,
     * under the class lock.
     */
    private static RequestQueue queue;
    private static Context queueContext;

    private ApiClient() {
    }

    public static void request(Context context, String url, HashMap<String, String> params, ApiCallback callback) {
        // Anything starting with "http", which covers "https", goes as given; anything else is a
        // path appended to BASE_URL.
        String address = url.startsWith("http") ? url : AppConstants.BASE_URL + url;
        StringRequest request = new StringRequest(StringRequest.Method.POST, address, reply -> {
            JSONObject json;
            try {
                // A reply that is not one JSON object, such as an array or an HTML page, goes to
                // onError with the parser's message.
                json = new JSONObject(reply);
            } catch (JSONException e) {
                callback.onError(e.getMessage());
                return;
            }
            // Outside the try, so an exception thrown by the callback is not reported as a parse
            // error.
            callback.onResponse(json);
        }, error -> callback.onError(String.valueOf(error.getMessage() != null ? error.getMessage() : error))) {
            @Override
            protected Map<String, String> getParams() {
                // Sent form-encoded as the POST body; a null or empty map sends no body.
                return params;
            }
        };
        queue(context).add(request);
    }

    /**
     * post, send and sendRequest are the same call as request.
     */
    public static void post(Context context, String url, HashMap<String, String> params, ApiCallback callback) {
        request(context, url, params, callback);
    }

    public static void send(Context context, String url, HashMap<String, String> params, ApiCallback callback) {
        request(context, url, params, callback);
    }

    public static void sendRequest(Context context, String url, HashMap<String, String> params, ApiCallback callback) {
        request(context, url, params, callback);
    }

    /** The app's one request queue, which the requests to other hosts share too. */
    public static synchronized RequestQueue queue(Context context) {
        // The application context is compared by identity, not by equality.
        if (queue == null || queueContext != context.getApplicationContext()) {
            if (queue != null) {
                // The old queue is stopped before it is replaced, so its dispatcher threads end.
                queue.stop();
            }
            queueContext = context.getApplicationContext();
            queue = Volley.newRequestQueue(queueContext);
        }
        return queue;
    }
}
