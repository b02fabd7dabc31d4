package api;

import org.json.JSONObject;

/** The reply of one server request: the parsed JSON object, or an error text. */
public interface ApiCallback {
    /**
     * Called once per request when the reply parsed as a JSON object; otherwise onError is called.
     */
    void onResponse(JSONObject response);

    void onError(String error);
}
