package app.store;

import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import api.ApiCallback;

/**
 * Reply of one stats request: writes the stat's title and value into the pair of views it was
 * given. The fragment is kept so that a reply after the fragment left its screen is dropped.
 */
public final class FragmentStore implements ApiCallback {
    public Fragment fragment;
    public String method;
    public TextView labelView;
    public TextView valueView;

    @Override
    public final void onResponse(JSONObject response) {
        // A reply can come after the fragment was detached, when these views no longer show, so it
        // is dropped unwritten.
        if (!fragment.isAdded()) {
            return;
        }
        // A reply without "success" counts as failed, so it is only logged.
        if (!response.optBoolean("success")) {
            Log.d("Stats", method + ": " + response.optString("message"));
            return;
        }
        labelView.setText(response.optString("title"));
        valueView.setText(response.optString("value"));
    }

    @Override
    public final void onError(String error) {
        Log.e("Stats", method + ": " + error);
    }
}
