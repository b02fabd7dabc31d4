/*
 * Turns one home-tab server reply into screen updates, with the mode chosen when the callback is
 * made deciding which fields are read. A reply whose success flag is false or missing only shows
 * its message in a toast. Failed requests are logged, and only the user-record mode tells the
 * user.
 */
package app.home;

import android.util.Log;
import android.widget.Toast;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiCallback;

/**
 * Replies of the home tab: mode 0 the banners and notice text, 1 the active matches, 2 the user
 * record (balance, name and id).
 */
public final class HomeApiCallback implements ApiCallback {
    public final HomeFragment fragment;
    public final int mode;

    public HomeApiCallback(HomeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // optBoolean gives false when the key is absent, so a reply without success is handled as
        // a failure.
        if (!response.optBoolean("success")) {
            Toast.makeText(fragment.activity, response.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (mode) {
            case 0: {
                fragment.headerText.setText(response.optString("notice"));
                JSONArray banners = response.optJSONArray("banners");
                ArrayList<SlideModel> slides = new ArrayList<>();
                // With no banners array the loop never runs, and the slider is given an empty
                // list.
                for (int i = 0; banners != null && i < banners.length(); i++) {
                    slides.add(new SlideModel(banners.optJSONObject(i).optString("image"), ScaleTypes.CENTER_CROP));
                }
                fragment.imageSlider.setImageList(slides);
                break;
            }
            case 1: {
                // Kept in the static list: the names of the matches that are running now.
                JSONArray matches = response.optJSONArray("matches");
                for (int i = 0; matches != null && i < matches.length(); i++) {
                    // Names are only appended here, never cleared, so each mode-1 reply adds to
                    // whatever earlier replies left in the static list.
                    HomeFragment.matchList.add(matches.optJSONObject(i).optString("match_name"));
                }
                break;
            }
            default: {
                JSONObject user = response.optJSONObject("user");
                if (user == null) {
                    return;
                }
                // The int cast drops the fraction, so 125.75 shows as 125 after the sign
                // character. A missing balance reads as NaN, which the cast turns into 0.
                fragment.balanceText.setText("\u09f3" + (int) user.optDouble("balance"));
                fragment.NameText.setText(user.optString("user_name"));
                fragment.idText.setText(String.valueOf(user.optInt("user_id")));
                break;
            }
        }
    }

    @Override
    public final void onError(String error) {
        Log.e("HomeApi", "Mode " + mode + ": " + error);
        if (mode == 2) {
            Toast.makeText(fragment.activity, "Error fetching user data", Toast.LENGTH_SHORT).show();
        }
    }
}
